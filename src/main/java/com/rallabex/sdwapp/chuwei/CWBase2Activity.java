/*
 * Base Activity that sets the layout from getContentLayoutId and binds views with ButterKnife. It
 * then runs initPersenter, initData and initWeiget in that order, but only when initArags accepts
 * the launching Intent. The three later hooks do nothing by default and initArags returns true.
 * The presenter reaches its field through setPresenter.
 */
package com.rallabex.sdwapp.chuwei;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

public abstract class CWBase2Activity<Presenter extends IBasePresenter> extends BarActivity implements IBaseView<Presenter> {

    protected Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());
        unbinder = ButterKnife.bind(this);

        // Returning false skips all three setup steps, leaving the presenter, data and widgets
        // uninitialized.
        if (initArags(getIntent())) {
            initPersenter();
            initData();
            initWeiget();
        }
    }

    protected void initWeiget(){

    }

    protected void initData(){

    }

    protected boolean initArags(Intent intent){
        return true;
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    protected abstract int getContentLayoutId();
    protected abstract IBasePresenter initPersenter();
}
