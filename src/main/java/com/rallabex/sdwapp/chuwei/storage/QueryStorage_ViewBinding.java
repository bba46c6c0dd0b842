/*
 * Fills QueryStorage's view fields from its layout, and connects the location field's editor
 * action to onEnterStorelocation and the OK button to query. The one-argument constructor binds
 * against the activity's window decor view, so the content view has to be set before it runs.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.rallabex.sdwapp.chuwei.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

/**
 * Binds QueryStorage's views and routes the location field's editor action and the OK button to
 * its query.
 */
public class QueryStorage_ViewBinding implements Unbinder {
  private QueryStorage target;

  private View etStorelocationView;

  private View storelocationOkBtnView;

  @UiThread
  public QueryStorage_ViewBinding(QueryStorage target) {
    // The decor view holds the whole window content, so every id below is looked up inside it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryStorage_ViewBinding(final QueryStorage target, View source) {
    this.target = target;

    View view;
    // The field also carries the editor listener, so the view is kept both in target and here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.et_storelocation, "field 'et_storelocation' and method 'onEnterStorelocation'");
    target.et_storelocation = Utils.castView(view, R.id.et_storelocation, "field 'et_storelocation'", EditText.class);
    etStorelocationView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnterStorelocation(p0, p1, p2);
      }
    });
    target.tv_store_location = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tv_store_location'", TextView.class);
    target.tv_tot_qty = Utils.findRequiredViewAsType(source, R.id.tv_tot_qty, "field 'tv_tot_qty'", TextView.class);
    // QueryStorage's adapter attaches to this field, so it has to be bound before the adapter is
    // set up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.storelocation_ok_btn, "method 'query'");
    storelocationOkBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before query runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryStorage target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_storelocation = null;
    target.tv_store_location = null;
    target.tv_tot_qty = null;
    target.recyclerView = null;

    ((TextView) etStorelocationView).setOnEditorActionListener(null);
    etStorelocationView = null;
    // Removing the listeners leaves the views with no reference to the activity.
    storelocationOkBtnView.setOnClickListener(null);
    storelocationOkBtnView = null;
  }
}
