/*
 * Binds one row of the storage-location popup: its content text view and its delete button, with a
 * click on the button routed to the holder's del method. unbind clears both fields, detaches the
 * click listener from the saved button view, and can run only once.
 */
package com.rallabex.sdwapp.outin.chuku.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class CWOutitemFragment$CWPopViewHolder_ViewBinding implements Unbinder {
  private CWOutitemFragment.CWPopViewHolder target;

  /**
   * Keeps the delete button view so unbind can still remove its listener after the holder field is
   * nulled.
   */
  private View view2131624152;

  @UiThread
  public CWOutitemFragment$CWPopViewHolder_ViewBinding(final CWOutitemFragment.CWPopViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delbtn, "field 'delbtn' and method 'del'");
    target.delbtn = Utils.castView(view, R.id.delbtn, "field 'delbtn'", Button.class);
    view2131624152 = view;
    // The debouncing listener keeps a rapid second tap from reaching del before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.del(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CWOutitemFragment.CWPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.delbtn = null;

    view2131624152.setOnClickListener(null);
    view2131624152 = null;
  }
}
