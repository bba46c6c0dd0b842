/*
 * Butter Knife binding for AliasView: the constructor finds the no and desc views in source and
 * assigns them to the target's fields, throwing if either is absent or of the wrong type. unbind
 * clears both fields and the target reference.
 */
package com.rallabex.sdwapp.base.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.R;

public class AliasView_ViewBinding implements Unbinder {
  private AliasView target;

  @UiThread
  public AliasView_ViewBinding(AliasView target, View source) {
    this.target = target;

    target.tv_no = Utils.findRequiredViewAsType(source, R.id.no, "field 'tv_no'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliasView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call reach the IllegalStateException
    // above.
    this.target = null;

    target.tv_no = null;
    target.tv_desc = null;
  }
}
