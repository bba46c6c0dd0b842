/*
 * Fetches the line items of one inbound document by sending a parameterised SQL statement to the
 * portal, then merges the returned rows into the local MInItem table. getParam binds the document
 * id into a single "sql" transaction. loadPage posts that transaction to the PdaQueryA endpoint
 * and passes this object as the data handler, so doit turns the rows into MInItem records and
 * saves them. The is_qty_remex flag is read once in the constructor and decides both the SQL
 * column list and whether doit reads column 11, so the two must change together.
 */
package com.rallabex.sdwapp.outin.net.impl.min;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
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

/**
 * 入库单 - 明细
 */
public class MInItemUpdate extends BaseNet2 implements NetUtils.DataHandle {
    private static final String TAG = "MInItemUpdate";

    /**
     * Portal id of the inbound document, bound to the only ? placeholder in either statement;
     * setId changes it before the next request.
     */
    private Long id = 0L;
    /**
     * Captured once at construction, so a later change to the portal setting does not affect a
     * loader that already exists.
     */
    private boolean is_qty_remex = false;

    private MInItemDao itemDao;
    private Query itemquery;

    public MInItemUpdate(Long id, MInItemDao dao) {
        is_qty_remex = PortalUtil.getQtyRemex();
        this.id = id;
        itemDao = dao;
    }

    @Override
    protected PortalParam getParam(int start) {
        QuerySqlBean qb = new QuerySqlBean();

        // Column order here fixes the indexes doit reads: 0 item id, 1 document id, 2 alias id, 3
        // qtyout, 4 qtyin, 5 docno, 6 alias no, 7 product name, 8 product id, 9 attribute set id,
        // 10 alias comments, and 11 QTYREMEX only in this branch.
        String sql;
        if (is_qty_remex) {
            sql = "SELECT t.id, t.m_in_id, t.m_productalias_id, t.qtyout, "
                    + "qtyin, tt.docno, a.no,  b.name,    t.m_product_id, "
                    + "t.m_attributesetinstance_id ,a.COMMENTS , t.QTYREMEX "
                    + "FROM m_initem t, m_product_alias a,m_product b , m_in tt "
                    + "WHERE a.m_product_id = b.id and t.m_in_id = ? AND "
                    + "t.m_product_id = a.m_product_id AND  t.m_attributesetinstance_id = "
                    + "a.m_attributesetinstance_id AND t.m_in_id = tt.id";
        } else {
            sql = "SELECT t.id, t.m_in_id, t.m_productalias_id, t.qtyout, "
                    + "qtyin, tt.docno, a.no,  b.name,    t.m_product_id, "
                    + "t.m_attributesetinstance_id ,a.COMMENTS "
                    + "FROM m_initem t, m_product_alias a,m_product b , m_in tt "
                    + "WHERE a.m_product_id = b.id and t.m_in_id = ? AND "
                    + "t.m_product_id = a.m_product_id AND  t.m_attributesetinstance_id = "
                    + "a.m_attributesetinstance_id AND t.m_in_id = tt.id ";
        }

        qb.setSql(sql);
        qb.setParams(new Object[]{
                this.id
        });

        Tra t = new Tra("sql", qb);

        List<Tra> ts = new ArrayList<>();
        ts.add(t);

        return new PortalParam(sysUser.getEmail(),
                sysUser.getSign(), ts);
    }

    @Override
    public void doit(PortalResult obj) {
        // Built with a placeholder value and rebound for each row through setParameter(0, ...);
        // limit(1) means only the first local row with the same portal id is used.
        itemquery = itemDao.queryBuilder().where(
                MInItemDao.Properties.Portalid
                        .eq("")).limit(1)
                .build();

        List<List<String>> datas = obj.getRows();
        // Records the total count from the result through setMaxcnt, not the number of rows in
        // this page.
        setMaxcnt(obj.getCount());

        List<MInItem> ps = new ArrayList<>();

        // A result whose row list is null produces an empty batch and saves nothing.
        for (int i = 0; datas != null && i < datas.size(); ++i) {
            List<String> data = datas.get(i);
            MInItem p = new MInItem();
            p.setPortalid(Utils.toLong(data.get(0)));
            p.setDoc_portalid(Utils.toLong(data.get(1)));
            p.setAlias_portalid(Utils.toLong(data.get(2)));
            p.setQty(Utils.toInt(data.get(3)));
            p.setQtyin(Utils.toInt(data.get(4)));
            p.setDocno(data.get(5));
            p.setAliasno(data.get(6));
            p.setPdtname(data.get(7));
            // 显示 条码描述 + 条码
            if (PortalUtil.isShowAliasDesc()) {
                // With comments "Red" and alias no "A100" the description is "Red A100"; when the
                // comment comes back as an empty string, trim removes the leading space and leaves
                // "A100".
                p.setDesc((Utils.toString(data.get(10), "") + " " + data.get(6)).trim());
            } else {
                p.setDesc(data.get(6));
            }
            p.setPdt_portalid(Utils.toLong(data.get(8)));
            p.setAttr_portalid(Utils.toLong(data.get(9)));
            p.setAliasdesc(data.get(10));
            if (is_qty_remex) {
                p.setQtyremex(Utils.toInt(data.get(11)));
            } else {
                // The shorter statement returns no column 11, so reading it would go out of range;
                // zero is stored instead.
                p.setQtyremex(0);
            }

            // The match is made on the server item id, not on the local row id.
            List<MInItem> ops = itemquery.setParameter(0, p.getPortalid()).list();
            if (null != ops
                    && ops.size() > 0) {
                // update
                p.setId(ops.get(0).getId());
                // Copying the local id makes saveInTx update the row instead of inserting a
                // duplicate, and copying qtyin keeps the locally stored received quantity from
                // being replaced by the server value.
                p.setQtyin(ops.get(0).getQtyin());
            }

            ps.add(p);
        }

        // The whole page is written in one transaction.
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
        // Only the page number from getCurPage goes to QueryData; the SQL statement itself has no
        // paging clause.
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }
}
