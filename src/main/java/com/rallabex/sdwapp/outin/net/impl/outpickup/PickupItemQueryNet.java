/*
 * Downloads the lines of one pickup document from the portal and stores them locally, together
 * with per-location totals. getParam builds a single parameterised SQL transaction keyed by the
 * pickup id given to the constructor. run posts it to the query endpoint through PortalNet4DB,
 * which turns each returned row into a PickupItem via bind and hands the list to save. save writes
 * the items, then sums them by storage location and writes one PickupSlocationItem per location
 * for the same document.
 */
package com.rallabex.sdwapp.outin.net.impl.outpickup;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.impl.PortalNet4DB;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class PickupItemQueryNet implements PortalNet4DB.Bind<PickupItem> {
    private static final String TAG = PickupItemQueryNet.class.getSimpleName();
    /**
     * Portal id of the pickup document. It fills the SQL parameter, is stamped on every item and
     * location total, and filters the grouping query in save.
     */
    private long docpid = -1;
    protected User user;
    private final DaoSession session;
    private PickupItemDao pickupItemDao;
    private PickupSlocationItemDao pickupSlocationItemDao;
    public PickupItemQueryNet(long docpid){
        this.docpid =docpid;
        this.user= (User) AppCache.get("user");
        session = MyApp.getInstance().getDaoSession();
        pickupItemDao = session.getPickupItemDao();
        pickupSlocationItemDao = session.getPickupSlocationItemDao();
    }


    public PortalParam getParam(){
        QuerySqlBean sqlBean=new QuerySqlBean();
        sqlBean.setSql(getsql());
        // The single parameter fills the "?" in getsql, which is matched against
        // t.m_out_pickup_id.
        sqlBean.setParams(new Object[]{docpid});
        Tra t = new Tra("sql", sqlBean);
        List<Tra> ts=new ArrayList<>();
        ts.add(t);
        return new PortalParam(user.getEmail(),user.getSign(),ts);
    }

    public void run(final PortalNet4DB.Callback<List<PickupItem>> success, final PortalNet4DB.Callback<String> fail){
        PortalNet4DB<PickupItem> portalNet=new PortalNet4DB<>(PortalUtil.getUrl("PdaQueryA"),getParam(),this);
        portalNet.run(success,fail);
    }

    @Override
    public void save(List<PickupItem> datas) {
        // Items are written first because the grouping query below reads them back from
        // PICKUP_ITEM.
        pickupItemDao.saveInTx(datas);
        String cols = PickupItemDao.Properties.Slocation.columnName   + ","
                + PickupItemDao.Properties.SlocationPid.columnName+ ","
                + PickupItemDao.Properties.DocPid.columnName;
        // Groups this document's local lines by location name, location id and document id. For
        // example, two lines at one location with qty 2 and 3 and qtyscan 1 and 0 become one row
        // with qty 5 and qtyscan 1. Result columns 0 to 2 are the group keys and columns 3 and 4
        // are the sums.
        Cursor cursor = session.getDatabase().rawQuery("select "+cols+",sum("+ PickupItemDao.Properties.Qty.columnName+")  qty,sum("+ PickupItemDao.Properties.Qtyscan.columnName+")  qtyscan from PICKUP_ITEM"
                + " where "+ PickupItemDao.Properties.DocPid.columnName +"="+docpid
                + " group by " + cols
                ,new String[]{ });
        List<PickupSlocationItem> slocationItems=new ArrayList<>();
        try {
        while (cursor.moveToNext()){
            PickupSlocationItem it=new PickupSlocationItem();
            it.setSlocation(cursor.getString(0));
            it.setSlocationPid(cursor.getLong(1));
            it.setDocPid(docpid);
            it.setQty(cursor.getInt(3));
            it.setQtyscan(cursor.getInt(4));
            // Each location total starts with status 0 and fresh create and update dates.
            it.setStatus(0);
            it.setCdate(new Date());
            it.setUdate(new Date());
            slocationItems.add(it);
        }
        } finally {
            cursor.close();
        }
        Log.i(TAG, "save: "+new Gson().toJson(slocationItems));
        pickupSlocationItemDao.saveInTx(slocationItems);

    }

    @Override
    public Query<PickupItem> getQuery(){
        return null;
    }


    /**
     * The column order here fixes the indices bind reads: 0 line id, 2 alias number, 3 alias id, 4
     * product name, 5 product id, 6 location code, 7 location id, 8 qty, 9 qtyscan.
     */
    private String getsql(){
        return "select t.id,\n " +
                "      t.m_out_pickup_id,\n " +
                "      a.no,\n " +
                "      t.m_productalias_id,\n " +
                "      b.name,\n " +
                "      t.m_product_id,\n " +
                "      c.code,\n " +
                "      t.c_store_location_id,\n " +
                "      t.qty,\n " +
                "      t.qtyscan\n " +
                " from m_out_pickupitem t,\n " +
                "      m_product_alias  a,\n " +
                "      m_product        b,\n " +
                "      c_store_location c\n " +
                "where t.m_productalias_id = a.id\n " +
                "  and t.m_product_id = b.id\n " +
                "  and t.c_store_location_id = c.id\n " +
                "  and t.m_out_pickup_id = ? ";
    }


    @Override
    public PickupItem bind(Query<PickupItem> query, List<String> data) {
        PickupItem item=new PickupItem();
        // Index 1, the pickup id, is skipped and docpid from the constructor is used instead. Both
        // quantities are read with a default of 0.
        item.setPid(Utils.toLong(data.get(0)));
        item.setDocPid(docpid);
        item.setAliasno(data.get(2));
        item.setAliasPid(Utils.toLong(data.get(3)));
        item.setPdtname(data.get(4));
        item.setPdtPid(Utils.toLong(data.get(5)));
        item.setSlocation(data.get(6));
        item.setSlocationPid(Utils.toLong(data.get(7)));
        item.setQty(Utils.toInt(data.get(8),0));
        item.setQtyscan(Utils.toInt(data.get(9),0));
        item.setCdate(new Date());
        item.setUdate(new Date());
        return item;
    }
}
