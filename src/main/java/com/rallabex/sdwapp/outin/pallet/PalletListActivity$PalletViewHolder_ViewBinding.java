/*
 * Binds the three text views of one PalletListActivity row holder from the row's root and nulls
 * them on unbind; each lookup throws if its ID is not in the row layout.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PalletListActivity$PalletViewHolder_ViewBinding implements Unbinder {
  private PalletListActivity.PalletViewHolder target;

  @UiThread
  public PalletListActivity$PalletViewHolder_ViewBinding(PalletListActivity.PalletViewHolder target,
      View source) {
    this.target = target;

    target.doc_docno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'doc_docno'", TextView.class);
    // The field doc_palletno is read from ID doc_polletno, so the row layout must define exactly
    // that ID.
    target.doc_palletno = Utils.findRequiredViewAsType(source, R.id.doc_polletno, "field 'doc_palletno'", TextView.class);
    target.doc_store = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'doc_store'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PalletListActivity.PalletViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_docno = null;
    target.doc_palletno = null;
    target.doc_store = null;
  }
}
