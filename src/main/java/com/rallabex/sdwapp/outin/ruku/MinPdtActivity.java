/*
 * Shows the items of one inbound document grouped by product name, with ordered and received
 * quantities summed per name, and opens MinSkuActivity for the tapped name. The document key comes
 * from the "ID" extra and is matched against the item column Doc_portalid. initData rebuilds the
 * grouping from the database on creation and after any child activity returns, so edits made on
 * the size screen are visible on return.
 */
package com.rallabex.sdwapp.outin.ruku;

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
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：某个单据下的商品信息
 */

public class MinPdtActivity extends BarActivity implements ListViewAdapter.AdapterListener<MinPdtActivity.Item> {
    private static final String TAG = "MOutPdtActivity";
    @BindView(R.id.listView)
    ListView listView;

    /**
     * One Item per product name, in order of first appearance. Rows with an empty or null name are
     * never merged, because equals rejects an existing entry whose name is empty.
     */
    private List<Item> datas;
    private List<MInItem> ds;
    private MInItemDao itemDao;
    /**
     * Stays -1 when the extra is absent, and the query then matches item rows whose Doc_portalid
     * is -1.
     */
    private long id = -1;

    /**
     * 启动该界面
     *
     * @param activity
     * @param id       单据ID
     */
    public static void start(Activity activity, Long id) {
        Intent it = new Intent(activity, MinPdtActivity.class);
        it.putExtra("ID", id);
        // The request code matters little here, since onActivityResult reloads for any result.
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    private static final String ParamId = "ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruku_pdt_activity);
        unbinder = ButterKnife.bind(this);
        itemDao = session.getMInItemDao();
        id = getIntent().getLongExtra("ID", -1);
        initData();
    }


    void initData() {
        Log.i(TAG, "initData: " + id);
        // Grouping example: the rows (A, 2, 1), (B, 3, 0) and (A, 4, 4) produce A with qty 6 and
        // qtyin 5, followed by B with 3 and 0.
        ds = itemDao.queryBuilder().where(MInItemDao.Properties.Doc_portalid.eq(id)).list();
        datas = new ArrayList<>();

        for (int i = 0; i < ds.size(); i++) {
            MInItem item = ds.get(i);
            String pdtname = item.getPdtname();
            Item mitem = new Item(pdtname, item.getQty(), item.getQtyin());
            if (datas.contains(mitem)) {
                // contains and indexOf use the same equals, so the index is found whenever
                // contains succeeded.
                int index = datas.indexOf(mitem);
                if (index >= 0) {
                    int qtyin = datas.get(index).getQtyin();
                    datas.get(index).setQtyin(qtyin + item.getQtyin());

                    int qty = datas.get(index).getQty();
                    datas.get(index).setQty(qty + item.getQty());
                }
            } else {
                datas.add(mitem);
            }
        }

        listView.setAdapter(new ItemAdapter(this, datas, this));
    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, Item item) {
        MinSkuActivity.show(this, id, item.getDesc());
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, Item item) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result code, so the received quantities changed on the size screen are
        // summed again.
        initData();
    }

    /**
     * Aggregated row keyed only by product name; getId returns -1 for every instance, so it
     * carries no database identity.
     */
    static class Item implements IDao, Serializable {
        private String desc;
        private int qty;

        public Item(String desc, int qty, int qtyin) {
            this.desc = desc;
            this.qty = qty;
            this.qtyin = qtyin;
        }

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

        public int getQtyin() {
            return qtyin;
        }

        public void setQtyin(int qtyin) {
            this.qtyin = qtyin;
        }

        private int qtyin;

        /**
         * Two Items match when the argument's name is non-empty and equal to this one's.
         * Quantities are ignored, and a null or empty name on the argument side never matches.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof Item) {
                if (TextUtils.isEmpty(((Item) obj).getDesc())) {
                    return false;
                }
                return ((Item) obj).getDesc().equals(this.desc);
            }
            return false;
        }
    }

    /**
     * Supplies the row layout and holder to the shared ListViewAdapter, which reports clicks back
     * to this activity.
     */
    class ItemAdapter extends ListViewAdapter<Item> {

        public ItemAdapter(Context context, List<Item> datas, ListViewAdapter.AdapterListener Listener) {

            super(context, datas, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.ruku_pdt_row_activity;
        }

        @Override
        public ListViewHolder<Item> getViewHolder(View rootView) {
            return new ItemHolder(rootView);
        }
    }

    class ItemHolder extends ListViewAdapter.ListViewHolder<Item> {
        @BindView(R.id.desc)
        TextView desc_tv;
        @BindView(R.id.qty)
        TextView qty_tv;
        @BindView(R.id.qtyin)
        TextView qtyin_tv;

        public ItemHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void onBind(Item obj) {
            desc_tv.setText(obj.getDesc());
            qty_tv.setText(Utils.formatQty(obj.getQty()));
            qtyin_tv.setText(Utils.formatQty(obj.getQtyin()));
        }


    }
}
