/*
 * Lists PdtAlias entries in a dialog, one row each with a title, a one-line description and a
 * quantity box that starts at 0. When the quantity box loses focus, Utils.toInt turns its text
 * into an int, which is stored as the box's tag.
 */
package com.rallabex.sdwapp.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.rallabex.sdwapp.base.adapter.DialogAdapter;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sale.R;

import java.util.List;

public class SalePdtAdapter extends DialogAdapter<PdtAlias> {

    @Override
    protected ViewHolder<PdtAlias> getViewHolder(View view) {
        return new SalePdtHolder(view);
    }

    public class SalePdtHolder extends ViewHolder<PdtAlias> {
        @BindView(R.id.no_tv)
        public TextView no_tv;
        @BindView(R.id.remark_tv)
        public TextView remark_tv;
        @BindView(R.id.qty_et)
        public EditText qty_et;

        public SalePdtHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(PdtAlias p) {
            remark_tv.setMaxLines(1);
            remark_tv.setEllipsize(TextUtils.TruncateAt.END);// 使用结尾的省略号显示
            // The title is the code followed by C1 in brackets, for example code A1 and C1 X give
            // "A1 [X]".
            String  name=  p.getNo()+ " [" +p.getC1()+"]";
            no_tv.setText(name);
            // An empty or null C2 gives name, color and size; otherwise the text is name, C3, C4
            // and C2 in that order, each separated by a space.
            String s = TextUtils.isEmpty(p.getC2()) ?
                    p.getPdtname() + " " + p.getColor() + " " + p.getSize() :
                    (p.getPdtname() + " " + p.getC3() + " " + p.getC4() + " " + p.getC2());
            // Each bind writes 0 into the box, so a row reused for another item does not show the
            // earlier count.
            qty_et.setText("0");
            qty_et.setText("0");
            remark_tv.setText(s);
        }

        @OnFocusChange(R.id.qty_et)
        void onChangeQty(View v, boolean hasFocus) {
            // Gaining focus does nothing; only leaving the box updates the tag.
            if (!hasFocus) {
                qty_et.setTag(Utils.toInt(qty_et.getText(),0));
            }
        }
    }

    public SalePdtAdapter(List<PdtAlias> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sale_dialog_pdt_cell;
    }

}
