/*
 * Common presenter contract: one method to show a short message.
 */
package com.rallabex.sdwapp.base.mvp;

public interface IBasePresenter {
    //显示提示信息
    void show(String msg);


}
