/*
 * Collects a new stock-move header (bill date, number, remark) for the logged-in user's store and
 * saves it to the local YiKu table. It then opens YKItemActivity so the user can enter the lines.
 * initWeiget fills in the date and the store once. onResume replaces the number every time the
 * screen comes back, and add() calls Utils.OrderNumCommit after the save.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;

import java.util.Date;

/**
 * 移库新建: a stock move of the user's store, then its item screen.
 */
public class YKNewActivity extends CWBaseActivity {

    public static void show(Context context){
        Intent it = new Intent(context, YKNewActivity.class);
        context.startActivity(it);
    }

    @BindView(R.id.new_billdate)
    EditTextWithDate bildate_et;
    @BindView(R.id.new_store)
    EditText store_et;
    @BindView(R.id.new_docno)
    EditText docno_et;
    @BindView(R.id.new_remark)
    EditText remark_et;

    @OnClick(R.id.new_ok_btn)
    void add(View v){
        YiKu yiKu = new YiKu();
        yiKu.setOrderno(docno_et.getText().toString());
        yiKu.setBilldate(bildate_et.getText().toString());
        yiKu.setCreatetime(new Date());
        yiKu.setRemark(remark_et.getText().toString());
        // A new document starts at status 0.
        yiKu.setStatus(0);
        // Utils.toInt converts the user's store id into the int that the entity's storeid takes.
        yiKu.setStoreid(Utils.toInt(sysUser.getStoreId()));
        yiKu.setStorename(sysUser.getStoreName());
        // greenDAO's save inserts the row and sets its key. Without the save, getId would have no
        // id for YKItemActivity.show to pass on.
        session.getYiKuDao().save(yiKu);
        Utils.OrderNumCommit(getResources().getString(R.string.chuwei_anjian_order_yiku));
        // This screen stays underneath the item screen. When the user returns, onResume puts a new
        // number in the field.
        YKItemActivity.show(this, yiKu.getId(), RequestCode.Request_Code_Open);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anjian_new_activity;
    }

    @Override
    protected void initWeiget() {
        // The bill date defaults to today, formatted by billdate2str.
        bildate_et.setText(Utils.billdate2str(new Date()));
        store_et.setText(sysUser.getStoreName());
    }

    /**
     * Shows a fresh number on start and after each saved document.
     */
    @Override
    protected void onResume() {
        super.onResume();
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_yiku)));
    }
}
