/*
 * Binds DeleteItemActivity's searchView and rc_list, and routes clicks on btn_complete to the
 * activity's ok method with the clicked view. The button is kept in btnCompleteView so unbind can
 * remove its listener after nulling the activity's fields.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class DeleteItemActivity_ViewBinding implements Unbinder {
  private DeleteItemActivity target;

  /**
   * Held only so that unbind can clear the button's click listener; the activity has no field for
   * this button.
   */
  private View btnCompleteView;

  @UiThread
  public DeleteItemActivity_ViewBinding(DeleteItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteItemActivity_ViewBinding(final DeleteItemActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'ok'");
    btnCompleteView = view;
    // Repeated taps that arrive while an earlier click is still being processed are skipped, so ok
    // is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rc_list = null;

    // Detaching the listener stops a late click from calling ok on an activity whose views are
    // already nulled.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
