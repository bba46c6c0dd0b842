/*
 * Binds SaleQueryActivity's date fields, state spinner and query button under a root view, loads
 * the state label array, and clears the bindings in unbind. Spinner selection is passed to
 * onItemClick and button clicks to onclick. Both event views are also held here so that unbind can
 * remove their listeners. states is filled from resources rather than from a view, and unbind does
 * not clear it.
 */
package com.rallabex.sdwapp.sale.view;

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
import com.rallabex.sdwapp.sale.R;

public class SaleQueryActivity_ViewBinding implements Unbinder {
    private SaleQueryActivity target;

    private View spinnerView;
    private View localQueryBtnView;

    @UiThread
    public SaleQueryActivity_ViewBinding(SaleQueryActivity target) {
        // Binds against the window's decor view, so every id must be present in the activity's
        // full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleQueryActivity_ViewBinding(final SaleQueryActivity target, View source) {
        this.target = target;

        View view;
        target.datebeg = Utils.findRequiredViewAsType(source, R.id.query_date_beg, "field 'datebeg'", EditTextWithDate.class);
        target.dateend = Utils.findRequiredViewAsType(source, R.id.query_date_end, "field 'dateend'", EditTextWithDate.class);
        // The spinner is both a field and an event source, so it is found untyped, cast into the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinner' and method 'onItemClick'");
        target.spinner = Utils.castView(view, R.id.spinner_state, "field 'spinner'", Spinner.class);
        spinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }

            // When nothing is selected, onItemClick is not called and the activity's index stays
            // as it was.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
        view = Utils.findRequiredView(source, R.id.local_query_btn, "method 'onclick'");
        localQueryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        // The state labels are read from the root view's context resources.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.states = res.getStringArray(R.array.sale_query_state);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleQueryActivity target = this.target;
        // A second unbind throws here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.datebeg = null;
        target.dateend = null;
        target.spinner = null;

        ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
        spinnerView = null;
        localQueryBtnView.setOnClickListener(null);
        localQueryBtnView = null;
    }
}
