/*
 * Connects PalletListActivity to its layout by finding the required RecyclerView in the root view,
 * and clears that reference on unbind. There is no click wiring here, because row clicks go
 * through the adapter listener.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PalletListActivity_ViewBinding implements Unbinder {
  private PalletListActivity target;

  @UiThread
  public PalletListActivity_ViewBinding(PalletListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PalletListActivity_ViewBinding(PalletListActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PalletListActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
