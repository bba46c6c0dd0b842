/*
 * Binds LoginActivity's annotated fields and handlers to views found under a root view. Each
 * required view is looked up by id, cast to the field's type and assigned to the activity.
 * Clickable views get listeners that forward to loginClick, goSettingView or onEnter. The views
 * that carry listeners are kept in fields so unbind can detach them later.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131689809;

  private View view2131689810;

  private View view2131689807;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.loginbtn, "field 'loginBtn' and method 'loginClick'");
    target.loginBtn = Utils.castView(view, R.id.loginbtn, "field 'loginBtn'", Button.class);
    view2131689809 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so fast double taps reach loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_go_btn, "field 'setting_go_text' and method 'goSettingView'");
    target.setting_go_text = Utils.castView(view, R.id.setting_go_btn, "field 'setting_go_text'", TextView.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSettingView(p0);
      }
    });
    target.userTx = Utils.findRequiredViewAsType(source, R.id.username, "field 'userTx'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.pwd, "field 'pwdTx' and method 'onEnter'");
    target.pwdTx = Utils.castView(view, R.id.pwd, "field 'pwdTx'", TextView.class);
    view2131689807 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnter(p0, p1, p2);
      }
    });
    target.vTx = Utils.findRequiredViewAsType(source, R.id.version, "field 'vTx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind hits the null check and throws
    // IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.setting_go_text = null;
    target.userTx = null;
    target.pwdTx = null;
    target.vTx = null;

    // Listeners are removed from the kept views, so those views can no longer call into the
    // released activity.
    view2131689809.setOnClickListener(null);
    view2131689809 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    ((TextView) view2131689807).setOnEditorActionListener(null);
    view2131689807 = null;
  }
}
