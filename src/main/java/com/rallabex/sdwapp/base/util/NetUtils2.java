/*
 * Wraps blocking `Query` calls (table queries, creates, edits, submits, web actions and raw URL
 * posts) in RxJava `Observable`s that do the network work inside `subscribe`. Response strings are
 * parsed by `toPortalResult` or `toPortalResult2`, which throw `IOException` on missing data or a
 * non-zero code, so such failures reach subscribers through `onError`. Some factories already
 * apply `subscribeOn(io)` and `observeOn(main)`; others return unscheduled observables that
 * callers schedule through `toMainThread` or the `*WithMainThread` variants. `getResponse` and
 * `getErrMsgByCode` turn an OkHttp response's `sip_status` header into either the body or an error
 * message.
 */
package com.rallabex.sdwapp.base.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.Query;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.PortalResult2;
import com.rallabex.sdwapp.base.util.portal.SipStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NetUtils2 {

    private static final String TAG = NetUtils.class.getSimpleName();

    /**
     * Unscheduled, so the blocking query runs on whichever thread subscribes unless the caller
     * adds schedulers. The raw response string goes straight to `bind.convert` without
     * `toPortalResult`, so any parsing or error checking is up to the binder. The log line runs
     * only after `onComplete`.
     */
    public static  <T> Observable<T> QuerySimple(final User u, final String table, final String[] columns, final boolean count, final int range, final Query.Query_Where_AND w, final Query.Bind2<T> bind){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                String datastr = Query.Query(u,table, columns, count, range, w);
                e.onNext(bind.convert(datastr));
                e.onComplete();
                Log.i(TAG, "call: " + datastr);
            }
        });
    }
    /**
     * Fetches every page of a query in order, passing each parsed page to `doit`, and emits
     * `"success"` once `curpage` reaches `all_page`. Runs on the IO scheduler and delivers on the
     * main thread.
     */
    public static Observable<String> QueryRestAll(final User u, final String table, final String[] columns, final Query.Query_Where_AND w, final DataHandle doit){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // Starts at 1 so the first page is always requested; the real page count is only
                // known after that response arrives.
                int all_page = 1;
                int curpage = 0;
                int error_cnt = 0;
                do{
                    try {
                        // The start offset is the page size times the page index, so with a range
                        // of 20, page 2 passes 40.
                        String datastr = Query.Query(u, table, columns, true, PortalUtil.GetRange()*curpage, PortalUtil.GetRange(), w);
                        Log.i(TAG, "call: " + datastr);
                        // A null or literal `"null"` response is treated as an empty page:
                        // `curpage` still advances, and on page 0 `all_page` stays 1, so the loop
                        // ends and `"success"` is emitted.
                        if (datastr == null || datastr.trim().equals("null")) {
                        }else{
                            PortalResult obj = toPortalResult(datastr);
                            if (obj.getCount() == 0){
                                // Setting the counter to 4 makes the catch block's `> 3` test pass
                                // at once, so an empty result fails immediately with no retries.
                                error_cnt = 4;
                                throw  new Exception("没有数据");
                            }
                            if (curpage == 0) {
                                // Ceiling division on the first page only; with a count of 45 and
                                // a range of 20 this gives (45 + 19) / 20 = 3 pages.
                                all_page = (obj.getCount() + PortalUtil.GetRange() - 1) / PortalUtil.GetRange();
                            }
                            if (doit !=null) {
                                doit.doit(obj);
                            }
                        }
                        curpage++;
                        // Resets the failure counter after each successful page, so retries are
                        // counted per page, not across the whole run.
                        error_cnt = 0;
                    }catch (Exception ex){
                        // retry a page up to three times before reporting the error
                        if (error_cnt > 3) {
                            e.onError(ex);
                            e.onComplete();
                            return;
                        }else{
                            error_cnt++;
                        }
                    }
                }while (curpage < all_page);
                e.onNext("success");
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as `QuerySimple`, but subscribes on the IO scheduler and observes on the main thread.
     */
    public static  <T> Observable<T> QuerySimpleWithMainThread(final User u, final String table, final String[] columns, final boolean count, final int range, final Query.Query_Where_AND w, final Query.Bind2<T> bind){
        return toMainThread(QuerySimple( u,table,columns,count,range,w,bind));
    }

    /**
     * Posts the parameters to `url` and wraps the unparsed body in a `RetBean` with code 9999 and
     * `"ok"`; only an exception from `Query.Query` produces an error.
     */
    public static Observable<RetBean> Send(final String url,final PortalParam b){
        return Observable.create(new ObservableOnSubscribe<RetBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RetBean> e) throws Exception {
                String datastr = Query.Query(url,b);
                e.onNext(new RetBean(9999,"ok",datastr));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public interface DataHandle{
        void doit(PortalResult obj);
    }
    public interface DataHandle2{
        void doit(PortalResult2 obj);
    }
    public interface FuncHandle{
        void doit(String datastr);
    }
    /**
     * `subscribeOn` moves the blocking `subscribe` work onto an IO thread, and `observeOn`
     * delivers results on the Android main thread.
     */
    public static <T> Observable<T> toMainThread(Observable<T> observable){
        return  observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新建,并返回 对应的obj id
     */
    public static Observable<Integer> New(final User u,final String table, final Map<String, String> masterobj){
        // Adds the `TABLE` key to the caller's map before the insert, so the map passed in is
        // changed, and emits the id returned by `Query.New`.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                masterobj.put("TABLE",table);
                e.onNext(Query.New(u,masterobj));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Creates a row, then reads it back by the new id so `bind` receives the stored column values
     * in `cols` order.
     */
    public static <T> Observable<T> NewToObj(final User u, final String table, final String[] cols, final Map<String, String> masterobj, final Query.Bind<T> bind){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                masterobj.put("TABLE",table);
                int objid = Query.New(u,masterobj);
                // Asks for at most one row, filtered by id, together with a constant `1=1`
                // condition.
                String datastr = Query.Query(u, table, cols, false, 0, 1,Query.getAND(Query.getD("id","="+objid),Query.getD("","1=1")));
                PortalResult portalResult = toPortalResult(datastr);
                // If the read-back returns no rows, `get(0)` throws and the subscriber gets
                // `onError`.
                List<String> data = portalResult.getRows().get(0);
                e.onNext(bind.convert(data));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unscheduled; use `SubmitWithMainThread` to run it on IO and deliver on the main thread.
     */
    public static Observable<PortalResult> Submit(final User u,final String tablename,final long id) {
        return Observable.create(new ObservableOnSubscribe<PortalResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PortalResult> e) throws Exception {
                String datastr = Query.Submit(u, tablename,id);
                Log.i(TAG, "subscribe: " + datastr);
                e.onNext(toPortalResult(datastr));
                e.onComplete();
            }
        });
    }
    public static Observable<PortalResult> Submit(final User u,final String tablename,final String idFind) {
        return Observable.create(new ObservableOnSubscribe<PortalResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PortalResult> e) throws Exception {
                String datastr = Query.Submit(u, tablename,idFind);
                Log.i(TAG, "subscribe: " + datastr);
                e.onNext(toPortalResult(datastr));
                e.onComplete();
            }
        });
    }
    /**
     * Adds IO and main-thread schedulers to the id-based `Submit`.
     */
    public static Observable<PortalResult> SubmitWithMainThread(final User u, final String tablename, final long id) {
        return Submit( u, tablename, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<PortalResult> SubmitWithMainThread(final User u, final String tablename, final String idFind) {
        return Submit( u, tablename, idFind).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the `String` overload below, this one applies no schedulers.
     */
    public static Observable<PortalResult> WebAction(final User u, final String webaction, final long id) {
        return Observable.create(new ObservableOnSubscribe<PortalResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PortalResult> e) throws Exception {
                String datastr = Query.WebAction(u, webaction,id);
                Log.i(TAG, "subscribe: " + datastr);
                e.onNext(toPortalResult(datastr));
                e.onComplete();
            }
        });
    }
    public static Observable<PortalResult> WebAction(final User u, final String webaction, final String idfind) {
        return Observable.create(new ObservableOnSubscribe<PortalResult>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<PortalResult> e) throws Exception {
                String datastr = Query.WebAction(u, webaction,idfind);
                Log.i(TAG, "subscribe: " + datastr);
                e.onNext(toPortalResult(datastr));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 使用自定义的sql查询
     */
    public static Observable<String> QueryData(final User u,final String sql,final Object[] params, final DataHandle handle){
        // Runs the given SQL with its parameters. The parsed result goes to `handle` before the
        // raw string is emitted, so a parse or error-code failure becomes `onError` even when
        // `handle` is null.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                Log.i(TAG, "subscribe: " + String.valueOf(u));
                String datastr = Query.QuerySql(u, sql,params);
                PortalResult obj = toPortalResult(datastr);
                if (handle !=null) {
                    handle.doit(obj);
                }
                e.onNext(datastr);
                e.onComplete();
            }
        });
    }
    /**
     * Parses the response so `handle` can see it, but emits the raw body inside a `RetBean` with
     * code 9999.
     */
    public static Observable<RetBean> QueryData(final String url, final PortalParam b, final DataHandle handle){
        return Observable.create(new ObservableOnSubscribe<RetBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RetBean> e) throws Exception {
                String datastr = Query.Query(url, b);
                PortalResult obj = toPortalResult(datastr);
                if (handle !=null) {
                    handle.doit(obj);
                }
                e.onNext(new RetBean(9999,"ok",datastr));
                e.onComplete();
            }
        });
    }

    /**
     * Gives `handle` the raw response string, not a parsed result, and emits it in a `RetBean`
     * with code 9999.
     */
    public static Observable<RetBean> ExecFuncData(final String url, final PortalParam b, final FuncHandle handle){
        return Observable.create(new ObservableOnSubscribe<RetBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RetBean> e) throws Exception {
                String datastr = Query.Query(url, b);
                if (handle !=null) {
                    handle.doit(datastr);
                }
                e.onNext(new RetBean(9999,"ok",datastr));
                e.onComplete();
            }
        });
    }

    /**
     * Same flow as `QueryData(url, …)`, but parses into `PortalResult2` and uses its login-failure
     * messages.
     */
    public static Observable<RetBean> QueryDataOne(final String url, final PortalParam b, final DataHandle2 handle){
        return Observable.create(new ObservableOnSubscribe<RetBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<RetBean> e) throws Exception {
                String datastr = Query.Query(url, b);
                PortalResult2 obj = toPortalResult2(datastr);
                if (handle !=null) {
                    handle.doit(obj);
                }
                e.onNext(new RetBean(9999,"ok",datastr));
                e.onComplete();
            }
        });
    }

    /**
     * Returns the body only when the HTTP call succeeded and the `sip_status` header is 9999;
     * otherwise it throws `IOException` with a message from `getErrMsgByCode`.
     */
    public static String getResponse(okhttp3.Response response) throws IOException {
        Log.i(TAG, "getResponse: " + response.header("sip_status"));
        // A missing or unparsable header is passed to `Utils.toInt` with a fallback of 0.
        int code = Utils.toInt(response.header("sip_status"),0);
        if (!response.isSuccessful()){
            // Closes the response before throwing, because on this path the body is never read.
            response.close();
            throw new IOException(NetUtils2.getErrMsgByCode(code,"未知异常"));
        }else{
            String result  = response.body().string();
            Log.i(TAG, "getResponse: " +code+","+result);
            if (code != 9999){
                // The body text serves as the fallback message, so a code outside the mapped range
                // reports the server's own text.
                throw new IOException(NetUtils2.getErrMsgByCode(code,result));
            }
            return result;
        }
    }

    /**
     * Emits the body whatever the HTTP status, with no `sip_status` check, so callers get error
     * pages as data.
     */
    public static Observable<String> Get(final String url){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                okhttp3.Response response = Query.Get(url);
                e.onNext(response.body().string());
                e.onComplete();
            }
        });
    }

    /**
     * Writes `TABLE` and `ID` into the caller's map, applies the edit, then reads that row back so
     * `bind` gets its updated columns; an empty read-back ends in `onError`.
     */
    public static <T> Observable<T> Edit(final User u,final String table, final int objid, final String[] cols, final Map<String, String> masterobj, final Query.Bind<T> bind){
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {
                masterobj.put("TABLE",table);
                masterobj.put("ID",""+objid);
                Query.Edit(u,masterobj);
                String datastr = Query.Query(u, table, cols, false, 0, 1,Query.getAND(Query.getD("id","="+objid),Query.getD("","1=1")));
                PortalResult portalResult = toPortalResult(datastr);
                List<String> data = portalResult.getRows().get(0);
                e.onNext(bind.convert(data));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static String getErrMsgByCode(int code,String msg){
        // Keeps only the last three digits; for example, 1003 becomes 3 and maps to
        // `SipStatus.values()[3]`, while 9999 becomes 999 and returns `msg`. A negative code stays
        // negative under `%` and also falls back to `msg`.
        code = code % 1000;
        if (code >= 0 && code <= 13){
            // Relies on the declaration order of `SipStatus`, which must have at least 14
            // constants.
            return SipStatus.values()[code].getErr();
        }else{
            return msg;
        }
    }

    /**
     * Expects a JSON array and converts only its first element; an empty array or non-array text
     * throws from the parser instead of the `IOException` path.
     */
    public static PortalResult toPortalResult(String datastr) throws IOException {
        PortalResult obj = null;
        if (datastr == null || datastr.trim().equals("null")) {
            throw  new IOException("失败：没有数据");
        }else{
            Gson g = new Gson();
            JsonParser parser=new JsonParser();
            obj = g.fromJson(parser.parse(datastr).getAsJsonArray().get(0),PortalResult.class);
        }
        // Any non-zero code counts as failure, and the server's message is put into the exception.
        if (obj.getCode() != 0){
            throw  new IOException("失败："+obj.getMessage());
        }
        return obj;
    }

    /**
     * Mirrors `toPortalResult` for `PortalResult2`, with login-failure wording in both error
     * messages.
     */
    public static PortalResult2 toPortalResult2(String datastr) throws IOException {
        PortalResult2 obj = null;
        if (datastr == null || datastr.trim().equals("null")) {
            throw  new IOException("登陆失败：没有数据");
        }else{
            Gson g = new Gson();
            JsonParser parser=new JsonParser();
            obj = g.fromJson(parser.parse(datastr).getAsJsonArray().get(0),PortalResult2.class);
        }
        if (obj.getCode() != 0){
            throw  new IOException("登陆失败："+obj.getMessage());
        }
        return obj;
    }
}
