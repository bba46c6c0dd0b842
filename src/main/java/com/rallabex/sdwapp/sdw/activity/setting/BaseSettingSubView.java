/*
 * Shows and stores the base settings: a portal URL, an update count, three alias numbers and three
 * switches. bind copies each value from AppCache into the widgets. doSave writes each widget back
 * under the same key, both to SharePreUtils and to AppCache. The URL is rewritten when its field
 * loses focus, one row opens the sound picker, and a button downloads location data in the
 * background behind a loading dialog.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.rallabex.sdwapp.base.net.storeloaction.UpdateSubscriber2;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.net.impl.matchsize.QueryTeus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseSettingSubView extends SettingUtils.SettingSubView {
    @BindView(R.id.portal_url_text) EditText portal_url_text;
    @BindView(R.id.portal_cnt_text) EditText portal_cnt_text;
    @BindView(R.id.alias_one_text) EditText alias_one_text;
    @BindView(R.id.alias_two_text) EditText alias_two_text;
    @BindView(R.id.alias_three_text) EditText alias_three_text;
    @BindView(R.id.location_switch) Switch  switch_location;
    @BindView(R.id.pandianunion_switch) Switch switch_pandian_union;
    @BindView(R.id.linearLayout8) LinearLayout linearLayout8;
    @BindView(R.id.linearLayout2) LinearLayout linearLayout2;
    @BindView(R.id.keyboardshow_switch) Switch swit_key_board;

    @Override
    public void bind() {
        portal_url_text.setText(Utils.StrNull2Empty(AppCache.get("portalurl")));
        // Numbers are read through Utils.toInt, with 1000 as the second argument for the count and
        // 0 for the aliases and the location flag, then shown as text.
        portal_cnt_text.setText(Utils.toInt( AppCache.get("pdt_max_update_cnt"), 1000)+"");
        alias_one_text.setText(Utils.toInt(AppCache.get("ALIAS_ONE"), 0) + "");
        alias_two_text.setText(Utils.toInt(AppCache.get("ALIAS_TWO"), 0) + "");
        alias_three_text.setText(Utils.toInt(AppCache.get("ALIAS_THREE"), 0) + "");
        // The location switch is on only when the cached value converts to exactly 1.
        switch_location.setChecked(Utils.toInt(AppCache.get("stock_location"), 0)==1);
        switch_pandian_union.setChecked(PortalUtil.getPandianUnion());
        swit_key_board.setChecked(PortalUtil.getKeyBoardShow());
        // The linearLayout2 section is hidden while PortalUtil.getUser() returns a user and shown
        // when it returns null.
        if(PortalUtil.getUser() != null){
            linearLayout2.setVisibility(View.GONE);
        }else{
            linearLayout2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.setting_activity_base;
    }

    @Override
    public void doSave() {
        String portal_url = portal_url_text.getText().toString();
        SharePreUtils.save("portalurl", portal_url.trim());
        AppCache.put("portalurl", portal_url);

        // Preferences get the number converted by Utils.toInt, while the cache gets the raw text;
        // bind passes cached values through Utils.toInt again, so either form reads back.
        String cnt = portal_cnt_text.getText().toString();
        SharePreUtils.save("pdt_max_update_cnt", Utils.toInt(cnt, 1000));
        AppCache.put("pdt_max_update_cnt", cnt);

        String one = alias_one_text.getText().toString();
        SharePreUtils.save("ALIAS_ONE", Utils.toInt(one, 0));
        AppCache.put("ALIAS_ONE", one);

        String two = alias_two_text.getText().toString();
        SharePreUtils.save("ALIAS_TWO", Utils.toInt(two, 0));
        AppCache.put("ALIAS_TWO", two);

        String three = alias_three_text.getText().toString();
        SharePreUtils.save("ALIAS_THREE", Utils.toInt(three, 0));
        AppCache.put("ALIAS_THREE", three);
        // 库存储位开关
        SharePreUtils.save("stock_location", switch_location.isChecked()?1:0);
        AppCache.put("stock_location", switch_location.isChecked() ? 1 : 0);
        // 盘点合并开关
        SharePreUtils.save("PANDIAN_UNION_SWITCH", switch_pandian_union.isChecked());
        AppCache.put("PANDIAN_UNION_SWITCH", switch_pandian_union.isChecked());
        // 键盘输入开关
        SharePreUtils.save("KEY_BOARD_SWITCH", swit_key_board.isChecked());
        AppCache.put("KEY_BOARD_SWITCH", swit_key_board.isChecked());
    }

    @OnFocusChange(R.id.portal_url_text) void foucsChangeUrl(View view, boolean b){
        if(!b){
            String portalbaseurl = portal_url_text.getText().toString();
            if(portalbaseurl != null && portalbaseurl.endsWith("/")){
                int i = portalbaseurl.lastIndexOf("/");
                portalbaseurl = portalbaseurl.substring(0, i);
            }
            if(!portalbaseurl.startsWith("http")){
                portalbaseurl = "http://"+portalbaseurl;
            }
            portal_url_text.setText(portalbaseurl);
        }
    }

    /**
     * Opens SoundSelectActivity, which stores its own choice.
     */
    @OnClick(R.id.linearLayout10) void changeSound(View v){
        Intent it = new Intent(context, SoundSelectActivity.class);
        context.startActivity(it);
    }

    /**
     * Shows the loading dialog first, then runs QueryTeus().loadPage() on the io scheduler and
     * delivers the results on the main thread to an UpdateSubscriber2, which is handed the dialog.
     */
    @OnClick(R.id.matchsize_upload) void updateMatchSize(){
        Dialog dialog = UIUtils.createLoadingDialog(context, "下载储位中...");
        dialog.show();
        new QueryTeus().loadPage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateSubscriber2(dialog));
    }
}
