/*
 * Looks up the title and desc views inside a row's view and stores them in the holder's tv_title
 * and tv_desc fields, then clears them again in unbind. The constructor must run before the holder
 * fills those fields, and each binding can be unbound only once.
 */
package com.rallabex.sdwapp.chuwei.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class StoreListDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreListDialogAdapter.MyViewHolder target;

  @UiThread
  public StoreListDialogAdapter$MyViewHolder_ViewBinding(StoreListDialogAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListDialogAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
  }
}
