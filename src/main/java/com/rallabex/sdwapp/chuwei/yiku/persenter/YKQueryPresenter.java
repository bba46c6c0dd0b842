/*
 * Keeps the date range for a YiKu document search. The range starts as the seven days up to today,
 * and query copies the view's dates and state before passing them back to the view's success.
 */
package com.rallabex.sdwapp.chuwei.yiku.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKQueryContract;

import java.util.Calendar;
import java.util.Date;

public class YKQueryPresenter
        extends BasePresenter<YKQueryContract.View>
        implements YKQueryContract.Presenter {

    private String datebeg;
    private String dateend;

    public YKQueryPresenter(YKQueryContract.View view) {
        super(view);
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Example: if the presenter is created on day 10 of a month, the range runs from day 3 to
        // day 10.
        c.add(Calendar.DATE, -7);
        datebeg = Utils.billdate2str(c.getTime());
        dateend = Utils.billdate2str(date);
    }

    /**
     * The state is passed through to the view without being stored.
     */
    @Override
    public void query() {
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
