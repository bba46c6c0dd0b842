package com.rallabex.sdwapp.base.net.storeloaction;

import android.app.Dialog;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.UIUtils;

import rx.Subscriber;

/**
 * Closes the dialog on either terminal event. onNext is ignored, so the toast reflects only
 * completion or the error.
 */
public class StorelocationSubscriber extends Subscriber<RetBean> {

    private Dialog dialog;
    public StorelocationSubscriber(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
        UIUtils.ToastSuccess("更新成功！");
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        UIUtils.ToastSuccess("更新失败！" + e.getLocalizedMessage());
    }

    @Override
    public void onNext(RetBean retBean) {

    }

}
