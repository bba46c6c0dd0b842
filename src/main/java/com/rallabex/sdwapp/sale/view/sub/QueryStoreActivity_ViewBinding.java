/*
 * Binds QueryStoreActivity's searchView and rc_list to views under the given root, and nulls both
 * on unbind. Built from the activity alone, it searches the window's decor view.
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

public class QueryStoreActivity_ViewBinding implements Unbinder {
  private QueryStoreActivity target;

  @UiThread
  public QueryStoreActivity_ViewBinding(QueryStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryStoreActivity_ViewBinding(QueryStoreActivity target, View source) {
    this.target = target;

    // The layout id here is searchview with a lower-case v, unlike the searchView id on the other
    // query screens. A layout that uses the other spelling makes this lookup throw.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchView'", SearchView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rc_list = null;
  }
}
