/*
 * Holds the date range for a document query screen, defaulting to the last seven days. query takes
 * the current dates and state from the view and hands them straight back through the view's
 * success callback, with no lookup of its own.
 */
package com.rallabex.sdwapp.chuwei.anjian.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.anjian.contract.AnJianQueryContract;

import java.util.Calendar;
import java.util.Date;

public class AnJianQueryPresenter extends BasePresenter<AnJianQueryContract.View> implements AnJianQueryContract.Presenter {
	private String datebeg;
	private String dateend;
	public AnJianQueryPresenter(AnJianQueryContract.View view) {
		super(view);
		Date date = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Steps back 7 calendar days from now: opened on the 10th, the range starts on the 3rd.
		// Both ends are formatted by Utils.billdate2str.
		c.add(Calendar.DATE, -7);
		datebeg = Utils.billdate2str(c.getTime());
		dateend = Utils.billdate2str(date);
	}

	@Override
	public void query() {
		datebeg = view.getDatebeg();
		dateend = view.getDateend();
		int state = view.getState();
		view.success(datebeg,dateend,state);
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
