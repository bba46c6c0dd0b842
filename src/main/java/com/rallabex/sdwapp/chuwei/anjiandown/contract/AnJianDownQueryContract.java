/*
 * Pairs the query screen with its presenter: the view supplies the date range and the selected
 * state, the presenter keeps default dates and runs the query, and success carries the chosen
 * values back.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface AnJianDownQueryContract {
    interface Presenter extends IBasePresenter {
        void query();

        void setDatebeg(String datebeg);

        String getDatebeg();

        void setDateend(String dateend);

        String getDateend();
    }

    interface View extends IBaseView<Presenter> {
        int getState();

        String getDatebeg();

        String getDateend();

        void success(String datebeg, String dateend, int state);
    }
}
