package com.rallabex.sdwapp.outin;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

/**
 * Base activity of the in/out module's MVP screens: sets the layout, binds views with ButterKnife,
 * then runs the setup hooks.
 */
public abstract class BaseActivity<Presenter extends IBasePresenter> extends BarActivity implements IBaseView<Presenter> {

    protected Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());
        unbinder = ButterKnife.bind(this);

        // Data loads before widgets so initWeiget can use it; initData may already use the presenter.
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

    /**
     * The presenter is expected to hand itself over through setPresenter.
     */
    protected abstract IBasePresenter initPersenter();
}
