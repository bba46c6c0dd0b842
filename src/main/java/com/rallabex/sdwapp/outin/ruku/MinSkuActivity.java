/*
 * Lists the MInItem lines of one product within one inbound document and lets the user edit the
 * received quantity of a line through MinModifyDialog. onCreate reads the document portalid and
 * the product name from the intent, then loads the header MIn and the item lines matching both
 * values. When an edit is confirmed, OutInUtils.checkMinCheck validates it against the header. An
 * accepted edit is saved through itemDao, and the list is redrawn from the same in-memory objects.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.ruku.dialog.MinModifyDialog;
import com.rallabex.sdwapp.outin.utils.OutInUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：入库花色尺码
 */

public class MinSkuActivity extends BarActivity implements ListViewAdapter.AdapterListener<MInItem> {
    private static final String PARAM_PDT_CODE = "PARAM_PDT_CODE";
    private static final String PARAM_ID = "PARAM_ID";

    @BindView(R.id.listView)
    ListView listView;

    private String pdtcode;//商品款号
    private Long id;//单据ID
    /**
     * Backing list of the adapter; edits change these objects in place, so refresh needs no new
     * query.
     */
    private List<MInItem> items = new ArrayList<>();//某商品的尺码集合

    private ItemAdapter itemAdapter;
    MInItemDao itemDao;
    //主单
    MIn doc;

    /**
     * id is the document portalid and pdtcode the product name; both are used as equality filters
     * in onCreate.
     */
    public static void show(Activity activity, Long id, String pdtcode) {
        Intent it = new Intent(activity, MinSkuActivity.class);
        it.putExtra(PARAM_PDT_CODE, pdtcode);
        it.putExtra(PARAM_ID, id);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruku_sku_activity);
        unbinder = ButterKnife.bind(this);
        pdtcode = getIntent().getStringExtra(PARAM_PDT_CODE);
        id = getIntent().getLongExtra(PARAM_ID, -1);
        itemDao = session.getMInItemDao();

        // Takes the first header with this portalid; checkMinCheck needs it whenever an edit is
        // confirmed.
        doc = session.getMInDao().queryBuilder().where(MInDao.Properties.Portalid.eq(id)).limit(1).list().get(0);
        items = itemDao.queryBuilder()
                .where(MInItemDao.Properties.Doc_portalid.eq(id))
                .where(MInItemDao.Properties.Pdtname.eq(pdtcode))
                .list();
        listView.setAdapter(itemAdapter = new ItemAdapter(this, items, this));
    }

    /**
     * Created on the first click and reused afterwards. Its callbacks act on the data argument the
     * dialog passes back, not on the item from that first click, so one instance serves every row.
     */
    private MinModifyDialog dialog = null;

    /**
     * 单据点击
     *
     * @param holder
     * @param item
     */
    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, MInItem item) {
        if (dialog == null) {
            dialog = new MinModifyDialog(this, new CustomerDialog.Callback<MInItem>() {
                @Override
                public void call(AlertDialog dialog, MInItem data, Object... params) {
                    // params[0] holds the entered quantity. The quantity is written, saved and the
                    // dialog closed only when checkMinCheck accepts it; otherwise the dialog stays
                    // open.
                    int num = Utils.toInt(params[0]);
                    if (OutInUtils.checkMinCheck(MinSkuActivity.this, doc, data, num)) {
                        data.setQtyin(num);
                        itemDao.save(data);
                        refresh();
                        dialog.dismiss();
                        UIUtils.Toast(MinSkuActivity.this, "修改成功!", UIUtils.OK);
                    }
                }
            }, new CustomerDialog.Callback<MInItem>() {
                @Override
                public void call(AlertDialog dialog, MInItem data, Object... params) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show(item);
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, MInItem item) {
    }

    class ItemAdapter extends ListViewAdapter<MInItem> {
        public ItemAdapter(Context context, List<MInItem> datas, ListViewAdapter.AdapterListener Listener) {
            super(context, datas, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.ruku_sku_item_row;
        }

        @Override
        public ListViewHolder<MInItem> getViewHolder(View rootView) {
            return new ItemHolder(rootView);
        }

    }

    class ItemHolder extends ListViewAdapter.ListViewHolder<MInItem> {
        @BindView(R.id.qty)
        TextView qty_tv;
        @BindView(R.id.qtyin)
        TextView qtyin_tv;
        @BindView(R.id.aliasno)
        TextView aliasno;

        public ItemHolder(View rootView) {
            super(rootView);
        }

        @Override
        protected void onBind(MInItem obj) {
            aliasno.setText(obj.getAliasno());
            qty_tv.setText(Utils.formatQty(obj.getQty()));
            qtyin_tv.setText(Utils.formatQty(obj.getQtyin()));
        }


    }

    /**
     * 数据修改后刷新列表
     */
    private void refresh() {
        // Redraws the rows from the items list, which already holds the saved change.
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

}
