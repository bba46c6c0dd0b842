/*
 * Runs one portal query through NetUtils.QueryDataOne and reports only the reply's message text.
 * The request is sent on the IO scheduler and observed on the main thread. The reply code picks
 * the callback that gets the message, and a stream error sends its localized message to the fail
 * callback. The doit hook from NetUtils.DataHandle2 does nothing, so result rows are ignored.
 */
package com.rallabex.sdwapp.base.net.impl;

import android.support.annotation.NonNull;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult2;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 从网页版中查询单条信息的扩展类
 */

public class Portal4MsgNet implements NetUtils.DataHandle2 {
    private static final String TAG = "QueryDataNet";

    /**
     * The request is fixed at construction and reused by every run call.
     */
    private PortalParam p;

    public Portal4MsgNet(@NonNull PortalParam portalParam) {
        this.p = portalParam;
    }

    @Override
    public void doit(PortalResult2 obj) {
    }


    /**
     * Callbacks run on the main thread and either may be null. Code 9999 passes the message to
     * success; any other code passes it to fail.
     */
    public void run(final Callback success, final Callback fail) {

        NetUtils.QueryDataOne(PortalUtil.getUrl(), p, this)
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
                        if (retBean.getCode() == 9999) {
                            if(success!=null){
                                success.call(retBean.getMsg());
                            }
                        } else {
                            if(fail!=null) fail.call(retBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Without a fail callback, errors and non-9999 replies produce no callback at all.
     */
    public void run(final Callback success) {
        run(success,null);
    }



    public interface Callback {
        void call(String t);
    }

}
