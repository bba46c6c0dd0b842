/*
 * Wraps form-POST and GET calls to a portal server in RxJava 1 Observables that share one OkHttp
 * client. Each POST variant fills a form from a PortalParam, enqueues it, and turns the reply into
 * a RetBean through getStatus. getStatus reads the sip_status response header, where 9999 marks
 * success. The Query and Exec variants hand successful payloads to a caller-supplied handler
 * before emitting the RetBean. SubmitWithMainThread instead runs a blocking call on the io
 * scheduler and delivers on the Android main thread.
 */
package com.rallabex.sdwapp.base.util;

import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.exception.NoParamException;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.portal.ObjectSubmit;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.PortalResult2;
import com.rallabex.sdwapp.base.util.portal.SipStatus;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetUtils {

    private static final String TAG = "NetUtils";
    /**
     * Built once in the static block and shared by every request method and by getOkHttpClient, so
     * all calls share its connection pool and timeouts.
     */
    private static OkHttpClient okHttpClient;

    static {
        // All three timeouts are 1500 seconds, which is 25 minutes, so a stalled server holds a
        // call that long before onFailure fires.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1500, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(1500, TimeUnit.SECONDS) //设置读取超时时间
                .writeTimeout(1500, TimeUnit.SECONDS) //设置写的超时时间
                .build();
    }

    /**
     * Cold Observable: each subscription sends a new POST and emits exactly one RetBean followed
     * by completion, or an error. Results arrive on OkHttp's callback thread, so callers that
     * touch the UI must add observeOn themselves.
     */
    public static Observable<RetBean> Send(String url, PortalParam param) {
        return Observable.create(new Observable.OnSubscribe<RetBean>() {
            @Override
            public void call(Subscriber<? super RetBean> subscriber) {
                // A subscriber that has already unsubscribed when the Observable starts gets no
                // request at all.
                if (!subscriber.isUnsubscribed()) {
                    if (param == null) {
                        subscriber.onError(new NoParamException());
                    } else {
                        FormBody.Builder f = new FormBody.Builder();
                        // The param writes its own fields into the builder; the form body is
                        // whatever initParams adds.
                        param.initParams(f);
                        RequestBody formBody = f.build();//构建表单对象资源
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        // enqueue returns at once, and the subscriber is signalled later from
                        // OkHttp's dispatcher thread.
                        okHttpClient.newCall(request)
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {

                                        // A non-2xx reply is not an error here; getStatus folds it
                                        // into the RetBean code and message, so only network
                                        // failures reach onError.
                                        subscriber.onNext(getStatus(call, response));
                                        subscriber.onCompleted();

                                    }
                                });
                    }

                }
            }
        });
    }

    /**
     * Emits the raw response body for a successful GET. A read failure or a non-2xx status becomes
     * an error carrying a fixed message instead of the body.
     */
    public static Observable<String> Get(String url) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();
                    okHttpClient.newCall(request)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response.isSuccessful()) {
                                        try {
                                            subscriber.onNext(response.body().string());
                                        } catch (IOException e) {
                                            subscriber.onError(new Exception("服务异常"));
                                        }
                                    } else {
                                        // Only the failure branch closes the response; the success
                                        // branch consumes the body through string().
                                        response.close();
                                        subscriber.onError(new Exception("访问地址不存在"));
                                    }
                                    subscriber.onCompleted();

                                }
                            });
                }
            }
        });
    }

    /**
     * Same request path as Send, but on a 9999 status with data the body is parsed as a
     * PortalResult. The handler runs on the callback thread before the subscriber receives the
     * RetBean.
     */
    public static Observable<RetBean> QueryData(String url, PortalParam param, DataHandle handle) {
        return Observable.create(new Observable.OnSubscribe<RetBean>() {
            @Override
            public void call(Subscriber<? super RetBean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (param == null) {
                        subscriber.onError(new NoParamException());
                    } else {
                        FormBody.Builder f = new FormBody.Builder();
                        param.initParams(f);
                        RequestBody formBody = f.build();//构建表单对象资源
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        okHttpClient.newCall(request)
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        RetBean retBean = getStatus(call, response);
                                        // Only transport-level success is inspected. Any other
                                        // code passes through unchanged, and the handler is not
                                        // called.
                                        if (retBean.getCode() == 9999) {
                                            if (retBean.getData() != null) {
                                                PortalResult result = Utils.toPortalResult(retBean.getData());
                                                // When the PortalResult code is 0, the handler runs.
                                                // If parsing yields null, neither branch runs and
                                                // the bean keeps 9999.
                                                if (result != null && result.getCode() == 0) {
                                                    Log.i(TAG, "onResponse: "+new Gson().toJson(result));
                                                    handle.doit(result);
                                                }
                                                if (result != null && result.getCode() != 0) {
                                                    // A portal-level failure is reported by rewriting
                                                    // the bean to code 15 with the portal's message.
                                                    // Subscribers testing for 9999 therefore see it as a
                                                    // failure even though the HTTP call succeeded.
                                                    retBean.setCode(15);
                                                    retBean.setMsg(result.getMessage());
                                                }
                                            }

                                        }
                                        subscriber.onNext(retBean);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Like QueryData, but the handler receives the raw data string on 9999 with no parsing. The
     * bean is emitted unchanged, so portal-level errors are not mapped to code 15.
     */
    public static Observable<RetBean> ExecFuncData(String url, PortalParam param, FuncHandle handle) {
        return Observable.create(new Observable.OnSubscribe<RetBean>() {
            @Override
            public void call(Subscriber<? super RetBean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (param == null) {
                        subscriber.onError(new NoParamException());
                    } else {
                        FormBody.Builder f = new FormBody.Builder();
                        param.initParams(f);
                        RequestBody formBody = f.build();//构建表单对象资源
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        okHttpClient.newCall(request)
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        RetBean retBean = getStatus(call, response);
                                        if (retBean.getCode() == 9999) {
                                            if (retBean.getData() != null) {
                                                handle.doit(retBean.getData());
                                            }

                                        }
                                        subscriber.onNext(retBean);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Identical flow to QueryData, except the body is parsed as a PortalResult2 and passed to a
     * DataHandle2.
     */
    public static Observable<RetBean> QueryDataOne(String url, PortalParam param, DataHandle2 handle) {
        return Observable.create(new Observable.OnSubscribe<RetBean>() {
            @Override
            public void call(Subscriber<? super RetBean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (param == null) {
                        subscriber.onError(new NoParamException());
                    } else {
                        FormBody.Builder f = new FormBody.Builder();
                        param.initParams(f);
                        RequestBody formBody = f.build();//构建表单对象资源
                        Request request = new Request.Builder()
                                .url(url)
                                .post(formBody)
                                .build();
                        okHttpClient.newCall(request)
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        subscriber.onError(e);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        RetBean retBean = getStatus(call, response);
                                        if (retBean.getCode() == 9999) {
                                            if (retBean.getData() != null) {
                                                PortalResult2 result = Utils.toPortalResult2(retBean.getData());
                                                if (result != null && result.getCode() == 0) {
                                                    Log.i(TAG, "onResponse: "+new Gson().toJson(result));
                                                    handle.doit(result);
                                                }
                                                if (result != null && result.getCode() != 0) {
                                                    retBean.setCode(15);
                                                    retBean.setMsg(result.getMessage());
                                                }
                                            }

                                        }
                                        subscriber.onNext(retBean);
                                        subscriber.onCompleted();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Exposes the shared client so other code can issue requests with the same timeouts and pool.
     */
    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Sends one POST per array entry to the same URL and emits one RetBean per reply, in whatever
     * order the replies come back rather than array order.
     */
    public static Observable<RetBean> QueryData(String url, PortalParam[] bs, DataHandle handle) {
        return Observable.create(new Observable.OnSubscribe<RetBean>() {
            @Override
            public void call(Subscriber<? super RetBean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // The countdown starts at the number of requests. Each reply decrements it,
                    // and completion is signalled only by the reply that brings it to zero, e.g.
                    // three params give three onNext calls and then one onCompleted.
                    final AtomicInteger remaining = new AtomicInteger(bs.length);
                    for (int k = 0; k < bs.length; k++) {
                        PortalParam b = bs[k];
                        if (b == null) {
                            // A null entry stops the loop with an error. Entries before it have
                            // already been enqueued by this point.
                            subscriber.onError(new NoParamException());
                            return;
                        } else {
                            FormBody.Builder f = new FormBody.Builder();
                            b.initParams(f);
                            RequestBody formBody = f.build();//构建表单对象资源
                            Request request = new Request.Builder()
                                    .url(url)
                                    .post(formBody)
                                    .build();
                            okHttpClient.newCall(request)
                                    .enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            subscriber.onError(e);
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            RetBean retBean = getStatus(call, response);
                                            if (retBean.getCode() == 9999) {
                                                if (retBean.getData() != null) {
                                                    PortalResult result = Utils.toPortalResult(retBean.getData());
                                                    if (result != null && result.getCode() == 0) {
                                                        // Unlike the single-param overload, this path does
                                                        // not log the parsed result before calling the
                                                        // handler.
                                                        handle.doit(result);
                                                    }
                                                    if (result != null && result.getCode() != 0) {
                                                        retBean.setCode(15);
                                                        retBean.setMsg(result.getMessage());
                                                    }
                                                }

                                            }
                                            subscriber.onNext(retBean);
                                            if (remaining.decrementAndGet() == 0) {
                                                subscriber.onCompleted();
                                            }
                                        }
                                    });
                        }
                    }
                    // With an empty array no request is made and no reply can reach zero on the
                    // counter, so completion is signalled here directly.
                    if (bs.length == 0) {
                        subscriber.onCompleted();
                    }
                }
            }


        });
    }

    /**
     * Callback for QueryData; it is invoked only with a parsed result whose code is 0.
     */
    public interface DataHandle {
        void doit(PortalResult result);
    }

    /**
     * Callback for QueryDataOne, with the same rule as DataHandle but for PortalResult2.
     */
    public interface DataHandle2 {
        void doit(PortalResult2 result);
    }

    /**
     * Callback for ExecFuncData; it receives the unparsed response body on a 9999 status.
     */
    public interface FuncHandle {
        void doit(String data);
    }

    /**
     * Submits one ObjectSubmit transaction for the given table and id, signed with the user's
     * email and sign. It posts to PortalUtil.getUrl() and emits the parsed PortalResult. The work
     * runs on Schedulers.io() and the result is observed on the Android main thread.
     */
    public static Observable<PortalResult> SubmitWithMainThread(User user, String tablename, Long id) {
        return Observable.create(new Observable.OnSubscribe<PortalResult>() {
            @Override
            public void call(Subscriber<? super PortalResult> subscriber) {
                // Every failure inside the block is routed to onError, including a null user,
                // conversion errors and non-9999 statuses.
                try {

                    Tra tra = new Tra("ObjectSubmit", new ObjectSubmit(tablename, id));
                    List<Tra> tras = new ArrayList<>();
                    tras.add(tra);
                    PortalParam pp = new PortalParam(user.getEmail(), user.getSign(), tras);
                    String url = PortalUtil.getUrl();
                    FormBody.Builder f = new FormBody.Builder();
                    pp.initParams(f);
                    RequestBody formBody = f.build();//构建表单对象资源
                    Request request = new Request.Builder()
                            .url(url)
                            .post(formBody)
                            .build();
                    // A blocking execute is used here because subscribeOn moves this block onto an
                    // io thread.
                    Response response = okHttpClient.newCall(request).execute();
                    // No Call is available for a synchronous request, and getStatus does not read
                    // its call argument, so null is passed.
                    RetBean retBean = getStatus(null, response);
                    if (retBean.getCode() == 9999) {
                        subscriber.onNext(Utils.toPortalResult(retBean.getData()));
                        subscriber.onCompleted();
                    } else {
                        // A non-9999 status is turned into an IOException carrying the mapped
                        // message, so the catch below sends it to onError.
                        throw new IOException(retBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the body text for a 2xx reply; otherwise it returns one of two fixed error strings,
     * one for a body read failure and one for a non-2xx status. Callers cannot tell those strings
     * apart from a real body.
     */
    public static String toString(Response response) {
        String s;
        if (response.isSuccessful()) {
            try {
                s = response.body().string();
            } catch (IOException e) {
                s = "服务异常";
            }
        } else {
            s = "访问地址不存在";
        }
        return s;
    }

    /**
     * Converts an HTTP reply into a RetBean of status code, message and body text. The code comes
     * from the sip_status header, and only 9999 gets the success message.
     */
    public static RetBean getStatus(Call call, Response response) {
        int code = 0;
        String msg = "";
        String str ="";
        if (response.isSuccessful()) {
            // A missing or unparsable header yields 0 through the default. For example, an absent
            // header gives code 0, and the message becomes the error text of SipStatus constant 0.
            code = Utils.toInt(response.header("sip_status"), 0);

            try {
                 // If reading fails, the exception goes to Bugly and the reply counts as a
                 // transport failure (-2).
                 str = response.body().string();
                Log.i(TAG, "getStatus: " + str);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                Log.i(TAG, "getStatus: " + e.getLocalizedMessage());
                code = -2;
                str = "服务器链接超时!" + e.getLocalizedMessage();
            }
            // Any code other than 9999 goes through getErrMsgByCode. Some codes map to a SipStatus
            // message, while others keep the body or error text as the message.
            if (code == 9999) {
                msg = "连接成功!";
            }else{
                msg = getErrMsgByCode(code,str);
            }


        } else {
            // For a non-2xx reply the body is never read, so code stays 0 and str stays empty. The
            // message therefore always becomes SipStatus constant 0's error text.
            response.close();
            msg = getErrMsgByCode(code,str);
        }

        return new RetBean(code, msg,str);
    }


    /**
     * Maps a status code to a SipStatus error text, falling back to the given message when the
     * reduced code lies outside 0 to 13.
     */
    public static String getErrMsgByCode(int code, String msg) {
        String s = msg;
        // Only the last three digits are kept, and Java's remainder keeps the sign. For example,
        // 1005 becomes 5 and uses SipStatus constant 5, 2020 becomes 20 and falls back to the
        // message, and -2 stays -2 and falls back.
        code = code % 1000;
        if (code < 0 || code > 13)
            return s;
        // Indexes SipStatus by declaration order, so reordering or removing its constants changes
        // which text each code returns.
        s = SipStatus.values()[code].getErr();
        return s;
    }
}
