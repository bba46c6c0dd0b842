/*
 * Declares what a screen view offers its presenter: taking the presenter of type T, showing
 * confirm, success and error dialogs, and supplying a Context.
 */
package com.rallabex.sdwapp.base.mvp;

import android.content.Context;
import android.content.DialogInterface;

// 这个View不是view，实际上也是一个Interface，定义抽象方法
public interface IBaseView<T> {
    // 绑定Presenter的方法
    void setPresenter(T presenter);

    //传入弹窗的信息和自定义的弹窗回调，返回取消或是确认的执行结果
    void showMyDialog(String title, String msg, DialogCallback dialogCallback);

    //成功时的提示信息框
    void showsuccessdialog(String title, String msg);
    //错误时的提示信息框
    void showerrordialog(String title, String msg);
    //获取上下文
    public Context getContext();

    /**
     * Receives the button result of showMyDialog; each method gets the dialog and the clicked
     * button's which value.
     */
    interface DialogCallback {
        //确认时的返回方法
        void success(DialogInterface dialog, int which);

        //取消时的返回方法
        void cancel(DialogInterface dialog, int which);
    }
}
