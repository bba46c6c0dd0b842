/*
 * Wires the quantity dialog's views to its holder: the alias label and quantity field become
 * holder fields, the quantity field passes editor actions and focus changes to onEnter and
 * onFoucsQty, and the OK and cancel buttons pass clicks to ok and cancle. Each view that gets a
 * listener is kept in its own field, so unbind can detach exactly those listeners and then drop
 * the holder's references.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding implements Unbinder {
  private PandianTeusItemActivity.ModifyDialog.MyModifyHolder target;

  private View view2131689730;

  private View view2131689630;

  private View view2131689732;

  @UiThread
  public PandianTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding(final PandianTeusItemActivity.ModifyDialog.MyModifyHolder target,
      View source) {
    this.target = target;

    View view;
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    // The quantity field is looked up once and serves three roles: the holder field, the Enter
    // handler and the focus handler.
    view = Utils.findRequiredView(source, R.id.qty_et, "field 'qty_et', method 'onEnter', and method 'onFoucsQty'");
    target.qty_et = Utils.castView(view, R.id.qty_et, "field 'qty_et'", EditText.class);
    view2131689730 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean goes straight back to the field, so a false result lets the
        // system's default editor handling run.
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
    view2131689630 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives immediately after one
    // it has just handled, so a quick double tap on OK reaches ok once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancle'");
    view2131689732 = view;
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
    PandianTeusItemActivity.ModifyDialog.MyModifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alias_tv = null;
    target.qty_et = null;

    ((TextView) view2131689730).setOnEditorActionListener(null);
    // Both listeners on the quantity field are removed before its reference is dropped.
    view2131689730.setOnFocusChangeListener(null);
    view2131689730 = null;
    view2131689630.setOnClickListener(null);
    view2131689630 = null;
    view2131689732.setOnClickListener(null);
    view2131689732 = null;
  }
}
