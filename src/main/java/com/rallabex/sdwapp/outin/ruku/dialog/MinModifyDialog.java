/*
 * Dialog for changing the quantity of an inbound document line: it inflates a fixed layout and
 * hands the view to a MinModifyHolder, along with the confirm and cancel callbacks given at
 * construction.
 */
package com.rallabex.sdwapp.outin.ruku.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.outin.R;

public class MinModifyDialog extends CustomerDialog<MInItem> {
    Callback<MInItem> okbtn;
    Callback<MInItem> cancelbtn;

    /**
     * Built this way, both callbacks stay null, so the holder ignores presses on either button.
     */
    public MinModifyDialog(@NonNull Context context) {
        super(context);
    }

    public MinModifyDialog(@NonNull Context context, Callback<MInItem> okbtn, Callback<MInItem> cancelbtn) {
        super(context);
        this.okbtn = okbtn;
        this.cancelbtn = cancelbtn;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ruku_item_modify;
    }

    @Override
    public ViewHolder<MInItem> getViewHolder(AlertDialog alertDialog, View view) {
        // A new holder is made for each view, so the callbacks passed to the constructor reach the
        // button handlers.
        return new MinModifyHolder(alertDialog, view, okbtn, cancelbtn);
    }
}
