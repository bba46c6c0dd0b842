/*
 * Binds the four text views of one PalletItemActivity row holder by ID from the row's root view
 * and clears them on unbind; a missing ID makes findRequiredViewAsType throw when the row is
 * created.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PalletItemActivity$PalletItemViewHolder_ViewBinding implements Unbinder {
  private PalletItemActivity.PalletItemViewHolder target;

  @UiThread
  public PalletItemActivity$PalletItemViewHolder_ViewBinding(PalletItemActivity.PalletItemViewHolder target,
      View source) {
    this.target = target;

    target.min_docno_tv = Utils.findRequiredViewAsType(source, R.id.min_docno_tv, "field 'min_docno_tv'", TextView.class);
    target.sup_name_tv = Utils.findRequiredViewAsType(source, R.id.sup_name_tv, "field 'sup_name_tv'", TextView.class);
    target.pda_qty_tv = Utils.findRequiredViewAsType(source, R.id.pda_qty_tv, "field 'pda_qty_tv'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty_tv, "field 'qty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PalletItemActivity.PalletItemViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views.
    target.min_docno_tv = null;
    target.sup_name_tv = null;
    target.pda_qty_tv = null;
    target.qty_tv = null;
  }
}
