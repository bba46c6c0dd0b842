/*
 * Binds YKQueryActivity's views and handlers: it assigns the two date fields and the spinner from
 * the layout, routes spinner selection to onItemClick and button clicks to onclick, and unbind
 * reverses all of it. The constructor must run after the content view exists, because every lookup
 * is required and fails on a missing or wrongly typed view. Unbinding clears the activity's fields
 * and detaches both listeners, and a second unbind throws.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.R;

public class YKQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the guard against unbinding twice.
   */
  private YKQueryActivity target;

  /**
   * Kept so unbind can detach the selection listener after the activity's spinner field has been
   * cleared.
   */
  private View spinnerItemView;

  /**
   * The query button has no activity field, so this reference is the only way unbind can reach it.
   */
  private View queryButtonView;

  @UiThread
  public YKQueryActivity_ViewBinding(YKQueryActivity target) {
    // Searches the whole window from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YKQueryActivity_ViewBinding(final YKQueryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditTextWithDate; the quoted text names the
    // field in that error.
    target.datebeg = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebeg'", EditTextWithDate.class);
    target.dateend = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateend'", EditTextWithDate.class);
    // One lookup serves both the spinner field and its listener, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner' and method 'onItemClick'");
    target.spinner = Utils.castView(view, R.id.spinner_state, "field 'spinner'", Spinner.class);
    // A listener is attached here, so the raw view is stored for detaching in unbind.
    spinnerItemView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'onclick'");
    queryButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks before onclick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YKQueryActivity target = this.target;
    // A second call fails fast instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datebeg = null;
    target.dateend = null;
    target.spinner = null;

    ((AdapterView<?>) spinnerItemView).setOnItemSelectedListener(null);
    spinnerItemView = null;
    // Clearing listeners drops their references to the activity held by the anonymous handlers.
    queryButtonView.setOnClickListener(null);
    queryButtonView = null;
  }
}
