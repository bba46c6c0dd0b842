/*
 * Reacts to an RxJava 1 upload stream of RetBean results by showing toasts and closing an optional
 * loading dialog. onNext treats code 9999 as success, runs the optional Success callback and shows
 * a success toast; any other code shows the server message. onError closes the dialog and tells a
 * NoParamException apart from other failures; onCompleted only closes the dialog.
 */
package com.rallabex.sdwapp.base.util.portal;

import android.app.Dialog;
import android.widget.Toast;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.exception.NoParamException;

import rx.Subscriber;

/**
 * 
 * @category 上传数据观察者
 */
public class UploadSubscriber extends Subscriber<RetBean> {
	private Dialog cdialog;

	@Override
	public void onCompleted() {
		if (cdialog != null) {
			cdialog.hide();
			cdialog.dismiss();
		}
	}

	@Override
	public void onError(Throwable e) {
		if (cdialog != null) {
			cdialog.hide();
			cdialog.dismiss();
		}
		if (e instanceof NoParamException)
			Toast.makeText(MyApp.getInstance(), "上传失败：没有数据上传", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(MyApp.getInstance(), "上传失败：服务器链接超时!" + (e != null ? e.getMessage() : ""), Toast.LENGTH_SHORT)
					.show();
	}

	@Override
	public void onNext(RetBean o) {
		// The callback runs before the toast, and both run for every item emitted, not once per
		// stream.
		if (o.getCode() == 9999) {
			if (success != null)
				success.doit();
			Toast.makeText(MyApp.getInstance(), "上传成功", Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(MyApp.getInstance(), "上传失败：" + o.getMsg(), Toast.LENGTH_SHORT).show();
	}

	private Success success;

	/**
	 * 上传数据观察者
	 * 
	 * @param cdialog
	 *            加载提示框
	 */
	public UploadSubscriber(Dialog cdialog) {
		super();
		this.cdialog = cdialog;
	}

	/**
	 * 
	 * @param cdialog
	 *            加载提示框
	 * @param success
	 *            响应成功回调函数
	 */
	public UploadSubscriber(Dialog cdialog, Success success) {
		super();
		this.success = success;
		this.cdialog = cdialog;
	}

	public interface Success {
		public void doit();
	}
}
