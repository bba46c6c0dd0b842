/*
 * Wires the holder to its layout by finding the alias text view and the quantity field, and by
 * attaching click listeners to the OK and cancel buttons. These listeners call ok and cancle.
 * unbind reverses this by clearing the holder's fields and detaching both listeners.
 */
package com.rallabex.sdwapp.outin.chuku.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MoutModifyHolder_ViewBinding implements Unbinder {
  private MoutModifyHolder target;

  /**
   * Both button views are kept so that unbind can remove their listeners.
   */
  private View view2131624127;

  private View view2131624128;

  @UiThread
  public MoutModifyHolder_ViewBinding(final MoutModifyHolder target, View source) {
    this.target = target;

    View view;
    target.pd_dg_alias_tv = Utils.findRequiredViewAsType(source, R.id.pd_dg_alias_tv, "field 'pd_dg_alias_tv'", TextView.class);
    target.pd_dg_qty_et = Utils.findRequiredViewAsType(source, R.id.pd_dg_qty_et, "field 'pd_dg_qty_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pd_dg_ok_btn, "method 'ok'");
    view2131624127 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run ok
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pd_dg_cancel_btn, "method 'cancle'");
    view2131624128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoutModifyHolder target = this.target;
    // The first unbind clears target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_dg_alias_tv = null;
    target.pd_dg_qty_et = null;

    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624128.setOnClickListener(null);
    view2131624128 = null;
  }
}
