/*
 * Fills a StockItemAdapter.ViewHolder's store, qty and location TextViews from a row view, and
 * nulls them in unbind.
 */
package com.rallabex.sdwapp.sdw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class StockItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockItemAdapter.ViewHolder target;

  @UiThread
  public StockItemAdapter$ViewHolder_ViewBinding(StockItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so stock_item_row must contain all three ids, including the
    // location one that the adapter sometimes hides.
    target.store = Utils.findRequiredViewAsType(source, R.id.stock_row_store, "field 'store'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.stock_row_qty, "field 'qty'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.stock_row_location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store = null;
    target.qty = null;
    target.location = null;
  }
}
