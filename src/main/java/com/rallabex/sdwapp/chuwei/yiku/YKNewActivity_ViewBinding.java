/*
 * Looks up YKNewActivity's four fields by id under the given root and sends OK-button taps to add.
 * On unbind it clears the fields and removes the button's listener.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.R;

/**
 * Binds the four input fields and the OK button of YKNewActivity.
 */
public class YKNewActivity_ViewBinding implements Unbinder {
  private YKNewActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same button.
   */
  private View newOkBtnView;

  @UiThread
  public YKNewActivity_ViewBinding(YKNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YKNewActivity_ViewBinding(final YKNewActivity target, View source) {
    this.target = target;

    View view;
    target.bildate_et = Utils.findRequiredViewAsType(source, R.id.new_billdate, "field 'bildate_et'", EditTextWithDate.class);
    target.store_et = Utils.findRequiredViewAsType(source, R.id.new_store, "field 'store_et'", EditText.class);
    target.docno_et = Utils.findRequiredViewAsType(source, R.id.new_docno, "field 'docno_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.new_remark, "field 'remark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_ok_btn, "method 'add'");
    newOkBtnView = view;
    // After one click, the listener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap saves only one document.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YKNewActivity target = this.target;
    // A second unbind throws. Because target is set to null first, this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bildate_et = null;
    target.store_et = null;
    target.docno_et = null;
    target.remark_et = null;

    newOkBtnView.setOnClickListener(null);
    newOkBtnView = null;
  }
}
