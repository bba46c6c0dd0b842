/*
 * Binds and unbinds the two text views of a PanDianItemAdapter.ViewHolder: the constructor looks
 * each one up by id in the given row view and assigns it to the holder, and unbind clears both
 * fields and the stored target.
 */
package com.rallabex.sdwapp.sdw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PanDianItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PanDianItemAdapter.ViewHolder target;

  @UiThread
  public PanDianItemAdapter$ViewHolder_ViewBinding(PanDianItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sheftno = Utils.findRequiredViewAsType(source, R.id.sheftno, "field 'sheftno'", TextView.class);
    target.scanQtyTV = Utils.findRequiredViewAsType(source, R.id.item_scan_qty, "field 'scanQtyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanDianItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheftno = null;
    target.scanQtyTV = null;
  }
}
