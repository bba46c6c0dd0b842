/*
 * Downloads the lines of one outbound document from the portal with a raw SQL query and merges
 * them into the local MOutItem table. loadPage sends the request that getParam builds to the
 * PdaQueryA endpoint and passes this object as the data handler, so doit receives the result rows.
 * doit turns each row into an MOutItem. For any line already stored under the same portal id, it
 * reuses the local key and qtyout. It then saves the whole batch in one transaction.
 */
package com.rallabex.sdwapp.outin.net.impl.mout;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.net.impl.BaseNet2;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import rx.Observable;

public class MOutItemUpdate extends BaseNet2 implements NetUtils.DataHandle {
    private static final String TAG = "MOutItemUpdate";
    private MOutItemDao itemDao;
    private Query itemquery;
    private Long id = 0l;
    private boolean is_qty_remex = false;

    public MOutItemUpdate(Long id, MOutItemDao dao) {
        is_qty_remex = PortalUtil.getQtyRemex();
        this.id = id;
        this.itemDao = dao;
    }

    @Override
    protected PortalParam getParam(int start) {
        String sql = getSql();
        // The document id fills the single ? placeholder at the end of getSql, so only that
        // document's lines are returned.
        Object[] params = new Object[]{id};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        // The query is built once per result and rebound with setParameter for every row, so the
        // value given to eq here is replaced before each lookup.
        itemquery = itemDao.queryBuilder().where(
                MOutItemDao.Properties.Portalid.eq("")
        ).limit(1).build();
        List<List<String>> datas = obj.getRows();
        setMaxcnt(obj.getCount());
        List<MOutItem> ps = new ArrayList<>();
        // A null row list skips the loop, which leaves an empty batch for saveInTx.
        for (int i = 0; datas != null && i < datas.size(); i++) {
            List<String> data = datas.get(i);
            //id,m_out_id,M_PRODUCTALIAS_ID,qty,qtyout,docno,no,name,m_product_id,m_attributesetinstance_id,COMMENTS
            MOutItem p = new MOutItem();
            // Indices follow the select order in getSql: 0 line id, 1 document id, 2 alias id, 3
            // qty, 4 qtyout, 5 docno, 6 alias no, 7 product name, 8 product id, 9 attribute set id
            // and 10 alias comments. Reordering the SQL columns breaks this mapping.
            p.setPortalid(Utils.toLong(data.get(0)));
            p.setDoc_portalid(Utils.toLong(data.get(1)));
            p.setAlias_portalid(Utils.toLong(data.get(2)));
            p.setQty(Utils.toInt(data.get(3)));
            p.setQtyout(Utils.toInt(data.get(4)));
            p.setDocno(data.get(5));
            p.setAliasno(data.get(6));
            p.setPdtname(data.get(7));
            if (PortalUtil.isShowAliasDesc())
                p.setDesc((Utils.toString(data.get(10), "") + " " + data.get(6)).trim());
            else
                p.setDesc(data.get(6));
            p.setPdt_portalid(Utils.toLong(data.get(8)));
            p.setAttr_portalid(Utils.toLong(data.get(9)));
            p.setAliasdesc(data.get(10));
            List<MOutItem> ops = itemquery.setParameter(0, p.getPortalid()).list();
            if (ops != null && ops.size() > 0) {
                // Keeping the local id makes saveInTx update the existing record instead of
                // inserting a duplicate. Keeping the local qtyout stops a refresh from overwriting
                // the quantity already recorded on the device.
                p.setId(ops.get(0).getId());
                p.setQtyout(ops.get(0).getQtyout());

            }
            ps.add(p);
        }
        itemDao.saveInTx(ps);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }

    /**
     * Joins each line to its document for docno and to the product alias matching both product and
     * attribute set. A line with no such alias is not returned.
     */
    public String getSql() {
        return "select t.id,\n" +
                "       t.m_out_id,\n" +
                "       a.id as M_PRODUCTALIAS_ID,\n" +
                "       t.qty,\n" +
                "       t.qtyout,\n" +
                "       tt.docno,\n" +
                "       a.no,\n" +
                "       b.name,\n" +
                "       a.m_product_id,\n" +
                "       a.m_attributesetinstance_id,\n" +
                "       a.COMMENTS\n" +
                "  from m_outitem t, m_out tt, m_product_alias a, m_product b\n" +
                " where t.m_out_id = tt.id\n" +
                "   and a.m_product_id = b.id\n" +
                "   and t.m_product_id = a.m_product_id\n" +
                "   and t.m_attributesetinstance_id = a.m_attributesetinstance_id \n" +
                "   and t.m_out_id = ? ";
    }
}
