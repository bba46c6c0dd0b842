/*
 * Binds QueryEmpActivity's searchView to a SearchView and rc_list to a RecyclerView found by id
 * under the given root, and nulls both in unbind. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class QueryEmpActivity_ViewBinding implements Unbinder {
  private QueryEmpActivity target;

  @UiThread
  public QueryEmpActivity_ViewBinding(QueryEmpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryEmpActivity_ViewBinding(QueryEmpActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryEmpActivity target = this.target;
    // unbind is single-use: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rc_list = null;
  }
}
