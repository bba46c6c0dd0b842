/*
 * Observer for an update call that closes the dialog on either terminal event, showing a success
 * toast on completion or an error toast with the exception message.
 */
package com.rallabex.sdwapp.base.net.storeloaction;

import android.app.Dialog;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.util.UIUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class UpdateSubscriber2 implements Observer<RetBean> {

    private Dialog dialog;

    public UpdateSubscriber2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(RetBean retBean) {

    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        UIUtils.ToastError("更新失败！" + e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {
        dialog.dismiss();
        UIUtils.ToastSuccess("更新成功！");
    }
}
