/*
 * Binds the new-document screen's four text fields to AnXiangNewActivity and routes OK-button
 * clicks to its add method. The binding must be created after the layout is set. unbind reverses
 * every assignment and may run only once.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.R;

public class AnXiangNewActivity_ViewBinding implements Unbinder {
  private AnXiangNewActivity target;

  private View newOkBtnView;

  @UiThread
  public AnXiangNewActivity_ViewBinding(AnXiangNewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnXiangNewActivity_ViewBinding(final AnXiangNewActivity target, View source) {
    this.target = target;

    View view;
    target.bildate_et = Utils.findRequiredViewAsType(source, R.id.new_billdate, "field 'bildate_et'", EditTextWithDate.class);
    target.store_et = Utils.findRequiredViewAsType(source, R.id.new_store, "field 'store_et'", EditText.class);
    target.docno_et = Utils.findRequiredViewAsType(source, R.id.new_docno, "field 'docno_et'", EditText.class);
    target.remark_et = Utils.findRequiredViewAsType(source, R.id.new_remark, "field 'remark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_ok_btn, "method 'add'");
    newOkBtnView = view;
    // DebouncingOnClickListener ignores clicks that come while an earlier one is still pending, so
    // a fast double tap calls add once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnXiangNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind trips the check above and throws instead of
    // touching stale views.
    this.target = null;

    target.bildate_et = null;
    target.store_et = null;
    target.docno_et = null;
    target.remark_et = null;

    // The button is kept in a field only so its listener can be removed here, releasing the
    // anonymous listener's hold on the activity.
    newOkBtnView.setOnClickListener(null);
    newOkBtnView = null;
  }
}
