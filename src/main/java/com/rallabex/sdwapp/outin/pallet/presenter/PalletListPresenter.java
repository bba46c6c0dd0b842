/*
 * Loads the item lines of one pallet with PalletItemQueryNet, keyed by the pallet's portal id,
 * while a loading dialog is shown. On success the original PalletBean and the item list go to the
 * view. On failure the error text goes to failQueryItem. Both paths close the dialog.
 */
package com.rallabex.sdwapp.outin.pallet.presenter;

import android.app.Dialog;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.net.impl.PortalNet;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.bean.PalletItemBean;
import com.rallabex.sdwapp.outin.net.impl.pallet.PalletItemQueryNet;
import com.rallabex.sdwapp.outin.pallet.contract.PalletListContract;

import java.util.List;

public class PalletListPresenter extends BasePresenter<PalletListContract.View> implements PalletListContract.Presenter {
    public PalletListPresenter(PalletListContract.View view) {
        super(view);
    }

    @Override
    public void queryItem(final PalletBean palletBean) {
        final Dialog dialog = UIUtils.createLoadingDialog(view.getContext(), "查询明细。。。");
        dialog.show();
        PalletItemQueryNet net = new PalletItemQueryNet(palletBean.getPortalid());
        net.run(new PortalNet.Callback<List<PalletItemBean>>() {
            @Override
            public void call(List<PalletItemBean> palletItemBeen) {
                // The view is notified before the dialog is dismissed, so the view's handling runs
                // while the dialog is still on screen.
                view.successQueryItem(palletBean, palletItemBeen);
                dialog.dismiss();
            }
        }, new PortalNet.Callback<String>() {
            @Override
            public void call(String value) {
                view.failQueryItem(value);
                dialog.dismiss();
            }
        });
    }
}
