/*
 * Binds SettingActivity's linearLayout_main and sends clicks on setting_ok_btn to okBtnClick and
 * clicks on setting_cancel_btn to cancelBtnClick, each with the clicked view. Both buttons are
 * held in private fields so unbind can remove their listeners once the activity's field is nulled.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Refers to the OK button, found by the setting_ok_btn id below; the name is kept as it stands.
   */
  private View view2131689882;

  /**
   * Refers to the cancel button, found by setting_cancel_btn; it is not a field of the activity,
   * so only this object can detach its listener.
   */
  private View view2131689881;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout_main = Utils.findRequiredViewAsType(source, R.id.linearLayout_main, "field 'linearLayout_main'", LinearLayout.class);
    // Both buttons go through the same local variable, so each one is copied into its own field
    // before the variable is reused.
    view = Utils.findRequiredView(source, R.id.setting_ok_btn, "method 'okBtnClick'");
    view2131689882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cancel_btn, "method 'cancelBtnClick'");
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_main = null;

    // Both listeners are cleared so that neither button can call okBtnClick or cancelBtnClick on
    // an activity that has been unbound.
    view2131689882.setOnClickListener(null);
    view2131689882 = null;
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
  }
}
