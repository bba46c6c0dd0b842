/*
 * Asks the server what one storage location of a store holds, and returns the rows as lists of
 * strings, each a number and a quantity. getParam builds one sql Tra with the store id and
 * location code as parameters. run posts it to PdaQueryA through NetUtils.QueryData, doit keeps
 * any rows the result carries, and the subscriber reports success with those rows or failure. Work
 * runs on the io scheduler and the callbacks run on the main thread.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.net.impl.BaseNet2;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the stock held at one storage location of a store (barcode, quantity), as QueryBoxno reads
 * a box, and hands the rows to Callback on the main thread.
 */
public class QueryLocationStock extends BaseNet2 {
    private long storeid;
    private String slocation;
    /**
     * Starts empty, so success gets an empty list when no result carried rows.
     */
    private List<List<String>> rows = new ArrayList<>();

    public QueryLocationStock(long storeid, String slocation) {
        this.storeid = storeid;
        this.slocation = slocation;
    }

    @Override
    protected PortalParam getParam(int start) {
        // Goods by barcode, then the boxes put away there by box number.
        String sql = " select a.no, t.qty from c_store_location_stock t, c_store_location l, m_product_alias a "
                + " where t.c_store_location_id = l.id and t.m_productalias_id = a.id and t.c_store_id = ? and l.code = ? and t.qty <> 0 "
                + " union all select b.boxno, b.qty from c_store_location_box b, c_store_location l "
                + " where b.c_store_location_id = l.id and b.c_store_id = ? and l.code = ? and b.qty <> 0 order by 1 ";
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        // Each half of the union takes the store id and the location code, so the pair is bound
        // twice, in placeholder order.
        qb.setParams(new Object[]{storeid, slocation, storeid, slocation});
        List<Tra> tras = new ArrayList<>();
        tras.add(new Tra("sql", qb));
        // The request is signed with the logged-in user's email and sign.
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        // A null row list leaves the rows held so far in place.
        if (obj.getRows() != null) rows = obj.getRows();
    }

    public void run(final Callback callback) {
        // Because of subscribeOn and observeOn, the callbacks may touch views directly.
        NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors end here; getLocalizedMessage may return
                        // null.
                        callback.fail(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RetBean retBean) {
                        // 9999 means the rows arrived; any other code carries the server's message.
                        if (retBean.getCode() == 9999) {
                            callback.success(rows);
                        } else {
                            // Any other code hands the server's msg to the caller, and the stored
                            // rows are not passed on.
                            callback.fail(retBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Both methods run on the main thread.
     */
    public interface Callback {
        void success(List<List<String>> rows);

        void fail(String err);
    }
}
