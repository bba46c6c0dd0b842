/*
 * Connects PalletActivity to its layout. The constructor finds the pallet number field and the
 * query button in the given root view and routes the button's clicks to query; unbind releases
 * both, so the activity no longer holds the views.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PalletActivity_ViewBinding implements Unbinder {
  private PalletActivity target;

  private View view7f0c0007;

  @UiThread
  public PalletActivity_ViewBinding(PalletActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PalletActivity_ViewBinding(final PalletActivity target, View source) {
    this.target = target;

    View view;
    target.query_palletno = Utils.findRequiredViewAsType(source, R.id.query_palletno, "field 'query_palletno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'query'");
    view7f0c0007 = view;
    // The debouncing listener drops repeat taps that arrive before the current one is handled, so
    // a quick double tap does not send two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.query(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PalletActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query_palletno = null;

    // Removing the listener breaks the button's reference back to the activity through it.
    view7f0c0007.setOnClickListener(null);
    view7f0c0007 = null;
  }
}
