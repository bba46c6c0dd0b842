/*
 * Presenter for the sale detail screen; it only binds its view through BasePresenter and adds no
 * logic.
 */
package com.rallabex.sdwapp.sale.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.sale.contract.SaleDetailContract;

public class SaleDetailPersenter extends BasePresenter<SaleDetailContract.View> implements SaleDetailContract.Presenter {

    public SaleDetailPersenter(SaleDetailContract.View view) {
        super(view);
    }

}
