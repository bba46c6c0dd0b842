/*
 * Puts the ListView found by id list_item into PandianAliasItemActivity's listView field, and
 * nulls it in unbind. The constructor that takes only the activity searches the window's decor
 * view.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianAliasItemActivity_ViewBinding implements Unbinder {
  private PandianAliasItemActivity target;

  @UiThread
  public PandianAliasItemActivity_ViewBinding(PandianAliasItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianAliasItemActivity_ViewBinding(PandianAliasItemActivity target, View source) {
    this.target = target;

    // The layout id is list_item while the field is named listView, so a layout change must keep
    // the list_item id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianAliasItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
