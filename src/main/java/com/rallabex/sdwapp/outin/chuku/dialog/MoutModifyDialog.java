/*
 * Shows a modal that edits one MOutItem using the chuku_item_modify layout. It hands the OK and
 * cancel callbacks to a MoutModifyHolder, which fills the views and runs the callbacks on click.
 */
package com.rallabex.sdwapp.outin.chuku.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.outin.R;

public class MoutModifyDialog extends CustomerDialog<MOutItem>{

    CustomerDialog.Callback<MOutItem> okbtn;
    CustomerDialog.Callback<MOutItem>cancelbtn;
    /**
     * This constructor leaves both callbacks null, and the holder checks for null, so both buttons
     * do nothing.
     */
    public MoutModifyDialog(@NonNull Context context) {
        super(context);
    }
    public MoutModifyDialog(@NonNull Context context, CustomerDialog.Callback<MOutItem> okbtn, CustomerDialog.Callback<MOutItem> cancelbtn) {
        super(context);
        this.okbtn = okbtn;
        this.cancelbtn=cancelbtn;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.chuku_item_modify;
    }

    @Override
    public ViewHolder<MOutItem> getViewHolder(AlertDialog alertDialog, View view) {
        return new MoutModifyHolder(alertDialog, view,okbtn,cancelbtn);
    }

}
