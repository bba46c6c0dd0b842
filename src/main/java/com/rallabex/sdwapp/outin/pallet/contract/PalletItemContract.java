/*
 * Declares the contract for submitting a single PalletBean: the view receives the server's message
 * through either submitSuccess or submitFail.
 */
package com.rallabex.sdwapp.outin.pallet.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.outin.bean.PalletBean;

public interface PalletItemContract {
    interface Presenter extends IBasePresenter {
        void submit(PalletBean doc);
    }

    interface View extends IBaseView<PalletItemContract.Presenter> {
        void submitSuccess(String msg);

        void submitFail(String msg);
    }
}
