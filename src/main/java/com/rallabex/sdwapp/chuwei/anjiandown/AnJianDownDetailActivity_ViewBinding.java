/*
 * Binds the list activity's count label and RecyclerView to its fields and nulls them on unbind.
 * Views are looked up by id from the window's decor view unless another root view is passed in.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class AnJianDownDetailActivity_ViewBinding implements Unbinder {
  private AnJianDownDetailActivity target;

  @UiThread
  public AnJianDownDetailActivity_ViewBinding(AnJianDownDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianDownDetailActivity_ViewBinding(AnJianDownDetailActivity target, View source) {
    this.target = target;

    // Both views are required. A missing id or a wrong view type throws an exception that names
    // the field.
    target.tx_count = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'tx_count'", TextView.class);
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnJianDownDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_count = null;
    target.rcview = null;
  }
}
