/*
 * Binds the four text fields of a pickup location row holder to views found by id under the row
 * view, and loads the status label array from the row's resources; unbind clears only the view
 * fields, and only once.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PickupItemActivity$PickupItemRecyclerAdapter$PickupItemViewHolder_ViewBinding implements Unbinder {
  private PickupItemActivity.PickupItemRecyclerAdapter.PickupItemViewHolder target;

  @UiThread
  public PickupItemActivity$PickupItemRecyclerAdapter$PickupItemViewHolder_ViewBinding(PickupItemActivity.PickupItemRecyclerAdapter.PickupItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // is not a TextView, so both row layouts chosen by the adapter must contain all four ids.
    target.item_slocation = Utils.findRequiredViewAsType(source, R.id.item_slocation, "field 'item_slocation'", TextView.class);
    target.item_qty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'item_qty'", TextView.class);
    target.item_qtyscan = Utils.findRequiredViewAsType(source, R.id.item_qtyscan, "field 'item_qtyscan'", TextView.class);
    target.item_status = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'item_status'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.in_pickup_slocation_item_status = res.getStringArray(R.array.in_pickup_slocation_item_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupItemActivity.PickupItemRecyclerAdapter.PickupItemViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_slocation = null;
    target.item_qty = null;
    target.item_qtyscan = null;
    target.item_status = null;
  }
}
