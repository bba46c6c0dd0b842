/*
 * Runs a portal query and stores the rows in the local greenDAO database through a caller-supplied
 * Bind. The handler asks Bind for one Query and passes it with each row to bind, which builds or
 * looks up an entity. Non-null entities are collected and the list is handed to save. run clears
 * the list, sends the request to url through NetUtils.QueryData on the IO scheduler, and reports
 * on the main thread, judging success by whether any entities were collected.
 */
package com.rallabex.sdwapp.base.net.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从网页版中查询的扩展类
 * 插入数据库
 */

public class PortalNet4DB<T> implements NetUtils.DataHandle {
    private static final String TAG = "QueryDataNet";
    private List<T> rdatas = new ArrayList<>();
    private Bind<T> bind;
    private int count = 0;
    /**
     * Defaults to the portal URL, and the three-argument constructor replaces it.
     */
    private String url = PortalUtil.getUrl();

    private PortalParam p;

    public PortalNet4DB(PortalParam portalParam, PortalNet4DB.Bind<T> bind) {
        this.p = portalParam;
        this.bind = bind;
    }

    public PortalNet4DB(String url,PortalParam portalParam, PortalNet4DB.Bind<T> bind) {
        this.p = portalParam;
        this.bind = bind;
        this.url = url;
    }

    @Override
    public void doit(PortalResult obj) {
        // Set before any early return, so it holds the server total even with a null bind or no
        // rows.
        count = obj.getCount();
        List<List<String>> datas = obj.getRows();
        Log.i(TAG, "doit: " + new Gson().toJson(obj));
        // When this returns early, save is not called. When rows exist but every bind returns
        // null, save still runs, with an empty list.
        if (bind == null || datas == null || datas.size() < 1) {
            return;
        }

        // Fetched once per result and shared by every row, so bind can reuse it instead of
        // building a query per row.
        Query<T> query = bind.getQuery();
        for (int i = 0; i < datas.size(); i++) {
            List<String> data = datas.get(i);
            T item = bind.bind(query, data);
            if (item != null) {
                rdatas.add(item);
            }
        }
        // Receives the whole list collected by this run.
        bind.save(rdatas);


    }

    public void run(final Callback<List<T>> success, final Callback<String> fail) {
        rdatas = new ArrayList<>();
        NetUtils.QueryData(url, p, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(fail!=null) fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RetBean retBean) {
                        if (rdatas == null || rdatas.size() == 0) {
                            if(fail!=null) fail.call("没有数据");
                        } else {
                           if(success!=null){
                               success.call(rdatas);
                           }
                        }
                    }

                });
    }

    public void run(final Callback<List<T>> success) {
        run(success,null);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public interface Bind<T> {
        T bind(Query<T> query, List<String> data);

        Query<T> getQuery();

        void save(List<T> datas);
    }

    public interface Callback<T> {
        void call(T t);
    }

}
