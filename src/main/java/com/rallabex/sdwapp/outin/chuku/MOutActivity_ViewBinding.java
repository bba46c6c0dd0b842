/*
 * Connects MOutActivity's annotated fields and handlers to its layout. It looks up the query
 * views, sends spinner selections to upstatusChange and query-button clicks to QueryLocal, and on
 * unbind clears the fields and removes both listeners. The spinner and button views are kept in
 * fields of their own, because unbind still needs them after the activity's fields are nulled.
 */
package com.rallabex.sdwapp.outin.chuku;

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

public class MOutActivity_ViewBinding implements Unbinder {
  private MOutActivity target;

  private View view2131624085;

  private View view2131624087;

  @UiThread
  public MOutActivity_ViewBinding(MOutActivity target) {
    // With no source given, the ids are searched for in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutActivity_ViewBinding(final MOutActivity target, View source) {
    this.target = target;

    View view;
    target.docnoTv = Utils.findRequiredViewAsType(source, R.id.query_docno, "field 'docnoTv'", TextView.class);
    target.datebegTv = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebegTv'", EditTextWithDate.class);
    target.dateendTv = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateendTv'", EditTextWithDate.class);
    view = Utils.findRequiredView(source, R.id.spinner_upstatus, "field 'spinner_upstatus' and method 'upstatusChange'");
    target.spinner_upstatus = Utils.castView(view, R.id.spinner_upstatus, "field 'spinner_upstatus'", Spinner.class);
    view2131624085 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on, so index holds the spinner position, not the row id.
        target.upstatusChange(p2);
      }

      // Losing the selection leaves index at its last value.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'QueryLocal'");
    view2131624087 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start two queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QueryLocal(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docnoTv = null;
    target.datebegTv = null;
    target.dateendTv = null;
    target.spinner_upstatus = null;

    ((AdapterView<?>) view2131624085).setOnItemSelectedListener(null);
    view2131624085 = null;
    view2131624087.setOnClickListener(null);
    view2131624087 = null;
  }
}
