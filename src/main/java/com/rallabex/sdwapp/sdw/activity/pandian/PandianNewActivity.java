/*
 * Creates a new PanDian document through PandianNet.New for the user's store and then opens it.
 * onCreate prefills the form with the store name and today's date. The OK button checks the date
 * and the user's store name, shows a loading dialog and sends the request. On success the returned
 * document is saved to the local database and its id is passed to PandianItemActivity; on failure
 * an error toast shows and the dialog closes.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.net.impl.pandian.PandianNet;

import io.reactivex.functions.Consumer;

import java.util.Date;

public class PandianNewActivity extends BarActivity {
    @BindView(R.id.new_billdate)EditTextWithDate billdate_tv;
    @BindView(R.id.new_isbas) Switch isbase_switch;
    @BindView(R.id.new_store)EditText storename;
    private PanDianDao docDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_new_activity);
        unbinder = ButterKnife.bind(this);
        docDao = session.getPanDianDao();

        long storeId = sysUser.getStoreId()==null ? 0 : sysUser.getStoreId();

        storename.setText(sysUser.getStoreName());
        // The date field starts at today, formatted by Utils.billdate2str.
        billdate_tv.setText(Utils.billdate2str(new Date()));
    }

    @OnClick(R.id.new_ok_btn)
    void onClick() {
        String billdate;

        billdate = billdate_tv.getText().toString();

        // An emptied date field stops here, before any request is sent.
        if (billdate == null || billdate.equals("")) {
            Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // This local hides the storename field, so the name sent comes from sysUser rather than
        // from the text box; a user without a store name cannot create a document.
        String storename =sysUser.getStoreName();
        if(TextUtils.isEmpty(storename)){
            UIUtils.ToastError("请设置好当前登录用户的所属店仓");
            return;
        }
        final Dialog cdialog = UIUtils.createLoadingDialog(this, "新增盘点单。。。");
        cdialog.show();
        // The switch state is sent as the fourth argument, and the dialog stays up until one of
        // the two consumers runs.
        PandianNet.New(sysUser, billdate,sysUser.getStoreName(), isbase_switch.isChecked()).subscribe(new Consumer<PanDian>() {
            @Override
            public void accept(PanDian panDian) throws Exception {
                cdialog.dismiss();
                // greenDAO's save inserts or updates by key, so the local copy exists before its
                // id is handed on.
                docDao.save(panDian);
                Intent it = new Intent(PandianNewActivity.this, PandianItemActivity.class);
                it.putExtra("id", panDian.getId());
                startActivity(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                UIUtils.ToastError("新增失败："+throwable.getMessage());
                cdialog.dismiss();
            }
        });
    }
}
