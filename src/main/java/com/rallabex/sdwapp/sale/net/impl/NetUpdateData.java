/*
 * Sends one named function with its parameters to the "PdaUpdateA" portal endpoint and turns the
 * reply into a typed result. getParam packs func and params into a single "sql" Tra signed with
 * the cached user's email and sign. This object goes along as the FuncHandle, and its doit passes
 * the reply text through the optional Bind into result. run subscribes on an IO thread, delivers
 * on the main thread, and by the reply code sends result to success or the message to fail.
 */
package com.rallabex.sdwapp.sale.net.impl;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.ExecFuncBean;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetUpdateData<T> implements NetUtils.FuncHandle {

    private static final String TAG = "NetUpdateData";

    private String func = null;

    private Object[] params = null;

    private NetUpdateData.Bind<T> bind;

    private T result;

    /**
     * Read from AppCache once, when the object is built; getParam calls its getters, so the cache
     * must hold a user by then.
     */
    private final User sysUser = (User) AppCache.get("user");

    public NetUpdateData(String func, Object[] params, NetUpdateData.Bind<T> bind) {
        this.func = func;
        this.params = params;
        this.bind = bind;
    }

    public NetUpdateData(String func, Object[] params) {
        this(func, params, null);
    }


    protected PortalParam getParam() {
        ExecFuncBean qb = new ExecFuncBean();
        qb.setFunc(func);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void doit(String object) {
        // With no Bind, result keeps its earlier value, which is null unless setRetsult was
        // called.
        if (bind != null) {
            result = bind.bind(object);
        }
    }

    /**
     * Returns the request without subscribing, so the threading and the code check are left to the
     * caller.
     */
    public Observable<RetBean> load() {
        return NetUtils.ExecFuncData(PortalUtil.getUrl("PdaUpdateA"), getParam(), this);
    }

    public void run(final NetUpdateData.Callback<T> success, final NetUpdateData.Callback<String> fail) {

        NetUtils.ExecFuncData(PortalUtil.getUrl("PdaUpdateA"), getParam(), this)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getLocalizedMessage can return null, so fail may receive null.
                        if (fail != null)
                            fail.call(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(RetBean bean) {
                        // Only code 9999 counts as success; a null bean also reaches success, with
                        // whatever result holds.
                        if (bean != null && bean.getCode() != 9999) {
                            if (fail != null) {
                                fail.call(bean.getMsg());
                            }
                        } else {
                            if (success != null) {
                                success.call(result);
                            }
                        }
                    }
                });
    }

    /**
     * Returns whatever doit or setRetsult stored last.
     */
    public T getRetsult() {
        return result;
    }

    public void setRetsult(T retsult) {
        this.result = retsult;
    }

    /**
     * With no fail callback, errors and codes other than 9999 reach nobody.
     */
    public void run(final Callback<T> success) {
        run(success, null);
    }

    public interface Callback<T> {
        void call(T t);
    }

    public interface Bind<T> {
        T bind(String object);
    }
}
