/*
 * Declares the contract for loading a pallet's item lines. The view's successQueryItem gets the
 * requested PalletBean back together with its items, so the view knows which pallet the rows
 * belong to.
 */
package com.rallabex.sdwapp.outin.pallet.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.bean.PalletItemBean;

import java.util.List;

public interface PalletListContract {
    interface Presenter extends IBasePresenter {
        void queryItem(PalletBean palletBean);
    }

    interface View extends IBaseView<PalletListContract.Presenter> {
        void successQueryItem(PalletBean palletBean, List<PalletItemBean> items);

        void failQueryItem(String msg);
    }
}
