/*
 * Connects one list row's two text views to the row holder's fields and disconnects them later;
 * the holder's onBind writes the code and quantity into these fields, so the binding must run
 * before any row is filled.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PandianTeusItemActivity.ItemAdapter.ItemHolder target;

  @UiThread
  public PandianTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding(PandianTeusItemActivity.ItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'desc_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianTeusItemActivity.ItemAdapter.ItemHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_tv = null;
    target.qty_tv = null;
  }
}
