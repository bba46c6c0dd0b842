/*
 * Connects PickupActivity's fields and handlers to its layout views by resource id, and undoes
 * that in unbind. The constructor looks up each view and assigns the three text fields and the
 * spinner. It forwards the spinner's selected position to upstatusChange and clicks on the query
 * button to Query. unbind clears the activity's view fields and removes both listeners; it may run
 * only once.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.outin.R;

public class PickupActivity_ViewBinding implements Unbinder {
  private PickupActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are cleared.
   */
  private View spinnerUpstatusView;

  private View queryBtnView;

  @UiThread
  public PickupActivity_ViewBinding(PickupActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupActivity_ViewBinding(final PickupActivity target, View source) {
    this.target = target;

    View view;

    target.docnoTv = Utils.findRequiredViewAsType(source, R.id.query_docno, "field 'docnoTv'", TextView.class);

    target.datebegTv = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebegTv'", EditTextWithDate.class);

    target.dateendTv = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateendTv'", EditTextWithDate.class);

    // The text describes the field and method involved and appears in the error if the view cannot
    // be found.
    view = Utils.findRequiredView(source, R.id.spinner_upstatus, "field 'spinner_upstatus' and method 'upstatusChange'");

    target.spinner_upstatus = Utils.castView(view, R.id.spinner_upstatus, "field 'spinner_upstatus'", Spinner.class);

    spinnerUpstatusView = view;

    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

      @Override
      public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // arg2 is the selected position, which becomes the activity's index.
        target.upstatusChange(arg2);

      }

      // Nothing happens when the selection is cleared, so index keeps its last value.
      @Override
      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });

    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'Query'");

    queryBtnView = view;

    // The debouncing listener drops rapid repeat taps, so a double tap does not start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.Query(p0);

      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {

    PickupActivity target = this.target;
    // Guards against a second call; target is cleared next, so any later unbind throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docnoTv = null;

    target.datebegTv = null;

    target.dateendTv = null;

    target.spinner_upstatus = null;

    ((AdapterView<?>) spinnerUpstatusView).setOnItemSelectedListener(null);

    spinnerUpstatusView = null;

    // Removing the click listener stops Query from running against an activity whose view fields
    // are already null.
    queryBtnView.setOnClickListener(null);

    queryBtnView = null;


  }
}
