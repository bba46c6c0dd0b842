/*
 * Wires MinModifyHolder to its views. The constructor looks up the alias label and quantity field
 * by id and assigns them to the holder. It also attaches click listeners that forward to ok and
 * cancle. unbind reverses each step so the holder and views can be released. Each id must exist in
 * the source view, or the required-view lookup fails.
 */
package com.rallabex.sdwapp.outin.ruku.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MinModifyHolder_ViewBinding implements Unbinder {
  private MinModifyHolder target;

  private View okView;
  private View cancelView;

  @UiThread
  public MinModifyHolder_ViewBinding(final MinModifyHolder target, View source) {
    this.target = target;

    View view;
    target.pd_dg_alias_tv = Utils.findRequiredViewAsType(source, R.id.pd_dg_alias_tv, "field 'pd_dg_alias_tv'", TextView.class);
    target.pd_dg_qty_et = Utils.findRequiredViewAsType(source, R.id.pd_dg_qty_et, "field 'pd_dg_qty_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pd_dg_ok_btn, "method 'ok'");
    okView = view;
    // The debouncing listener drops a second tap that closely follows the first, so a double tap
    // does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pd_dg_cancel_btn, "method 'cancle'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MinModifyHolder target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_dg_alias_tv = null;
    target.pd_dg_qty_et = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the inner classes that point back to the holder.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
