/*
 * Holds the date range for a document query screen. The range defaults to the last seven days, and
 * query reads the range and state from the view and hands them back through success.
 */
package com.rallabex.sdwapp.chuwei.anxiang.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.anxiang.contract.AnXiangQueryContract;

import java.util.Calendar;
import java.util.Date;

public class AnXiangQueryPresenter extends BasePresenter<AnXiangQueryContract.View> implements AnXiangQueryContract.Presenter {

    private String datebeg, dateend;

    public AnXiangQueryPresenter(AnXiangQueryContract.View view) {
        super(view);

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The start date is seven days before now, formatted the same way as the end date.
        calendar.add(Calendar.DATE, -7);
        this.datebeg = Utils.billdate2str(calendar.getTime());
        this.dateend = Utils.billdate2str(date);
    }

    @Override
    public void query() {
        // The fields are overwritten with the view's values, so the getters then return what was
        // last queried.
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
