/*
 * Passes the context to LinearLayoutManager unchanged, so lists get its default vertical layout.
 */
package com.rallabex.sdwapp.base.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for the app's lists.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
