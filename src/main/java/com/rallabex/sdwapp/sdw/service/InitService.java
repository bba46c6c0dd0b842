/*
 * Fetches reference data from a remote portal and stores it in the app's local greenDAO tables,
 * running on the IntentService worker thread. The static starters put an action string and a User
 * (plus an IMEI for one action) into an Intent, and onHandleIntent sends each action to one
 * loader. Most requests wrap a query or function call in a single Tra, sign it with the user's
 * email and sign through PortalParam, and post it as a form with the shared OkHttpClient; the JSON
 * reply is read into PortalResult rows. The store, customer and employee loaders first ask for a
 * row count, then clear the local table and refill it page by page. The loaders mostly print
 * errors and drop them, and nothing is sent back to the caller.
 */
package com.rallabex.sdwapp.sdw.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.Customer;
import com.rallabex.sdwapp.base.greendao.CustomerDao;
import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.EmpDao;
import com.rallabex.sdwapp.base.greendao.Params;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.greendao.StoreDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.Query;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.ExecFuncBean;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.sdw.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class InitService extends IntentService {
    private static final String TAG = InitService.class.getSimpleName();

    /**
     * onHandleIntent compares actions with equals, so the starters and the handler must use these
     * same constants.
     */
    private static final String ACTION_LOAD_PARAM = InitService.class.getName() + ".ACTION_LOAD_PARAM";
    private static final String ACTION_LOAD_STORE = InitService.class.getName() + ".ACTION_LOAD_STORE";
    private static final String ACTION_ALIAS_DAO = InitService.class.getName() + ".ACTION_ALIAS_DAO";
    private static final String ACTION_LOAD_CUSTOMER = InitService.class.getName() + ".ACTION_LOAD_CUSTOMER";
    private static final String ACTION_LOAD_EMP = InitService.class.getName() + ".ACTION_LOAD_EMP";
    private static final String ACTION_LOAD_SIMPLEFLAG = InitService.class.getName() + ".ACTION_LOAD_SIMPLEFLAG";
    private static final String ACTION_LOAD_DEF_EMP = InitService.class.getName() + ".ACTION_LOAD_DEF_EMP";

    /**
     * Both extra keys are only ever used through these constants, on the putting side and the
     * reading side, so the key text itself is never compared against anything else.
     */
    private static final String PARAM_USER = InitService.class.getName() + ".PARAM_USER";
    private static final String PARAM_IMEI = InitService.class.getName() + ".PARAM_IMSI";
    /**
     * One client serves every request of this service instance; the blocking execute() calls are
     * fine here only because they run on the worker thread, not the main thread.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public InitService() {
        // IntentService uses this name for its worker thread.
        super("InitService");
    }

    public static void startActionDao(Context context) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_ALIAS_DAO);
        context.startService(intent);
    }

    /**
     * Only this starter checks the user, and a null user throws junit's AssertionFailedError on
     * the caller's thread before any intent is sent; the other starters pass null through.
     */
    public static void startLoadParam(Context context, User user) {
        Intent intent = new Intent(context, InitService.class);
        Assert.assertNotNull(user);
        intent.setAction(ACTION_LOAD_PARAM);
        intent.putExtra(PARAM_USER, user);
        context.startService(intent);
    }

    /**
     * Each starter queues one intent, and IntentService handles queued intents one at a time in
     * arrival order, so loaders started back to back run in sequence, not in parallel.
     */
    public static void startLoadStore(Context context, User user) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_LOAD_STORE);
        intent.putExtra(PARAM_USER, user);
        context.startService(intent);
    }

    public static void startLoadCustomer(Context context, User user) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_LOAD_CUSTOMER);
        intent.putExtra(PARAM_USER, user);
        context.startService(intent);
    }

    public static void startLoadEmp(Context context, User u) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_LOAD_EMP);
        intent.putExtra(PARAM_USER, u);
        context.startService(intent);
    }

    /**
     * The IMEI becomes the single argument of the remote function called by loadSimpleFlag.
     */
    public static void startLoadSimpleFlag(Context context, User u, String imei) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_LOAD_SIMPLEFLAG);
        intent.putExtra(PARAM_USER, u);
        intent.putExtra(PARAM_IMEI, imei);
        context.startService(intent);
    }

    public static void startLoadDefEmp(Context context, User u) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(ACTION_LOAD_DEF_EMP);
        intent.putExtra(PARAM_USER, u);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_ALIAS_DAO.equals(action)) {
                initDao();
            } else if (ACTION_LOAD_PARAM.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                initParams(u);
            } else if (ACTION_LOAD_STORE.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                initStore(u);
            } else if (ACTION_LOAD_CUSTOMER.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                initCustomer(u);
            } else if (ACTION_LOAD_EMP.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                initEmp(u);
            } else if (ACTION_LOAD_SIMPLEFLAG.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                String imei = intent.getStringExtra(PARAM_IMEI);
                loadSimpleFlag(u, imei);
            } else if (ACTION_LOAD_DEF_EMP.equals(action)) {
                User u = (User) intent.getSerializableExtra(PARAM_USER);
                loadDefEmp(u);
            }
        }
    }

    /**
     * Looks up the employee id of the customer that owns the user's store and saves it in the
     * Params table under the key from the sale_param_defalut_emp resource. A reply row of ["42",
     * "1"] stores the string "42". With no rows, get(0) throws, the catch prints it and the
     * earlier value stays.
     */
    private void loadDefEmp(User u) {
        try {
            String datastr = Query.QuerySql(u,
                    "select c.emp_id,1 from c_customer c,c_store d where d.c_customer_id = c.id and d.id = ? ",
                    new Object[]{u.getStoreId()}
            );
            PortalResult portalResult = NetUtils2.toPortalResult(datastr);
            Utils.setParam(
                    MyApp.getInstance().getDaoSession().getParamsDao(),
                    MyApp.getInstance().getResources().getString(R.string.sale_param_defalut_emp),
                    "" + Utils.toInt(portalResult.getRows().get(0).get(0))
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDao() {
    }

    /**
     * Upserts every ad_param whose name starts with "pda." in one transaction; column 0 is the
     * name, column 1 the value. Nothing is deleted first, so local params missing from the reply
     * are kept, and a null row list saves an empty batch.
     */
    private void initParams(User u) {
        String sql = "select t.name,t.value from ad_param t where name like 'pda.%' ";
        Params p;
        ParamsDao paramsDao = MyApp.getInstance().getDaoSession().getParamsDao();
        try {
            String datastr = Query.QuerySql(u, sql, new Object[]{});
            PortalResult obj = NetUtils2.toPortalResult(datastr);
            List<List<String>> datas = obj.getRows();
            List<Params> ps = new ArrayList<>();
            for (int i = 0; datas != null && i < datas.size(); i++) {
                List<String> data = datas.get(i);
                p = new Params();
                p.setName(data.get(0));
                p.setValue(data.get(1));
                ps.add(p);
            }
            paramsDao.insertOrReplaceInTx(ps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initStore(User u) {
        int tot_cnt = queryStoreCount(u);
        int cur_cnt = 0;
        int err_cnt = 0;
        // rownum numbers rows from 1, so the first window [0, 1000) yields rows 1 to 999 and later
        // windows hold 1000 rows each; windows never overlap.
        int len = 1000;
        StoreDao storeDao = MyApp.getInstance().getDaoSession().getStoreDao();
        // Without a count the previous data stays. Otherwise local stores are cleared before the
        // first page is fetched, so an aborted load leaves a partial table rather than the
        // previous data.
        if (tot_cnt < 0) {
            return;
        }
        storeDao.deleteAll();
        // A do-while always fetches at least one page, even when the count is 0. Paging stops
        // once cur_cnt passes tot_cnt: with 2500 rows, pages start at 0, 1000 and 2000, and then
        // cur_cnt reaches 3000.
        do {
            try {
                // The same window is requested again after a failure because cur_cnt only advances
                // on success. Network, JSON and parse errors all propagate here and trigger a retry.
                storeDao.saveInTx(queryStoreSingle(u, cur_cnt, len));
                // cur_cnt advances by the full page size even when the page held fewer rows, so
                // the count alone decides when to stop.
                cur_cnt += len;
                err_cnt = 0;
            } catch (Exception e) {
                e.printStackTrace();
                // A success resets err_cnt, so the limit applies to one page: failures seen with
                // err_cnt 0 to 3 retry, and the fifth failure in a row (err_cnt 4) ends the load,
                // keeping the pages already saved.
                if (err_cnt > 3) {
                    return;
                }
                err_cnt += 1;
            }
        } while (cur_cnt <= tot_cnt);
    }

    /**
     * Counts server stores with one "sql" Tra posted to the PdaQueryA portal URL. A null user
     * throws before the try block, so it is not turned into -1.
     */
    private int queryStoreCount(User u) {
        int tot_cnt = 0;
        String sql = "select count(1),1  from c_store c ";
        Object[] params = {};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "initStoreCount: " + datastr);
            // The reply is a JSON array with one entry per Tra sent; only one Tra was sent, so
            // only element 0 is read as a PortalResult.
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            // The first cell of the first row holds the count. Unparseable text yields 0, and a
            // failed request or reply -1.
            tot_cnt = Utils.toInt(datas.get(0).get(0), 0);
        } catch (Exception e) {
            e.printStackTrace();
            tot_cnt = -1;
        }
        return tot_cnt;
    }

    /**
     * Fetches rows whose rownum lies in the half-open window [start, start + pageSize); a length
     * of 0 falls back to 1000. For example, start 1000 and length 1000 bind 1000 and 2000, giving
     * rows 1000 to 1999.
     */
    private List<Store> queryStoreSingle(User u, int start, int length) {
        Store store;
        int pageSize = length == 0 ? 1000 : length;
        String sql = "select id, code, name, description, c_customer_id, c_customerup_id\n" +
                "  from (select c.id,\n" +
                "               c.code,\n" +
                "               c.name,\n" +
                "               c.description,\n" +
                "               c.c_customer_id,\n" +
                "               c.c_customerup_id,\n" +
                "               rownum as n\n" +
                "          from c_store c)\n" +
                "where n>=?\n" +
                "and n<?";
        Object[] params = {start, start + pageSize};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        List<Store> list;
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "queryStoreSingle: " + datastr);
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            list = new ArrayList<>();
            for (int index = 0; datas != null && index < datas.size(); index++) {
                List<String> data = datas.get(index);
                store = new Store();
                // Columns map by position: 0 id to pid, 1 code, 2 name, 3 description, 4 and 5 to
                // the two customer id fields; ids go through Utils.toLong.
                store.setPid(Utils.toLong(data.get(0)));
                store.setCode(data.get(1));
                store.setName(data.get(2));
                store.setDescription(data.get(3));
                store.setC_customer_id(Utils.toLong(data.get(4)));
                store.setC_customerup_id(Utils.toLong(data.get(5)));
                list.add(store);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * Uses the same count, clear, page and retry scheme as initStore, for the customer table: a
     * failed count (-1) keeps the old rows, otherwise the table is emptied before the first page.
     */
    private void initCustomer(User u) {
        int tot_cnt = queryCustomerCount(u);
        int cur_cnt = 0;
        int err_cnt = 0;
        int len = 1000;
        CustomerDao customerDao = MyApp.getInstance().getDaoSession().getCustomerDao();
        if (tot_cnt < 0) {
            return;
        }
        customerDao.deleteAll();
        do {
            try {
                customerDao.saveInTx(queryCustomerSingle(u, cur_cnt, len));
                cur_cnt += len;
                err_cnt = 0;
            } catch (Exception e) {
                e.printStackTrace();
                if (err_cnt > 3) {
                    return;
                }
                err_cnt += 1;
            }
        } while (cur_cnt <= tot_cnt);
    }

    /**
     * Same request shape as queryStoreCount but over c_customer; it yields 0 for an unparseable
     * count and -1 for any failed request or reply.
     */
    private int queryCustomerCount(User u) {
        int tot_cnt = 0;
        String sql = "select count(1),1  from c_customer c ";
        Object[] params = {};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "queryCustomerCount: " + datastr);
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            tot_cnt = Utils.toInt(datas.get(0).get(0), 0);
        } catch (Exception e) {
            e.printStackTrace();
            tot_cnt = -1;
        }
        return tot_cnt;
    }

    /**
     * Same rownum window as queryStoreSingle; only id, code and name are read, mapped to pid, code
     * and name.
     */
    private List<Customer> queryCustomerSingle(User u, int start, int length) {
        Customer customer;
        int pageSize = length == 0 ? 1000 : length;
        String sql = "select id, code, name\n" +
                "  from (select c.id,\n" +
                "               c.code,\n" +
                "               c.name,\n" +
                "               rownum as n\n" +
                "          from c_customer c)\n" +
                "where n>=?\n" +
                "and n<?";
        Object[] params = {start, start + pageSize};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        List<Customer> list;
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "queryCustomerSingle: " + datastr);
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            list = new ArrayList<>();
            for (int index = 0; datas != null && index < datas.size(); index++) {
                List<String> data = datas.get(index);
                customer = new Customer();
                customer.setPid(Utils.toLong(data.get(0)));
                customer.setCode(data.get(1));
                customer.setName(data.get(2));
                list.add(customer);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * Uses the same count, clear, page and retry scheme as initStore, for the employee table, with
     * 1000 rows per page.
     */
    private void initEmp(User u) {
        int tot_cnt = queryEmpCount(u);
        int cur_cnt = 0;
        int err_cnt = 0;
        int len = 1000;
        EmpDao empDao = MyApp.getInstance().getDaoSession().getEmpDao();
        if (tot_cnt < 0) {
            return;
        }
        empDao.deleteAll();
        do {
            try {
                empDao.saveInTx(queryEmpSingle(u, cur_cnt, len));
                cur_cnt += len;
                err_cnt = 0;
            } catch (Exception e) {
                e.printStackTrace();
                if (err_cnt > 3) {
                    return;
                }
                err_cnt += 1;
            }
        } while (cur_cnt <= tot_cnt);
    }

    /**
     * Counts hr_employee rows; -1 on a failed request or reply tells initEmp to leave the local
     * table untouched.
     */
    private int queryEmpCount(User u) {
        int tot_cnt = 0;
        String sql = "select count(1),1  from hr_employee c ";
        Object[] params = {};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "initEmpCount: " + datastr);
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            tot_cnt = Utils.toInt(datas.get(0).get(0), 0);
        } catch (Exception e) {
            e.printStackTrace();
            tot_cnt = -1;
        }
        return tot_cnt;
    }

    /**
     * Same rownum window as the other page queries; column 1 ("no") goes to setNo.
     */
    private List<Emp> queryEmpSingle(User u, int start, int length) {
        Emp emp;
        int pageSize = length == 0 ? 1000 : length;
        String sql = "select id, no, name\n" +
                "  from (select c.id,c.no,c.name,rownum as n from hr_employee c)\n" +
                "where n>=?\n" +
                "and n<?";
        Object[] params = {start, start + pageSize};
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaQueryA")).post(f.build()).build();
        List<Emp> list;
        try {
            Response response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            Log.i(TAG, "queryEmpSingle: " + datastr);
            JsonArray Jarray = new JsonParser().parse(datastr).getAsJsonArray();
            List<List<String>> datas = new Gson().fromJson(Jarray.get(0), PortalResult.class).getRows();
            list = new ArrayList<>();
            for (int index = 0; datas != null && index < datas.size(); index++) {
                List<String> data = datas.get(index);
                emp = new Emp();
                emp.setPid(Utils.toLong(data.get(0)));
                emp.setNo(data.get(1));
                emp.setName(data.get(2));
                list.add(emp);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * Calls the remote function pda$getsimpleflag with the IMEI, posting to PdaUpdateA rather than
     * PdaQueryA. The raw reply string is not parsed; it is saved under "SIMPLEFLAG" both in shared
     * preferences and in AppCache, so a failed call leaves both earlier values in place.
     */
    private void loadSimpleFlag(User u, String imei) {
        ExecFuncBean qb = new ExecFuncBean();
        qb.setFunc("pda$getsimpleflag");
        qb.setParams(new Object[]{imei});
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<>();
        tras.add(tra);
        PortalParam pp = new PortalParam(u.getEmail(), u.getSign(), tras);
        FormBody.Builder f = new FormBody.Builder();
        pp.initParams(f);
        Request request = new Request.Builder().url(PortalUtil.getUrl("PdaUpdateA")).post(f.build()).build();
        // Declared outside the try so the finally block can close it and free the connection even
        // when reading the body fails.
        Response response = null;
        try {
            response = okHttpClient.newCall(request).execute();
            String datastr = NetUtils2.getResponse(response);
            SharePreUtils.save("SIMPLEFLAG", datastr, true);
            AppCache.put("SIMPLEFLAG", datastr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
