/*
 * Connects the box-line scan screen's views to the activity. It fills the list, the scan input and
 * two total fields, and sends editor actions from the scan input to onEnter. The confirm and
 * upload buttons go to okAlias and submit. Views that carry listeners are kept in fields, so
 * unbind can detach those listeners and null the activity's view references; unbind may run only
 * once.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutTeusItemActivity_ViewBinding implements Unbinder {
  private MOutTeusItemActivity target;

  private View view2131624108;

  private View view2131624110;

  private View view2131624119;

  @UiThread
  public MOutTeusItemActivity_ViewBinding(MOutTeusItemActivity target) {
    // Used when binding an Activity: the window's whole decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutTeusItemActivity_ViewBinding(final MOutTeusItemActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'listView'", ListView.class);
    // A missing id makes findRequiredView throw, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'item_alias_et' and method 'onEnter'");
    target.item_alias_et = Utils.castView(view, R.id.item_alias_et, "field 'item_alias_et'", EditText.class);
    view2131624108 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnter(p0, p1, p2);
      }
    });
    target.tot_qty_tv = Utils.findRequiredViewAsType(source, R.id.tot_qty_tv, "field 'tot_qty_tv'", TextView.class);
    // The field for the scanned total is bound to the tot_qtyin_tv id.
    target.tot_qtyscan_tv = Utils.findRequiredViewAsType(source, R.id.tot_qtyin_tv, "field 'tot_qtyscan_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    view2131624110 = view;
    // The debouncing listener keeps a rapid double tap from calling okAlias twice before the first
    // call is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'submit'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutTeusItemActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.item_alias_et = null;
    target.tot_qty_tv = null;
    target.tot_qtyscan_tv = null;

    ((TextView) view2131624108).setOnEditorActionListener(null);
    view2131624108 = null;
    view2131624110.setOnClickListener(null);
    view2131624110 = null;
    // The upload button's listener is removed last, together with the reference to that button.
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
  }
}
