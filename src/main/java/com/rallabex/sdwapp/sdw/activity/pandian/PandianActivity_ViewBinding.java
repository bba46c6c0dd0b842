/*
 * Links PandianActivity's annotated fields to views under a root view. A click on the local query
 * button goes to QueryLocal and a spinner selection goes to upstatusChange. The online query
 * button is bound as a field only and gets no listener. unbind nulls every field, detaches both
 * listeners, and throws if it is called again.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.sdw.R;

public class PandianActivity_ViewBinding implements Unbinder {
  private PandianActivity target;

  private View localQueryBtnView;

  private View spinnerUpstatusView;

  @UiThread
  public PandianActivity_ViewBinding(PandianActivity target) {
    // Uses the decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianActivity_ViewBinding(final PandianActivity target, View source) {
    this.target = target;

    View view;
    target.onlinequerybtn = Utils.findRequiredViewAsType(source, R.id.online_query_btn, "field 'onlinequerybtn'", Button.class);
    // One lookup provides both the field and the click target, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.local_query_btn, "field 'localquerybtn' and method 'QueryLocal'");
    target.localquerybtn = Utils.castView(view, R.id.local_query_btn, "field 'localquerybtn'", Button.class);
    localQueryBtnView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QueryLocal(p0);
      }
    });
    target.docnoTv = Utils.findRequiredViewAsType(source, R.id.query_docno, "field 'docnoTv'", TextView.class);
    target.datebegTv = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebegTv'", EditTextWithDate.class);
    target.dateendTv = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateendTv'", EditTextWithDate.class);
    view = Utils.findRequiredView(source, R.id.spinner_upstatus, "field 'spinner_upstatus' and method 'upstatusChange'");
    target.spinner_upstatus = Utils.castView(view, R.id.spinner_upstatus, "field 'spinner_upstatus'", Spinner.class);
    spinnerUpstatusView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on. onNothingSelected does nothing, so index keeps the last
        // selected value.
        target.upstatusChange(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlinequerybtn = null;
    target.localquerybtn = null;
    target.docnoTv = null;
    target.datebegTv = null;
    target.dateendTv = null;
    target.spinner_upstatus = null;

    // Detaching the listeners frees the anonymous classes that hold the old activity.
    localQueryBtnView.setOnClickListener(null);
    localQueryBtnView = null;
    ((AdapterView<?>) spinnerUpstatusView).setOnItemSelectedListener(null);
    spinnerUpstatusView = null;
  }
}
