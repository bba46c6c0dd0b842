/*
 * Connects AnJianQueryActivity to its layout: two date fields, the state spinner and the query
 * button are looked up by id. Spinner selections go to onItemClick, and query clicks go to
 * onclick. The states string array is loaded from resources. The spinner and button views are kept
 * so unbind can detach their listeners. Unbind may run only once, and it leaves the activity's
 * view fields null.
 */
package com.rallabex.sdwapp.chuwei.anjian;

import android.content.Context;
import android.content.res.Resources;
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

public class AnJianQueryActivity_ViewBinding implements Unbinder {
  private AnJianQueryActivity target;

  private View spinnerView;
  private View localQueryBtnView;

  @UiThread
  public AnJianQueryActivity_ViewBinding(AnJianQueryActivity target) {
    // Lookups start from the decor view, so the whole window's content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianQueryActivity_ViewBinding(final AnJianQueryActivity target, View source) {
    this.target = target;

    View view;
    target.datebeg = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebeg'", EditTextWithDate.class);
    target.dateend = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateend'", EditTextWithDate.class);
    // One lookup serves both the field and the listener; a missing id or a view that is not a
    // Spinner throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner' and method 'onItemClick'");
    target.spinner = Utils.castView(view, R.id.spinner_state, "field 'spinner'", Spinner.class);
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The selection callback also fires when the spinner first lays out its starting
        // selection, not only on user picks.
        target.onItemClick(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'onclick'");
    localQueryBtnView = view;
    // Debounced: taps after the first are ignored until the re-enable task posted to the main
    // thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is read from resources at bind time. unbind does not null it, because it holds no
    // view.
    target.states = res.getStringArray(R.array.anjian_query_state);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnJianQueryActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datebeg = null;
    target.dateend = null;
    target.spinner = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    // The listeners hold target, so they are detached before the references are dropped, to keep
    // the views from holding the activity.
    spinnerView = null;
    localQueryBtnView.setOnClickListener(null);
    localQueryBtnView = null;
  }
}
