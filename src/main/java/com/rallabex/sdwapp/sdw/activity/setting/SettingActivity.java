/*
 * Hosts every setting section that SettingUtils.getViews() returns. It adds each section to the
 * main layout and fills them with load. OK saves every section and closes the screen; cancel
 * closes it without saving.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.activity.BaseActivity;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.sdw.R;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.linearLayout_main)
    LinearLayout linearLayout_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        unbinder = ButterKnife.bind(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.nil);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }
        //插入子布局
        for (SettingUtils.SettingSubView settingSubView: SettingUtils.getViews()){
            ButterKnife.bind(settingSubView, settingSubView.getView(this));
            linearLayout_main.addView(settingSubView.getView(this));
        }
        // Runs after every section is bound, because bind writes into the bound widgets.
        load();
    }

    public void load(){
        for (SettingUtils.SettingSubView settingSubView: SettingUtils.getViews()) {
            settingSubView.bind();
        }
    }

    @OnClick(R.id.setting_ok_btn)
    void okBtnClick(View v) {
        save();

    }

    @OnClick(R.id.setting_cancel_btn)
    void cancelBtnClick(View v) {
        finish();
    }

    /**
     * Each section's doSave runs in list order before the toast shows and the screen closes.
     */
    public void save() {
        for (SettingUtils.SettingSubView settingSubView: SettingUtils.getViews()) {
            settingSubView.doSave();
        }
        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        finish();
    }

}
