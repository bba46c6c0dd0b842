/*
 * Base fragment that links a presenter and barcode scanning. onAttach calls initPresenter before
 * the view is built; the presenter field is filled only through setPresenter. scanBarCode opens
 * CaptureActivity for a result, and onActivityResult passes the returned text to scanCallback,
 * which does nothing unless a subclass overrides it.
 */
package com.rallabex.sdwapp.base.frags;

import android.content.Context;
import android.content.Intent;

import com.calvitra.jicg.zbarscan.CaptureActivity;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;

public abstract  class PresenterFragment<Presenter extends IBasePresenter> extends BaseFragment<Presenter>
        implements IBaseView<Presenter> {


    /**
     * Null until setPresenter runs; the value returned by initPresenter in onAttach is not stored
     * here.
     */
    protected Presenter presenter;



    /**
     * 进行一个Presenter初始化的操作，这里交给子类复写实现
     * @return 任意Presenter
     */
    protected abstract Presenter initPresenter();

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
        // RequestCode.Reqeust_Code_Qr_Code is matched in onActivityResult.
        startActivityForResult(intent, RequestCode.Reqeust_Code_Qr_Code);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request RequestCode.Reqeust_Code_Qr_Code is handled. A missing intent or extra skips the callback.
        if ( requestCode == RequestCode.Reqeust_Code_Qr_Code) {
            if (data == null)
                return;
            // The scanned text is read from the "extra_string" extra, so this key must match what
            // CaptureActivity puts in its result.
            String result = data.getStringExtra("extra_string");
            if (result != null) {
                scanCallback(result);
            }
        }
    }



    /**
     * Default is a no-op; subclasses override it to receive non-null scanned text.
     */
    protected  void  scanCallback(String code) {
    };

}
