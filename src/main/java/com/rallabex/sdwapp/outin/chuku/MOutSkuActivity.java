/*
 * Shows every MOutItem of one document whose product name matches the one passed in, and lets the
 * user change an item's out quantity. Tapping a row opens a single MoutModifyDialog, created on
 * the first tap and reused after that. Its confirm callback validates the new quantity with
 * OutInUtils.checkMoutCheck against the document's MOut header. Only if that passes is the item
 * updated, saved and redrawn. Returning to the caller makes MOutPdtActivity re-sum its totals.
 */
package com.rallabex.sdwapp.outin.chuku;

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
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.chuku.dialog.MoutModifyDialog;
import com.rallabex.sdwapp.outin.utils.OutInUtils;

import java.util.ArrayList;
import java.util.List;

public class MOutSkuActivity extends BarActivity implements ListViewAdapter.AdapterListener<MOutItem> {

    private static final String PARAM_PDT_CODE = "PARAM_PDT_CODE";
    private static final String PARAM_ID = "PARAM_ID";

    /**
     * The initial empty list is replaced in onCreate by the query result, and the adapter is given
     * that same list.
     */
    private List<MOutItem> items = new ArrayList<>();
    private ItemAdapter itemAdapter;
    private String pdtcode;
    private Long id;

    @BindView(R.id.listView)
    ListView listView;

    MOutItemDao itemDao;

    private MoutModifyDialog dialog = null;

    public static void show(Activity activity, Long id, String pdtcode) {
        Intent it = new Intent(activity, MOutSkuActivity.class);
        it.putExtra(PARAM_PDT_CODE, pdtcode);
        it.putExtra(PARAM_ID, id);
        // Request code RequestCode.Request_Code_Open. On return, MOutPdtActivity reloads and re-sums
        // its totals.
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_sku_activity);

        unbinder = ButterKnife.bind(this);

        pdtcode = getIntent().getStringExtra(PARAM_PDT_CODE);
        // An absent extra yields -1, which is autoboxed into id.
        id = getIntent().getLongExtra(PARAM_ID, -1);

        itemDao = session.getMOutItemDao();

        // greenDAO joins the two conditions with AND, so rows must match both the document id and
        // the product name.
        items = itemDao.queryBuilder()
                .where(MOutItemDao.Properties.Doc_portalid.eq(id),
                        MOutItemDao.Properties.Pdtname.eq(pdtcode)).list();

        listView.setAdapter(itemAdapter = new ItemAdapter(this, items, this));

    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, MOutItem it) {

        // Creating the dialog once keeps both callbacks bound to this activity. Each later tap
        // only calls show with the tapped item.
        if (dialog == null) {
            dialog = new MoutModifyDialog(this, new CustomerDialog.Callback<MOutItem>() {

                @Override
                public void call(AlertDialog dialog, MOutItem it, Object... objs) {

                    // The first extra argument is read as the new out quantity.
                    int qtyout = Utils.toInt(objs[0]);

                    // unique() returns null when no MOut has this portalid, and throws if more
                    // than one does.
                    boolean hc = OutInUtils.checkMoutCheck(MOutSkuActivity.this, session.getMOutDao().queryBuilder().where(MOutDao.Properties.Portalid.eq(id)).unique(), it, qtyout);

                    // When the check fails, nothing is saved and the dialog stays open.
                    if (hc) {
                        it.setQtyout(qtyout);
                        // save updates the stored row when the entity already has a key, and
                        // inserts it otherwise.
                        itemDao.save(it);
                        // Redraws from the adapter's list without querying again.
                        refresh();
                        dialog.dismiss();
                        UIUtils.Toast(MOutSkuActivity.this, "修改成功!", UIUtils.OK);
                    }

                }
            }, new CustomerDialog.Callback<MOutItem>() {
                @Override
                public void call(AlertDialog dialog, MOutItem it, Object... objs) {
                    dialog.dismiss();
                }
            });
        }

        dialog.show(it);
    }

    /**
     * itemAdapter is null only before onCreate has set the adapter.
     */
    private void refresh() {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, MOutItem item) {

    }

    /**
     * Inner adapter that pairs the SKU row layout with ItemHolder.
     */
    class ItemAdapter extends ListViewAdapter<MOutItem> {
        public ItemAdapter(Context context, List<MOutItem> data, AdapterListener listener) {
            super(context, data, listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chuku_sku_item_row;
        }

        @Override
        public ListViewHolder<MOutItem> getViewHolder(View root) {
            return new ItemHolder(root);
        }
    }

    class ItemHolder extends ListViewAdapter.ListViewHolder<MOutItem> {

        @BindView(R.id.aliasno)
        TextView aliasno;

        @BindView(R.id.qty)
        TextView qty_tv;

        @BindView(R.id.qtyout)
        TextView qtyout_tv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * Quantities are formatted by Utils.formatQty. The alias number is shown as stored.
         */
        @Override
        protected void onBind(MOutItem it) {
            aliasno.setText(it.getAliasno());
            qty_tv.setText(Utils.formatQty(it.getQty()));
            qtyout_tv.setText(Utils.formatQty(it.getQtyout()));
        }
    }
}
