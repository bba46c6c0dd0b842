/*
 * Links StockActivity's annotated fields to views under a root view and sends the alias field's
 * editor action to onEnter, the floating button to scan and the OK button to okAlias. The
 * one-argument constructor uses the window's decor view as the root, so it only works once
 * setContentView has run. unbind clears the fields and detaches the listeners in reverse, and it
 * can run only once.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class StockActivity_ViewBinding implements Unbinder {
  private StockActivity target;

  private View aliasEtView;

  private View floatingActionButtonView;

  private View okBtnView;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target) {
    // The decor view only contains the activity's views after setContentView, so binding earlier
    // makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockActivity_ViewBinding(final StockActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.stock_title, "field 'title_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'listView'", ListView.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'alias_et' and method 'onEnter'");
    target.alias_et = Utils.castView(view, R.id.item_alias_et, "field 'alias_et'", EditText.class);
    // Kept so unbind can remove the editor listener.
    aliasEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Passes on onEnter's result, so true marks the action as handled.
        return target.onEnter(p0, p1, p2);
      }
    });
    target.item_header_location_layout = Utils.findRequiredViewAsType(source, R.id.stock_location_header_layout, "field 'item_header_location_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'scan'");
    floatingActionButtonView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity has no view references, so any code that touches these fields
    // afterwards gets a NullPointerException.
    target.title_tv = null;
    target.listView = null;
    target.alias_et = null;
    target.item_header_location_layout = null;

    ((TextView) aliasEtView).setOnEditorActionListener(null);
    aliasEtView = null;
    // Removing the listeners drops the anonymous classes that still point at the old activity.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
