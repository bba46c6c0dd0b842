/*
 * Second module whose start only registers two settings panels, OutCwSettingSubView and then
 * StoreLocationSettingActivity; the OutInApp passed to the constructor is kept in a field.
 */
package com.rallabex.sdwapp.outin;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.setting.StoreLocationSettingActivity;
import com.rallabex.sdwapp.base.util.SettingUtils;

public class OutInApp2 extends BaseApp {

    private OutInApp app;

    public OutInApp2(OutInApp app) {
        this.app = app;
    }

    @Override
    public String name() {
        return "出入库(储位)模块";
    }

    @Override
    public void start() {
        SettingUtils.addSubView(new OutCwSettingSubView());
        SettingUtils.addSubView(new StoreLocationSettingActivity());
    }
}
