/*
 * Fetches a single value with one SQL text and its parameters from the "PdaQueryA" endpoint. doit
 * takes the first cell of the first returned row and converts it with the Bind into data. run
 * subscribes on an IO thread and delivers on the main thread. On completion it gives data to
 * success, or the fixed no-data message to fail when data is null.
 */
package com.rallabex.sdwapp.sale.net.impl;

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

public class QueryDataNetOne<T> extends BaseNet2 implements NetUtils.DataHandle {

    private static final String TAG = "QueryBoxno";

    /**
     * Set only when rows come back, so a reused object keeps its previous value after an empty
     * reply.
     */
    private T data;
    private String sql = null;

    private Object[] params = null;

    private Bind<T> bind;

    public QueryDataNetOne(String sql, Object[] params, Bind<T> bind) {
        this.sql = sql;
        this.params = params;
        this.bind = bind;
    }

    protected PortalParam getParam(int pageIndex) {

        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        // Logs the request as JSON at info level, with the SQL and parameters included.
        Log.i(TAG, "getParam: " + new Gson().toJson(qb));
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);

    }

    @Override
    public void doit(PortalResult obj) {
        List<List<String>> datas = obj.getRows();
        Log.i(TAG, "doit: " + new Gson().toJson(obj));
        if (datas != null && datas.size() >= 1) {
            List<String> data = datas.get(0);
            // Other rows and columns are dropped; for example, rows [["5","x"],["6"]] call bind
            // with "5". The Bind must be non-null here.
            this.data = bind.bind(data.get(0));
        }
    }

    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }


    public void run(final Callback<T> success, final Callback<String> fail) {
        NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (fail != null) fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Null covers both a reply with no rows and a Bind that returned null; the
                        // bean from onNext plays no part.
                        if (data == null) {
                            if (fail != null) fail.call("没有数据");
                        } else {
                            if (success != null) success.call(data);
                        }
                    }

                    @Override
                    public void onNext(RetBean retBean) {
                    }
                });
    }

    public void run(final Callback<T> success) {
        run(success, null);
    }

    public interface Callback<T> {
        void call(T data);
    }

    public interface Bind<T> {
        T bind(String data);
    }
}
