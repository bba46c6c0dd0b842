/*
 * Connects AnJianDetailViewHolder's seven annotated fields to the views inside one list cell, and
 * releases them again. The constructor looks up each id under the given cell root.
 * Utils.findRequiredViewAsType throws when a view is absent or of the wrong type, and the quoted
 * field name appears in that message. unbind() nulls every field so the holder stops referencing
 * the cell's views.
 */
package com.rallabex.sdwapp.chuwei.anjian;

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

public class AnJianDetailActivity$AnJianDetailViewHolder_ViewBinding implements Unbinder {
  private AnJianDetailActivity.AnJianDetailViewHolder target;

  @UiThread
  public AnJianDetailActivity$AnJianDetailViewHolder_ViewBinding(
      AnJianDetailActivity.AnJianDetailViewHolder target, View source) {
    this.target = target;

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
    AnJianDetailActivity.AnJianDetailViewHolder target = this.target;
    // A second unbind() fails here, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billdate = null;
    target.store = null;
    target.docno = null;
    target.totcnt = null;
    target.state = null;
    target.button = null;
    target.layout_delbtn = null;
  }
}
