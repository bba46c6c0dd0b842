package com.rallabex.sdwapp.chuwei;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;

/**
 * Base of the screens without a presenter: sets the layout, binds views with ButterKnife, then runs
 * the setup hooks, as CWBase2Activity does.
 */
public abstract class CWBaseActivity extends BarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getContentLayoutId());
        unbinder = ButterKnife.bind(this);

        // When initArags returns false, data and widget setup are skipped.
        if (initArags(getIntent())) {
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

    protected abstract int getContentLayoutId();
}
