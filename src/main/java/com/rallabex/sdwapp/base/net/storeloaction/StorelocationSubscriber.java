package com.rallabex.sdwapp.base.net.storeloaction;

import android.app.Dialog;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.UIUtils;

import rx.Subscriber;

/**
 * Closes the dialog on either terminal event. A reply other than 9999 in onNext is shown as a
 * failure, and completion then says nothing more.
 */
public class StorelocationSubscriber extends Subscriber<RetBean> {

    private Dialog dialog;
    private boolean failed;
    public StorelocationSubscriber(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
        if (!failed) UIUtils.ToastSuccess("更新成功！");
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        UIUtils.ToastError("更新失败！" + e.getLocalizedMessage());
    }

    @Override
    public void onNext(RetBean retBean) {
        failed = retBean.getCode() != 9999;
        if (failed) UIUtils.ToastError("更新失败！" + retBean.getMsg());
    }

}
