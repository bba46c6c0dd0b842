/*
 * Connects the views of one sale-list row to a SaleDetailViewHolder and later releases them. The
 * constructor finds each required view by id inside the row's root and stores it in the matching
 * holder field. It then sends clicks on the delete button to the holder's del method. unbind
 * undoes every one of these steps.
 */
package com.rallabex.sdwapp.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SaleDetailActivity$SaleDetailViewHolder_ViewBinding implements Unbinder {
  private SaleDetailActivity.SaleDetailViewHolder target;

  /**
   * Keeps the delete button so unbind can remove its click listener after the holder's fields have
   * been cleared.
   */
  private View view2131624097;

  @UiThread
  public SaleDetailActivity$SaleDetailViewHolder_ViewBinding(
      final SaleDetailActivity.SaleDetailViewHolder target, View source) {
    this.target = target;

    View view;
    target.doc_billdate = Utils.findRequiredViewAsType(source, R.id.doc_billdate, "field 'doc_billdate'", TextView.class);
    target.doc_orderno = Utils.findRequiredViewAsType(source, R.id.doc_orderno, "field 'doc_orderno'", TextView.class);
    target.doc_orig_store = Utils.findRequiredViewAsType(source, R.id.doc_orig_store, "field 'doc_orig_store'", TextView.class);
    target.doc_dest_store = Utils.findRequiredViewAsType(source, R.id.doc_dest_store, "field 'doc_dest_store'", TextView.class);
    target.doc_remark = Utils.findRequiredViewAsType(source, R.id.doc_remark, "field 'doc_remark'", TextView.class);
    target.doc_state = Utils.findRequiredViewAsType(source, R.id.doc_state, "field 'doc_state'", Switch.class);
    view = Utils.findRequiredView(source, R.id.doc_delbtn, "field 'doc_delbtn' and method 'del'");
    target.doc_delbtn = Utils.castView(view, R.id.doc_delbtn, "field 'doc_delbtn'", Button.class);
    view2131624097 = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, then
    // passes the clicked view to del so the holder can read the Sale tagged on it.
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
    SaleDetailActivity.SaleDetailViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_billdate = null;
    target.doc_orderno = null;
    target.doc_orig_store = null;
    target.doc_dest_store = null;
    target.doc_remark = null;
    target.doc_state = null;
    target.doc_delbtn = null;

    // Removing the listener drops the button's reference back to the holder.
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
  }
}
