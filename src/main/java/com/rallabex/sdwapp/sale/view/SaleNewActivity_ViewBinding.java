/*
 * Binds SaleNewActivity's four text fields and its confirm button under a given root view, and
 * undoes that binding in unbind. A button click is passed to save through a debouncing listener.
 * The button is held only so that unbind can detach its listener, and unbind throws if it is
 * called twice.
 */
package com.rallabex.sdwapp.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SaleNewActivity_ViewBinding implements Unbinder {
    private SaleNewActivity target;

    private View newOkBtnView;

    @UiThread
    public SaleNewActivity_ViewBinding(SaleNewActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleNewActivity_ViewBinding(final SaleNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not an EditText.
        target.new_docno = Utils.findRequiredViewAsType(source, R.id.new_docno, "field 'new_docno'", EditText.class);
        target.new_store = Utils.findRequiredViewAsType(source, R.id.new_store, "field 'new_store'", EditText.class);
        target.new_remark = Utils.findRequiredViewAsType(source, R.id.new_remark, "field 'new_remark'", EditText.class);
        target.new_billdate = Utils.findRequiredViewAsType(source, R.id.new_billdate, "field 'new_billdate'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.new_ok_btn, "method 'save'");
        newOkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleNewActivity target = this.target;
        // target is nulled before the views are released, so any later unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.new_docno = null;
        target.new_store = null;
        target.new_remark = null;
        target.new_billdate = null;

        newOkBtnView.setOnClickListener(null);
        newOkBtnView = null;
    }
}
