/*
 * Builds portal requests and sends them with OkHttp, blocking the calling thread until the reply
 * arrives. Each helper wraps one Tra, a named action such as Query, sql, ObjectSubmit,
 * ObjectCreate, ObjectModify or ExecuteWebAction, in a PortalParam carrying the user's email and
 * sign, form-encodes it through PortalParam.initParams, posts it, and reads the body through
 * NetUtils2. Where conditions are trees of Query_Where_Data leaves joined by Query_Where_AND or
 * Query_Where_OR nodes, which toQueryParams turns into nested QueryParams.
 */
package com.rallabex.sdwapp.base.net;

import com.rallabex.sdwapp.base.exception.NoParamException;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.ExecuteWebAction;
import com.rallabex.sdwapp.base.util.portal.ExecuteWebAction2;
import com.rallabex.sdwapp.base.util.portal.ObjectSubmit;
import com.rallabex.sdwapp.base.util.portal.ObjectSubmit2;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Query {
    /**
     * Long-timeout client, 1200 seconds each for connect, read and write, used only by Query(url,
     * portalParam) and so by QueryBean; the other calls use okHttpClient.
     */
    private static OkHttpClient okHttpClient2 = new OkHttpClient.Builder()
            .readTimeout(1200, TimeUnit.SECONDS)//设置读取超时时间
            .writeTimeout(1200, TimeUnit.SECONDS)//设置写的超时时间
            .connectTimeout(1200, TimeUnit.SECONDS)//设置连接超时时间
            .build();

    private static final String TAG = Query.class.getSimpleName();
    /**
     * Default-configured client shared by the remaining calls, so they get OkHttp's default
     * timeouts.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Posts a ready PortalParam to the given url. A null portalParam throws NoParamException
     * before any request is made; only this method checks for it.
     */
    public static String Query(String url, PortalParam portalParam) throws IOException, NoParamException {
        if (portalParam == null) {
            throw new NoParamException();
        }
        Request request = new Request.Builder().url(url)
                .post(Query.toFormBody(portalParam))
                .build();
        // execute() is synchronous, so on Android this has to run off the main thread.
        Response response = okHttpClient2.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Queries a table with no start offset, so start stays whatever QueryBean holds by default. u
     * must be non-null because its email and sign are read, and w must be non-null because
     * toQueryParams reads it.
     */
    public static String Query(User u, String table, String[] columns, boolean count, int range, Query_Where_AND w) throws IOException, NoParamException {
        Request request = new Request.Builder().url(PortalUtil.getUrl()).post(Query.toFormBody(getParam(u, table, columns, count, range, w))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Same query, but with an explicit start as well as range, both passed through to QueryBean.
     */
    public static String Query(User u, String table, String[] columns, boolean count, int start, int range, Query_Where_AND w) throws IOException, NoParamException {
        Request request = new Request.Builder().url(PortalUtil.getUrl()).post(Query.toFormBody(getParam(u, table, columns, count, start, range, w))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Sends raw SQL with its positional params as an sql Tra, to the URL PortalUtil gives for
     * PdaQueryA rather than the default one.
     */
    public static String QuerySql(User u, String sql,Object[] params) throws IOException, NoParamException {
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(Query.toFormBody(getParam(u, sql, params))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Runs Query(url, portalParam), parses the body into a PortalResult and converts each row, a
     * list of column strings, with bind, keeping row order. When getRows returns null the loop
     * runs zero times and an empty list comes back; an exception from bind ends the whole call.
     */
    public static <T> List<T> QueryBean(String url, PortalParam portalParam, Bind<T> bind) throws IOException, NoParamException {
        String datastr = Query(url, portalParam);
        PortalResult obj = NetUtils2.toPortalResult(datastr);
        List<List<String>> datas = obj.getRows();
        List<T> ps = new ArrayList<T>();
        for (int i = 0; datas != null && i < datas.size(); i++) {
            List<String> data = datas.get(i);
            ps.add(bind.convert(data));
        }
        return ps;
    }

    /**
     * Submits the record docid of tablename as an ObjectSubmit action.
     */
    public static String Submit(User u, String tablename, long docid) throws IOException, NoParamException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamSubmit(u, tablename, docid))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Same submit, but names the record by idFind through ObjectSubmit2 instead of a numeric id.
     */
    public static String Submit(User u, String tablename, String idFind) throws IOException, NoParamException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamSubmit(u, tablename, idFind))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Builds the single Query Tra; columns, count and range are copied into QueryBean as given.
     */
    private static PortalParam getParam(User u, String table, String[] columns, boolean count, int range, Query_Where_AND w) {
        QueryBean qb = new QueryBean();
        qb.setTable(table);
        qb.setColumns(columns);
        qb.setCount(count);
        qb.setRange(range);
        qb.setParams(toQueryParams(w));
        Tra tra = new Tra("Query", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * Identical to the builder above apart from also setting start.
     */
    private static PortalParam getParam(User u, String table, String[] columns, boolean count, int start, int range, Query_Where_AND w) {
        QueryBean qb = new QueryBean();
        qb.setTable(table);
        qb.setColumns(columns);
        qb.setCount(count);
        qb.setStart(start);
        qb.setRange(range);
        qb.setParams(toQueryParams(w));
        Tra tra = new Tra("Query", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * Turns a condition tree into nested QueryParams. The node's condition becomes the combine
     * value; a side that is a Query_Where_Data becomes a leaf expression with column key and
     * condition val, and any other side is converted recursively, which also covers Query_Where_OR
     * since it extends Query_Where_AND. Example: getAND(getD("a","1"), getOr(getD("b","2"),
     * getD("c","3"))) gives combine and, expr1 a/1, and expr2 a nested QueryParams with combine
     * or, expr1 b/2, expr2 c/3. Neither w nor any side may be null.
     */
    public static QueryParams toQueryParams(Query_Where_AND w) {
        QueryParams params = new QueryParams();
        params.setCombine(w.condition);
        if (w.val1 instanceof Query_Where_Data) {
            Query_Where_Data val1 = (Query_Where_Data) w.val1;
            QueryParamsEXpr expr = new QueryParamsEXpr();
            expr.setColumn(val1.key);
            expr.setCondition(val1.val);
            params.setExpr1(expr);
        } else {
            params.setExpr1(toQueryParams((Query_Where_AND) w.val1));
        }
        if (w.val2 instanceof Query_Where_Data) {
            Query_Where_Data val2 = (Query_Where_Data) w.val2;
            QueryParamsEXpr expr = new QueryParamsEXpr();
            expr.setColumn(val2.key);
            expr.setCondition(val2.val);
            params.setExpr2(expr);
        } else {
            params.setExpr2(toQueryParams((Query_Where_AND) w.val2));
        }
        return params;
    }

    /**
     * Wraps sql and its params as a QuerySqlBean in an sql Tra.
     */
    public static PortalParam getParam(User u, String sql, Object[] params) {
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * Single ObjectSubmit Tra naming the record by table and numeric id.
     */
    public static PortalParam getParamSubmit(User u, String tablename, long id) {
        Tra tra = new Tra("ObjectSubmit", new ObjectSubmit(tablename, id));
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * ObjectCreate Tra whose payload is the field map itself; New posts it.
     */
    public static PortalParam getParamNew(User u, Map<String, String> masterobj) {
        Tra tra = new Tra("ObjectCreate", masterobj);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * ObjectModify Tra carrying the field map; Edit posts it.
     */
    public static PortalParam getParamEdit(User u, Map<String, String> masterobj) {
        Tra tra = new Tra("ObjectModify", masterobj);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    public static PortalParam getParamSubmit(User u, String tablename, String idFind) {
        Tra tra = new Tra("ObjectSubmit", new ObjectSubmit2(tablename, idFind));
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * ExecuteWebAction Tra that names the record by numeric id; WebAction(u, webaction, long)
     * posts it.
     */
    private static PortalParam getParamWebAction(User u, String webaction, long id) {
        Tra tra = new Tra("ExecuteWebAction", new ExecuteWebAction(webaction, id));
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * Same action, naming the record by idfind through ExecuteWebAction2.
     */
    private static PortalParam getParamWebAction(User u, String webaction, String idfind) {
        Tra tra = new Tra("ExecuteWebAction", new ExecuteWebAction2(webaction, idfind));
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(u.getEmail(), u.getSign(), tras);
    }

    /**
     * PortalParam writes its own fields into the builder in initParams; the built body is what
     * each post here sends.
     */
    public static FormBody toFormBody(PortalParam pp) {
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        return f.build();
    }

    /**
     * Leaf of a condition tree: key becomes the column and val the condition text sent to the
     * portal.
     */
    public static class Query_Where_Data implements Serializable {
        String key = "";
        String val = "";

        public Query_Where_Data(String key, String val) {
            this.key = key;
            this.val = val;
        }
    }

    /**
     * Inner node joining val1 and val2 with condition, which stays and unless a subclass changes
     * it.
     */
    public static class Query_Where_AND implements Serializable {
        String condition = "and";
        Object val1;
        Object val2;

        public Query_Where_AND(Query_Where_AND val1, Query_Where_AND val2) {
            this.val1 = val1;
            this.val2 = val2;
        }

        public Query_Where_AND(Query_Where_AND val1, Query_Where_Data val2) {
            this.val1 = val1;
            this.val2 = val2;
        }

        public Query_Where_AND(Query_Where_Data val1, Query_Where_AND val2) {
            this.val1 = val1;
            this.val2 = val2;
        }

        public Query_Where_AND(Query_Where_Data val1, Query_Where_Data val2) {
            this.val1 = val1;
            this.val2 = val2;
        }
    }

    /**
     * Same node joined by or; each constructor assigns it after super, overwriting the and
     * default.
     */
    public static class Query_Where_OR extends Query_Where_AND {

        public Query_Where_OR(Query_Where_Data val1, Query_Where_Data val2) {
            super(val1, val2);
            condition = "or";
        }

        public Query_Where_OR(Query_Where_AND val1, Query_Where_Data val2) {
            super(val1, val2);
            condition = "or";
        }

        public Query_Where_OR(Query_Where_Data val1, Query_Where_AND val2) {
            super(val1, val2);
            condition = "or";
        }

        public Query_Where_OR(Query_Where_AND val1, Query_Where_AND val2) {
            super(val1, val2);
            condition = "or";
        }
    }

    /**
     * Plain GET on the default client returning the raw Response; the caller owns it and must
     * close it to release the connection.
     */
    public static Response Get(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        return okHttpClient.newCall(request).execute();
    }

    /**
     * Sends masterobj as an ObjectCreate action and returns the object id parsed from the reply.
     */
    public static Integer New(User u, Map<String, String> masterobj) throws IOException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamNew(u, masterobj))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.toPortalResult(NetUtils2.getResponse(response)).getObjectid();
    }

    /**
     * Sends masterobj as an ObjectModify action and returns the object id parsed from the reply,
     * the same way New does.
     */
    public static Integer Edit(User u, Map<String, String> masterobj) throws IOException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamEdit(u, masterobj))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.toPortalResult(NetUtils2.getResponse(response)).getObjectid();
    }

    /**
     * Runs a named web action on the record with numeric id and returns the raw reply body.
     */
    public static String WebAction(User u, String webaction, long id) throws IOException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamWebAction(u, webaction, id))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }

    /**
     * Same web action, with the record named by idfind.
     */
    public static String WebAction(User u, String webaction, String idfind) throws IOException {
        String url = PortalUtil.getUrl();
        Request request = new Request.Builder().url(url).post(Query.toFormBody(getParamWebAction(u, webaction, idfind))).build();
        Response response = okHttpClient.newCall(request).execute();
        return NetUtils2.getResponse(response);
    }


    /**
     * Shorthand factories so condition trees read as nested calls, e.g. getAND(getD("a","1"),
     * getD("b","2")) joins two leaves with and.
     */
    public static Query_Where_Data getD(String key, String val) {
        return new Query_Where_Data(key, val);
    }

    public static Query_Where_AND getAND(Query_Where_Data v1, Query_Where_Data v2) {
        return new Query_Where_AND(v1, v2);
    }

    public static Query_Where_AND getAND(Query_Where_AND v1, Query_Where_Data v2) {
        return new Query_Where_AND(v1, v2);
    }

    public static Query_Where_AND getAND(Query_Where_Data v1, Query_Where_AND v2) {
        return new Query_Where_AND(v1, v2);
    }

    public static Query_Where_AND getAND(Query_Where_AND v1, Query_Where_AND v2) {
        return new Query_Where_AND(v1, v2);
    }

    /**
     * Here v1 and v2 are simply the two sides of the "or".
     */
    public static Query_Where_OR getOr(Query_Where_Data v1, Query_Where_Data v2) {
        return new Query_Where_OR(v1, v2);
    }

    public static Query_Where_OR getOr(Query_Where_AND v1, Query_Where_Data v2) {
        return new Query_Where_OR(v1, v2);
    }

    public static Query_Where_OR getOr(Query_Where_AND v1, Query_Where_AND v2) {
        return new Query_Where_OR(v1, v2);
    }

    public static Query_Where_OR getOr(Query_Where_Data v1, Query_Where_AND v2) {
        return new Query_Where_OR(v1, v2);
    }

    /**
     * Converts one result row, a list of column strings, into a T; QueryBean calls it once per
     * row.
     */
    public interface Bind<T> {
        T convert(List<String> data);
    }

    public interface Bind2<T> {
        T convert(String data) throws IOException;
    }
}
