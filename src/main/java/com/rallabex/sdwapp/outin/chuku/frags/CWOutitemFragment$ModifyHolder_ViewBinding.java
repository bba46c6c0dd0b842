/*
 * Binds the quantity edit dialog: two read-only labels, the quantity field, and the OK and Cancel
 * buttons. Focus changes on the quantity field go to changeFocus, and button clicks go to ok and
 * cancel. Each view that gets a listener is kept in its own field so unbind can detach that
 * listener later. unbind clears the target first and throws if it is called again.
 */
package com.rallabex.sdwapp.outin.chuku.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class CWOutitemFragment$ModifyHolder_ViewBinding implements Unbinder {
  private CWOutitemFragment.ModifyHolder target;

  /**
   * Quantity field, kept so unbind can remove its focus listener.
   */
  private View view2131624135;

  /**
   * OK button, kept so unbind can detach its click listener.
   */
  private View view2131624137;

  /**
   * Cancel button, kept for the same reason.
   */
  private View view2131624138;

  @UiThread
  public CWOutitemFragment$ModifyHolder_ViewBinding(final CWOutitemFragment.ModifyHolder target,
      View source) {
    this.target = target;

    View view;
    target.sheftno_tv = Utils.findRequiredViewAsType(source, R.id.sheftno_tv, "field 'sheftno_tv'", TextView.class);
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qty_et, "field 'qty_et' and method 'changeFocus'");
    target.qty_et = Utils.castView(view, R.id.qty_et, "field 'qty_et'", EditText.class);
    view2131624135 = view;
    // This is a plain focus listener, not a debounced one, so every focus gain and loss reaches
    // changeFocus, which rewrites the quantity when focus is lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocus(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'ok'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", Button.class);
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'cancel'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
    view2131624138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CWOutitemFragment.ModifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheftno_tv = null;
    target.alias_tv = null;
    target.qty_et = null;
    target.ok_btn = null;
    target.cancel_btn = null;

    // Listeners are removed through the saved views because the holder fields are already null at
    // this point.
    view2131624135.setOnFocusChangeListener(null);
    view2131624135 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
  }
}
