/*
 * Runs one SQL text with its parameters on the "PdaQueryA" portal endpoint and turns every
 * returned row into an object. This object is the DataHandle: doit walks the rows, passes each
 * list of cell strings to the Bind and keeps the non-null results in rdatas. run subscribes on an
 * IO thread and delivers on the main thread. On completion it gives success the whole list, or
 * gives fail the fixed no-data message when the list is empty.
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

public class QueryDataNet<T> extends BaseNet2 implements NetUtils.DataHandle {

    private static final String TAG = "QueryBoxno";

    /**
     * Only ever added to and never cleared, so running the same object again keeps the rows from
     * the earlier run.
     */
    private List<T> rdatas = new ArrayList<>();

    private String sql = null;

    private Object[] params = null;

    private Bind<T> bind;

    public QueryDataNet(String sql, Object[] params, Bind<T> bind) {
        this.sql = sql;
        this.params = params;
        this.bind = bind;
    }

    /**
     * sysUser comes from BaseNet2, and the request always holds exactly one "sql" Tra.
     */
    protected PortalParam getParam(int pageIndex) {

        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Log.i(TAG, "doit: " + new Gson().toJson(qb));
        Tra tra = new Tra("sql", qb);

        List<Tra> tras = new ArrayList<>();
        tras.add(tra);

        return new PortalParam(
                sysUser.getEmail(),
                sysUser.getSign(),
                tras);
    }

    @Override
    public void doit(PortalResult obj) {
        List<List<String>> datas = obj.getRows();
        Log.i(TAG, "doit: " +new Gson().toJson(obj));
        // Null or empty rows add nothing, and with no Bind no row is kept; for example, three rows
        // where bind returns null for one leave two items.
        if (datas != null && datas.size() >= 1) {
            for (int i = 0; i < datas.size(); i++) {
                List<String> data = datas.get(i);
                if (bind != null) {
                    T objt = bind.bind(data);
                    if (objt != null) {
                        rdatas.add(objt);
                    }
                }
            }
        }
    }

    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }

    public void run(final QueryDataNet.Callback<List<T>> success, final QueryDataNet.Callback<String> fail) {
        NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {

                    @Override
                    public void onError(Throwable e) {
                        if (fail != null) fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // The outcome is judged from rdatas when the stream completes, since
                        // onNext ignores the returned bean.
                        if(rdatas==null||rdatas.size()==0){
                            if (fail != null) fail.call("没有数据");
                        }else{
                            if(success!=null) success.call(rdatas);
                        }
                    }

                    @Override
                    public void onNext(RetBean retBean) {
                    }
                });
    }

    public void run(final QueryDataNet.Callback<List<T>> success) {
        run(success, null);
    }

    public interface Callback<T> {
        void call(T data);
    }

    public interface Bind<T> {
        T bind(List<String> data);
    }
}
