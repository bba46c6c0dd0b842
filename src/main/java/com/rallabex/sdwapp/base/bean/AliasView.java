/*
 * Shows a product number in two text views: bind looks it up with PortalUtil.getAliasByNo and, if
 * at least one alias is found, shows the first alias's number and a description built from its
 * value, name, color and size; otherwise it shows the number itself and "---". The text views must
 * already be bound, as AliasView_ViewBinding does, before bind is called.
 */
package com.rallabex.sdwapp.base.bean;

import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;

import java.util.List;

public class AliasView {


    private PdtAlias pdtAlias;

    @BindView(R.id.no)
    TextView tv_no;
    @BindView(R.id.desc)
    TextView tv_desc;


    public void bind(String no) {

        List<PdtAlias> aliasList=PortalUtil.getAliasByNo(no);

        // A null list and an empty list both fall back to the plain number.
        if (aliasList!=null&&aliasList.size()>0) {
            PdtAlias alias=aliasList.get(0);
            bind_in(alias);
        } else {
            bind_in(no);
        }
    }

    private void bind_in(String no) {
        tv_no.setText(no);
        tv_desc.setText("---");
    }
    private void bind_in(PdtAlias pdtAlias) {

        tv_no.setText(pdtAlias.getNo());
        // Parts are joined by single spaces with a trailing space; the name is concatenated
        // directly, so a null name appears as the text "null".
        tv_desc.setText(Utils.toString(pdtAlias.getPdtvalue(),"")+" "+pdtAlias.getPdtname()+
                " "+Utils.toString(pdtAlias.getColor_value(),"")+
                " "+Utils.toString(pdtAlias.getSize_value(),"")
                +" ");


    }


}
