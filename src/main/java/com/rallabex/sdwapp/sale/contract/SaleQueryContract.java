/*
 * Pairs a sale query view and presenter. The presenter keeps the begin and end dates as strings
 * and queries by them plus a document type, and the view's success takes those same three values.
 */
package com.rallabex.sdwapp.sale.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface SaleQueryContract {
    interface View extends IBaseView<Presenter> {
        void success(String datebeg, String dateend, int doctype);

    }

    interface Presenter extends IBasePresenter {

        void query(String datebeg, String dateend, int doctype);


        void setDatebeg(String datebeg);

        void setDateend(String dateend);

        String getDatebeg();

        String getDateend();

    }
}
