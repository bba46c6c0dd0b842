/*
 * Fetches every RELA_M_IN row linked to one outgoing pallet document from the portal, page by
 * page, and hands back the full list as PalletItemBean objects. getParam builds a query for the
 * page that begins at the current start offset. run sends it through PortalNet and maps each row
 * of strings into a bean by column position. It then appends that page to rdatas and calls itself
 * again while the reported count is still above start. Because rdatas and start are instance
 * fields, each pass continues from where the previous one stopped.
 */
package com.rallabex.sdwapp.outin.net.impl.pallet;

import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.impl.PortalNet;
import com.rallabex.sdwapp.base.net.impl.PortalNet.Bind;
import com.rallabex.sdwapp.base.net.impl.PortalNet.Callback;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.PalletItemBean;

import java.util.ArrayList;
import java.util.List;

public class PalletItemQueryNet {

    private static final String TAG = "PalletItemQueryNet";

    /**
     * Rows gathered so far across every page; start is the offset of the next page to request.
     */
    private List<PalletItemBean> rdatas = new ArrayList<PalletItemBean>();
    private int start = 0;
    private long doc_id;
    /**
     * Read from AppCache once, at construction; getParam takes the email and sign from it on every
     * page.
     */
    protected User user = (User) AppCache.get("user");

    public PalletItemQueryNet(long id) {
        doc_id = id;
    }


    /**
     * Reads start when called, so each recursive run asks for the next page rather than the first.
     */
    public PortalParam getParam() {
        QueryBean queryBean = new QueryBean();
        queryBean.setStart(start);
        // Asks for a total count as well; run compares portalNet.getCount() with start to decide
        // whether another page is needed.
        queryBean.setCount(true);
        queryBean.setTable("RELA_M_IN");
        // Order matters: bind reads data.get(0) through data.get(6) in exactly this column order,
        // so adding or moving a column means changing bind too.
        queryBean.setColumns(new String[]{"id", "C_SUPPLIER_ID;Name", "C_SUPPLIER_ID",
                "M_IN_ID;Docno", "M_IN_ID", "QTY", "PDT_QTY"});

        QueryParams params = new QueryParams();
        params.setCombine("and");

        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("M_PALLET_OUT_ID");
        // The condition is the operator joined to the id, e.g. doc_id 42 gives "=42".
        expr1.setCondition("="+doc_id);
        params.setExpr1(expr1);

        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("");
        // An always-true second clause, so the "and" combine filters by expr1 alone.
        expr2.setCondition("1=1");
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
    public void run(final Callback<List<PalletItemBean>> success, final Callback<String> fail) {



        final PortalNet<PalletItemBean> portalNet = new PortalNet<PalletItemBean>(
                getParam(), new Bind<PalletItemBean>() {

            @Override
            public PalletItemBean bind(List<String> data) {
                PalletItemBean item = new PalletItemBean();

                item.setPortalid(Utils.toLong(data.get(0)));
                item.setSup_name(data.get(1));
                item.setSup_portalid(Utils.toLong(data.get(2)));
                item.setMin_docno(data.get(3));
                item.setMin_portalid(Utils.toLong(data.get(4)));
                // Quantities fall back to 0 when the text cannot be parsed as an int.
                item.setQty(Utils.toInt(data.get(5),0));
                item.setPdt_qty(Utils.toInt(data.get(6), 0));
                return item;
            }

        });


        portalNet.run(new Callback<List<PalletItemBean>>() {

            @Override
            public void call(List<PalletItemBean> palletItemBeen) {
                // Example: with a total count of 250 and pages of 100 rows, start goes 0, 100,
                // 200, 250, and the third response ends the loop.
                rdatas.addAll(palletItemBeen);
                start += palletItemBeen.size();
                if (portalNet.getCount() > start) {
                    // 递归调用本方法
                    run(success, fail);
                } else {
                    // An empty overall result goes to fail with a fixed message rather than to
                    // success with an empty list; either callback may be null and is then skipped.
                    if (rdatas.size() > 0) {
                        if (success != null) {
                            success.call(rdatas);
                        }
                    } else if (fail != null) {
                        fail.call("没有数据");
                    }
                }
            }
        }, fail);
    }
}
