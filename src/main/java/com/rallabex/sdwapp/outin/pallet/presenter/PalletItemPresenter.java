/*
 * Uploads one PalletBean through PalletUpload while a loading dialog is shown. Either callback
 * closes the dialog, then passes the returned text to the view's submitSuccess or submitFail.
 */
package com.rallabex.sdwapp.outin.pallet.presenter;

import android.app.Dialog;

import com.rallabex.sdwapp.base.mvp.BasePresenter;
import com.rallabex.sdwapp.base.net.impl.Portal4MsgNet;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.net.impl.pallet.PalletUpload;
import com.rallabex.sdwapp.outin.pallet.contract.PalletItemContract;

public class PalletItemPresenter extends BasePresenter<PalletItemContract.View> implements PalletItemContract.Presenter {
    public PalletItemPresenter(PalletItemContract.View view) {
        super(view);
    }

    @Override
    public void submit(PalletBean doc) {
        // The dialog is created with the view's context, so the view must be attached to a context
        // before submit is called.
        Dialog dialog = UIUtils.createLoadingDialog(view.getContext(), "提交中。。。");
        dialog.show();
        PalletUpload upload = new PalletUpload(doc);
        upload.run(new Portal4MsgNet.Callback() {
            @Override
            public void call(String msg) {
                // Unlike the query presenters, this one closes the dialog before notifying the
                // view.
                dialog.dismiss();
                view.submitSuccess(msg);
            }
        }, new Portal4MsgNet.Callback() {
            @Override
            public void call(String value) {
                dialog.dismiss();
                view.submitFail(value);
            }
        });
    }
}
