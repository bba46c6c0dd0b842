/*
 * Creates a new AnJian document. initWeiget pre-fills the bill date, the user's store name and an
 * order number, and the OK button builds an AnJianDoc from the fields and the signed-in user's
 * store. It saves the document through the DAO taken from the session in initData, commits the
 * order number and opens the item screen for the saved record's id. add needs anJianDocDao, so
 * initData must have run first.
 */
package com.rallabex.sdwapp.chuwei.anjian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnJianDocDao;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;

import java.util.Date;

public class AnJianNewActivity extends CWBaseActivity {

    public static void show(Context context){
        Intent it = new Intent(context, AnJianNewActivity.class);
        context.startActivity(it);
    }

    /**
     * Result variant: the caller's onActivityResult receives requestCode when this screen finishes
     * with a result.
     */
    public static void show(Activity context, int requestCode){
        Intent it = new Intent(context, AnJianNewActivity.class);
        context.startActivityForResult(it, requestCode);
    }


    @BindView(R.id.new_billdate)
    EditTextWithDate bildate_et;
    @BindView(R.id.new_store)
    EditText store_et;
    @BindView(R.id.new_docno)
    EditText docno_et;
    @BindView(R.id.new_remark)
    EditText remark_et;

    private AnJianDocDao anJianDocDao;

    @OnClick(R.id.new_ok_btn)
    void add(View v){
        // Order number, bill date and remark come from the edit fields as typed. The create time
        // is the current moment.
        AnJianDoc anJianDoc = new AnJianDoc();
        anJianDoc.setOrderno(docno_et.getText().toString());
        anJianDoc.setBilldate(bildate_et.getText().toString());
        anJianDoc.setCreatetime(new Date());
        anJianDoc.setRemark(remark_et.getText().toString());
        // Status is always stored as 0 here. Store id and name come from sysUser, so text edited
        // in store_et is not saved.
        anJianDoc.setStatus(0);
        anJianDoc.setStoreid(Utils.toInt(sysUser.getStoreId()));
        anJianDoc.setStorename(sysUser.getStoreName());
        anJianDocDao.save(anJianDoc);
        // The order number is committed only after save has returned, so a failed save leaves it
        // uncommitted.
        Utils.OrderNumCommit(getResources().getString(R.string.chuwei_anjian_order_anjian));
        // The id is read after save, which is when the DAO assigns the key of a new entity.
        AnJianItemActivity.show(this, anJianDoc.getId());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anjian_new_activity;
    }

    @Override
    protected void initData() {
        anJianDocDao = session.getAnJianDocDao();
    }

    @Override
    protected void initWeiget() {
        bildate_et.setText(Utils.billdate2str(new Date()));
        store_et.setText(sysUser.getStoreName());
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anjian)));
    }

    /**
     * The number is fetched again on every resume, so coming back here after an add shows whatever
     * Utils.getOrderNo now gives rather than the earlier value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anjian)));
    }
}
