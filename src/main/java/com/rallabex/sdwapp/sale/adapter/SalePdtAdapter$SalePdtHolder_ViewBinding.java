/*
 * Connects a SalePdtHolder to the views of its row. The two text fields and the quantity box are
 * looked up by id in source and assigned to the holder, and focus changes on the quantity box are
 * passed to the holder's onChangeQty. unbind undoes this and may run only once: it clears target,
 * and a second call throws IllegalStateException.
 */
package com.rallabex.sdwapp.sale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SalePdtAdapter$SalePdtHolder_ViewBinding implements Unbinder {
  private SalePdtAdapter.SalePdtHolder target;

  private View view2131624207;

  @UiThread
  public SalePdtAdapter$SalePdtHolder_ViewBinding(final SalePdtAdapter.SalePdtHolder target,
      View source) {
    this.target = target;

    View view;
    target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qty_et, "field 'qty_et' and method 'onChangeQty'");
    target.qty_et = Utils.castView(view, R.id.qty_et, "field 'qty_et'", EditText.class);
    // Kept so that unbind can remove the focus listener from the same view it was set on.
    view2131624207 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onChangeQty(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SalePdtAdapter.SalePdtHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_tv = null;
    target.remark_tv = null;
    target.qty_et = null;

    view2131624207.setOnFocusChangeListener(null);
    view2131624207 = null;
  }
}
