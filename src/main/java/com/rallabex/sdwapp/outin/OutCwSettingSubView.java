/*
 * Settings panel with one switch: bind shows the value returned by PortalUtil.getMOutISCW, and
 * doSave stores the switch state under the key MOUT_ISCW.
 */
package com.rallabex.sdwapp.outin;

import android.widget.Switch;

import butterknife.BindView;

import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.SharePreUtils;

public class OutCwSettingSubView extends SettingUtils.SettingSubView {

    @BindView(R.id.mout_iscw_switch)
    Switch mout_iscw_switch;

    @Override
    public void bind() {
        mout_iscw_switch.setChecked(PortalUtil.getMOutISCW());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.setting_activity_outcw;
    }

    @Override
    public void doSave() {
        // The same key goes to both SharePreUtils and AppCache in one step, so the saved value and
        // the cached value match after each save.
        SharePreUtils.save("MOUT_ISCW", mout_iscw_switch.isChecked());
        AppCache.put("MOUT_ISCW", mout_iscw_switch.isChecked());
    }

}
