/*
 * Connects the quantity-edit dialog's views and handlers to a MyModifyHolder. The constructor
 * fills the three text fields. It sends the quantity field's editor action to onEnter and its
 * focus change to onFoucsQty. It sends the OK and cancel buttons' clicks to ok and cancle through
 * debouncing listeners. The three view fields keep the views that carry listeners, so unbind can
 * detach each listener before nulling the reference. unbind may run only once.
 */
package com.rallabex.sdwapp.outin.ruku;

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

public class MInTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding implements Unbinder {
  private MInTeusItemActivity.ModifyDialog.MyModifyHolder target;

  private View view2131624240;

  private View view2131624137;

  private View view2131624138;

  @UiThread
  public MInTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding(
      final MInTeusItemActivity.ModifyDialog.MyModifyHolder target, View source) {
    this.target = target;

    View view;
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    target.qty_et = Utils.findRequiredViewAsType(source, R.id.qty_et, "field 'qty_et'", TextView.class);
    // The quantity field is fetched once as a plain View because it is both a bound field and the
    // source of two listeners. The description string names all three uses, so a missing view
    // reports each of them.
    view = Utils.findRequiredView(source, R.id.qtyin_et, "field 'qtyin_et', method 'onEnter', and method 'onFoucsQty'");
    target.qtyin_et = Utils.castView(view, R.id.qtyin_et, "field 'qtyin_et'", EditText.class);
    view2131624240 = view;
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
    view2131624137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancle'");
    view2131624138 = view;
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
    MInTeusItemActivity.ModifyDialog.MyModifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. Then every listener the constructor installed is removed, so the
    // dialog views no longer hold the holder.
    target.alias_tv = null;
    target.qty_et = null;
    target.qtyin_et = null;

    ((TextView) view2131624240).setOnEditorActionListener(null);
    view2131624240.setOnFocusChangeListener(null);
    view2131624240 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
  }
}
