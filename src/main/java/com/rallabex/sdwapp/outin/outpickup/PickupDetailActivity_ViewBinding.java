/*
 * Binds PickupDetailActivity's listView to a RecyclerView and doc_cnt_tv to a TextView found under
 * the given root, then sets both fields back to null in unbind. Passing only the activity uses its
 * window's decor view as the root, so the layout must already be inflated.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PickupDetailActivity_ViewBinding implements Unbinder {
  private PickupDetailActivity target;

  @UiThread
  public PickupDetailActivity_ViewBinding(PickupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupDetailActivity_ViewBinding(PickupDetailActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.doc_cnt_tv = Utils.findRequiredViewAsType(source, R.id.doc_cnt_tv, "field 'doc_cnt_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupDetailActivity target = this.target;
    // Clearing target first makes every later unbind fail at this check rather than reach the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.doc_cnt_tv = null;
  }
}
