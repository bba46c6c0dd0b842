/*
 * Binds the three quantity TextViews of an outbound item row to MOutItemAdapter.ViewHolder, and
 * clears them again on unbind.
 */
package com.rallabex.sdwapp.outin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MOutItemAdapter.ViewHolder target;

  @UiThread
  public MOutItemAdapter$ViewHolder_ViewBinding(MOutItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks that id or the view is not a TextView. aliasView is not
    // set here, because the ViewHolder binds it separately.
    target.qtyoutTV = Utils.findRequiredViewAsType(source, R.id.item_qtyout, "field 'qtyoutTV'", TextView.class);
    target.qtyTV = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'qtyTV'", TextView.class);
    target.qtydiffTv = Utils.findRequiredViewAsType(source, R.id.item_qtydiff, "field 'qtydiffTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutItemAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtyoutTV = null;
    target.qtyTV = null;
    target.qtydiffTv = null;
  }
}
