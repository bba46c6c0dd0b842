/*
 * Holds the date range for the sale query screen and forwards queries to the view. The default
 * range starts seven days before construction and ends on that day, with both dates formatted by
 * Utils.billdate2str. The setters only store text. query hands its arguments to the view's success
 * method without using the stored dates.
 */
package com.rallabex.sdwapp.sale.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sale.contract.SaleQueryContract;

import java.util.Calendar;
import java.util.Date;

public class SaleQueryPersenter extends BasePresenter<SaleQueryContract.View> implements SaleQueryContract.Presenter {
    private String datebeg,dateend;
    public SaleQueryPersenter(SaleQueryContract.View view) {
        super(view);
        Date date=new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // Subtracts seven calendar days, so a range starting on the 10th begins on the 3rd.
        calendar.add(Calendar.DATE,-7);
        datebeg= Utils.billdate2str(calendar.getTime());
        dateend=Utils.billdate2str(date);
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

    @Override
    public void query(String datebeg, String dateend,int status) {
        view.success(datebeg,dateend,status);
    }
}
