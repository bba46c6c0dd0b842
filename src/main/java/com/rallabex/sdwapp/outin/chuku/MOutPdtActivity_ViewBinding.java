/*
 * Binds MOutPdtActivity's listView field to the view with id listView. By default it is looked up
 * under the activity's decor view, and unbind sets the field back to null.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutPdtActivity_ViewBinding implements Unbinder {
  private MOutPdtActivity target;

  @UiThread
  public MOutPdtActivity_ViewBinding(MOutPdtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutPdtActivity_ViewBinding(MOutPdtActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutPdtActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
