/*
 * Contract for the query screen: the View supplies the date range and state and receives success,
 * while the presenter runs query and holds the dates.
 */
package com.rallabex.sdwapp.chuwei.anxiang.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface AnXiangQueryContract {
	interface View extends IBaseView<Presenter> {
		int getState();

		void success(String datebeg, String dateend, int state);

		String getDatebeg();

		String getDateend();
	}

	interface Presenter extends IBasePresenter {
		/**
		 * 查询
		 */
		void query();

		String getDateend();

		String getDatebeg();

		void setDateend(String dateend);

		void setDatebeg(String datebeg);
	}

}
