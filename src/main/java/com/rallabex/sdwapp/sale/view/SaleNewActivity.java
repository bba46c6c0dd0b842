/*
 * Screen that starts a new sale document. It prefills the document number, store name and bill
 * date, and when confirmed it saves a Sale record and moves on to the item screen for that sale.
 * initWeiget fills the fields from the current system user and the shared Utils helpers. save
 * builds the Sale from the edited fields and the user's store, adds a default employee when a
 * parameter names one that exists locally, stores the record through the session DAO, and closes
 * this activity.
 */
package com.rallabex.sdwapp.sale.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.EmpDao;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;
import com.rallabex.sdwapp.sale.contract.SaleNewContract;

import java.util.Date;
import java.util.List;

public class SaleNewActivity extends BaseActivity<SaleNewContract.Presenter> implements SaleNewContract.View {

    @BindView(R.id.new_docno)
    EditText new_docno;

    @BindView(R.id.new_store)
    EditText new_store;

    @BindView(R.id.new_billdate)
    EditText new_billdate;

    @BindView(R.id.new_remark)
    EditText new_remark;

    public static void show(Context context) {
        Intent it = new Intent(context, SaleNewActivity.class);
        context.startActivity(it);
    }

    /**
     * Starts the screen for a result, tagged with the given request code; the Context overload
     * above starts it without one.
     */
    public static void show(Activity context, int requestCode) {
        Intent it = new Intent(context, SaleNewActivity.class);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected boolean isCanAdd() {
        return false;
    }

    @Override
    protected IBasePresenter initPersenter() {
        // Returns null, so this screen has no presenter and save talks to the session DAOs
        // directly.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_new;
    }

    @Override
    protected void initWeiget() {
        super.initWeiget();
        // The bill date defaults to today, formatted by billdate2str. All three prefilled fields
        // can still be edited before saving.
        new_billdate.setText(Utils.billdate2str(new Date()));
        new_store.setText(sysUser.getStoreName());
        // The number is fetched here, but OrderNumCommit is only called inside save.
        new_docno.setText(Utils.getOrderNo(getResources().getString(R.string.sale_order)));
    }

    @OnClick(R.id.new_ok_btn)
    public void save(View view) {
        Sale sale = new Sale();
        // toInt is given -1 as the fallback value for the store id.
        sale.setStore_pid(Utils.toInt(sysUser.getStoreId(), -1));
        sale.setCreatetime(new Date());
        sale.setBilldate(new_billdate.getText().toString());
        sale.setRemark(new_remark.getText().toString());
        sale.setStorename(sysUser.getStoreName());
        sale.setOrderno(new_docno.getText().toString());
        // A new sale starts with status 0.
        sale.setStatus(0);
        Utils.OrderNumCommit(getResources().getString(R.string.sale_order));
        String empidstr = Utils.getParam(session.getParamsDao(), getResources().getString(R.string.sale_param_defalut_emp));
        // An employee is attached only when the parameter parses to a positive id and a local Emp
        // with that pid exists. Otherwise the sale is saved with no employee.
        long empid = Utils.toLong(empidstr);
        if (empid > 0) {
            // limit(1) keeps at most the first matching row, so duplicate pids are harmless here.
            List<Emp> emps = session.getEmpDao().queryBuilder().where(EmpDao.Properties.Pid.eq(empid)).limit(1).list();
            if (emps != null && emps.size() > 0) {
                sale.setEmp(emps.get(0));
            }
        }
        // greenDAO's save assigns the row id that the item screen is then opened with, so it must
        // run before show.
        session.getSaleDao().save(sale);

        SaleItemActivity.show(this, sale.getId(), RequestCode.Request_Code_Open);
        // Because this screen finishes, going back from the item screen does not return to the
        // creation form.
        finish();
    }


}
