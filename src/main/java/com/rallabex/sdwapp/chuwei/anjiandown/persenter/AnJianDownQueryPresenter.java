/*
 * Holds a bill-date range for a query screen, starting at seven days before today through today,
 * formatted by Utils.billdate2str. query() pulls the range and a state code from the view, keeps
 * the two dates and hands all three to view.success. The getters and setters let the view read or
 * replace the stored dates between queries.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.anjiandown.contract.AnJianDownQueryContract;

import java.util.Calendar;
import java.util.Date;

public class AnJianDownQueryPresenter extends BasePresenter<AnJianDownQueryContract.View>
        implements AnJianDownQueryContract.Presenter{
    private String datebeg;
    private String dateend;

    public AnJianDownQueryPresenter(AnJianDownQueryContract.View view) {
        super(view);
        Date dt = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        calendar.add(Calendar.DATE, -7);
        datebeg = Utils.billdate2str(calendar.getTime());
        dateend = Utils.billdate2str(dt);
    };

    @Override
    public void query() {
        // The view's values overwrite the defaults, so later getDatebeg and getDateend calls
        // return what was last queried.
        datebeg = view.getDatebeg();
        dateend = view.getDateend();
        int state = view.getState();

        view.success(datebeg, dateend, state);
    }

    @Override
    public String getDatebeg() {
        return datebeg;
    }

    @Override
    public void setDatebeg(String datebeg) {
        this.datebeg = datebeg;
    }

    @Override
    public String getDateend() {
        return dateend;
    }

    @Override
    public void setDateend(String dateend) {
        this.dateend = dateend;
    }
}
