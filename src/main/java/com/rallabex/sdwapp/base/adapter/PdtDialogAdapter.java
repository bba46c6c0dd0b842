/*
 * Dialog list adapter for PdtAlias rows. It tells DialogAdapter to inflate dialog_pdt_cell for
 * each row and to wrap that view in a PdtDialogHolder.
 */
package com.rallabex.sdwapp.base.adapter;

import android.content.Context;
import android.view.View;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.greendao.PdtAlias;

import java.util.List;

public class PdtDialogAdapter extends DialogAdapter<PdtAlias> {
    public PdtDialogAdapter(List<PdtAlias> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pdt_cell;
    }

    @Override
    protected ViewHolder<PdtAlias> getViewHolder(View view) {
        return new PdtDialogHolder(view);
    }
}
