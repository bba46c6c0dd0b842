/*
 * Links the move-query screen and its presenter: the presenter holds the date range and runs
 * query, the view supplies the current dates and state index, and success hands the chosen filters
 * back to the view.
 */
package com.rallabex.sdwapp.chuwei.yiku.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface YKQueryContract {

    interface View extends IBaseView<YKQueryContract.Presenter> {

        int getState();

        String getDatebeg();

        String getDateend();

        /**
         * Receives the filter values to continue with.
         */
        void success(String datebeg, String dateend, int state);
    }

    interface Presenter extends IBasePresenter {

        void setDatebeg(String datebeg);

        void setDateend(String dateend);

        String getDatebeg();

        String getDateend();

        /**
         * Takes no arguments; the inputs come from the getters on both sides.
         */
        void query();
    }
}
