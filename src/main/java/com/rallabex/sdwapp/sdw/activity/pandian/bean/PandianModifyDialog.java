/*
 * Supplies the dialog for editing one stock-count item: it names the pandian_item_modify layout
 * and builds a PandianModifyHolder for the dialog's view, passing on the two button callbacks kept
 * here.
 */
package com.rallabex.sdwapp.sdw.activity.pandian.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.sdw.R;

public class PandianModifyDialog extends CustomerDialog<PanDianItem> {
    CustomerDialog.Callback<PanDianItem> okbtn;
    CustomerDialog.Callback<PanDianItem> cancelbtn;
    /**
     * With this constructor both callbacks stay null, so the holder's OK and cancel buttons do
     * nothing.
     */
    public PandianModifyDialog(@NonNull Context context) {
        super(context);
    }

    public PandianModifyDialog(@NonNull Context context, CustomerDialog.Callback<PanDianItem> okbtn,
                               CustomerDialog.Callback<PanDianItem> cancelbtn) {
        super(context);
        this.okbtn = okbtn;
        this.cancelbtn = cancelbtn;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pandian_item_modify;
    }

    @Override
    public CustomerDialog.ViewHolder<PanDianItem> getViewHolder(AlertDialog alertDialog, View itemView) {
        return new PandianModifyHolder(alertDialog, itemView, okbtn, cancelbtn);
    }
}
