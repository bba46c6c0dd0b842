/*
 * Fills the four TextViews of a PanDianDocAdapter.ViewHolder from a row view by id, and nulls them
 * again on unbind.
 */
package com.rallabex.sdwapp.sdw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PanDianDocAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PanDianDocAdapter.ViewHolder target;

  /**
   * A view holder has no window, so the only constructor takes the row view as the explicit search
   * root.
   */
  @UiThread
  public PanDianDocAdapter$ViewHolder_ViewBinding(PanDianDocAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if pandian_doc_row lacks the id. The field names (docdocno, billdate,
    // docstore, docupstatus) differ from the ids, so both must be changed together.
    target.docdocno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'docdocno'", TextView.class);
    target.billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'billdate'", TextView.class);
    target.docstore = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'docstore'", TextView.class);
    target.docupstatus = Utils.findRequiredViewAsType(source, R.id.doc_upstatus, "field 'docupstatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanDianDocAdapter.ViewHolder target = this.target;
    // Once unbound, the holder cannot be unbound again; this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docdocno = null;
    target.billdate = null;
    target.docstore = null;
    target.docupstatus = null;
  }
}
