/*
 * Fills AnJianDetailActivity's tx_count and rcview fields from the views with ids doc_count_tv and
 * rc_list, and nulls them again in unbind(). Utils.findRequiredViewAsType fails if either view is
 * missing or of another type. The one-argument constructor searches the Activity's whole window by
 * passing its decor view as the root.
 */
package com.rallabex.sdwapp.chuwei.anjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class AnJianDetailActivity_ViewBinding implements Unbinder {
  private AnJianDetailActivity target;

  @UiThread
  public AnJianDetailActivity_ViewBinding(AnJianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianDetailActivity_ViewBinding(AnJianDetailActivity target, View source) {
    this.target = target;

    target.tx_count = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'tx_count'", TextView.class);
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnJianDetailActivity target = this.target;
    // Calling unbind() twice throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_count = null;
    target.rcview = null;
  }
}
