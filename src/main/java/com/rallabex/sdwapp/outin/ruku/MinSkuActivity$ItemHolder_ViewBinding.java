/*
 * Binds the aliasno, qty and qtyin TextViews of a MinSkuActivity row holder to the views of a row,
 * and sets them back to null on unbind.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MinSkuActivity$ItemHolder_ViewBinding implements Unbinder {
  private MinSkuActivity.ItemHolder target;

  @UiThread
  public MinSkuActivity$ItemHolder_ViewBinding(MinSkuActivity.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or is not a TextView, and names the
    // field in its message.
    target.aliasno = Utils.findRequiredViewAsType(source, R.id.aliasno, "field 'aliasno'", TextView.class);
    target.qty_tv = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty_tv'", TextView.class);
    target.qtyin_tv = Utils.findRequiredViewAsType(source, R.id.qtyin, "field 'qtyin_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinSkuActivity.ItemHolder target = this.target;
    // unbind may run only once, because a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliasno = null;
    target.qty_tv = null;
    target.qtyin_tv = null;
  }
}
