/*
 * Binds the views of one document row to the fields of an AnJianDownDetailViewHolder, and later
 * clears them. The constructor resolves each view by id from the row's root view. It must run
 * before the holder's onBind reads those fields. unbind reverses the binding and can succeed only
 * once.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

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

public class AnJianDownDetailActivity$AnJianDownDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same holder's fields can be nulled. A null value marks the bindings
   * as already cleared.
   */
  private AnJianDownDetailActivity.AnJianDownDetailViewHolder target;

  @UiThread
  public AnJianDownDetailActivity$AnJianDownDetailViewHolder_ViewBinding(AnJianDownDetailActivity.AnJianDownDetailViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row
    // layout or the view has a different type. The row layout and the holder's fields must
    // therefore change together.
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
    AnJianDownDetailActivity.AnJianDownDetailViewHolder target = this.target;
    // The binding reference is copied to a local first, so this.target can be cleared before the
    // holder's fields are nulled.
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
