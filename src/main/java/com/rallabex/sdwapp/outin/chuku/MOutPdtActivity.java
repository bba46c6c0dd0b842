/*
 * Lists the products of one outbound document as one row per product name. initData loads every
 * MOutItem whose Doc_portalid equals the id from the intent, merges rows with the same name by
 * adding their qty and qtyout, and gives the merged list to a fresh adapter. Tapping a row opens
 * MOutSkuActivity for that document and name, and any return to this screen runs initData again so
 * the totals include edits made there. ButterKnife must bind listView before initData runs,
 * because initData sets its adapter.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.list.IDao;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MOutPdtActivity extends BarActivity implements ListViewAdapter.AdapterListener<MOutPdtActivity.Item> {

    private static final String ParamId = "ID";

    private static final String TAG = "MOutPdtActivity";
    /**
     * getLongExtra also falls back to -1 when the intent has no ID extra, so the query then looks
     * for Doc_portalid -1.
     */
    private long id = -1;
    private List<MOutItem> ds;
    private List<Item> datas;
    private MOutItemDao itemDao;

    @BindView(R.id.listView)
    ListView listView;

    public static void start(Activity activity, Long id) {
        Intent it = new Intent(activity, MOutPdtActivity.class);
        it.putExtra(ParamId, id);
        // Request code RequestCode.Request_Code_Open. onActivityResult reloads the list for any
        // request or result code.
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_pdt_activity);
        unbinder = ButterKnife.bind(this);

        itemDao = session.getMOutItemDao();
        id = getIntent().getLongExtra(ParamId, -1);

        initData();
    }

    void initData() {

        Log.i(TAG, "initData: " + id);

        // Each call reads the records again from the database, so the sums always start from
        // stored values.
        ds = itemDao.queryBuilder().where(MOutItemDao.Properties.Doc_portalid.eq(id)).list();
        datas = new ArrayList<>();

        // Merges by name. For example, rows (A, qty 5, out 2), (A, 3, 1) and (B, 4, 0) become A
        // with qty 8 and out 3, plus B with 4 and 0, in order of first appearance.
        for (int i = 0; i < ds.size(); i++) {

            MOutItem item = ds.get(i);
            String name = item.getPdtname();
            Item data = new Item(name, item.getQty(), item.getQtyout());
            // contains and indexOf call the new Item's equals against each existing row. Rows
            // whose name is null or empty never match, so each of them stays a separate row.
            if (datas.contains(data)) {

                int index = datas.indexOf(data);

                if (index >= 0) {
                    int qtyout = datas.get(index).getQtyout();
                    datas.get(index).setQtyout(qtyout + item.getQtyout());

                    int qty = datas.get(index).getQty();
                    datas.get(index).setQty(qty + item.getQty());
                }
            } else {
                datas.add(data);
            }
        }

        // A new adapter replaces the previous one, so rows from an earlier load are not kept.
        listView.setAdapter(new ItemAdapter(this, datas, this));

    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, Item item) {

        // The product name is passed as the pdtcode. MOutSkuActivity shows only the items whose
        // Pdtname equals it.
        MOutSkuActivity.show(this, id, item.getDesc());
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, Item item) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Runs for any request or result code, including a cancelled child screen.
        initData();

    }

    /**
     * 订单的产品数据
     */
    static class Item implements IDao, Serializable {

        /**
         * The product name shared by all merged records, and the key used by equals.
         */
        private String desc;
        private int qty;
        private int qtyout;

        public Item(String desc, int qty, int qtyout) {
            this.desc = desc;
            this.qty = qty;
            this.qtyout = qtyout;
        }

        /**
         * A merged row stands for several records, so no single database id applies and every Item
         * reports -1.
         */
        @Override
        public Long getId() {
            return -1L;
        }

        public String getDesc() {
            return desc;
        }

        public int getQty() {
            return qty;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQtyout() {
            return qtyout;
        }

        public void setQtyout(int qtyout) {
            this.qtyout = qtyout;
        }

        /**
         * Equality compares names only, not quantities. It is false when the other Item's name is
         * null or empty.
         */
        @Override
        public boolean equals(Object obj) {

            if (obj == null)
                return false;

            if (obj instanceof Item) {
                if (TextUtils.isEmpty(((Item) obj).getDesc()))
                    return false;

                return ((Item) obj).getDesc().equals(desc);
            } else {
                return false;
            }
        }
    }

    /**
     * Inner adapter that pairs the product-summary row layout with ItemHolder.
     */
    class ItemAdapter extends ListViewAdapter<Item> {
        public ItemAdapter(Context context, List<Item> data, AdapterListener listener) {
            super(context, data, listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chuku_pdt_row_activity;
        }

        @Override
        public ListViewHolder<Item> getViewHolder(View root) {
            return new ItemHolder(root);
        }
    }

    class ItemHolder extends ListViewAdapter.ListViewHolder<Item> {

        @BindView(R.id.desc)
        TextView desc_tv;

        @BindView(R.id.qty)
        TextView qty_tv;

        @BindView(R.id.qtyout)
        TextView qtyout_tv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * Quantities go through Utils.formatQty before display. The name is shown as stored.
         */
        @Override
        protected void onBind(Item it) {
            desc_tv.setText(it.getDesc());
            qty_tv.setText(Utils.formatQty(it.getQty()));
            qtyout_tv.setText(Utils.formatQty(it.getQtyout()));
        }
    }
}
