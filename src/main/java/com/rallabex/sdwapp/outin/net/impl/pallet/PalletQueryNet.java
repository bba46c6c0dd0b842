/*
 * Looks up M_PALLET_OUT records by pallet number whose STATUS is 1 and returns them as PalletBean
 * objects. getParam builds a single query with no start offset and no count request, so there is
 * no paging here. run maps each row by column position and hands the callbacks to PortalNet, using
 * its one-argument run when no failure callback is given.
 */
package com.rallabex.sdwapp.outin.net.impl.pallet;

import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.impl.PortalNet;
import com.rallabex.sdwapp.base.net.impl.PortalNet.Bind;
import com.rallabex.sdwapp.base.net.impl.PortalNet.Callback;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.PalletBean;

import java.util.ArrayList;
import java.util.List;

public class PalletQueryNet {

    private static final String TAG = "PalletQueryNet";

    private String palletno;
    /**
     * Read from AppCache at construction; getParam uses its email and sign to authenticate the
     * query.
     */
    protected User user = (User) AppCache.get("user");

    public PalletQueryNet(String no) {
        palletno = no;
    }

    public PortalParam getParam() {
        QueryBean queryBean = new QueryBean();
        queryBean.setTable("M_PALLET_OUT");
        // bind reads these columns by index 0 to 6, so this order and the setters in bind must
        // stay in step.
        queryBean.setColumns(new String[]{"id", "PALLET_NO", "Docno",
                "C_STORE_ID", "C_STORE_ID;Name", "DESCRIPTION", "STATUS"});

        QueryParams params = new QueryParams();
        params.setCombine("and");

        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("PALLET_NO");
        // The condition is a space followed by the number as given, e.g. "P001" becomes " P001",
        // with no operator prefix.
        expr1.setCondition(" " + palletno);
        params.setExpr1(expr1);

        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("STATUS");
        // Combined with "and", this limits results to records whose STATUS is 1.
        expr2.setCondition("=1");
        params.setExpr2(expr2);
        queryBean.setParams(params);

        Tra t = new Tra("Query", queryBean);
        List<Tra> ts = new ArrayList<Tra>();
        ts.add(t);
        return new PortalParam(user.getEmail(), user.getSign(),
                ts);
    }


    /**
     * 请求服务器数据
     */
    public void run(final Callback<List<PalletBean>> success, final Callback<String> fail) {

        // Declared with the raw PortalNet type, so the callbacks passed to run are not
        // type-checked against PalletBean here.
        PortalNet portalNet = new PortalNet<PalletBean>(
                getParam(), new Bind<PalletBean>() {

            @Override
            public PalletBean bind(List<String> data) {
                PalletBean palletBean = new PalletBean();
                palletBean.setPortalid(Utils.toLong(data.get(0)));
                palletBean.setPalletno(data.get(1));
                palletBean.setDocno(data.get(2));
                palletBean.setStore_portalid(Utils.toLong(data.get(3)));
                palletBean.setStore_name(data.get(4));
                palletBean.setRemark(data.get(5));
                // STATUS comes back as text and is turned into an int by PortalUtil.Status2Int
                // rather than by Utils.toInt.
                palletBean.setStatus(PortalUtil.Status2Int(data.get(6)));
                return palletBean;
            }

        });


        // With no failure callback the one-argument run is used, so only success is passed on.
        if (fail == null) {
            portalNet.run(success);
        } else {
            portalNet.run(success, fail);
        }
    }
}
