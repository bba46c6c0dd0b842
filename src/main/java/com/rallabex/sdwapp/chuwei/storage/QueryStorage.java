/*
 * Looks up a typed or scanned location in the local StoreLocation table, limited to the user's
 * store, then asks the server through QueryLocationStock for the stock at that location's code.
 * The rows fill a CWItemAdapter in read-only mode, with no delete buttons and no edit dialog, and
 * their quantities are summed into the total. A loading dialog covers the network call and is
 * dismissed on success and on failure.
 */
package com.rallabex.sdwapp.chuwei.storage;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.StoreLocation;
import com.rallabex.sdwapp.base.greendao.StoreLocationDao;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.CWItemAdapter;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.net.impl.QueryLocationStock;

import java.util.ArrayList;
import java.util.List;

/**
 * 储位查询: the user scans or types a storage location of the user's store and sees the stock the
 * server holds there, one row per barcode with its quantity.
 */
public class QueryStorage extends CWBaseActivity implements CWItemAdapter.Lines<List<String>> {

    @BindView(R.id.et_storelocation)
    EditText et_storelocation;
    @BindView(R.id.tv_store_location)
    TextView tv_store_location;
    @BindView(R.id.tv_tot_qty)
    TextView tv_tot_qty;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    private CWItemAdapter<List<String>> adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_storage_activity;
    }

    @Override
    protected void initWeiget() {
        // The list starts empty; each successful query replaces it whole through setmDataList.
        adapter = new CWItemAdapter<>(new ArrayList<List<String>>(), this);
        adapter.attach(recyclerView);
    }

    @OnEditorAction(R.id.et_storelocation)
    boolean onEnterStorelocation(TextView v, int actionId, KeyEvent event) {
        // Runs on a soft-keyboard action (null event) or when a hardware key is released, so one
        // enter press queries once.
        if (event == null || event.getAction() == KeyEvent.ACTION_UP) query();
        return true;
    }

    @OnClick(R.id.storelocation_ok_btn)
    void query() {
        String actlocation = et_storelocation.getText().toString().trim();
        // Input is trimmed first, so a field holding only spaces does nothing.
        if (actlocation.equals("")) return;
        // The typed text is the location's actlocation; the server keeps stock under its code.
        List<StoreLocation> locations = session.getStoreLocationDao().queryBuilder()
                .where(StoreLocationDao.Properties.Actlocation.eq(actlocation))
                .where(StoreLocationDao.Properties.Store_pid.eq(sysUser.getStoreId())).list();
        // A location missing from the local table, or one that belongs to another store, stops
        // here with the text selected for a rescan.
        if (locations.size() == 0) {
            showerrordialog("货位错误", "储位不存在！");
            et_storelocation.selectAll();
            return;
        }
        // When several records match, the first one's code is used.
        final String code = locations.get(0).getCode();
        tv_store_location.setText(code);
        // The field is cleared before the query so the next scan starts fresh; the label above
        // keeps the code.
        et_storelocation.setText("");
        final Dialog cdialog = UIUtils.createLoadingDialog(this, "查询。。。");
        cdialog.show();
        new QueryLocationStock(sysUser.getStoreId(), code).run(new QueryLocationStock.Callback() {
            @Override
            public void success(List<List<String>> rows) {
                cdialog.dismiss();
                int totqty = 0;
                // The total is the sum of each row's quantity, with 0 as the fallback for the
                // conversion; rows ("A", "3") and ("B", "2") give 5.
                for (List<String> row : rows) totqty += getQty(row);
                tv_tot_qty.setText("" + totqty);
                adapter.setmDataList(rows);
                // An empty result still clears the list, sets the total to 0 and adds a toast.
                if (rows.size() == 0) UIUtils.ToastError("储位【" + code + "】没有库存！");
            }

            @Override
            public void fail(String err) {
                cdialog.dismiss();
                showerrordialog("查询失败", err);
            }
        });
    }

    @Override
    public String getNo(List<String> row) {
        // Each row is number then quantity, in the column order of the query's select.
        return row.get(0);
    }

    @Override
    public int getQty(List<String> row) {
        return Utils.toInt(row.get(1), 0);
    }

    /**
     * The rows are read-only.
     */
    @Override
    public boolean isLocked() {
        // Returning true hides every row's delete button in the adapter.
        return true;
    }

    /**
     * The row interface requires these, but stock rows are not changed on this screen, so they do
     * nothing.
     */
    @Override
    public void del(List<String> row) {

    }

    @Override
    public void modifyQty(List<String> row, int qty) {

    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, List<String> row) {

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, List<String> row) {

    }
}
