/*
 * Wires the pickup list screen's two document number fields, its list view and its upload button
 * to the activity, and undoes that on unbind.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class PickupItemActivity_ViewBinding implements Unbinder {
  private PickupItemActivity target;

  private View view2131624119;

  @UiThread
  public PickupItemActivity_ViewBinding(PickupItemActivity target) {
    // Without a given root view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupItemActivity_ViewBinding(final PickupItemActivity target, View source) {
    this.target = target;

    View view;
    target.out_docno_et = Utils.findRequiredViewAsType(source, R.id.out_docno_et, "field 'out_docno_et'", EditText.class);
    target.doc_no_et = Utils.findRequiredViewAsType(source, R.id.doc_no_et, "field 'doc_no_et'", EditText.class);
    target.item_listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'item_listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
    // Kept so unbind can detach the listener from the button.
    view2131624119 = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap does not call upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.out_docno_et = null;
    target.doc_no_et = null;
    target.item_listView = null;

    view2131624119.setOnClickListener(null);
    view2131624119 = null;
  }
}
