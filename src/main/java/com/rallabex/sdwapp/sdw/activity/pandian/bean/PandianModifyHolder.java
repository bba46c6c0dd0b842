/*
 * Fills the edit dialog's views from one PanDianItem and reports button presses to the callbacks
 * it was given. bind stores the item that both click handlers later pass on, so bind should run
 * before either button is pressed.
 */
package com.rallabex.sdwapp.sdw.activity.pandian.bean;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;

public class PandianModifyHolder extends CustomerDialog.ViewHolder<PanDianItem> {
    private static final  String TAG = PandianModifyHolder.class.getSimpleName();
    private PanDianItem item;
    private CustomerDialog.Callback<PanDianItem> okbtn;
    private CustomerDialog.Callback<PanDianItem> cancelbtn;
    @BindView(R.id.pd_dg_sheftno_tv)
    TextView pd_dg_sheftno_tv;
    @BindView(R.id.pd_dg_alias_tv)
    TextView pd_dg_alias_tv;
    @BindView(R.id.pd_dg_qty_et)
    EditText pd_dg_qty_et;

    public PandianModifyHolder(AlertDialog alertDialog, View itemView) {
        super(alertDialog, itemView);
    }

    public PandianModifyHolder(AlertDialog alertDialog, View itemView,
                               CustomerDialog.Callback<PanDianItem> okbtn,
                               CustomerDialog.Callback<PanDianItem> cancelbtn) {
        super(alertDialog, itemView);
        this.okbtn = okbtn;
        this.cancelbtn = cancelbtn;
    }

    @Override
    public void bind(PanDianItem data) {
        // Kept so the click handlers can hand this same item back to the callers.
        this.item = data;
        pd_dg_sheftno_tv.setText(data.getSHELFNO());
        pd_dg_alias_tv.setText(data.getAliasno());
        pd_dg_qty_et.setText(Utils.formatQty(data.getQty()));
    }

    /**
     * Passes the dialog, the bound item and the quantity field's raw, unparsed text; a null
     * callback makes the press do nothing.
     */
    @OnClick(R.id.pd_dg_ok_btn) void ok(View view){
        if(okbtn != null){
            okbtn.call(alertDialog, item, pd_dg_qty_et.getText().toString());
        }
    }

    /**
     * Unlike ok, passes no quantity text, only the dialog and the item.
     */
    @OnClick(R.id.pd_dg_cancel_btn) void cancle(){
        if(cancelbtn != null){
            cancelbtn.call(alertDialog, item);
        }
    }
}
