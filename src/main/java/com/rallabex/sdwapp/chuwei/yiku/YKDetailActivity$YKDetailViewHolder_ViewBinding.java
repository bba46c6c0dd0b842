/*
 * Fills each view field of a YKDetailActivity.YKDetailViewHolder from the row view passed in, by
 * view id and cast to the field's type, and clears them all again in unbind. The constructor must
 * run first. unbind works once per binding.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class YKDetailActivity$YKDetailViewHolder_ViewBinding implements Unbinder {
  private YKDetailActivity.YKDetailViewHolder target;

  @UiThread
  public YKDetailActivity$YKDetailViewHolder_ViewBinding(
      YKDetailActivity.YKDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist. The quoted field name is what the error reports if a
    // row layout lacks that id.
    target.billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'billdate'", TextView.class);
    target.store = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'store'", TextView.class);
    target.docno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'docno'", TextView.class);
    target.totcnt = Utils.findRequiredViewAsType(source, R.id.doc_totcnt, "field 'totcnt'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.doc_state, "field 'state'", Switch.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.del_doc_btn, "field 'button'", Button.class);
    target.layout_delbtn = Utils.findRequiredViewAsType(source, R.id.layout_delbtn, "field 'layout_delbtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YKDetailActivity.YKDetailViewHolder target = this.target;
    // target is nulled just below, so a second unbind reaches this throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the holder stops referring to views of the row it was bound to.
    target.billdate = null;
    target.store = null;
    target.docno = null;
    target.totcnt = null;
    target.state = null;
    target.button = null;
    target.layout_delbtn = null;
  }
}
