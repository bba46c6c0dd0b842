/*
 * Declares the contract for looking up pallets by pallet number: the presenter's query answers the
 * view through querySuccess with a list or queryFail with a message.
 */
package com.rallabex.sdwapp.outin.pallet.contract;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.outin.bean.PalletBean;

import java.util.List;

public interface PalletContract {
    interface Presenter extends IBasePresenter {
        void query(String palletno);
    }

    interface View extends IBaseView<PalletContract.Presenter> {
        void querySuccess(List<PalletBean> palletBeans);
        void queryFail(String msg);
    }
}
