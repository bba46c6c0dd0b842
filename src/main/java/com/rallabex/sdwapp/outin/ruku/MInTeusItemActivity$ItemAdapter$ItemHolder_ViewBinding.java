/*
 * Puts the three text views of one container row into an ItemHolder and later clears them. The
 * constructor looks up each view by id in the row's root and fails if one is missing. unbind nulls
 * the same fields and throws if it is called a second time.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MInTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MInTeusItemActivity.ItemAdapter.ItemHolder target;

  @UiThread
  public MInTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding(
      MInTeusItemActivity.ItemAdapter.ItemHolder target, View source) {
    this.target = target;

    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'desc_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qty_tv'", TextView.class);
    target.qtyin_tv = Utils.findRequiredViewAsType(source, R.id.item_qtyin, "field 'qtyin_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInTeusItemActivity.ItemAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_tv = null;
    target.qty_tv = null;
    target.qtyin_tv = null;
  }
}
