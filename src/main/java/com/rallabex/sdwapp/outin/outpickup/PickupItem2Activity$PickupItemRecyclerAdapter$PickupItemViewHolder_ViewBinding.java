/*
 * Fills the list row holder's quantity and scanned-quantity labels from its row view and clears
 * them again on unbind. Both views must exist in the row layout or the lookup throws, and a second
 * unbind throws because target is already null.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PickupItem2Activity$PickupItemRecyclerAdapter$PickupItemViewHolder_ViewBinding implements Unbinder {
  private PickupItem2Activity.PickupItemRecyclerAdapter.PickupItemViewHolder target;

  @UiThread
  public PickupItem2Activity$PickupItemRecyclerAdapter$PickupItemViewHolder_ViewBinding(
      PickupItem2Activity.PickupItemRecyclerAdapter.PickupItemViewHolder target, View source) {
    this.target = target;

    target.item_qty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'item_qty'", TextView.class);
    target.item_qtyscan = Utils.findRequiredViewAsType(source, R.id.item_qtyscan, "field 'item_qtyscan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupItem2Activity.PickupItemRecyclerAdapter.PickupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled, because no listeners were attached to these views.
    target.item_qty = null;
    target.item_qtyscan = null;
  }
}
