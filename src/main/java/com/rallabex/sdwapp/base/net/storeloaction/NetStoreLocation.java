/*
 * Refreshes the local store-location table from the server. getParam builds a single SQL Tra with
 * no parameters, carrying the cached user's email and sign. loadPage sends it to the PdaQueryA URL
 * with this object as handler. doit maps each returned row to a StoreLocation and replaces the
 * table's contents, and passes the row total to setMaxcnt for BaseNet2's paging.
 */
package com.rallabex.sdwapp.base.net.storeloaction;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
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

import rx.Observable;

public class NetStoreLocation extends BaseNet2 implements NetUtils.DataHandle {
    private StoreLocationDao storeLocationDao = MyApp.getInstance().getDaoSession().getStoreLocationDao();

    @Override
    protected PortalParam getParam(int start) {
        String sql = getSql();
        Object[] params = new Object[0];
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);

        Tra tra = new Tra("sql",qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        // With no DAO, the whole result, including the total, is ignored.
        if(storeLocationDao !=null){
            List<List<String>> datas = obj.getRows();
            setMaxcnt(obj.getCount());
            List<StoreLocation> ps = new ArrayList<>();
            // Column indexes follow the SELECT order in getSql: 0 id, 1 code, 2 name, 3 priority,
            // 4 actlocation, 6 area_id, 8 area_name, 9 store_id, 11 store_name, 12 cargotype_id
            // and 14 cargotype_name. Description and the three code columns at 5, 7, 10 and 13 are
            // skipped.
            for (int i = 0; datas!=null && i < datas.size(); i++) {
                List<String> data = datas.get(i);
                StoreLocation p = new StoreLocation();
                p.setPid(Utils.toLong(data.get(0)));
                p.setCode(data.get(1));
                p.setName(data.get(2));
                p.setPriority(Utils.toInt(data.get(3)));
                p.setActlocation(data.get(4));
                p.setArea_pid(Utils.toLong(data.get(6)));
                p.setArea_name(data.get(8));
                p.setStore_pid(Utils.toLong(data.get(9)));
                p.setStore_name(data.get(11));
                p.setCargotype_pid(Utils.toLong(data.get(12)));
                p.setCargotype_name(data.get(14));
                ps.add(p);
            }

            // Old rows are deleted only when new ones arrived, so an empty or null result leaves
            // the table as it was, and the insert then writes nothing.
            if (ps.size() > 0) {
                storeLocationDao.deleteAll();
            }
            storeLocationDao.insertOrReplaceInTx(ps);
        }
    }

    @Override
    public Observable<RetBean> loadPage(){
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"),getCurPage(),this);
    }

    public String getSql() {
        return "SELECT t.id, t.code, t.name, t.priority, t.actlocation, t.description,\n" +
                "                c.id AS area_id, c.code AS area_code, c.NAME AS area_name,\n" +
                "        s.id as store_id, s.code as store_code, s.name as store_name,\n" +
                "                ca.id as cargotype_id, ca.code as cargotype_code, ca.name as cargotype_name\n" +
                "        FROM c_store_location t, c_store_area c, c_store s, c_cargotype ca\n" +
                "        WHERE t.c_store_area_id = c.id\n" +
                "        and c.c_v_cargostore_id = s.id\n" +
                "        and c.c_cargotype_id = ca.id";
    }
}
