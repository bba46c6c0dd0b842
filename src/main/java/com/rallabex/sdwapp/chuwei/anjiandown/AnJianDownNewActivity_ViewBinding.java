/*
 * Binds the new-document form. The four entry fields are looked up by id and assigned to the
 * activity, and clicks on the confirm button are forwarded to add. unbind nulls the fields,
 * detaches the click forwarder and can run only once.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.R;

public class AnJianDownNewActivity_ViewBinding implements Unbinder {
  private AnJianDownNewActivity target;

  /**
   * Kept so unbind can remove the click listener, because the activity has no field for this
   * button.
   */
  private View newOkBtnView;

  @UiThread
  public AnJianDownNewActivity_ViewBinding(AnJianDownNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianDownNewActivity_ViewBinding(final AnJianDownNewActivity target, View source) {
    this.target = target;

    // The view with id new_billdate must be an EditTextWithDate. Any other type fails the cast
    // check with the field named.
    target.bildate_et = Utils.findRequiredViewAsType(source, R.id.new_billdate, "field 'bildate_et'", EditTextWithDate.class);
    target.store_et = Utils.findRequiredViewAsType(source, R.id.new_store, "field 'store_et'", EditText.class);
    target.docno_et = Utils.findRequiredViewAsType(source, R.id.new_docno, "field 'docno_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.new_remark, "field 'remark_et'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.new_ok_btn, "method 'add'");
    newOkBtnView = view;
    // The debouncing listener forwards clicks to add. add must stay accessible from this package
    // and accept a single View parameter.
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
    AnJianDownNewActivity target = this.target;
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
