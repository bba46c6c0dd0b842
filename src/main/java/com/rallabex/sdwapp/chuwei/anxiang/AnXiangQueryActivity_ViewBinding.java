/*
 * Wires AnXiangQueryActivity's two date fields and state spinner from the layout. Spinner
 * selections go to onItemClick, and debounced query-button clicks go to onclick. unbind clears the
 * three fields and both listeners, and throws if it is called a second time.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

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

public class AnXiangQueryActivity_ViewBinding implements Unbinder {
  private AnXiangQueryActivity target;

  private View spinnerStateView;
  private View local_query_btnView;

  @UiThread
  public AnXiangQueryActivity_ViewBinding(AnXiangQueryActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnXiangQueryActivity_ViewBinding(final AnXiangQueryActivity target, View source) {
    this.target = target;

    View view;
    target.datebeg = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebeg'", EditTextWithDate.class);
    target.dateend = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateend'", EditTextWithDate.class);
    // The spinner view is found once and reused for both the typed field and the selection
    // listener. castView throws if the view with this id is not a Spinner.
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner' and method 'onItemClick'");
    target.spinner = Utils.castView(view, R.id.spinner_state, "field 'spinner'", Spinner.class);
    spinnerStateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }

      // Nothing happens when the selection is cleared, so the activity's index keeps the last
      // selected position.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {

      }
    });
    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'onclick'");
    local_query_btnView = view;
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
    AnXiangQueryActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datebeg = null;
    target.dateend = null;
    target.spinner = null;

    ((AdapterView<?>) spinnerStateView).setOnItemSelectedListener(null);
    spinnerStateView = null;
    // Listeners are removed through the views saved in the constructor, because the activity
    // fields were nulled above. This drops the anonymous listeners' references to the activity.
    local_query_btnView.setOnClickListener(null);
    local_query_btnView = null;
  }
}
