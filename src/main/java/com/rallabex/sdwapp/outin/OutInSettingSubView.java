/*
 * Settings panel with three switches. bind copies the current values from PortalUtil into the
 * switches, and doSave writes each switch state under its own key to both SharePreUtils and
 * AppCache. The switch fields are assigned only by OutInSettingSubView_ViewBinding, so that
 * binding must have run before bind or doSave.
 */
package com.rallabex.sdwapp.outin;

import android.widget.Switch;

import butterknife.BindView;

import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.SharePreUtils;

public class OutInSettingSubView extends SettingUtils.SettingSubView {

    @BindView(R.id.qtyremex_switch)
    Switch swit_qty_remex;

    @BindView(R.id.min_mout_auto_switch)
    Switch min_mout_auto_switch;

    @BindView(R.id.mout_tran_isadd_switch)
    Switch mout_tran_isadd_switch;

    @Override
    public void bind() {
        // The field name and the view id differ here: swit_qty_remex is bound to qtyremex_switch.
        swit_qty_remex.setChecked(PortalUtil.getQtyRemex());
        mout_tran_isadd_switch.setChecked(PortalUtil.getMOutTranIsAdd());
        min_mout_auto_switch.setChecked(PortalUtil.getMInMOutAuto());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.setting_activity_outin;
    }

    @Override
    public void doSave() {
        // Each key is written to both stores back to back so either store gives the same value;
        // the three key pairs do not depend on each other.
        SharePreUtils.save("QTY_REMEX_SWITCH", swit_qty_remex.isChecked());
        AppCache.put("QTY_REMEX_SWITCH", swit_qty_remex.isChecked());
        SharePreUtils.save("MIN_MOUT_AUTO_SWITCH", min_mout_auto_switch.isChecked());
        AppCache.put("MIN_MOUT_AUTO_SWITCH", min_mout_auto_switch.isChecked());
        SharePreUtils.save("MOUT_TRAN_ISADD", mout_tran_isadd_switch.isChecked());
        AppCache.put("MOUT_TRAN_ISADD", mout_tran_isadd_switch.isChecked());
    }


}
