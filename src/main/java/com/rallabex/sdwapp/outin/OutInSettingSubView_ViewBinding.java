/*
 * Finds the three switches of OutInSettingSubView in the given view and assigns them to its
 * fields, and unbind sets them back to null.
 */
package com.rallabex.sdwapp.outin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OutInSettingSubView_ViewBinding implements Unbinder {
  private OutInSettingSubView target;

  @UiThread
  public OutInSettingSubView_ViewBinding(OutInSettingSubView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a Switch, so all three
    // ids must exist in the settings layout.
    target.swit_qty_remex = Utils.findRequiredViewAsType(source, R.id.qtyremex_switch, "field 'swit_qty_remex'", Switch.class);
    target.min_mout_auto_switch = Utils.findRequiredViewAsType(source, R.id.min_mout_auto_switch, "field 'min_mout_auto_switch'", Switch.class);
    target.mout_tran_isadd_switch = Utils.findRequiredViewAsType(source, R.id.mout_tran_isadd_switch, "field 'mout_tran_isadd_switch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutInSettingSubView target = this.target;
    // Guards against a second unbind: target is set to null just below, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swit_qty_remex = null;
    target.min_mout_auto_switch = null;
    target.mout_tran_isadd_switch = null;
  }
}
