/*
 * Checks whether a box number exists on the server with a one-row SQL lookup through the PdaQueryA
 * endpoint. getParam builds the parameterised query. doit receives the result rows and keeps the
 * first column of the first row in rboxno. run subscribes on an io thread and reports to the
 * Callback on the main thread when the stream completes. run's verdict depends on NetUtils passing
 * the result to doit, through this DataHandle, before completion, so the two share rboxno.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import android.util.Log;

import com.google.gson.Gson;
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

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QueryBoxno extends BaseNet2 implements NetUtils.DataHandle {
    private final static String TAG = "QueryBoxno";
    /**
     * The box number searched for, bound to the query's single ? parameter.
     */
    private String boxno = "";

    /**
     * Stays empty until doit finds a row. run treats empty or null as "not found".
     */
    private String rboxno = "";

    public QueryBoxno(String boxno) {
        this.boxno = boxno;
    }

    @Override
    protected PortalParam getParam(int start) {
        // rownum = 1 caps the result at one row. The box number goes in as a bind parameter, not
        // into the SQL text.
        String sql = " select t.boxno,t.id from b_po_boxno t where t.boxno = ? and rownum =1 ";
        Object[] params = new Object[]{boxno};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Log.i(TAG, "doit: " + new Gson().toJson(qb));
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        // start is not used, since the lookup has no paging. sysUser is the inherited field.
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(PortalResult obj) {
        List<List<String>> datas = obj.getRows();
        Log.i(TAG, "doit: " + new Gson().toJson(obj));
        // With no rows, rboxno keeps its previous value, which is the empty start value on first
        // use, so run reports a missing box.
        if (datas == null || datas.size() < 1) return;
        List<String> data = datas.get(0);
        rboxno = data.get(0);
    }

    @Override
    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }

    public void run(final Callback callback) {

        NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onCompleted() {

                        // An empty result after completion becomes a failure message that includes
                        // the searched box number.
                        if (rboxno == null || rboxno.equals("")) {
                            callback.fail("箱码【" + boxno + "】不存在");
                        } else {
                            callback.success();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only one of onError and onCompleted fires, so the callback is called
                        // exactly once. The localized message may be null.
                        callback.fail(e.getLocalizedMessage());

                    }

                    // Results arrive through doit, so the emitted RetBean is ignored.
                    @Override
                    public void onNext(RetBean retBean) {

                    }
                });
    }

    public interface Callback {
        void success();

        void fail(String err);
    }
}
