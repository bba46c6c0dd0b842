/*
 * Shows the lines of one PanDian document merged by product name, with quantities summed per name.
 * start opens the screen for a result with the document id. onCreate reads that id, and initData
 * queries the lines, builds Item rows and sets a fresh adapter. Tapping a row opens
 * PandianAliasItemActivity for that document and name, and any result coming back reruns initData
 * so the list is rebuilt.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.list.IDao;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.PanDianItemDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PandianSkuItemActivity extends BarActivity implements ListViewAdapter.AdapterListener<PandianSkuItemActivity.Item> {

    @BindView(R.id.list_item)ListView listView;
    PanDianItemDao panDianItemDao;

    /**
     * ds holds the raw lines from the last query, and datas holds the merged rows shown by the
     * adapter.
     */
    List<PanDianItem> ds = new ArrayList<>();
    List<Item> datas = new ArrayList<>();
    private Long id=-1L;

    private static final String ParamId="id";
    private static final String ParamData="data";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_sku_item_activity);
        unbinder = ButterKnife.bind(this);
        panDianItemDao = session.getPanDianItemDao();
        // A missing extra leaves id at -1, and the query then returns lines whose Doc_id is -1.
        id = getIntent().getLongExtra(ParamId, -1);
        initData();
    }

    void initData(){
        ds = panDianItemDao.queryBuilder().where(PanDianItemDao.Properties.Doc_id.eq(id)).list();

        // Replaced rather than appended to, so a reload never adds to the rows from the previous
        // run.
        datas=new ArrayList<>();
        for(int i=0; i<ds.size(); i++){
            PanDianItem item = ds.get(i);
            // The name from the line's product alias is the key that rows are merged on.
            String name = item.getPdtAlias().getPdtname();

            // Items with the same product name are merged into one row
            Item data = new Item(name, Utils.toInt(item.getQty()));
            // contains and indexOf compare with Item.equals, which matches on description only;
            // lines (A,2), (B,1), (A,3) become rows (A,5) and (B,1). A row whose existing
            // description is null or empty never matches, so each such line gets its own row.
            if(datas.contains(data)){
                int index = datas.indexOf(data);
                if(index >= 0){
                    int qty = datas.get(index).getQty();
                    datas.get(index).setQty(qty + Utils.toInt(item.getQty()));
                }
            }else{
                datas.add(new Item(name,Utils.toInt(item.getQty())));
            }

        }
        // A new adapter is set on every load, so the list shows the current datas.
        listView.setAdapter(new ItemAdapter(this, datas, this));

    }

    public static void start(Activity activity, Long id){
        Intent it = new Intent(activity, PandianSkuItemActivity.class);
        it.putExtra(ParamId, id);

        // Request code RequestCode.Request_Code_Open is used, but onActivityResult reloads for any
        // request and result code.
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling super, so no items are added to the menu here.
        return true;
    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, Item item) {
        // Passes the document id and the row's merged name rather than a single line.
        PandianAliasItemActivity.show(this, id, item.getDesc());
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, Item item) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        initData();
    }

    /**
     * Its fields are filled by PandianSkuItemActivity$ItemHolder_ViewBinding.
     */
    class ItemHolder extends ListViewAdapter.ListViewHolder<Item>{

        @BindView(R.id.desc)TextView desc_tv;
        @BindView(R.id.qty)TextView qty_tv;
        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Item item) {
            desc_tv.setText(item.getDesc());
            qty_tv.setText(Utils.formatQty(Integer.valueOf(item.getQty())));
        }
    }

    class ItemAdapter extends ListViewAdapter<Item>{
        public ItemAdapter(Context context, List<Item> data, ListViewAdapter.AdapterListener listener) {
            super(context, data, listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pandian_sku_item_row;
        }

        @Override
        public ListViewHolder<Item> getViewHolder(View root) {
            return new ItemHolder(root);
        }
    }


    /**
     * A merged display row; the adapter requires IDao, and every Item reports id -1.
     */
    static class Item implements IDao, Serializable{

        private String desc;
        private int qty;

        public Item(String desc, int qty) {
            this.desc = desc;
            this.qty = qty;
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

        /**
         * Compares only the other Item's description with this one's and returns false when that
         * description is null or empty; quantity is ignored, which lets initData find the row to
         * add to.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj == null){
                return false;
            }else if(obj instanceof Item){
                if(TextUtils.isEmpty(((Item) obj).getDesc())){
                    return false;
                } else {
                    return ((Item) obj).getDesc().equals(desc);
                }
            }
            return false;
        }
    }
}
