/*
 * ButterKnife binding for PdtDialogHolder. The constructor looks up the two text views in the row
 * and stores them in the holder, and unbind clears them again.
 */
package com.rallabex.sdwapp.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.base.R;

public class PdtDialogHolder_ViewBinding implements Unbinder {
    private PdtDialogHolder target;

    @UiThread
    public PdtDialogHolder_ViewBinding(PdtDialogHolder target, View source) {
        this.target = target;

        // Throws if a view id is missing or has another type, naming the field in the message.
        target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
        target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdtDialogHolder target = this.target;
        // A second unbind call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.no_tv = null;
        target.remark_tv = null;
    }
}
