/*
 * Binds a query-store row holder's title and desc text views from the row view, and nulls them
 * again on unbind. Unbind clears its target reference first, so it works once and a second call
 * throws.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class QueryStoreActivity$QueryStoreViewHolder_ViewBinding implements Unbinder {
  private QueryStoreActivity.QueryStoreViewHolder target;

  @UiThread
  public QueryStoreActivity$QueryStoreViewHolder_ViewBinding(
      QueryStoreActivity.QueryStoreViewHolder target, View source) {
    this.target = target;

    // ButterKnife fails here, naming the field in its message, if the view is missing or of the
    // wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryStoreActivity.QueryStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
  }
}
