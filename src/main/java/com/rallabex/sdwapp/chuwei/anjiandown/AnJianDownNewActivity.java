/*
 * Creates a new AnJianDown document. The form is prefilled with today's bill date, sysUser's store
 * name and an order number from Utils.getOrderNo. The confirm button saves a record with status 0
 * and opens that record's item screen. session and sysUser are inherited from the base activity.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.AnJianDownDao;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;

import java.util.Date;

public class AnJianDownNewActivity extends CWBaseActivity {
    /**
     * Set in initData and used by add.
     */
    private AnJianDownDao anJianDownDao;

    @BindView(R.id.new_billdate)
    EditTextWithDate bildate_et;
    @BindView(R.id.new_store)
    EditText store_et;
    @BindView(R.id.new_docno)
    EditText docno_et;
    @BindView(R.id.new_remark)
    EditText remark_et;

    /**
     * Starts the screen without asking for a result.
     */
    public static void show(Context context){
        Intent it = new Intent(context, AnJianDownNewActivity.class);
        context.startActivity(it);
    }

    /**
     * Used by the document list, so that the list's onActivityResult reloads after this screen
     * closes.
     */
    public static void show(Activity context, int requestCode){
        Intent it = new Intent(context, AnJianDownNewActivity.class);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anjian_new_activity;
    }

    @Override
    protected void initData() {
        anJianDownDao = session.getAnJianDownDao();
    }

    @Override
    protected void initWeiget() {
        bildate_et.setText(Utils.billdate2str(new Date()));
        store_et.setText(sysUser.getStoreName());
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anjian_down)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The number is refreshed on every resume, not only in initWeiget. After add calls
        // OrderNumCommit and the user returns, the field shows whatever Utils.getOrderNo returns
        // at that point.
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anjian_down)));
    }

    @OnClick(R.id.new_ok_btn)
    void add(View view){
        AnJianDown anJianDown = new AnJianDown();
        anJianDown.setOrderno(docno_et.getText().toString());
        anJianDown.setBilldate(bildate_et.getText().toString());
        anJianDown.setCreatetime(new Date());
        anJianDown.setRemark(remark_et.getText().toString());
        // New documents start at status 0. The list shows them with the switch off and the delete
        // button available.
        anJianDown.setStatus(0);
        // The store id and name come from sysUser, not from store_et, so edits to the store field
        // are not saved.
        anJianDown.setStoreid(Utils.toInt(sysUser.getStoreId()));
        anJianDown.setStorename(sysUser.getStoreName());

        // save inserts the new entity and assigns the id used for the item screen below. The order
        // number is committed only after the insert.
        anJianDownDao.save(anJianDown);
        Utils.OrderNumCommit(getResources().getString(R.string.chuwei_anjian_order_anjian_down));
        AnJianDownItemActivity.show(this, anJianDown.getId());
    }
}
