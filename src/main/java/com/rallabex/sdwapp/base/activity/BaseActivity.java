package com.rallabex.sdwapp.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;

/**
 * Base of every screen: the app's DaoSession and logged-in user are in place before the subclass's
 * onCreate code runs; the ButterKnife binding is released on destroy.
 */
public class BaseActivity extends AppCompatActivity {

    protected Unbinder unbinder;
    protected DaoSession session;
    protected User sysUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = MyApp.getInstance().getDaoSession();
        sysUser = (User) AppCache.get("user");
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public DaoSession getSession() {
        return session;
    }

    public Context getContext() {
        return this;
    }

    /**
     * The app's versionName, compared with the server's version.txt at login.
     */
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shows or hides the soft keyboard on focus as the keyboard setting says.
     */
    public void initkeyboard(View... views) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        for (View view : views) {
            if (view instanceof SearchView) {
                view = view.findViewById(android.support.v7.appcompat.R.id.search_src_text);
            }
            if (view instanceof TextView) {
                ((TextView) view).setShowSoftInputOnFocus(PortalUtil.getKeyBoardShow());
            }
        }
    }

    public void showerrordialog(String title, String msg) {
        showDialog(this, title, msg, null);
    }

    public void showsuccessdialog(String title, String msg) {
        showDialog(this, title, msg, null);
    }

    public void showMyDialog(String title, String msg, IBaseView.DialogCallback dialogCallback) {
        showDialog(this, title, msg, dialogCallback);
    }

    /**
     * Without a callback only OK, which closes it; with one, OK calls success and Cancel calls
     * cancel, and the callback closes the dialog.
     */
    public static void showDialog(Context context, String title, String msg, final IBaseView.DialogCallback dialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (dialogCallback == null) {
            builder.setPositiveButton("确定", null);
        } else {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogCallback.success(dialog, which);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogCallback.cancel(dialog, which);
                }
            });
        }
        builder.show();
    }
}
