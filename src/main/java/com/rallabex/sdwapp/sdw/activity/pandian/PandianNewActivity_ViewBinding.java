/*
 * Binds PandianNewActivity's store field, date field and switch and routes OK button clicks to
 * onClick. unbind clears those fields and removes the click listener, and it may run only once.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.sdw.R;

public class PandianNewActivity_ViewBinding implements Unbinder {
  private PandianNewActivity target;

  private View view2131689684;

  @UiThread
  public PandianNewActivity_ViewBinding(PandianNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianNewActivity_ViewBinding(final PandianNewActivity target, View source) {
    this.target = target;

    View view;
    target.storename = Utils.findRequiredViewAsType(source, R.id.new_store, "field 'storename'", EditText.class);
    target.billdate_tv = Utils.findRequiredViewAsType(source, R.id.new_billdate, "field 'billdate_tv'", EditTextWithDate.class);
    target.isbase_switch = Utils.findRequiredViewAsType(source, R.id.new_isbas, "field 'isbase_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.new_ok_btn, "method 'onClick'");
    // The button has no activity field; it is kept here only so unbind can remove its listener.
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianNewActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storename = null;
    target.billdate_tv = null;
    target.isbase_switch = null;

    view2131689684.setOnClickListener(null);
    view2131689684 = null;
  }
}
