/*
 * Wires the query screen's views to its fields and handlers through ButterKnife. The constructor
 * looks up the two date fields, the spinner and the query button under a root view. It attaches
 * listeners that forward to onItemClick and onclick, and loads the state strings from resources.
 * unbind reverses this and may run only once per binding.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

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

public class AnJianDownQueryActivity_ViewBinding implements Unbinder {
  private AnJianDownQueryActivity target;

  private View spinnerView;

  private View queryView;

  @UiThread
  public AnJianDownQueryActivity_ViewBinding(AnJianDownQueryActivity target) {
    // Uses the activity's decor view as the search root, so every bound id must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianDownQueryActivity_ViewBinding(final AnJianDownQueryActivity target, View source) {
    this.target = target;

    View view;
    target.datebeg = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebeg'", EditTextWithDate.class);
    target.dateend = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateend'", EditTextWithDate.class);
    // The spinner view is kept in a field because unbind has to remove its listener later.
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner' and method 'onItemClick'");
    target.spinner = Utils.castView(view, R.id.spinner_state, "field 'spinner'", Spinner.class);
    spinnerView = view;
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
    queryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.states = res.getStringArray(R.array.anjian_query_state);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnJianDownQueryActivity target = this.target;
    // A second call finds target already null and throws, which is what enforces the one-unbind
    // rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datebeg = null;
    target.dateend = null;
    target.spinner = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;

    queryView.setOnClickListener(null);
    queryView = null;
  }
}
