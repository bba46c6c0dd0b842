/*
 * Registers the storage-location module with the MyApp singleton when start() is called. It adds
 * one main menu resource and a MeanClazz for each menu item id, pairing an entry Activity with the
 * Activities in that flow. It also adds a MainCell for each home-screen entry, built from a label
 * string, an icon and the Activity it opens. Four menu ids get flows and five main cells are
 * added; the storage query cell has no menu flow. name() returns the module's display name.
 */
package com.rallabex.sdwapp.chuwei;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.bean.MeanClazz;
import com.rallabex.sdwapp.chuwei.anjian.AnJianDetailActivity;
import com.rallabex.sdwapp.chuwei.anjian.AnJianItemActivity;
import com.rallabex.sdwapp.chuwei.anjian.AnJianQueryActivity;
import com.rallabex.sdwapp.chuwei.anjiandown.AnJianDownDetailActivity;
import com.rallabex.sdwapp.chuwei.anjiandown.AnJianDownItemActivity;
import com.rallabex.sdwapp.chuwei.anjiandown.AnJianDownQueryActivity;
import com.rallabex.sdwapp.chuwei.anxiang.AnXiangDetailActivity;
import com.rallabex.sdwapp.chuwei.anxiang.AnXiangItemActivity;
import com.rallabex.sdwapp.chuwei.anxiang.AnXiangQueryActivity;
import com.rallabex.sdwapp.chuwei.storage.QueryStorage;
import com.rallabex.sdwapp.chuwei.yiku.YKDetailActivity;
import com.rallabex.sdwapp.chuwei.yiku.YKItemActivity;
import com.rallabex.sdwapp.chuwei.yiku.YKNewActivity;
import com.rallabex.sdwapp.chuwei.yiku.YKQueryActivity;

/**
 * 储位模块：注册主菜单资源、各菜单项对应的Activity集合以及主页入口（MainCell）。
 */

public class ChuWeiApp extends BaseApp {
    @Override
    public void start() {
        MyApp.getInstance().addMainMenuResId(R.menu.main_menu_chuwei_debug);

        // Each flow names its entry Activity both as the first argument and as the first element
        // of the class array.
        MyApp.getInstance().add(R.id.main_anjian_up, new MeanClazz(AnJianQueryActivity.class,
                new Class[]{AnJianQueryActivity.class, AnJianDetailActivity.class, AnJianItemActivity.class}));
        MyApp.getInstance().add(R.id.main_anjian_down, new MeanClazz(AnJianDownQueryActivity.class,
                new Class[]{AnJianDownQueryActivity.class, AnJianDownDetailActivity.class, AnJianDownItemActivity.class}));
        MyApp.getInstance().add(R.id.main_anxiang_up, new MeanClazz(AnXiangQueryActivity.class,
                new Class[]{AnXiangQueryActivity.class, AnXiangDetailActivity.class, AnXiangItemActivity.class}));

        // Label strings are resolved through MyApp when start() runs, so they follow the
        // configuration active at that moment.
        MyApp.getInstance().addMainCell(
                new MainCell(MyApp.getInstance().getString(R.string.main_chuwei_storage_value), R.drawable.main_storage_chuwei, QueryStorage.class));
        MyApp.getInstance().addMainCell(
                new MainCell(MyApp.getInstance().getString(R.string.main_anjian_up_value), R.drawable.main_anjian_up, AnJianQueryActivity.class));
        MyApp.getInstance().addMainCell(
                new MainCell(MyApp.getInstance().getString(R.string.main_anjian_down_value), R.drawable.main_anjian_down, AnJianDownQueryActivity.class));
        MyApp.getInstance().addMainCell(
                new MainCell(MyApp.getInstance().getString(R.string.main_anxiang_up_value), R.drawable.main_anxiang_up, AnXiangQueryActivity.class));

        // The move flow lists four Activities: YKNewActivity is added to the query, detail and
        // item screens that the other flows use. It is registered after the first four cells, so
        // its cell is added last.
        MyApp.getInstance().add(R.id.main_yiku, new MeanClazz(YKQueryActivity.class,
                new Class[]{YKQueryActivity.class, YKNewActivity.class, YKDetailActivity.class, YKItemActivity.class}));
        MyApp.getInstance().addMainCell(
                new MainCell(MyApp.getInstance().getString(R.string.main_yiku_value), R.drawable.main_yiku, YKQueryActivity.class));
    }

    @Override
    public String name() {
        return "储位模块";
    }
}
