/*
 * Connects MOutSkuActivity's listView field to the ListView with id listView in the activity's
 * layout, and nulls it again in unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must be set before binding.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutSkuActivity_ViewBinding implements Unbinder {
  private MOutSkuActivity target;

  @UiThread
  public MOutSkuActivity_ViewBinding(MOutSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutSkuActivity_ViewBinding(MOutSkuActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutSkuActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
