/*
 * Binds the description and quantity text views of one PandianSkuItemActivity list row to its
 * holder by searching the given row view; unbind nulls both fields and may be called only once.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianSkuItemActivity$ItemHolder_ViewBinding implements Unbinder {
  private PandianSkuItemActivity.ItemHolder target;

  @UiThread
  public PandianSkuItemActivity$ItemHolder_ViewBinding(PandianSkuItemActivity.ItemHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id or holds another view type under it.
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianSkuItemActivity.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_tv = null;
    target.qty_tv = null;
  }
}
