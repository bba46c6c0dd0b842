/*
 * Pairs a query screen for a date range and a state with a presenter that keeps the begin and end
 * dates as strings.
 */
package com.rallabex.sdwapp.chuwei.anjian.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface AnJianQueryContract {
	interface View extends IBaseView<Presenter> {

		void success(String datebeg, String dateend, int state);

		int getState();

		String getDatebeg();

		String getDateend();
	}

	interface Presenter extends IBasePresenter {
		void query();

		String getDatebeg();

		void setDatebeg(String datebeg);

		String getDateend();

		void setDateend(String dateend);
	}
}
