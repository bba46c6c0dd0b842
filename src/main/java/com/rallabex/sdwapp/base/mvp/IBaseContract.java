/*
 * Pairs a View and a Presenter interface that add nothing to the base ones.
 */
package com.rallabex.sdwapp.base.mvp;

public interface IBaseContract {

    // View接口类
    interface View extends IBaseView<Presenter> {

    }

    // Presenter接口类
    interface Presenter extends IBasePresenter {

    }
}
