/*
 * Fills the nine view fields of an MInDocAdapter.ViewHolder from one document row view, and unbind
 * sets them back to null. The constructor runs when the holder calls ButterKnife.bind, so every
 * field is set before getView writes to it.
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

public class MInDocAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MInDocAdapter.ViewHolder target;

  @UiThread
  public MInDocAdapter$ViewHolder_ViewBinding(MInDocAdapter.ViewHolder target, View source) {
    this.target = target;

    target.billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'billdate'", TextView.class);
    target.doctype = Utils.findRequiredViewAsType(source, R.id.doc_doctype, "field 'doctype'", TextView.class);
    // doccus is bound to doc_customer, but getView fills it with the document remark.
    target.doccus = Utils.findRequiredViewAsType(source, R.id.doc_customer, "field 'doccus'", TextView.class);
    target.docdocno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'docdocno'", TextView.class);
    target.docstore = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'docstore'", TextView.class);
    target.docorig = Utils.findRequiredViewAsType(source, R.id.doc_orig, "field 'docorig'", TextView.class);
    // The delete button is found as a Button, not a TextView; if the layout used another view type
    // here, this lookup would throw.
    target.delbtn = Utils.findRequiredViewAsType(source, R.id.del_doc_ruku_btn, "field 'delbtn'", Button.class);
    target.doccnt = Utils.findRequiredViewAsType(source, R.id.doc_totcnt, "field 'doccnt'", TextView.class);
    target.docupstatus = Utils.findRequiredViewAsType(source, R.id.doc_upstatus, "field 'docupstatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInDocAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws and does not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billdate = null;
    target.doctype = null;
    target.doccus = null;
    target.docdocno = null;
    target.docstore = null;
    target.docorig = null;
    target.delbtn = null;
    target.doccnt = null;
    target.docupstatus = null;
  }
}
