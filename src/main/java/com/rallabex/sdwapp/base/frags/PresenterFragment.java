package com.rallabex.sdwapp.base.frags;

import android.content.Context;
import android.content.Intent;

import com.calvitra.jicg.zbarscan.CaptureActivity;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

/**
 * Fragment base that holds a presenter and offers barcode scanning, passing the scanned text to
 * scanCallback.
 */
public abstract  class PresenterFragment<Presenter extends IBasePresenter> extends BaseFragment<Presenter>
        implements IBaseView<Presenter> {


    protected Presenter presenter;



    /**
     * 进行一个Presenter初始化的操作，这里交给子类复写实现
     * @return 任意Presenter
     */
    protected abstract Presenter initPresenter();

    /**
     * initPresenter's return value is discarded here, so the presenter must arrive through
     * setPresenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 在界面未初始化之前调用initPresenter() 初始化
        initPresenter();
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter =presenter;
    }


    protected void scanBarCode() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        // 1040 is matched in onActivityResult, so both places must change together.
        startActivityForResult(intent, 1040);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1040 is handled. A missing intent or extra skips the callback.
        if ( requestCode == 1040) {
            if (data == null)
                return;
            String result = data.getStringExtra("extra_string");
            if (result != null) {
                scanCallback(result);
            }
        }
    }



    protected  void  scanCallback(String code) {
    };

}
