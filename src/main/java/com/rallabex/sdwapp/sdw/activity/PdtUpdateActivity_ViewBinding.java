/*
 * Binds PdtUpdateActivity's annotated fields to views found under a root view. Three display views
 * are looked up by id and assigned. Two buttons get debounced click listeners that forward to
 * doUpdate and doUpdateAll. Only the two button views are kept in fields, because unbind needs
 * them to detach their listeners.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PdtUpdateActivity_ViewBinding implements Unbinder {
  private PdtUpdateActivity target;

  private View view2131689861;

  private View view2131689860;

  @UiThread
  public PdtUpdateActivity_ViewBinding(PdtUpdateActivity target) {
    // Defaults the root to the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdtUpdateActivity_ViewBinding(final PdtUpdateActivity target, View source) {
    this.target = target;

    View view;
    // The display views get no listeners, so they are assigned directly and not retained by the
    // binding.
    target.update_info_tx = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'update_info_tx'", TextView.class);
    target.progressBar_tx = Utils.findRequiredViewAsType(source, R.id.progressBar_tx, "field 'progressBar_tx'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // A missing id throws here. The string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'update_btn' and method 'doUpdate'");
    target.update_btn = Utils.castView(view, R.id.update_btn, "field 'update_btn'", Button.class);
    view2131689861 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, which limits double starts from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateall_btn, "field 'updateAll_btn' and method 'doUpdateAll'");
    target.updateAll_btn = Utils.castView(view, R.id.updateall_btn, "field 'updateAll_btn'", Button.class);
    view2131689860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdateAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdtUpdateActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_info_tx = null;
    target.progressBar_tx = null;
    target.progressBar = null;
    target.update_btn = null;
    target.updateAll_btn = null;

    // Detaching the listeners means the buttons no longer reference the activity.
    view2131689861.setOnClickListener(null);
    view2131689861 = null;
    view2131689860.setOnClickListener(null);
    view2131689860 = null;
  }
}
