/*
 * Binds MInActivity's annotated fields to views found under a source view and attaches its
 * handlers. Clicks on local_query_btn reach QueryLocal through a debouncing listener, and spinner
 * selections pass their position to upstatusChange. The one-argument constructor uses the activity
 * window's decor view as the source. unbind clears the fields and removes both listeners, and it
 * can run only once.
 */
package com.rallabex.sdwapp.outin.ruku;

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
import com.rallabex.sdwapp.outin.R;

public class MInActivity_ViewBinding implements Unbinder {
  private MInActivity target;

  /**
   * The clicked and selected views are kept so unbind can detach their listeners after the fields
   * are cleared.
   */
  private View view2131624087;

  private View view2131624085;

  @UiThread
  public MInActivity_ViewBinding(MInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MInActivity_ViewBinding(final MInActivity target, View source) {
    this.target = target;

    View view;
    // online_query_btn is bound as a field only; no listener is attached to it here.
    target.onlinequerybtn = Utils.findRequiredViewAsType(source, R.id.online_query_btn, "field 'onlinequerybtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.local_query_btn, "field 'localquerybtn' and method 'QueryLocal'");
    target.localquerybtn = Utils.castView(view, R.id.local_query_btn, "field 'localquerybtn'", Button.class);
    view2131624087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.QueryLocal(clickedView);
      }
    });
    target.docnoTv = Utils.findRequiredViewAsType(source, R.id.query_docno, "field 'docnoTv'", TextView.class);
    target.datebegTv = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebegTv'", EditTextWithDate.class);
    target.dateendTv = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateendTv'", EditTextWithDate.class);
    view = Utils.findRequiredView(source, R.id.spinner_upstatus, "field 'spinner_upstatus' and method 'upstatusChange'");
    target.spinner_upstatus = Utils.castView(view, R.id.spinner_upstatus, "field 'spinner_upstatus'", Spinner.class);
    view2131624085 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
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
    MInActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlinequerybtn = null;
    target.localquerybtn = null;
    target.docnoTv = null;
    target.datebegTv = null;
    target.dateendTv = null;
    target.spinner_upstatus = null;

    view2131624087.setOnClickListener(null);
    view2131624087 = null;
    ((AdapterView<?>) view2131624085).setOnItemSelectedListener(null);
    view2131624085 = null;
  }
}
