/*
 * Presenter for the new-sale screen; it only binds its view through BasePresenter and adds no
 * logic.
 */
package com.rallabex.sdwapp.sale.persenter;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.sale.contract.SaleNewContract;

public class SaleNewPersenter extends BasePresenter<SaleNewContract.View> implements SaleNewContract.Presenter {
    public SaleNewPersenter(SaleNewContract.View view) {
        super(view);
    }
}
