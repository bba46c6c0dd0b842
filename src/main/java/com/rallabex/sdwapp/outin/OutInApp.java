/*
 * Registers the inbound, outbound, pallet and pickup features when the app starts the module.
 * start adds the module's main menu resource and maps four menu item ids to MeanClazz groups of
 * activity classes. It also adds one home-screen cell per feature and registers
 * OutInSettingSubView with SettingUtils. name returns a fixed module label.
 */
package com.rallabex.sdwapp.outin;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.bean.MeanClazz;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.outin.chuku.MOutActivity;
import com.rallabex.sdwapp.outin.chuku.MOutDetailActivity;
import com.rallabex.sdwapp.outin.chuku.MOutItemActivity;
import com.rallabex.sdwapp.outin.outpickup.PickupActivity;
import com.rallabex.sdwapp.outin.outpickup.PickupDetailActivity;
import com.rallabex.sdwapp.outin.outpickup.PickupItem2Activity;
import com.rallabex.sdwapp.outin.outpickup.PickupItemActivity;
import com.rallabex.sdwapp.outin.pallet.PalletActivity;
import com.rallabex.sdwapp.outin.pallet.PalletItemActivity;
import com.rallabex.sdwapp.outin.pallet.PalletListActivity;
import com.rallabex.sdwapp.outin.ruku.MInActivity;
import com.rallabex.sdwapp.outin.ruku.MInItemActivity;
import com.rallabex.sdwapp.outin.ruku.MinDetailActivity;

public class OutInApp extends BaseApp {

    @Override
    public String name() {
        return "出入库模块";
    }

    @Override
    public void start() {
        MyApp.getInstance().addMainMenuResId(R.menu.main_menu_outin);
        // Each MeanClazz lists the feature's main activity twice, then its detail and item
        // activities; the pickup entry below carries one extra item activity, five classes in all.
        MyApp.getInstance().add(R.id.main_ruku, new MeanClazz(MInActivity.class, MInActivity.class, MinDetailActivity.class, MInItemActivity.class));
        MyApp.getInstance().add(R.id.main_chuku,
                new MeanClazz(MOutActivity.class, MOutActivity.class, MOutDetailActivity.class, MOutItemActivity.class));
        MyApp.getInstance().add(R.id.main_pallet,
                new MeanClazz(PalletActivity.class, PalletActivity.class, PalletListActivity.class, PalletItemActivity.class));

        // 主页面入口添加
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_ruku_value), R.drawable.main_in, MInActivity.class));
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_chuku_value), R.drawable.main_out, MOutActivity.class));
        // This label is a literal string, while the other three cells read their labels from
        // string resources through MyApp.
        MyApp.getInstance().addMainCell(new MainCell("栈板", R.drawable.pallot, PalletActivity.class));
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_pickup_value),
                R.drawable.main_pickup, PickupActivity.class));
        // The pickup menu mapping is added after its home cell, while the other three features
        // register their mappings before any cell is added.
        MyApp.getInstance().add(R.id.main_pickup, new MeanClazz(PickupActivity.class, PickupActivity.class, PickupDetailActivity.class, PickupItemActivity.class, PickupItem2Activity.class));

        // 设置
        SettingUtils.addSubView(new OutInSettingSubView());
    }


}
