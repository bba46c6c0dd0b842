/*
 * Fills the edit dialog with one item's alias and out quantity, then passes the user's choice to
 * callbacks supplied by the owner. On OK the callback gets the dialog, the item and the typed
 * quantity as raw text; on cancel it gets only the dialog and the item.
 */
package com.rallabex.sdwapp.outin.chuku.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

public class MoutModifyHolder extends CustomerDialog.ViewHolder<MOutItem> {
    private static final String TAG = MoutModifyHolder.class.getSimpleName();

    private MOutItem item;
    @BindView(R.id.pd_dg_alias_tv)
    TextView pd_dg_alias_tv;

    @BindView(R.id.pd_dg_qty_et)
    EditText pd_dg_qty_et;
    private CustomerDialog.Callback<MOutItem> cancelbtn;
    private CustomerDialog.Callback<MOutItem> okbtn;

    public MoutModifyHolder(AlertDialog alertDialog, View view, CustomerDialog.Callback<MOutItem> okbtn, CustomerDialog.Callback<MOutItem> cancelbtn) {
        super(alertDialog, view);
        this.okbtn = okbtn;
        this.cancelbtn = cancelbtn;
    }

    @Override
    public void bind(MOutItem item) {
        // Kept so the click handlers pass back the same item; if a button fires before bind, they
        // pass null.
        this.item = item;
        pd_dg_alias_tv.setText(item.getAliasno());
        pd_dg_qty_et.setText(Utils.formatQty(item.getQtyout()));
    }

    @OnClick(R.id.pd_dg_ok_btn)
    void ok(View view) {
        if (okbtn != null) {
            // The text is not parsed here, so the callback must handle empty or non-numeric input.
            okbtn.call(alertDialog, this.item, pd_dg_qty_et.getText().toString());
        }
    }

    @OnClick(R.id.pd_dg_cancel_btn)
    void cancle() {
        if (cancelbtn != null) {
            cancelbtn.call(alertDialog, this.item);
        }
    }

}
