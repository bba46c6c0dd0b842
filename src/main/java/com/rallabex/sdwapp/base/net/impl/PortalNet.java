/*
 * Runs a portal query and turns each result row, a list of strings, into an item through a
 * caller-supplied Bind, collecting the items in rdatas. run sends the request through
 * NetUtils.QueryData with this object as the data handler, on the IO scheduler, and delivers
 * callbacks on the main thread. Success or failure is judged from the collected list, not from the
 * reply code, and the result's total is kept in count.
 */
package com.rallabex.sdwapp.base.net.impl;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从网页版中查询的扩展类
 */

public class PortalNet<T> implements NetUtils.DataHandle {
    private static final String TAG = "QueryDataNet";
    /**
     * Replaced with a fresh list at the start of each run, so earlier rows are not returned again.
     */
    private List<T> rdatas = new ArrayList<>();
    private Bind<T> bind;
    private int count = 0;

    private PortalParam p;

    public PortalNet(@NonNull PortalParam portalParam,  Bind<T> bind) {
        this.p = portalParam;
        this.bind = bind;
    }

    @Override
    public void doit(PortalResult obj) {
        // Stored before the empty check, so count holds the server total even when no rows arrive.
        count = obj.getCount();
        List<List<String>> datas = obj.getRows();
        Log.i(TAG, "doit: " + new Gson().toJson(obj));
        if (datas == null || datas.size() < 1) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            List<String> data = datas.get(i);
            // With a null bind, or a bind that returns null, the row is dropped. For example,
            // three rows with one null result leave two items, and if none survive, run reports
            // failure.
            if (bind != null) {
                T item = bind.bind(data);
                if (item != null) {
                    rdatas.add(item);
                }
            }
        }
    }
    public void run(final Callback<List<T>> success, final Callback<String> fail) {
        rdatas = new ArrayList<>();
        NetUtils.QueryData(PortalUtil.getUrl(), p, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(fail!=null) fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RetBean retBean) {
                        // Any reply with no collected items goes to fail with a fixed no-data
                        // message, whatever its code.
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
        T bind(List<String> data);
    }

    public interface Callback<T> {
        void call(T t);
    }

}
