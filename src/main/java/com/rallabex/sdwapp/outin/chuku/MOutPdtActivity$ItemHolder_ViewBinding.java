/*
 * Binds the three TextViews of a product-summary row holder by view id when the binder is
 * constructed, and sets them back to null in unbind. The holder is kept in target only so that
 * unbind can reach it.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutPdtActivity$ItemHolder_ViewBinding implements Unbinder {
  private MOutPdtActivity.ItemHolder target;

  @UiThread
  public MOutPdtActivity$ItemHolder_ViewBinding(MOutPdtActivity.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row layout has no view with
    // this id or the view is not a TextView.
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty_tv'", TextView.class);
    target.qtyout_tv = Utils.findRequiredViewAsType(source, R.id.qtyout, "field 'qtyout_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutPdtActivity.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binder single-use, so a second unbind call hits
    // the exception above.
    this.target = null;

    target.desc_tv = null;
    target.qty_tv = null;
    target.qtyout_tv = null;
  }
}
