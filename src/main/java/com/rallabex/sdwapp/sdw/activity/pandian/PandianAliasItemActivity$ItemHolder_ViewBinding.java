/*
 * Looks up a row's alias, shelf and quantity TextViews under the given row view and stores them in
 * an ItemHolder; unbind nulls them and throws if called twice.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianAliasItemActivity$ItemHolder_ViewBinding implements Unbinder {
  private PandianAliasItemActivity.ItemHolder target;

  @UiThread
  public PandianAliasItemActivity$ItemHolder_ViewBinding(PandianAliasItemActivity.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails at once with the
    // field named in the message.
    target.aliasno = Utils.findRequiredViewAsType(source, R.id.aliasno, "field 'aliasno'", TextView.class);
    target.sheftno = Utils.findRequiredViewAsType(source, R.id.sheftno, "field 'sheftno'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianAliasItemActivity.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliasno = null;
    target.sheftno = null;
    target.qty_tv = null;
  }
}
