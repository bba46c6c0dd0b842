/*
 * A settings subview that shows one section only when a user is logged in. It also offers a button
 * that shows a loading dialog and starts a store-location network request, whose result is handled
 * by a StorelocationSubscriber holding that dialog.
 */
package com.rallabex.sdwapp.base.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.net.storeloaction.NetStoreLocation;
import com.rallabex.sdwapp.base.net.storeloaction.StorelocationSubscriber;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.UIUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreLocationSettingActivity extends SettingUtils.SettingSubView {
    @Override
    public int getLayoutResId() {
        return R.layout.setting_activity_storelocation;
    }

    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;

    @Override
    public void bind() {
        // The section is hidden when PortalUtil.getUser() returns null and shown otherwise, so it
        // follows the login state each time bind runs.
        if (PortalUtil.getUser() == null) {
            linearLayout11.setVisibility(View.GONE);
        } else {
            linearLayout11.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.storelocation_upload)
    void uploadStorelocation() {
        // The dialog goes to the subscriber, so dismissing it is left to that subscriber; nothing
        // in this class closes it.
        Dialog dialog = UIUtils.createLoadingDialog(context, "下载储位中...");
        dialog.show();
        // loadPage runs on the IO scheduler and delivers on the Android main thread, so the
        // subscriber may touch the dialog and views.
        new NetStoreLocation().loadPage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StorelocationSubscriber(dialog));

    }


    /**
     * Left empty: this subview has no values of its own to persist.
     */
    @Override
    public void doSave() {

    }
}
