/*
 * Binds the three TextViews of one row in the box-line list to the row holder's fields by view id,
 * and clears those fields again on unbind. The constructor runs once per inflated row, and unbind
 * may be called only once after it.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MOutTeusItemActivity.ItemAdapter.ItemHolder target;

  @UiThread
  public MOutTeusItemActivity$ItemAdapter$ItemHolder_ViewBinding(MOutTeusItemActivity.ItemAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'desc_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qty_tv'", TextView.class);
    target.qtyout_tv = Utils.findRequiredViewAsType(source, R.id.item_qtyout, "field 'qtyout_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutTeusItemActivity.ItemAdapter.ItemHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc_tv = null;
    target.qty_tv = null;
    target.qtyout_tv = null;
  }
}
