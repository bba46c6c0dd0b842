/*
 * Wires the quantity-edit dialog's layout to its holder. It fills the box label, planned-quantity
 * and out-quantity fields. Editor actions and focus changes on the out-quantity field go to
 * onEnter and onFoucsQty, and the OK and cancel buttons go to ok and cancle. The three views that
 * receive listeners are kept in fields, so unbind can detach those listeners and release the views
 * along with the holder's field references.
 */
package com.rallabex.sdwapp.outin.chuku;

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

public class MOutTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding implements Unbinder {
  private MOutTeusItemActivity.ModifyDialog.MyModifyHolder target;

  /**
   * Keeps the out-quantity field so unbind can remove both listeners that were set on it.
   */
  private View view2131624136;

  private View view2131624137;

  private View view2131624138;

  @UiThread
  public MOutTeusItemActivity$ModifyDialog$MyModifyHolder_ViewBinding(final MOutTeusItemActivity.ModifyDialog.MyModifyHolder target,
      View source) {
    this.target = target;

    View view;
    target.alias_tv = Utils.findRequiredViewAsType(source, R.id.alias_tv, "field 'alias_tv'", TextView.class);
    target.qty_et = Utils.findRequiredViewAsType(source, R.id.qty_et, "field 'qty_et'", TextView.class);
    // One lookup serves the field and both listeners; castView then checks that the view is an
    // EditText before it is stored.
    view = Utils.findRequiredView(source, R.id.qtyout_et, "field 'qtyout_et', method 'onEnter', and method 'onFoucsQty'");
    target.qtyout_et = Utils.castView(view, R.id.qtyout_et, "field 'qtyout_et'", EditText.class);
    view2131624136 = view;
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
    // Button clicks go through a debouncing listener, so a rapid second tap does not call ok again
    // before the first is handled.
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
    MOutTeusItemActivity.ModifyDialog.MyModifyHolder target = this.target;
    // Calling unbind twice throws; target is cleared right after the check so the repeat is
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alias_tv = null;
    target.qty_et = null;
    target.qtyout_et = null;

    ((TextView) view2131624136).setOnEditorActionListener(null);
    // The editor-action listener is removed just above, so this view ends with no listeners from
    // this binding.
    view2131624136.setOnFocusChangeListener(null);
    view2131624136 = null;
    view2131624137.setOnClickListener(null);
    view2131624137 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
  }
}
