/*
 * Connects the views of one pickup row to its view holder. The constructor looks up six required
 * TextViews in the row and assigns them to the holder's fields. It then puts a debouncing click
 * listener on the delete button that forwards to the holder's del method. unbind undoes this by
 * clearing the fields and removing the listener, and it works only once.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

// Generated code from Butter Knife. Do not modify!
public class PickupDetailActivity$PickupDetailRecyclerAdapter$PickupViewHolder_ViewBinding implements Unbinder {
  private PickupDetailActivity.PickupDetailRecyclerAdapter.PickupViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the delete button.
   */
  private View view2131624225;

  @UiThread
  public PickupDetailActivity$PickupDetailRecyclerAdapter$PickupViewHolder_ViewBinding(final PickupDetailActivity.PickupDetailRecyclerAdapter.PickupViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, so a layout without one of these views fails when the row is bound, not when the
    // view is first used.
    target.doc_docno = Utils.findRequiredViewAsType(source, R.id.doc_docno, "field 'doc_docno'", TextView.class);
    target.doc_billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'doc_billdate'", TextView.class);
    target.doc_doc_no = Utils.findRequiredViewAsType(source, R.id.doc_doc_no, "field 'doc_doc_no'", TextView.class);
    target.doc_store = Utils.findRequiredViewAsType(source, R.id.doc_store, "field 'doc_store'", TextView.class);
    target.doc_remark = Utils.findRequiredViewAsType(source, R.id.doc_remark, "field 'doc_remark'", TextView.class);
    target.doc_doc_status = Utils.findRequiredViewAsType(source, R.id.doc_doc_status, "field 'doc_doc_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.del_btn, "method 'del'");
    view2131624225 = view;
    // DebouncingOnClickListener drops a click that comes right after one it just accepted, so a
    // quick double tap reaches del once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupDetailActivity.PickupDetailRecyclerAdapter.PickupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.doc_docno = null;
    target.doc_billdate = null;
    target.doc_doc_no = null;
    target.doc_store = null;
    target.doc_remark = null;
    target.doc_doc_status = null;

    view2131624225.setOnClickListener(null);
    view2131624225 = null;
  }
}
