/*
 * Creates a new AnXiangDoc header from a form and then opens the item screen for it. initWeiget
 * fills the form with today's bill date, the user's store name and an order number built from a
 * string resource, and onResume asks for the order number again. add saves the header with status
 * 0, calls OrderNumCommit for that order number and starts AnXiangItemActivity with the new id.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;

import java.util.Date;

public class AnXiangNewActivity extends CWBaseActivity {

    private AnXiangDocDao anXiangDocDao;

    public static void show(Context context){
        Intent it = new Intent(context, AnXiangNewActivity.class);
        context.startActivity(it);
    }

    /**
     * The detail list starts this screen this way and reloads whatever result comes back.
     */
    public static void show(Activity context, int requestCode){
        Intent it = new Intent(context, AnXiangNewActivity.class);
        context.startActivityForResult(it, requestCode);
    }

    @BindView(R.id.docno_et)
    EditText docno_et;
    @BindView(R.id.store_et)
    EditText store_et;
    @BindView(R.id.bildate_et)
    EditTextWithDate bildate_et;
    @BindView(R.id.remark_et)
    EditText remark_et;

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anxiang_new_activity;
    }

    @Override
    protected void initData() {
        anXiangDocDao = session.getAnXiangDocDao();
    }

    @Override
    protected void initWeiget() {
        bildate_et.setText(Utils.billdate2str(new Date()));
        store_et.setText(sysUser.getStoreName());
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anxiang)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked again on every resume, so after add has committed the shown number and the item
        // screen returns, the field is refilled from Utils.getOrderNo.
        docno_et.setText(Utils.getOrderNo(getResources().getString(R.string.chuwei_anjian_order_anxiang)));
    }

    @OnClick(R.id.new_btn)
    void add(View view) {
        AnXiangDoc anXiangDoc = new AnXiangDoc();
        anXiangDoc.setOrderno(docno_et.getText().toString());
        anXiangDoc.setBilldate(bildate_et.getText().toString());
        anXiangDoc.setCreatetime(new Date());
        anXiangDoc.setRemark(remark_et.getText().toString());
        // Status 0 makes the document deletable and unchecked in the detail list.
        anXiangDoc.setStatus(0);
        anXiangDoc.setStoreid(Utils.toInt(sysUser.getStoreId()));
        anXiangDoc.setStorename(sysUser.getStoreName());

        // save gives the new row its id, which must be set before getId is passed to the item
        // screen.
        anXiangDocDao.save(anXiangDoc);
        Utils.OrderNumCommit(getResources().getString(R.string.chuwei_anjian_order_anxiang));
        AnXiangItemActivity.show(this, anXiangDoc.getId(), RequestCode.Request_Code_Open);
    }
}
