/*
 * Connects one sale-item row's views to a SaleItemActivity.SaleViewHolder, and later disconnects
 * them. The constructor finds each required view by id and stores it in the holder's fields. It
 * attaches focus listeners to the quantity and price fields and a click listener to the alias
 * layout, each forwarding to the holder's own handler. It also loads the state labels array.
 * unbind reverses this: it clears the fields and detaches the three listeners, and it can run only
 * once.
 */
package com.rallabex.sdwapp.sale.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SaleItemActivity$SaleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SaleItemActivity.SaleViewHolder target;

  /**
   * Views that received listeners are kept here so unbind can remove those listeners later.
   */
  private View view2131624126;

  private View view2131624128;

  private View view2131624124;

  /**
   * Each required lookup throws if the id is missing from the row layout, so a layout without any
   * of these ids fails here, not later at bind time.
   */
  @UiThread
  public SaleItemActivity$SaleViewHolder_ViewBinding(final SaleItemActivity.SaleViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_aliasno = Utils.findRequiredViewAsType(source, R.id.aliasno, "field 'tv_aliasno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qty, "field 'et_qty' and method 'onQtyFocusChange'");
    target.et_qty = Utils.castView(view, R.id.qty, "field 'et_qty'", EditText.class);
    view2131624126 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onQtyFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.price, "field 'et_price' and method 'onPriceFocusChange'");
    target.et_price = Utils.castView(view, R.id.price, "field 'et_price'", EditText.class);
    view2131624128 = view;
    view.setOnFocusChangeListener(new android.view.View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPriceFocusChange(p0, p1);
      }
    });
    target.et_state = Utils.findRequiredViewAsType(source, R.id.state, "field 'et_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alias_layout, "field 'alias_layout' and method 'onClick'");
    target.alias_layout = Utils.castView(view, R.id.alias_layout, "field 'alias_layout'", LinearLayout.class);
    view2131624124 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a repeated click delivered
    // before the previous one has settled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // res
    Context context = source.getContext();
    Resources res = context.getResources();
    // The same label array the holder indexes by item type in onBind.
    target.states = res.getStringArray(R.array.sale_item_state);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleItemActivity.SaleViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aliasno = null;
    target.et_qty = null;
    target.et_price = null;
    target.et_state = null;
    target.alias_layout = null;

    // Listeners are detached before the references are dropped so the views stop calling into the
    // released holder.
    view2131624126.setOnFocusChangeListener(null);
    view2131624126 = null;
    view2131624128.setOnFocusChangeListener(null);
    view2131624128 = null;
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
