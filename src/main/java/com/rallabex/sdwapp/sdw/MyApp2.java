/*
 * Application class that builds the module list on create and answers the main activity, login
 * activity, debug flag and crash report id the base class asks for. clear chains to MainApp.start,
 * so the base entries come back after every clear.
 */
package com.rallabex.sdwapp.sdw;

import android.app.Activity;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.chuwei.ChuWeiApp;
import com.rallabex.sdwapp.outin.OutInApp;
import com.rallabex.sdwapp.outin.OutInApp2;
import com.rallabex.sdwapp.sale.SaleApp;
import com.rallabex.sdwapp.sdw.activity.LoginActivity;
import com.rallabex.sdwapp.sdw.activity.MainActivity;

import java.util.Arrays;

public class MyApp2 extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
        OutInApp outInApp = new OutInApp();
        // The same OutInApp instance goes into OutInApp2, and this order is the order in which
        // initLogin starts the enabled modules.
        moudles = Arrays.asList(new BaseApp[]{outInApp, new OutInApp2(outInApp), new SaleApp(), new ChuWeiApp()});
    }

    @Override
    public boolean debug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getCrashReport() {
        return "YOUR_CRASH_REPORT_APP_ID";
    }

    @Override
    public Class<? extends Activity> getMainActivity() {
        return MainActivity.class;
    }

    @Override
    public Class<? extends Activity> getLoginActivity() {
        return LoginActivity.class;
    }

    @Override
    public void clear() {
        super.clear();

        MainApp.start();
    }
}
