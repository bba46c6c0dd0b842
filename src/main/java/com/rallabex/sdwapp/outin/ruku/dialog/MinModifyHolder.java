/*
 * View holder behind the inbound-line edit dialog. bind fills the alias label and quantity field
 * from an MInItem and keeps that item. The two button handlers then pass the same item to the
 * caller's callbacks, together with the dialog. The confirm handler also passes the typed
 * quantity. The callbacks decide what to do, including whether to dismiss the dialog.
 */
package com.rallabex.sdwapp.outin.ruku.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

public class MinModifyHolder extends CustomerDialog.ViewHolder<MInItem> {
    private static final String TAG = MinModifyHolder.class.getSimpleName();
    @BindView(R.id.pd_dg_alias_tv)
    TextView pd_dg_alias_tv;
    @BindView(R.id.pd_dg_qty_et)
    EditText pd_dg_qty_et;

    private CustomerDialog.Callback<MInItem> okbtn;
    private CustomerDialog.Callback<MInItem> cancelbtn;
    private MInItem item;

    public MinModifyHolder(AlertDialog alertDialog, View view, CustomerDialog.Callback<MInItem> okbtn, CustomerDialog.Callback<MInItem> cancelbtn) {
        super(alertDialog, view);
        this.okbtn = okbtn;
        this.cancelbtn = cancelbtn;
    }

    @Override
    public void bind(MInItem item) {
        // Kept so both button handlers can pass it on; before bind runs, the callbacks would
        // receive null.
        this.item = item;
        pd_dg_alias_tv.setText(item.getAliasno());
        pd_dg_qty_et.setText(Utils.formatQty(item.getQtyin()));
    }

    @OnClick(R.id.pd_dg_ok_btn)
    void ok(View v) {
        if (null != okbtn) {
            // The quantity goes out as the raw edit-text string, unparsed and unchecked, so the
            // callback must parse and validate it.
            okbtn.call(alertDialog, item, pd_dg_qty_et.getText().toString());
        }
    }

    @OnClick(R.id.pd_dg_cancel_btn)
    void cancle() {
        if (null != cancelbtn) {
            // Unlike confirm, cancel passes no text; the callback gets only the dialog and the
            // bound item.
            cancelbtn.call(alertDialog, item);
        }
    }
}
