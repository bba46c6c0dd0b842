/*
 * Assigns the three quantity text views of an MInItemAdapter.ViewHolder from a row view and clears
 * them on unbind; the holder's AliasView is bound separately and is not touched here.
 */
package com.rallabex.sdwapp.outin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MInItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MInItemAdapter.ViewHolder target;

  @UiThread
  public MInItemAdapter$ViewHolder_ViewBinding(MInItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row layout as a TextView, or the lookup throws.
    target.qtyinTV = Utils.findRequiredViewAsType(source, R.id.item_qtyin, "field 'qtyinTV'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qtyTV'", TextView.class);
    target.qtydiffTv = Utils.findRequiredViewAsType(source, R.id.item_qtydiff, "field 'qtydiffTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtyinTV = null;
    target.qtyTV = null;
    target.qtydiffTv = null;
  }
}
