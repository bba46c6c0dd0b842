/*
 * Fills one product row: the number with its C1 value, plus a one-line, ellipsized description
 * built from the alias fields.
 */
package com.rallabex.sdwapp.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.greendao.PdtAlias;

public class PdtDialogHolder extends DialogAdapter.ViewHolder<PdtAlias> {

    @BindView(R.id.no_tv)
    public TextView no_tv;
    @BindView(R.id.remark_tv)
    public TextView remark_tv;

    public PdtDialogHolder(View view) {
        super(view);
    }

    @Override
    public void bind(PdtAlias pdtAlias) {
        remark_tv.setMaxLines(1);
        remark_tv.setEllipsize(TextUtils.TruncateAt.END);
        // For example, no "A100" with c1 "01" shows "A100 [01]"; a null part prints as "null".
        no_tv.setText(pdtAlias.getNo() + " [" + pdtAlias.getC1() + "]");

        String remark = pdtAlias.getPdtname() + " " + pdtAlias.getC3() + " " +
                pdtAlias.getC4() + " " + pdtAlias.getC2();

        // When C2 is null or empty, color and size replace C3, C4 and C2, giving for example
        // "Shirt Red M".
        if(TextUtils.isEmpty(pdtAlias.getC2())){
            remark = pdtAlias.getPdtname() + " " + pdtAlias.getColor() + " " +
                    pdtAlias.getSize();
        }

        remark_tv.setText(remark);

    }
}
