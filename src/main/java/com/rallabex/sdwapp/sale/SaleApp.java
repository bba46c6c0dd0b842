/*
 * Registers the wholesale module with the app at startup. It adds a main-menu resource, a home
 * cell that opens SaleQueryActivity, and a mapping from the menu id to the module's activities. It
 * also queues an action to run after login. That action queries the remote database for the
 * employee linked to the user's store and saves that employee as a local default parameter.
 * Finally it adds the store-location screen to the settings.
 */
package com.rallabex.sdwapp.sale;

import com.rallabex.sdwapp.base.BaseApp;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.LoginAfterAction;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.bean.MeanClazz;
import com.rallabex.sdwapp.base.setting.StoreLocationSettingActivity;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sale.net.impl.QueryDataNet2DB;
import com.rallabex.sdwapp.sale.view.SaleDetailActivity;
import com.rallabex.sdwapp.sale.view.SaleItemActivity;
import com.rallabex.sdwapp.sale.view.SaleQueryActivity;

import java.util.List;

import rx.Observable;

public class SaleApp extends BaseApp {

    @Override
    public void start() {
        MyApp.getInstance().addMainMenuResId(R.menu.main_menu_pifa);
        MyApp.getInstance().addMainCell(new MainCell(MyApp.getInstance().getString(R.string.main_sale_value), R.drawable.main_pifa, SaleQueryActivity.class));
        // Ties the menu id to its entry activity, together with the set of activities that belong
        // to this module.
        MyApp.getInstance().add(R.id.main_sale, new MeanClazz(SaleQueryActivity.class,
                new Class[]{SaleQueryActivity.class, SaleDetailActivity.class, SaleItemActivity.class}));
        LoginAfterAction.add(new LoginAfterAction() {
            @Override
            public Observable getObservable() {
                // The store id is bound to the placeholder. The query joins the store to its
                // customer and takes one row, returning the customer's employee id and a constant
                // 1.
                return new QueryDataNet2DB<Integer>("select c.emp_id,1 from c_customer c,c_store d where d.c_customer_id = c.id and d.id = ? and rownum = 1", new Object[]{PortalUtil.getUser().getStoreId()}, new QueryDataNet2DB.Bind<Integer>() {
                    @Override
                    public Integer bind(List<String> data) {
                        // Only the first column, the employee id, is converted; the constant
                        // second column is not read.
                        return Utils.toInt(data.get(0));
                    }

                    @Override
                    public void saveToDB(List<Integer> datas) {
                        // Saves the first row's employee id as a string under the default-employee
                        // parameter key. This step reads datas.get(0), so the query must have
                        // returned at least one row.
                        Utils.setParam(MyApp.getInstance().getDaoSession().getParamsDao(), MyApp.getInstance().getResources().getString(R.string.sale_param_defalut_emp), "" + datas.get(0));
                    }
                }).loadPage();
            }
        });
        SettingUtils.addSubView(new StoreLocationSettingActivity());
    }

    @Override
    public String name() {
        return "批发模块";
    }
}
