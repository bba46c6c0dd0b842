/*
 * Binds the single switch of OutCwSettingSubView: the constructor finds the view in source and
 * assigns it to the target field, and unbind clears that field again.
 */
package com.rallabex.sdwapp.outin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutCwSettingSubView_ViewBinding implements Unbinder {
  private OutCwSettingSubView target;

  @UiThread
  public OutCwSettingSubView_ViewBinding(OutCwSettingSubView target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a Switch, so the layout and the
    // field must stay in step.
    target.mout_iscw_switch = Utils.findRequiredViewAsType(source, R.id.mout_iscw_switch, "field 'mout_iscw_switch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutCwSettingSubView target = this.target;
    // A second unbind fails here because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mout_iscw_switch = null;
  }
}
