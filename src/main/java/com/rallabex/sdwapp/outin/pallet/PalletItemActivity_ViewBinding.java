/*
 * Connects PalletItemActivity to its layout. The list, the three header text views and the submit
 * button are found in the root view, and the button's clicks call submit_btn; unbind clears all of
 * them. This must run after the layout is set, because each required lookup throws when its view
 * is absent.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PalletItemActivity_ViewBinding implements Unbinder {
  private PalletItemActivity target;

  private View view7f0c007a;

  @UiThread
  public PalletItemActivity_ViewBinding(PalletItemActivity target) {
    // When no root is given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PalletItemActivity_ViewBinding(final PalletItemActivity target, View source) {
    this.target = target;

    View view;
    target.item_listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'item_listView'", RecyclerView.class);
    target.doc_tv = Utils.findRequiredViewAsType(source, R.id.doc_tv, "field 'doc_tv'", TextView.class);
    target.pallet_tv = Utils.findRequiredViewAsType(source, R.id.pallet_tv, "field 'pallet_tv'", TextView.class);
    target.store_tv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'store_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submit_btn'");
    view7f0c007a = view;
    // Taps that arrive before the first one is handled are dropped, which keeps a quick double tap
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PalletItemActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_listView = null;
    target.doc_tv = null;
    target.pallet_tv = null;
    target.store_tv = null;

    // Removing the listener drops the button's path back to the activity.
    view7f0c007a.setOnClickListener(null);
    view7f0c007a = null;
  }
}
