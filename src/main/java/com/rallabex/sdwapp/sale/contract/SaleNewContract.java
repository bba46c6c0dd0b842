/*
 * Pairs a view and a presenter for a new sale, adding nothing to their base interfaces.
 */
package com.rallabex.sdwapp.sale.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public interface SaleNewContract {
    interface View extends IBaseView<Presenter>{

    }
    interface Presenter extends IBasePresenter{

    }
}
