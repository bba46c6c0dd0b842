/*
 * Connects a QueryEmpActivity row holder to its row view by finding the title and desc text views
 * and storing them in the holder. unbind clears both fields once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class QueryEmpActivity$QueryEmpViewHolder_ViewBinding implements Unbinder {
  private QueryEmpActivity.QueryEmpViewHolder target;

  @UiThread
  public QueryEmpActivity$QueryEmpViewHolder_ViewBinding(QueryEmpActivity.QueryEmpViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryEmpActivity.QueryEmpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
  }
}
