/*
 * Connects one line row's views to the fields of CWItemAdapter.CWItemHolder, and disconnects them
 * on unbind.
 */
package com.rallabex.sdwapp.chuwei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds one line row's views to the holder.
 */
public class CWItemAdapter$CWItemHolder_ViewBinding implements Unbinder {
  private CWItemAdapter.CWItemHolder target;

  @UiThread
  public CWItemAdapter$CWItemHolder_ViewBinding(CWItemAdapter.CWItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or it has another type;
    // the text names the field in that error.
    target.item_no = Utils.findRequiredViewAsType(source, R.id.item_no, "field 'item_no'", TextView.class);
    target.item_qty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'item_qty'", TextView.class);
    target.item_del_btn = Utils.findRequiredViewAsType(source, R.id.item_del_btn, "field 'item_del_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CWItemAdapter.CWItemHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views after unbind.
    target.item_no = null;
    target.item_qty = null;
    target.item_del_btn = null;
  }
}
