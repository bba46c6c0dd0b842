/*
 * Connects YKDetailActivity's count label and RecyclerView to the doc_count_tv and rc_list views,
 * and sets both fields back to null on unbind. The one-argument constructor searches the
 * activity's decor view; the two-argument one searches any root it is given.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class YKDetailActivity_ViewBinding implements Unbinder {
  private YKDetailActivity target;

  @UiThread
  public YKDetailActivity_ViewBinding(YKDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YKDetailActivity_ViewBinding(YKDetailActivity target, View source) {
    this.target = target;

    target.tx_count = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'tx_count'", TextView.class);
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YKDetailActivity target = this.target;
    // A second unbind throws. Because target is set to null before the fields are cleared, this
    // check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_count = null;
    target.rcview = null;
  }
}
