/*
 * Fetches rows for one SQL text and its parameters from the "PdaQueryA" endpoint and saves them.
 * doit converts each returned row through the Bind, keeps the non-null objects in rdatas and then
 * hands the list to the Bind's saveToDB. run subscribes on an IO thread and delivers on the main
 * thread. On completion it passes the list to success, or the fixed no-data message to fail when
 * the list is empty.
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

public class QueryDataNet2DB<T> extends BaseNet2 implements NetUtils.DataHandle {

    private static final String TAG = "QueryBoxno";

    /**
     * Never cleared, so a second run on the same object both reports and saves the rows from the
     * first run too.
     */
    private List<T> rdatas = new ArrayList<>();

    private String sql = null;

    private Object[] params = null;

    private Bind<T> bind;

    public QueryDataNet2DB(String sql, Object[] params, Bind<T> bind) {
        this.sql = sql;
        this.params = params;
        this.bind = bind;
    }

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
        // Null or empty rows skip both the conversion and the saving.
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
            // Runs once per reply with the whole of rdatas, outside the null check on bind, so
            // this path needs a Bind; if every row was dropped it still runs, with whatever rdatas
            // already holds.
            bind.saveToDB(rdatas);
        }
    }

    public Observable<RetBean> loadPage() {
        return NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this);
    }

    public void run(final Callback<List<T>> success, final Callback<String> fail) {
        NetUtils.QueryData(PortalUtil.getUrl("PdaQueryA"), getCurPage(), this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (fail != null) fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Judged from rdatas at completion; the bean in onNext is ignored, so a
                        // reply code alone never triggers fail.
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

    public void run(final Callback<List<T>> success) {
        run(success, null);
    }

    public interface Callback<T> {
        void call(T data);
    }

    public interface Bind<T> {
        T bind(List<String> data);
        void saveToDB(List<T> data);
    }
}
