/*
 * Logs a user in against the portal in two phases. Run shows a loading dialog and starts the
 * request. getData builds a query for the active users row that matches the email, and handleData
 * turns the reply into a result code and message in the bundle, saving the matched user locally.
 * callback then either closes the dialog and shows the message, or caches the user, sends an auth
 * request, stores the module string and opens MainActivity; when that string is non-empty, it
 * first waits for the loads started by doAfter. The user and sysParam fields carry state from
 * handleData to callback.
 */
package com.rallabex.sdwapp.sdw.net.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.bean.LoginAfterAction;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.greendao.UserDao;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetListener;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.callback.AuthCallback;
import com.rallabex.sdwapp.base.net.impl.BaseNet;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.sdw.MainApp;
import com.rallabex.sdwapp.sdw.activity.MainActivity;
import com.rallabex.sdwapp.sdw.service.InitService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Login extends BaseNet implements NetListener {
    private User user;
    private UserDao userDao;
    private ParamsDao paramsDao;
    private static final String TAG = "Login";
    protected Dialog cdialog;
    /**
     * Filled from the COMMENTS column in handleData and read in callback to decide whether initial
     * data is loaded.
     */
    private String sysParam = "";

    public Login(Context context, User user) {
        super(context);
        this.user = user;
        userDao = session.getUserDao();
        paramsDao = session.getParamsDao();
    }

    @Override
    public PortalParam getData(NetManager type) {
        QueryBean qb = new QueryBean();
        qb.setTable("users");
        // handleData reads the returned row by index: 0 is the id, 2 the store id, 3 the store
        // name and 4 COMMENTS, so this column order must not change.
        qb.setColumns(new String[]{"id", "NAME", "c_store_id", "c_store_id;name", "COMMENTS"});
        qb.setCount(true);
        qb.setRange(1);
        QueryParams params = new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("EMAIL");
        // The email is matched with an "=" condition prefix, and isactive must be Y; the two
        // conditions are joined with and.
        expr1.setCondition("=" + user.getEmail());
        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("isactive");
        expr2.setCondition("Y");
        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);
        Tra tra = new Tra("Query", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(user.getEmail(), user.getSign(), tras);
    }

    @Override
    public void handleData(NetManager type, Bundle b) {
        // The reply is only inspected when the transport code is 0; any other code is left as it
        // is for callback to report.
        int code = b.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = b.getString("net_data_callback_msg_key");
            String datastr = b.getString("net_data_callback_data_key");
            PortalResult obj = null;
            // An empty body or the literal text null is treated as a failed login and reported
            // with code -2.
            if (datastr == null || datastr.trim().length() == 0 || datastr.trim().equals("null")) {
                //password error
                code = -2;
                msg = "用户名或密码不对!";
            } else {
                Gson g = new Gson();
                JsonParser parser = new JsonParser();
                // The reply is a JSON array; only its first element is parsed, and the server code
                // replaces the transport code.
                obj = g.fromJson(parser.parse(datastr).getAsJsonArray().get(0), PortalResult.class);
                code = obj.getCode();
                // This message is only shown when the final code is non-zero, because callback
                // ignores the message on success.
                msg = "服务器异常:" + obj.getMessage();
            }
            if (obj != null) {
                List<List<String>> datas = obj.getRows();
                if (datas == null || datas.size() <= 0) {
                    //email not found
                    if (code == 0) {
                        code = -2;
                        msg = "用户名或密码不对!";
                    }
                } else {
                    List<String> data = obj.getRows().get(0);
                    User p = new User();
                    p.setPortalid(Utils.toLong(data.get(0)));
                    p.setEmail(user.getEmail());
                    p.setSign(user.getSign());
                    p.setUdate(new Date());
                    p.setStoreId(Utils.toLong(data.get(2)));
                    p.setStoreName(Utils.toString(data.get(3),""));
                    sysParam=Utils.toString(data.get(4),"");
                    // Reusing the stored id of a user with the same email makes save update that
                    // row instead of adding a second one; only a new user gets a creation date.
                    List<User> ops = userDao.queryBuilder().where(UserDao.Properties.Email.eq(p.getEmail())).limit(1).list();
                    if (null != ops && ops.size() > 0) {
                        p.setId(ops.get(0).getId());
                    } else {
                        p.setCdate(new Date());
                    }
                    user = p;
                    userDao.save(p);
                }
            }
            // Writing the code and message back is how the result reaches callback, which reads
            // the same keys.
            b.putInt("net_data_callback_code_key", code);
            b.putString("net_data_callback_msg_key", msg);
        }
    }

    private void closeDialog() {
        if (null != cdialog && cdialog.isShowing()) {
            cdialog.dismiss();
            cdialog = null;
        }
    }

    @Override
    public void callback(NetManager type, Bundle b) {
        int code = b.getInt("net_data_callback_code_key");
        if (code != 0) {
            closeDialog();
            String msg = b.getString("net_data_callback_msg_key");
            // A missing message, or one that reads null, falls back to a generic wrong-credentials
            // text.
            if (msg == null || msg.trim().equalsIgnoreCase("null")) {
                msg = "用户名或密码错误";
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            AppCache.put("user", user);
            NetManager net = new NetManager(NetEnum.LOGIN);
            net.run(this, new AuthCallback(Utils.getSzImei(context), (String) AppCache.get("portalurl"), user.getEmail()));
            AppCache.put("PDASYSMOUDLE",sysParam);
            SharePreUtils.save("PDASYSMOUDLE",sysParam);
            //加载初始化参数
            if (TextUtils.isEmpty(sysParam)) {
                // No module: no loads, but the base cells, Settings and Exit as on every login.
                MainApp.initLogin();
                closeDialog();
                UIUtils.OpenWindow((Activity) context, MainActivity.class);
            } else {
                // doAfter clears LoginAfterAction before it starts the loads; setEnd then sets the
                // end action that closes the dialog and opens the main screen, and Loop is called
                // last.
                doAfter();
                LoginAfterAction.setEnd(new LoginAfterAction.Run() {
                    @Override
                    public void doit() {
                        closeDialog();
                        UIUtils.OpenWindow((Activity) context, MainActivity.class);
                    }
                });
                LoginAfterAction.Loop();
            }
        }
    }

    void doAfter() {
        LoginAfterAction.clear();
        InitService.startLoadParam(context, user);
        InitService.startLoadCustomer(context, user);
        InitService.startLoadStore(context, user);
        InitService.startLoadEmp(context, user);
        String simpleflag = (String) AppCache.get("SIMPLEFLAG");
        // The flag load is started only when no SIMPLEFLAG value is cached yet.
        if (null == simpleflag || "".equals(simpleflag)) {
            InitService.startLoadSimpleFlag(context, user, Utils.getSzImei(context));
        }
        MainApp.initLogin();
    }

    @Override
    public void Run() {
        // The dialog is kept in cdialog so that callback can close it on failure or once the main
        // screen is opened.
        cdialog = UIUtils.createLoadingDialog(context, "登录中...");
        cdialog.show();
        NetManager net = new NetManager(NetEnum.LOGIN);
        net.run(this);
    }

    public void setUser(User user) {
        this.user = user;
    }
}
