/*
 * Connects a StoreLocationSettingActivity to its inflated layout. The constructor looks up the
 * required views in source, fills the target's linearLayout11 field and routes clicks on the
 * upload button to uploadStorelocation. unbind undoes both and may run only once per binding.
 */
package com.rallabex.sdwapp.base.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.R;

public class StoreLocationSettingActivity_ViewBinding implements Unbinder {
  private StoreLocationSettingActivity target;

  /**
   * Kept so unbind can detach the click listener from the upload button.
   */
  private View view2131558596;

  @UiThread
  public StoreLocationSettingActivity_ViewBinding(final StoreLocationSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.storelocation_upload, "method 'uploadStorelocation'");
    view2131558596 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts one upload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadStorelocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocationSettingActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout11 = null;

    // Removing the listener drops the button's reference back to the target.
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
  }
}
