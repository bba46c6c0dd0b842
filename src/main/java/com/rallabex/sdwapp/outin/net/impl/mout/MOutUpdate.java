/*
 * Downloads outbound document headers from the portal, then each document's lines, and merges both
 * into local greenDAO tables. getParam asks M_OUT for one page of headers filtered by bill date
 * range and document number. doit maps each row onto an MOut and keeps device-side fields of any
 * header already stored with the same portal id. It saves the page in one transaction and queues
 * an Item loader per document in itemIds. Callers walk itemIds with the rindex cursor, and each
 * Item fetches its document's m_outitem rows and merges them the same way.
 */
package com.rallabex.sdwapp.outin.net.impl.mout;

import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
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

public class MOutUpdate extends BaseNet2 implements NetUtils.DataHandle {
    private static final String TAG = "MOutUpdate2";
    private Expr expr;
    private MOutDao docDao;
    private MOutItemDao itemDao;
    private Query docquery;
    private int rindex = 0;
    /**
     * doit only appends to this list, one Item per downloaded header, so it spans every page
     * processed. setItemIds replaces it.
     */
    private List<Item> itemIds = new ArrayList<>();

    public MOutUpdate(Expr expr, MOutDao dao, MOutItemDao itemdao) {
        this.expr = expr;
        this.docDao = dao;
        this.itemDao = itemdao;
    }

    @Override
    public PortalParam getParam(int start) {
        QueryBean qb = new QueryBean();
        qb.setCount(true);
        qb.setStart(start);
        qb.setRange(pagecnt);
        qb.setTable("M_OUT");
        // doit reads these columns by position: 0 id, 1 docno, 2 bill date, 3 C_ORIG_ID;NAME as
        // store, 4 description as remark, 5 bill type, 6 status, 7 modified date, 8 creation date,
        // 9 total qty, 10 C_ORIG_ID as store id, 11 active flag, 12 DESTNAME and 13 IS_BAS. The
        // order here must match those indices.
        qb.setColumns(new String[]{"id", "DOCNO", "BILLDATE",
                "C_ORIG_ID;NAME", "DESCRIPTION", "BILLtype", "STATUS", "MODIFIEDDATE", "CREATIONDATE", "TOT_QTY", "C_ORIG_ID", "ISACTIVE", "DESTNAME", "IS_BAS"});
        QueryParams params = new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1 = new QueryParamsEXpr();

        expr1.setColumn("BILLDATE");
        // The date condition is the beginning and end joined by "~". Both expressions must hold
        // because the combine mode is "and".
        expr1.setCondition(expr.getDatebeg() + "~" + expr.getDateend());
        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("DOCNO");
        expr2.setCondition(expr.getDocno());

        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);
        Tra tra = new Tra("Query", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        Log.i(TAG, "getOnlineParam: " + new Gson().toJson(qb));
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        // 判断是否存在
        docquery = docDao.queryBuilder().where(MOutDao.Properties.Portalid.eq("")).limit(1).build();
        List<List<String>> datas = obj.getRows();
        setMaxcnt(obj.getCount());
        List<MOut> ps = new ArrayList<>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            List<String> data = datas.get(i);
            MOut p = new MOut();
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
            p.setDestname(data.get(12));
            p.setIsbase(data.get(13));
            List<MOut> ops = docquery.setParameter(0, p.getPortalid()).list();
            if (ops != null && ops.size() > 0) {
                // Reusing the local id turns the save into an update. remark, upstatus and
                // polletno come from the local copy, so a refresh keeps what was entered on the
                // device, even though the server description was just copied into remark.
                p.setId(ops.get(0).getId());
                // 把手持信息携带
                p.setRemark(ops.get(0).getRemark());
                p.setUpstatus(ops.get(0).getUpstatus());
                p.setPolletno(ops.get(0).getPolletno());
            }

            ps.add(p);
            // Each header, new or already stored, queues an Item for its portal id, so its lines
            // can be fetched after this page is saved.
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

    public Item getItemByIndex(int i) {
        // Returns null once i reaches the list size. Only the upper end is checked, so i must not
        // be negative.
        return i >= itemIds.size() ? null : itemIds.get(i);
    }

    public Item getNextItem() {
        // Pre-increments, so right after clearIndexItem the first call returns index 1. Index 0
        // has to be read with getItemByIndex(0).
        return getItemByIndex(++rindex);
    }

    public void clearIndexItem() {
        // Only rewinds the cursor; the queued items stay in itemIds.
        rindex = 0;
    }

    public static class Item extends BaseNet2 implements NetUtils.DataHandle {
        private MOutItemDao itemDao;
        private Query itemquery;
        private Long id = 0l;
        private boolean is_qty_remex = false;

        public Item(Long id, MOutItemDao dao) {
            is_qty_remex = PortalUtil.getQtyRemex();
            this.id = id;
            this.itemDao = dao;
        }

        @Override
        protected PortalParam getParam(int start) {
            QueryBean qb = new QueryBean();
            qb.setCount(true);
            qb.setStart(start);
            qb.setRange(pagecnt);
            qb.setTable("m_outitem");
            qb.setColumns(new String[]{"id", "M_out_ID", "M_PRODUCTALIAS_ID", "QTY", "QTYOUT",
                    "M_OUT_ID;DOCNO", "M_PRODUCTALIAS_ID;NO", "M_PRODUCT_ID", "M_ATTRIBUTESETINSTANCE_ID"});
            QueryParams params = new QueryParams();
            params.setCombine("and");
            QueryParamsEXpr expr1 = new QueryParamsEXpr();

            expr1.setColumn("M_out_ID");
            // The id is prefixed with "=", so id 42 gives "=42" on M_out_ID. The second
            // expression's condition is the constant 1=1.
            expr1.setCondition("=" + id);
            QueryParamsEXpr expr2 = new QueryParamsEXpr();
            expr2.setColumn("");
            expr2.setCondition("1=1");

            params.setExpr1(expr1);
            params.setExpr2(expr2);
            qb.setParams(params);
            Tra tra = new Tra("Query", qb);
            List<Tra> tras = new ArrayList<>();
            tras.add(tra);
            // TAG resolves to the outer class constant, so item queries log under the same tag as
            // header queries.
            Log.i(TAG, "getOnlineParam: " + new Gson().toJson(qb));
            return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
        }

        @Override
        public void doit(PortalResult obj) {
            itemquery = itemDao.queryBuilder().where(MOutItemDao.Properties.Portalid.eq("")).limit(1).build();
            List<List<String>> datas = obj.getRows();
            setMaxcnt(obj.getCount());
            List<MOutItem> ps = new ArrayList<>();
            for (int i = 0; datas != null && i < datas.size(); i++) {
                List<String> data = datas.get(i);
                //id,m_out_id,M_PRODUCTALIAS_ID,qty,qtyout,docno,no,m_product_id,m_attributesetinstance_id
                MOutItem p = new MOutItem();
                // Indices follow the column list in getParam. Unlike MOutItemUpdate there is no
                // product name, desc is always the alias number, and product and attribute ids sit
                // at 7 and 8.
                p.setPortalid(Utils.toLong(data.get(0)));
                p.setDoc_portalid(Utils.toLong(data.get(1)));
                p.setAlias_portalid(Utils.toLong(data.get(2)));
                p.setQty(Utils.toInt(data.get(3)));
                p.setQtyout(Utils.toInt(data.get(4)));
                p.setDocno(data.get(5));
                p.setAliasno(data.get(6));
                p.setDesc(data.get(6));
                p.setPdt_portalid(Utils.toLong(data.get(7)));
                p.setAttr_portalid(Utils.toLong(data.get(8)));
                List<MOutItem> ops = itemquery.setParameter(0, p.getPortalid()).list();
                if (ops != null && ops.size() > 0) {
                    // This uses the same merge rule as the headers: the local id turns the save
                    // into an update, and the locally recorded qtyout survives the refresh.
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
    }
}
