/*
 * Lists the PanDianItem lines of one pandian document whose alias joins to a PdtAlias with the
 * given Pdtname. Callers open it through show, which starts it for a result. Tapping a row opens a
 * reusable PandianModifyDialog; confirming writes the new quantity to the entity, saves it, and
 * redraws the list from the same in-memory list. The nested ItemAdapter and ItemHolder fill each
 * row with the alias, shelf and formatted quantity.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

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
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.PanDianItemDao;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.activity.pandian.bean.PandianModifyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PandianAliasItemActivity extends BarActivity implements ListViewAdapter.AdapterListener<PanDianItem> {

    /**
     * Extra keys shared by show, which writes them, and onCreate, which reads them.
     */
    private static final String PARAM_PDT_CODE = "PARAM_PDT_CODE";
    private static final String PARAM_ID = "PARAM_ID";

    private List<PanDianItem>  items = new ArrayList<>();
    @BindView(R.id.list_item)
    ListView listView;

    /**
     * Built on the first tap and reused for every later row.
     */
    private PandianModifyDialog dialog = null;
    private ItemAdapter adapter;
    private String pdtcode;
    private Long id;

    /**
     * Started for a result with request code RequestCode.Request_Code_Open. id is the document id,
     * and code is matched against the alias Pdtname.
     */
    public static void show(Activity activity, Long id, String code){
        Intent it = new Intent(activity, PandianAliasItemActivity.class);
        it.putExtra(PARAM_PDT_CODE,code);
        it.putExtra(PARAM_ID, id);
        activity.startActivityForResult(it
                , RequestCode.Request_Code_Open);
    }

    PanDianItemDao panDianItemDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_alias_item_activity);
        unbinder = ButterKnife.bind(this);
        pdtcode = getIntent().getStringExtra(PARAM_PDT_CODE);
        // If the extra is missing, id becomes -1 and the query matches documents with Doc_id -1.
        id = getIntent().getLongExtra(PARAM_ID,-1);

        panDianItemDao = session.getPanDianItemDao();
        // items of this document whose alias belongs to the given product
        QueryBuilder<PanDianItem> builder = panDianItemDao.queryBuilder()
                .where(PanDianItemDao.Properties.Doc_id.eq(id));
        // The join only keeps items that have an alias row with a matching Portalid whose Pdtname
        // equals the code.
        builder.join(PanDianItemDao.Properties.Alias_portalid, PdtAlias.class, PdtAliasDao.Properties.Portalid)
                .where(PdtAliasDao.Properties.Pdtname.eq(pdtcode));
        items = builder.list();
        // The adapter shares this list, so an item edited in place shows its new quantity after
        // notifyDataSetChanged without a reload.
        listView.setAdapter(adapter = new ItemAdapter(this,items,this));
    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, final PanDianItem item) {
        if (dialog==null) {
            dialog = new PandianModifyDialog(PandianAliasItemActivity.this, new CustomerDialog.Callback<PanDianItem>() {
                @Override
                public void call(AlertDialog dialog, PanDianItem item, Object... args) {
                    // args[0] is the quantity entered in the dialog, converted with Utils.toInt,
                    // and save updates the stored row.
                    item.setQty(Utils.toInt(args[0]));
                    panDianItemDao.save(item);
                    fresh();
                    dialog.dismiss();
                    UIUtils.Toast(PandianAliasItemActivity.this,"修改成功!", UIUtils.OK);
                }
            }, new CustomerDialog.Callback<PanDianItem>() {
                @Override
                public void call(AlertDialog dialog, PanDianItem item, Object... args) {
                    dialog.dismiss();
                }
            }) ;
        }
        // The callbacks get the item as a parameter rather than capturing it, so one dialog can
        // serve a different row each time.
        dialog.show(item);
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, PanDianItem item) {

    }

    class ItemAdapter extends ListViewAdapter<PanDianItem>{

        /**
         * The activity itself is passed as the listener, so row taps reach onItemClick.
         */
        public ItemAdapter(Context context, List<PanDianItem> data, AdapterListener Listener) {
            super(context, data, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pandian_alias_item_row;
        }

        @Override
        public ListViewHolder<PanDianItem> getViewHolder(View root) {
            return new ItemHolder(root);
        }
    }

    /**
     * Its TextViews are bound by PandianAliasItemActivity$ItemHolder_ViewBinding, and onBind
     * copies one item into them.
     */
    class ItemHolder extends  ListViewAdapter.ListViewHolder<PanDianItem>{

        @BindView(R.id.aliasno)
        TextView aliasno;

        @BindView(R.id.sheftno)
        TextView sheftno;

        @BindView(R.id.qty)
        TextView qty_tv;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PanDianItem item) {
            aliasno.setText(item.getAliasno());
            sheftno.setText(item.getSHELFNO());
            qty_tv.setText(Utils.formatQty(item.getQty()));
        }
    }

    /**
     * Redraws the rows from the list already loaded and does not run the database query again.
     */
    private void fresh(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
