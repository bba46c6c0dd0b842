/*
 * Gives the same upload feedback as UploadSubscriber, written as an RxJava 2 Observer. In onNext a
 * code of 9999 runs the optional Success callback and toasts success; other codes toast the server
 * message. onError closes the optional dialog and picks a message for a NoParamException, a
 * SocketTimeoutException or any other error; onComplete only closes the dialog.
 */
package com.rallabex.sdwapp.base.util.portal;

import android.app.Dialog;
import android.widget.Toast;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.exception.NoParamException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

/**
 * 
 * @category 上传数据观察者
 */
public class UploadSubscriber2 implements Observer<RetBean> {
	private Dialog cdialog;

	/**
	 * The dialog is hidden and dismissed before the toast, whichever error arrives.
	 */
	@Override
	public void onError(Throwable e) {
		if (cdialog != null) {
			cdialog.hide();
			cdialog.dismiss();
		}
		if (e instanceof NoParamException)
			Toast.makeText(MyApp.getInstance(), "上传失败：没有数据上传", Toast.LENGTH_SHORT).show();
		else if (e instanceof SocketTimeoutException) {  //远程服务器响应超时
			Toast.makeText(MyApp.getInstance(), "上传失败，服务器响应超时！", Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(MyApp.getInstance(), "上传失败：" + (e != null ? e.getMessage() : ""), Toast.LENGTH_SHORT)
					.show();
	}

	@Override
	public void onComplete() {
		if (cdialog != null) {
			cdialog.hide();
			cdialog.dismiss();
		}
	}

	/**
	 * The Disposable is not kept, so this observer cannot cancel the upload itself.
	 */
	@Override
	public void onSubscribe(@NonNull Disposable d) {
	}

	@Override
	public void onNext(RetBean o) {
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
	public UploadSubscriber2(Dialog cdialog) {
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
	public UploadSubscriber2(Dialog cdialog, Success success) {
		super();
		this.success = success;
		this.cdialog = cdialog;
	}

	public interface Success {
		public void doit();
	}
}
