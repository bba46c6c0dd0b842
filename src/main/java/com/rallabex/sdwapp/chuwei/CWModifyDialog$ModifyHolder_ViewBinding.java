/*
 * Looks up the quantity dialog's views in the holder's root, fills the holder's fields, and sets
 * the listeners that call onEnter, ok and cancel. unbind undoes all of it and may run only once.
 * The constructor has to run before bind or any button press, because those read the fields it
 * sets.
 */
package com.rallabex.sdwapp.chuwei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the quantity dialog's views and routes its editor action and buttons to the holder.
 */
public class CWModifyDialog$ModifyHolder_ViewBinding implements Unbinder {
  private CWModifyDialog.ModifyHolder target;

  private View qtyEtView;

  private View okBtnView;

  private View cancelBtnView;

  @UiThread
  public CWModifyDialog$ModifyHolder_ViewBinding(final CWModifyDialog.ModifyHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws when an id is missing from the layout, so a missing view fails here
    // rather than at first use.
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qty_et, "field 'qty_et' and method 'onEnter'");
    target.qty_et = Utils.castView(view, R.id.qty_et, "field 'qty_et'", EditText.class);
    // The views are kept so that unbind can detach their listeners.
    qtyEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnter(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'ok'");
    okBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap does not run ok
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancel'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CWModifyDialog.ModifyHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the holder and its views.
    target.alias_tv = null;
    target.qty_et = null;

    ((TextView) qtyEtView).setOnEditorActionListener(null);
    qtyEtView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
