/*
 * Binds the nine views of one outbound-document list row to the fields of
 * MOutDocAdapter.ViewHolder, and clears them again on unbind. The constructor looks up each view
 * by id inside the row and casts it to its field's type. unbind nulls the same fields, so both
 * methods must name the same fields, or a view stays held after its row is unbound.
 */
package com.rallabex.sdwapp.outin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutDocAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MOutDocAdapter.ViewHolder target;

  @UiThread
  public MOutDocAdapter$ViewHolder_ViewBinding(MOutDocAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or the view has another type, and the
    // quoted field name appears in the message.
    target.billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'billdate'", TextView.class);
    target.doctype = Utils.findRequiredViewAsType(source, R.id.doc_doctype, "field 'doctype'", TextView.class);
    target.doccus = Utils.findRequiredViewAsType(source, R.id.doc_customer, "field 'doccus'", TextView.class);
    target.docdocno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'docdocno'", TextView.class);
    target.docstore = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'docstore'", TextView.class);
    target.docdest = Utils.findRequiredViewAsType(source, R.id.doc_dest, "field 'docdest'", TextView.class);
    target.delbtn = Utils.findRequiredViewAsType(source, R.id.del_doc_chuku_btn, "field 'delbtn'", Button.class);
    target.doccnt = Utils.findRequiredViewAsType(source, R.id.doc_totcnt, "field 'doccnt'", TextView.class);
    target.docupstatus = Utils.findRequiredViewAsType(source, R.id.doc_upstatus, "field 'docupstatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutDocAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billdate = null;
    target.doctype = null;
    target.doccus = null;
    target.docdocno = null;
    target.docstore = null;
    target.docdest = null;
    target.delbtn = null;
    target.doccnt = null;
    target.docupstatus = null;
  }
}
