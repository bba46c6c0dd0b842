/*
 * Downloads every portal parameter whose name starts with pda. and stores it in the local Params
 * table. loadPage posts the SQL query built by getParam to the PdaQueryA endpoint, with this
 * object as the handler. doit turns each returned row into a Params record and writes the whole
 * batch in one transaction, replacing records that have the same key.
 */
package com.rallabex.sdwapp.sdw.net.impl;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.Params;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.net.impl.BaseNet2;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class Param extends BaseNet2 implements NetUtils.DataHandle {
    private ParamsDao paramsDao = null;

    public Param(ParamsDao paramsDao) {
        this.paramsDao = paramsDao;
    }

    @Override
    protected PortalParam getParam(int start) {
        // The query does not depend on start, so every page sends the same SQL.
        String sql = "select t.name,t.value from ad_param t where name like 'pda.%' ";
        Object[] params = {};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        if (null != paramsDao) {
            List<List<String>> datas = obj.getRows();
            // The total count from the reply is handed to the paging base class as the maximum.
            setMaxcnt(obj.getCount());
            List<Params> ps = new ArrayList<Params>();
            // A null row list yields an empty batch.
            for (int i = 0; null != datas && i < datas.size(); i++) {
                List<String> data = datas.get(i);
                Params p = new Params();
                p.setName(data.get(0));
                p.setValue(data.get(1));
                ps.add(p);
            }
            paramsDao.insertOrReplaceInTx(ps);
        }
    }

    @Override
    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }
}
