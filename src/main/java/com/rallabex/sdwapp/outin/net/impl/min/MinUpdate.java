/*
 * Downloads inbound document headers from M_IN through a paged "Query" transaction filtered by a
 * bill date range and document number, saves them locally, and queues one nested Item loader for
 * each header row. Each Item runs its own paged query on m_initem, restricted to that document's
 * id, and merges the lines into MInItem the same way headers are merged. Callers walk the queue
 * with getItemByIndex, getNextItem and the shared rindex cursor. itemIds grows with every doit
 * call; setItemIds replaces the list, and clearIndexItem resets only the cursor. Locally held
 * remark, upstatus, polletno and logs survive a refresh of a header.
 */
package com.rallabex.sdwapp.outin.net.impl.min;

import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.net.impl.BaseNet2;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

/**
 * Min - 入库单主表数据获取，并为每张单据准备明细获取
 */
public class MinUpdate extends BaseNet2 implements NetUtils.DataHandle {
    private static final String TAG = "MinUpdate3";

    private int rindex = 0; // item 领取索引
    /**
     * Appended in row order on every doit call and never deduplicated, so fetching the same page
     * twice queues a second Item for the same document.
     */
    private List<Item> itemIds = new ArrayList<>();
    private Expr expr; // 主表过滤条件
    private MInDao docDao;
    private MInItemDao itemDao;
    private Query docquery;

    public MinUpdate(Expr expr, MInDao docDao, MInItemDao itemDao) {
        this.expr = expr;
        this.docDao = docDao;
        this.itemDao = itemDao;
    }

    @Override
    protected PortalParam getParam(int start) {
        // start and pagecnt set the window of rows requested for this page.
        QueryBean qb = new QueryBean();
        qb.setCount(true);
        qb.setStart(start);
        qb.setRange(pagecnt);
        qb.setTable("M_IN");

        // 查询列
        qb.setColumns(new String[]{
                "id", "DOCNO", "BILLDATE", "C_DEST_ID;NAME", "DESCRIPTION",
                "BILLtype", "STATUS", "MODIFIEDDATE", "CREATIONDATE", "TOT_QTYOUT", "C_DEST_ID",
                "ISACTIVE", "ORIGNAME", "IS_BAS"
        });

        QueryParams params = new QueryParams();
        params.setCombine("and");

        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("BILLDATE");
        // With datebeg A and dateend B the condition is "A~B"; both bounds come from the Expr
        // given at construction.
        expr1.setCondition(this.expr.getDatebeg() + "~" + this.expr.getDateend());

        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("DOCNO");
        // The document number is passed unchanged, and setCombine("and") requires both expressions
        // to hold.
        expr2.setCondition(this.expr.getDocno());

        // 日期，单号
        params.setExpr1(expr1);
        params.setExpr2(expr2);

        qb.setParams(params);

        Tra tra = new Tra("Query", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);

        return new PortalParam(sysUser.getEmail(),
                sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        // Rebuilt on every doit call and rebound for each row; only the first local header with
        // the same portal id is used.
        docquery = docDao.queryBuilder().where(
                MInDao.Properties.Portalid
                        .eq("")).limit(1)
                .build();

        List<List<String>> datas = obj.getRows();
        setMaxcnt(obj.getCount());

        List<MIn> ps = new ArrayList<>();

        for (int i = 0; datas != null && i < datas.size(); ++i) {
            List<String> data = datas.get(i);
            MIn p = new MIn();
            // Indexes follow the column list in getParam: 0 id, 1 DOCNO, 2 BILLDATE, 3 destination
            // name, 4 DESCRIPTION, 5 BILLtype, 6 STATUS, 7 MODIFIEDDATE, 8 CREATIONDATE, 9
            // TOT_QTYOUT, 10 C_DEST_ID, 11 ISACTIVE, 12 ORIGNAME, 13 IS_BAS. storeId is therefore
            // read from 10 although it is set before status.
            p.setPortalid(Utils.toLong(data.get(0)));
            p.setDocno(data.get(1));
            p.setBilldate(data.get(2));
            p.setStore(data.get(3));
            p.setRemark(data.get(4));
            p.setDoctype(data.get(5));
            p.setStoreId(Utils.toLong(data.get(10)));
            p.setStatus(PortalUtil.Status2Short(data.get(6)));
            p.setUdate(Utils.Str2Date3(data.get(7)));
            p.setCdate(Utils.Str2Date3(data.get(8)));
            p.setTotqty(Utils.toInt(data.get(9)));
            p.setIsactive(PortalUtil.Active2Boolean(data.get(11)));
            p.setOrigname(data.get(12));
            p.setIsbase(data.get(13));

            List<MIn> ops = docquery.setParameter(0, p.getPortalid()).list();
            if (null != ops
                    && ops.size() > 0) {
                // update
                p.setId(ops.get(0).getId());

                // 保留上传的状态
                p.setRemark(ops.get(0).getRemark());
                p.setUpstatus(ops.get(0).getUpstatus());
                p.setPolletno(ops.get(0).getPolletno());
                p.setLogs(ops.get(0).getLogs());
            }

            ps.add(p);

            // 数据 id 给后台领取使用
            getItemIds().add(new Item(p.getPortalid(), itemDao));
        }

        docDao.saveInTx(ps);
    }

    public void setItemIds(List<Item> ids) {
        itemIds = ids;
    }

    public List<Item> getItemIds() {
        return itemIds;
    }

    public int getRindex() {
        return rindex;
    }

    public void setRindex(int rindex) {
        this.rindex = rindex;
    }

    public void clearIndexItem() {
        rindex = 0;
    }

    /**
     * Returns null past the end instead of throwing, but a negative index still fails inside
     * List.get.
     */
    public Item getItemByIndex(int i) {
        return i >= itemIds.size() ? null : itemIds.get(i);
    }

    /**
     * Increments before reading, so from rindex 0 the first call returns index 1. Index 0 must be
     * fetched with getItemByIndex(0) or getItemByIndex(getRindex()).
     */
    public Item getNextItem() {
        rindex += 1;
        return getItemByIndex(rindex);
    }

    /**
     * 明细数据数据获取
     */
    public static class Item extends BaseNet2 implements NetUtils.DataHandle {

        /**
         * Portal id of the parent header, used in the M_IN_ID filter.
         */
        private Long id = 0L;
        private boolean is_qty_remex = false;

        private MInItemDao itemDao;
        private Query itemquery;

        public Item(Long id, MInItemDao dao) {
            is_qty_remex = PortalUtil.getQtyRemex();
            this.id = id;
            itemDao = dao;
        }

        @Override
        protected PortalParam getParam(int start) {
            QueryBean qb = new QueryBean();
            qb.setCount(true);
            qb.setStart(start);
            qb.setRange(pagecnt);
            qb.setTable("m_initem");

            // Unlike the SQL loader, this column list has no product name or alias comments, so
            // product id is at 7, attribute set id at 8 and QTYREMEX at 9.
            if (is_qty_remex) {
                qb.setColumns(new String[]{
                        "id", "M_IN_ID", "M_PRODUCTALIAS_ID", "QTYOUT",
                        "QTYIN", "M_IN_ID;DOCNO", "M_PRODUCTALIAS_ID;NO", "M_PRODUCT_ID",
                        "M_ATTRIBUTESETINSTANCE_ID", "QTYREMEX"
                });
            } else {
                qb.setColumns(new String[]{
                        "id", "M_IN_ID", "M_PRODUCTALIAS_ID", "QTYOUT",
                        "QTYIN", "M_IN_ID;DOCNO", "M_PRODUCTALIAS_ID;NO", "M_PRODUCT_ID",
                        "M_ATTRIBUTESETINSTANCE_ID"
                });
            }

            QueryParams params = new QueryParams();
            params.setCombine("and");

            QueryParamsEXpr expr1 = new QueryParamsEXpr();
            expr1.setColumn("M_IN_ID");
            // For id 42 the condition becomes "=42".
            expr1.setCondition("=" + this.id);

            QueryParamsEXpr expr2 = new QueryParamsEXpr();
            // Fills the second expression slot with an always-true condition, so only the M_IN_ID
            // filter narrows the rows.
            expr2.setColumn("");
            expr2.setCondition("1=1");

            // 按入库单 id 过滤
            params.setExpr1(expr1);
            params.setExpr2(expr2);

            qb.setParams(params);

            Tra tra = new Tra("Query", qb);
            List<Tra> tras = new ArrayList<>();
            tras.add(tra);

            return new PortalParam(sysUser.getEmail(),
                    sysUser.getSign(), tras);
        }

        @Override
        public void doit(PortalResult obj) {
            itemquery = itemDao.queryBuilder().where(
                    MInItemDao.Properties.Portalid
                            .eq("")).limit(1)
                    .build();

            List<List<String>> datas = obj.getRows();
            setMaxcnt(obj.getCount());

            List<MInItem> ps = new ArrayList<>();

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
                // The description is just the alias number here; the alias description setting is
                // not consulted.
                p.setDesc(data.get(6));
                p.setPdt_portalid(Utils.toLong(data.get(7)));
                p.setAttr_portalid(Utils.toLong(data.get(8)));
                if (is_qty_remex) {
                    p.setQtyremex(Utils.toInt(data.get(9)));
                } else {
                    p.setQtyremex(0);
                }

                List<MInItem> ops = itemquery.setParameter(0, p.getPortalid()).list();
                if (null != ops
                        && ops.size() > 0) {
                    // update
                    p.setId(ops.get(0).getId());
                    // Keeps the local id and the locally stored qtyin, so a refresh updates the
                    // row without replacing the received quantity.
                    p.setQtyin(ops.get(0).getQtyin());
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
    }
}
