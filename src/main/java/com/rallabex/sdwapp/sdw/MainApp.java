/*
 * Builds the home screen entries. start registers the pandian, storage and pdt cells, maps their
 * menu ids to the activity classes each covers, and adds a settings sub view. initLogin rebuilds
 * this after login by clearing through MyApp2, whose clear reruns start. It then starts the
 * enabled modules and appends the settings and exit cells last, so they follow every module's
 * entries.
 */
package com.rallabex.sdwapp.sdw;

import android.content.Context;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.bean.MeanClazz;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.activity.PdtUpdateActivity;
import com.rallabex.sdwapp.sdw.activity.StockActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianDetailActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianItemActivity;
import com.rallabex.sdwapp.sdw.activity.setting.BaseSettingSubView;
import com.rallabex.sdwapp.sdw.activity.setting.SettingActivity;

import java.util.Arrays;
import java.util.List;

public class MainApp {

    public static void start() {
        MyApp.getInstance().addMainMenuResId(R.menu.main_menu);
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_pandian_value), R.drawable.main_pandian, PandianActivity.class));
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_storage_value), R.drawable.main_storage, StockActivity.class));
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_pdt_value), R.drawable.main_pdt, PdtUpdateActivity.class));

        // Each menu id maps to a MeanClazz built from the activity classes listed for it; pandian
        // also lists its detail and item screens.
        MyApp.getInstance().add(R.id.main_pandian, new MeanClazz(PandianActivity.class, PandianActivity.class, PandianDetailActivity.class, PandianItemActivity.class));
        MyApp.getInstance().add(R.id.main_pdt, new MeanClazz(PdtUpdateActivity.class, PdtUpdateActivity.class));
        MyApp.getInstance().add(R.id.main_storage, new MeanClazz(StockActivity.class, StockActivity.class));

        SettingUtils.addSubView(new BaseSettingSubView());
    }

    public static void initLogin() {

        // Clearing here runs MyApp2.clear, which reruns start, so the base cells and menu are back
        // before any module adds its own.
        MyApp2.getInstance().clear();

        // Start only the modules enabled in the cached comma-separated module list
        List<String> strs = Arrays.asList(Utils.toString(AppCache.get("PDASYSMOUDLE"), "").split(","));
        for (BaseApp moudle : MyApp.getInstance().getMoudles()) {
            if (strs.contains(moudle.name())) {
                moudle.start();
            }
        }

        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_setting_value), R.drawable.main_setting, SettingActivity.class));
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_exit_value), R.drawable.exit, new MainCell.OnClickListener() {
            @Override
            public void onClick(Context context, MainCell cell) {
                // Only a BarActivity can log out; from any other context the exit cell does
                // nothing.
                if (context instanceof BarActivity) {
                    ((BarActivity) context).logout();
                }
            }
        }));

        MyApp.getInstance().addMainMenuResId(R.menu.main_menu_exit);
    }

}
