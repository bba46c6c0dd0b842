/*
 * Base for a reusable AlertDialog whose content view is inflated once, on the first show. On each
 * later show it is rebound to new data through a ViewHolder that the subclass supplies.
 */
package com.rallabex.sdwapp.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public abstract class CustomerDialog<T> {
	/**
	 * 这个接口用于回调设置好的内容
	 */
	public interface Callback<T> {
		void call(AlertDialog alertDialog, T data,Object... extras);
	}

	protected AlertDialog alertDialog;
	private Context context;

	public CustomerDialog(@NonNull Context context) {
		this.context = context;
	}

	/**
	 * 绑定数据
	 *
	 * @param data 数据
	 */
	public void show(T data) {
		// Lazy setup: the dialog, view and holder are made only once and then reused.
		if (alertDialog == null) {
			init();
		}
		holder.bind(data);
		alertDialog.show();
	}

	/**
	 * 初始化
	 */
	private void init() {
		View view = LayoutInflater.from(context).inflate(getLayoutResId(), null);
		alertDialog = new AlertDialog.Builder(context)
				.setView(view)
				.create();
		// The holder is created after the dialog so it can keep a reference to it, and ButterKnife
		// binds its fields only once the holder exists.
		holder = getViewHolder(alertDialog, view);
		ButterKnife.bind(holder, view);
	}

	private ViewHolder<T> holder;

	/**
	 * 获取ViewHolder
	 *
	 * @param alertDialog alertDialog
	 * @param view view
	 * @return ViewHolder
	 */
	public abstract ViewHolder<T> getViewHolder(AlertDialog alertDialog, View view);

	/**
	 * 获取布局文件ID
	 *
	 * @return 布局文件ID
	 */
	public abstract int getLayoutResId();

	/**
	 * 用于绑定数据
	 *
	 * @param <T> 数据类型
	 */
	public static abstract class ViewHolder<T> {
		protected AlertDialog alertDialog;

		public ViewHolder(AlertDialog alertDialog, View view) {
			this.alertDialog = alertDialog;
		}

		public abstract void bind(T data);

		protected void requestFocus(final EditText editText) {
			// Posted 50 ms later, so when bind calls this, the focus and select-all run after
			// show() has displayed the dialog.
			editText.postDelayed(new Runnable() {
				@Override
				public void run() {
					editText.requestFocus();
					editText.selectAll();
				}
			}, 50);
		}
	}
}
