/*
 * Connects a DeleteItemActivity row holder to its row view. The constructor finds the title, state
 * and deletion-marker views and the select layout, gives the select layout a click listener that
 * calls the holder's select, and loads the sale_item_state strings into the holder. unbind undoes
 * this once; a second call throws IllegalStateException because the target is already null.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class DeleteItemActivity$QuerysaleItemDelBeanViewHolder_ViewBinding implements Unbinder {
  private DeleteItemActivity.QuerysaleItemDelBeanViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the select layout.
   */
  private View selectLayoutView;

  @UiThread
  public DeleteItemActivity$QuerysaleItemDelBeanViewHolder_ViewBinding(final DeleteItemActivity.QuerysaleItemDelBeanViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.state, "field 'tv_state'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_is_del, "field 'imageView'", ImageView.class);
    // Looked up once because the same view fills the field and carries the click handler; a
    // missing view makes the lookup throw.
    View view = Utils.findRequiredView(source, R.id.select_layout, "field 'select_layout' and method 'select'");
    target.select_layout = Utils.castView(view, R.id.select_layout, "field 'select_layout'", LinearLayout.class);
    selectLayoutView = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so one
    // quick double tap does not call select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.states = res.getStringArray(R.array.sale_item_state);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteItemActivity.QuerysaleItemDelBeanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_state = null;
    target.imageView = null;
    target.select_layout = null;

    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
  }
}
