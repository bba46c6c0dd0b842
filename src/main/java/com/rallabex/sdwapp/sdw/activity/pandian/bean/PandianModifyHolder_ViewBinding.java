/*
 * Connects a PandianModifyHolder to its views. The constructor looks up the three text views and
 * wires the OK and cancel buttons to the holder's ok and cancle handlers, and unbind undoes all of
 * it. If any of these ids is missing from the source view, construction fails.
 */
package com.rallabex.sdwapp.sdw.activity.pandian.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianModifyHolder_ViewBinding implements Unbinder {
  private PandianModifyHolder target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View view2131689724;

  private View view2131689725;

  @UiThread
  public PandianModifyHolder_ViewBinding(final PandianModifyHolder target, View source) {
    this.target = target;

    View view;
    target.pd_dg_sheftno_tv = Utils.findRequiredViewAsType(source, R.id.pd_dg_sheftno_tv, "field 'pd_dg_sheftno_tv'", TextView.class);
    target.pd_dg_alias_tv = Utils.findRequiredViewAsType(source, R.id.pd_dg_alias_tv, "field 'pd_dg_alias_tv'", TextView.class);
    target.pd_dg_qty_et = Utils.findRequiredViewAsType(source, R.id.pd_dg_qty_et, "field 'pd_dg_qty_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pd_dg_ok_btn, "method 'ok'");
    view2131689724 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // calls ok only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pd_dg_cancel_btn, "method 'cancle'");
    view2131689725 = view;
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
    PandianModifyHolder target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd_dg_sheftno_tv = null;
    target.pd_dg_alias_tv = null;
    target.pd_dg_qty_et = null;

    // Removing the listeners drops the anonymous listeners' references to the holder.
    view2131689724.setOnClickListener(null);
    view2131689724 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
  }
}
