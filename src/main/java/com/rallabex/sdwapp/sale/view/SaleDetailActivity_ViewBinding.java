/*
 * Finds the activity's list view and count label by id and assigns them to its fields, then sets
 * both fields back to null on unbind. A second unbind throws because target is already null.
 */
package com.rallabex.sdwapp.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SaleDetailActivity_ViewBinding implements Unbinder {
  private SaleDetailActivity target;

  @UiThread
  public SaleDetailActivity_ViewBinding(SaleDetailActivity target) {
    // The search starts from the window's decor view, so the content layout must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleDetailActivity_ViewBinding(SaleDetailActivity target, View source) {
    this.target = target;

    target.rcview = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rcview'", RecyclerView.class);
    target.doc_count_tv = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'doc_count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcview = null;
    target.doc_count_tv = null;
  }
}
