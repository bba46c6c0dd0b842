/*
 * Runs the sign-in screen. On creation it clears any cached session and fills the username field's
 * dropdown with stored users' emails, most recently updated first. The button and the password
 * field's editor action both lead to login(). login() checks permissions and empty fields, hashes
 * the password with PortalUtil.MD5, then signs in online if the network is open and against the
 * local user table otherwise. Online sign-in first fetches the server's version text and continues
 * only when it matches this app's version, then passes the credentials to a Login object that is
 * reused across attempts.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.activity.BaseActivity;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.greendao.UserDao;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.MainApp;
import com.rallabex.sdwapp.sdw.MyApp2;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.net.impl.Login;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.loginbtn)
    Button loginBtn;
    @BindView(R.id.setting_go_btn)
    TextView setting_go_text;
    @BindView(R.id.username)
    AutoCompleteTextView userTx;
    @BindView(R.id.pwd)
    TextView pwdTx;
    @BindView(R.id.version)
    TextView vTx;

    /**
     * A single User instance that every online attempt overwrites with the typed email and hashed
     * password before handing it to login.
     */
    private User user = new User();
    private UserDao userdao;
    /**
     * Created lazily on the first online attempt and kept, so later attempts only swap in the
     * user.
     */
    private Login login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // Views must be bound before anything below reads userTx, pwdTx or vTx.
        unbinder = ButterKnife.bind(this);
        initApp();
        if (!PermissionsFragment.haveAll(this, getSupportFragmentManager())) {
        }
        // userdao has to be set here because getEmails just below queries it.
        userdao = session.getUserDao();
        List<String> emails = getEmails();
        ArrayAdapter<String> av = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, emails);

        // setShowSoftInputOnFocus exists only from API 21, so older devices go through the
        // initkeyboard helper instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//按设置显示或隐藏软键盘
            pwdTx.setShowSoftInputOnFocus(PortalUtil.getKeyBoardShow());
            userTx.setShowSoftInputOnFocus(PortalUtil.getKeyBoardShow());
        } else {
            initkeyboard(new TextView[]{pwdTx, userTx});
        }
        userTx.setAdapter(av);
        // Because getEmails sorts by Udate descending, the prefilled name is the most recently
        // updated local user.
        if (emails.size() > 0) userTx.setText(emails.get(0));
    }

    private void initApp() {
        // Reaching this screen resets the cached user, the settings and the app-wide state, so a
        // new session never inherits the previous one.
        AppCache.put("user", null);  //清空用户
        SettingUtils.clear();
        MyApp2.getInstance().clear();
    }

    @OnEditorAction(R.id.pwd)
    public boolean onEnter(TextView textView, int id, KeyEvent keyEvent) {
        boolean handled = false;
        // Accepts the layout's custom action id or IME_NULL. For IME_NULL a hardware Enter arrives
        // as both a down and an up event, so logging in only on ACTION_DOWN or a null event stops
        // a double login. True is returned either way so the key is consumed.
        if (id == R.id.login_enter_go || id == EditorInfo.IME_NULL) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                login();
            }
            handled = true;
        }
        return handled;
    }

    @OnClick(R.id.loginbtn)
    void loginClick(View v) {
        login();
    }

    private void login() {
        // Without every permission nothing happens at all, not even the empty-field toasts.
        if (PermissionsFragment.haveAll(this, getSupportFragmentManager())) {
            String user = userTx.getText().toString();
            String pwd = pwdTx.getText().toString();
            // Username is checked before password, so only the first empty field is reported.
            if (user == null || user.equals("")) {
                UIUtils.Toast(this, "请输入用户名!!", UIUtils.ERROR);
            } else if (pwd == null || pwd.equals("")) {
                UIUtils.Toast(this, "请输入密码!!", UIUtils.ERROR);
            } else {
                if (PortalUtil.isOpenNetwork(this)) { //在线登录
                    loginOnline(user, PortalUtil.MD5(pwd));
                } else {//本地数据库登录
                    loginLocal(user, PortalUtil.MD5(pwd));
                }
            }
        }
    }

    private void loginLocal(String email, String pwd) {
        // Looks up users by exact email and compares the hashed password with the stored sign.
        // Only the first match is used. No match gives the same generic error as a wrong password,
        // apart from the wording.
        List<User> us = userdao.queryBuilder().where(UserDao.Properties.Email.eq(email)).list();
        if (us != null && us.size() > 0) {
            User u = us.get(0);
            if (!pwd.equals(u.getSign())) {
                UIUtils.Toast(this, "密码不对!", UIUtils.ERROR);
            } else {
                // The matched user is cached and MainApp.initLogin runs before the main screen
                // opens.
                AppCache.put("user", us.get(0));
                MainApp.initLogin();
                UIUtils.OpenWindow(this, MainActivity.class);
            }
        } else {
            UIUtils.Toast(this, "用户密码不对!", UIUtils.ERROR);
        }
    }

    private List<String> getEmails() {
        // Sorting newest Udate first sets the dropdown order and which email onCreate prefills. A
        // null result yields an empty list.
        List<User> users = userdao.queryBuilder()
                .orderDesc(UserDao.Properties.Udate).list();
        List<String> emails = new ArrayList<>();
        for (int i = 0; users != null && i < users.size(); i++) {
            emails.add(users.get(i).getEmail());
        }
        return emails;
    }

    @OnClick(R.id.setting_go_btn)
    void goSettingView(View v) {
        Intent it = new Intent(this,
                com.rallabex.sdwapp.sdw.activity.setting.SettingActivity.class);//设置
        startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
        String version;
        // Nothing is shown when the version is empty. In debug builds the device identifier
        // replaces the version text.
        if (!Utils.isEmpty(version = getVersion())) {
            if (MyApp.getInstance().debug()) vTx.setText("  phone:" + Utils.getSzImei(LoginActivity.this));
            else vTx.setText("版本：" + getVersion());
        }
    }

    public void loginOnline(final String email, final String pwd) {
        String baseUrl = PortalUtil.getBaseUrl();
        // An empty base URL stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(baseUrl)) {
            UIUtils.ToastError("服务器地址不能为空！");
        } else {
            String url = baseUrl + "/pda/version.txt";
            final Dialog dialog = UIUtils.createLoadingDialog(this, "检查版本中。。。");
            dialog.show();
            // The fetch runs on the IO scheduler and the result is observed on the main thread, so
            // the dialog and toasts are handled on the UI thread.
            NetUtils.Get(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // The server version is stored in the cache and in preferences before
                            // the comparison, so it is kept even when the versions differ.
                            AppCache.put("PORTAL_VERSION", s);
                            SharePreUtils.save("PORTAL_VERSION", s);
                            dialog.dismiss();
                            // The match ignores case, so server text "V1.2" passes against a local
                            // "v1.2". Any other difference shows the mismatch dialog and stops the
                            // login.
                            if (getVersion().equalsIgnoreCase(s)) {
                                loginOnlineRun(email, pwd);
                            } else {
                                showerrordialog("版本不一致", "服务器版本【" + s + "】与当前版本【" + getVersion() + "】不一致！");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On a failed fetch the dialog is dismissed and only the error message
                            // is shown, with no fallback to local login.
                            UIUtils.ToastError(throwable.getMessage());
                            dialog.dismiss();
                        }
                    });
        }
    }

    public void loginOnlineRun(String email, String pwd) {
        user.setEmail(email);
        user.setSign(pwd);
        if (login == null) {
            login = new com.rallabex.sdwapp.sdw.net.impl.Login(this, user);
        } else {
            login.setUser(user);
        }
        login.Run();
    }
}
