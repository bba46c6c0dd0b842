/*
 * Wires the two text views of one out-item list row into its holder and clears them again. The
 * constructor looks up item_slocation and item_qty in the row view and stores them on the holder.
 * unbind drops the holder reference first, so a second call throws instead of running twice.
 */
package com.rallabex.sdwapp.outin.chuku.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class CWOutitemFragment$CWOutItemViewHolder_ViewBinding implements Unbinder {
  private CWOutitemFragment.CWOutItemViewHolder target;

  @UiThread
  public CWOutitemFragment$CWOutItemViewHolder_ViewBinding(
      CWOutitemFragment.CWOutItemViewHolder target, View source) {
    this.target = target;

    target.slocationTv = Utils.findRequiredViewAsType(source, R.id.item_slocation, "field 'slocationTv'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qtyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CWOutitemFragment.CWOutItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slocationTv = null;
    target.qtyTV = null;
  }
}
