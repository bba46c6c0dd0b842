/*
 * Connects the quantity-edit dialog's holder to its layout: it looks up the alias label, the
 * quantity label and the scanned-quantity field, stores them in the holder's fields, and routes
 * that field's editor actions and focus changes and the two buttons' clicks to the holder's
 * onEnter, onFoucsQty, ok and cancle methods. The three views that get listeners are kept in
 * fields so unbind can detach every listener it attached, and unbind may run only once per
 * binding.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PickupItem2Activity$ModifyDialog$MyModifyHolder_ViewBinding implements Unbinder {
  private PickupItem2Activity.ModifyDialog.MyModifyHolder target;

  private View qtyscanEtView;

  private View okBtnView;

  private View cancelBtnView;

  @UiThread
  public PickupItem2Activity$ModifyDialog$MyModifyHolder_ViewBinding(
      final PickupItem2Activity.ModifyDialog.MyModifyHolder target, View source) {
    this.target = target;

    View view;
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qty_tv'", TextView.class);
    // A missing or wrongly typed qtyscan_et, ok_btn or cancel_btn makes the lookup throw instead
    // of returning null, and the quoted description names the field and methods in that error.
    view = Utils.findRequiredView(source, R.id.qtyscan_et, "field 'qtyscan_et', method 'onEnter', and method 'onFoucsQty'");
    target.qtyscan_et = Utils.castView(view, R.id.qtyscan_et, "field 'qtyscan_et'", EditText.class);
    qtyscanEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnter(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFoucsQty(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'ok'");
    okBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset is
    // posted back to the main thread, so a quick double tap calls ok only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancle'");
    cancelBtnView = view;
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
    PickupItem2Activity.ModifyDialog.MyModifyHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alias_tv = null;
    target.qty_tv = null;
    target.qtyscan_et = null;

    ((TextView) qtyscanEtView).setOnEditorActionListener(null);
    qtyscanEtView.setOnFocusChangeListener(null);
    qtyscanEtView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
