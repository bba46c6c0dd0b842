/*
 * Looks up pallets by pallet number through PalletQueryNet while a loading dialog is shown. The
 * success callback logs the result as JSON under TAG and passes the list to querySuccess. The
 * failure callback passes its message to queryFail. The dialog is dismissed after the view is
 * notified on both paths.
 */
package com.rallabex.sdwapp.outin.pallet.presenter;

import android.app.Dialog;
import android.util.Log;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.net.impl.PortalNet;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.net.impl.pallet.PalletQueryNet;
import com.rallabex.sdwapp.outin.pallet.contract.PalletContract;

import java.util.List;

public class PalletPresenter extends BasePresenter<PalletContract.View> implements PalletContract.Presenter {
    private static final String TAG = "PalletPresenter";

    public PalletPresenter(PalletContract.View view) {
        super(view);
    }

    @Override
    public void query(String palletno) {
        Dialog dialog = UIUtils.createLoadingDialog(view.getContext(), "查询中...");
        dialog.show();
        PalletQueryNet net = new PalletQueryNet(palletno);
        net.run(new PortalNet.Callback<List<PalletBean>>() {
            @Override
            public void call(List<PalletBean> palletBeen) {
                // Serialising the whole list with Gson is done only for the info log, and its cost
                // grows with the number of returned pallets.
                Log.i(TAG, "call: " + new Gson().toJson(palletBeen));
                view.querySuccess(palletBeen);
                dialog.dismiss();
            }
        }, new PortalNet.Callback<String>() {
            @Override
            public void call(String s) {
                view.queryFail(s);
                dialog.dismiss();
            }
        });
    }
}
