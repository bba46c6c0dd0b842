/*
 * Screen for editing the lines of one sale document, identified by an id passed in the launching
 * intent. The presenter owns the document and its item list. This activity shows header fields and
 * totals and forwards user edits to it, and the presenter calls back through the notify and alias
 * methods to update the list and totals. Each row's holder reports quantity, price and image
 * clicks through SaleItemAdapterListener, which this activity implements by forwarding to the
 * presenter. Store, employee and deletion choices are made in sub-screens, and their results come
 * back through onActivityResult.
 */
package com.rallabex.sdwapp.sale.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;
import com.rallabex.sdwapp.sale.bean.SaleItemDelBean;
import com.rallabex.sdwapp.sale.contract.SaleItemContract;
import com.rallabex.sdwapp.sale.inter.SaleItemAdapterListener;
import com.rallabex.sdwapp.sale.persenter.SaleItemPersenter;
import com.rallabex.sdwapp.sale.view.sub.DeleteItemActivity;
import com.rallabex.sdwapp.sale.view.sub.QueryEmpActivity;
import com.rallabex.sdwapp.sale.view.sub.QueryStoreActivity;

import java.util.List;

public class SaleItemActivity extends BaseActivity<SaleItemContract.Presenter> implements SaleItemContract.View, SaleItemAdapterListener {
    private static final String TAG = SaleItemActivity.class.getSimpleName();
    @BindView(R.id.alias_et)
    EditText alias_et;
    @BindView(R.id.freight_price_tv)
    EditText freight_price_tv;
    @BindView(R.id.pdt_price_et)
    TextView pdt_price_et;
    @BindView(R.id.deststore_tv)
    TextView deststoreTv;
    @BindView(R.id.emp_tv)
    TextView empTv;

    @BindView(R.id.remark_et)
    EditText remark_et;

    @BindView(R.id.sale_totqty_tv)
    TextView sale_totqty_tv;
    @BindView(R.id.sale_totprice_tv)
    TextView sale_totprice_tv;
    @BindView(R.id.ret_totqty_tv)
    TextView ret_totqty_tv;
    @BindView(R.id.ret_totprice_tv)
    TextView ret_totprice_tv;
    @BindView(R.id.del_totqty_tv)
    TextView del_totqty_tv;
    @BindView(R.id.del_totprice_tv)
    TextView del_totprice_tv;


    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private static final String DOC_ID = "DOC_ID";
    /**
     * -1 marks "no id supplied"; initArags rejects it.
     */
    private long docid = -1;
    SaleRecyclerAdapter recyclerAdapter;

    /**
     * The document id travels as a long extra, and the caller's requestCode is returned to it when
     * this screen finishes.
     */
    public static void show(Activity activity, long docid, int requestCode) {
        Intent it = new Intent(activity, SaleItemActivity.class);
        it.putExtra(DOC_ID, docid);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * Ends the screen if the presenter has no document. The destination store name is shown only
     * when the document's dest_pid converts to a nonzero int. The adapter is built on the first
     * call; later calls, such as from updateDelSuccess, swap in the presenter's current item list
     * and redraw everything. Totals are refreshed before the base class's own setup runs.
     */
    @Override
    protected void initWeiget() {
        initkeyboard(alias_et);
        if (presenter.getDoc() == null) {
            finish();
            return;
        }
        if(Utils.toInt(presenter.getDoc().getDest_pid())!=0){
            deststoreTv.setText(presenter.getDoc().getDestname());
        }
        if (presenter.getDoc().getEmp() != null) {
            empTv.setText(presenter.getDoc().getEmp().getName());
        }
        if (recyclerAdapter == null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            recyclerView.setAdapter(recyclerAdapter = new SaleRecyclerAdapter(presenter.getItems(), this));
        } else {
            recyclerAdapter.setmDataList(presenter.getItems());
            recyclerAdapter.notifyDataSetChanged();
        }
        freight_price_tv.setText(Utils.formatPrice(presenter.getDoc().getFreight_price()));
        remark_et.setText(presenter.getDoc().getRemark());
        updateTot();
        super.initWeiget();
    }

    @Override
    protected boolean initArags(Intent intent) {
        docid = intent.getLongExtra(DOC_ID, -1);
        // Returning false here reports that the intent carried no usable document id.
        return docid != -1;
    }

    /**
     * Accepts either the custom enter action or IME_NULL, which hardware enter keys produce.
     * Always returns true, so the event is consumed even when nothing is submitted.
     */
    @OnEditorAction(R.id.alias_et)
    public boolean onEnterAlias(TextView v, int actionId, KeyEvent event) {
        if (actionId == R.id.alias_enter_action || actionId == EditorInfo.IME_NULL) {
            // 解决两次提交业务
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                presenter.addAliasno(alias_et.getText().toString());
            }
        }
        return true;
    }

    /**
     * The spinner position is passed unchanged as the document's type index.
     */
    @OnItemSelected(R.id.spinner)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i(TAG, "onItemClick: "+position+"   "+id);
        presenter.setType(position);
    }

    @OnClick(R.id.alias_btn)
    public void aliasBtnClick(View v) {
        presenter.addAliasno(alias_et.getText().toString());
    }

    @Override
    public void updateTot() {
        if (presenter.getDoc() != null) {
            Sale doc = presenter.getDoc();
            pdt_price_et.setText(Utils.formatPrice(doc.getTot_price()));

            sale_totqty_tv.setText(Utils.formatQty(doc.getTot_sale_cnt()));
            sale_totprice_tv.setText(Utils.formatPrice(doc.getTot_sale_price()));

            ret_totqty_tv.setText(Utils.formatQty(doc.getTot_ret_cnt()));
            ret_totprice_tv.setText(Utils.formatPrice(doc.getTot_ret_price()));

            del_totqty_tv.setText(Utils.formatQty(doc.getTot_del_qty()));
            del_totprice_tv.setText(Utils.formatPrice(doc.getTot_del_price()));
        }
    }

    /**
     * Inserting at 0 first scrolls to the top so the new row is visible.
     */
    @Override
    public void notifyItemInsert(int index) {
        if (index == 0) {
            recyclerView.scrollToPosition(0);
        }
        // The adapter is notified only when the list is idle and not mid-layout, because
        // RecyclerView rejects adapter notifications during layout computation. In other states
        // the notification is dropped.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemInserted(index);
        }
    }

    @Override
    public void notifyItemRemoved(int index) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        if (toPosition == 0) {
            recyclerView.scrollToPosition(0);
        }
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void notifyItemChanged(int index) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        recyclerAdapter.setmDataList(presenter.getItems());
    }

    @Override
    public void aliasAddError(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        alias_et.selectAll();
    }

    @Override
    public void aliasAddSuccess() {
        // Clears the field after a successful add, ready for the next alias.
        alias_et.setText("");
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new SaleItemPersenter(this, docid);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_item;
    }

    @Override
    protected boolean isCanAdd() {
        return false;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, SaleItem saleItem) {

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, SaleItem saleItem) {

    }

    @Override
    public void modifyQty(SaleItem sale, int qty) {
        presenter.modifyQty(sale, qty);
    }

    @Override
    public void modifyPrice(SaleItem sale, double val) {
        presenter.modifyPrice(sale, val);
    }

    @Override
    public void showImage(SaleItem saleItem) {
        String url = PortalUtil.getBaseUrl() + "/img/" + saleItem.getSku_name() + ".jpg";
        Log.i(TAG, "showImage: " + url);
        Dialog dialog = UIUtils.createImageDialog(this, url);
        dialog.show();
    }

    @OnClick(R.id.deststore_layout)
    void goToStoreQuery(View view) {
        if (presenter.getItems() != null && presenter.getItems().size() != 0) {
            showerrordialog("非法操作", "存在明细，不允许选择收货店仓！");
            return;
        }
        QueryStoreActivity.show(this, presenter.getDoc().getId());
    }

    @OnClick(R.id.emp_layout)
    void goToEmpQuery(View view) {
        QueryEmpActivity.show(this);
    }

    @OnFocusChange(R.id.remark_et)
    void onRemarkFocusChanged(boolean focused) {
        if (focused) {
            remark_et.selectAll();
        } else {
            String remark = remark_et.getText().toString();
            presenter.setRemark(remark);
        }
    }

    @OnFocusChange(R.id.freight_price_tv)
    void onFreePriceFocusChanged(boolean focused) {
        if (focused) {
            freight_price_tv.selectAll();
        } else {
            String priceStr = freight_price_tv.getText().toString();
            Double price = Utils.toDouble(priceStr);
            freight_price_tv.setText(Utils.formatPrice(price));
            presenter.setFreightPrice(price);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RequestCode.Reqeust_Code_Store_query:
                Store deststore = (Store) data.getSerializableExtra(getResources().getString(R.string.request_code_query_store));
                // A null store or employee still reaches the presenter; only the label update is
                // skipped.
                if (deststore != null) {
                    deststoreTv.setText(deststore.getName());
                }
                presenter.setDestStore(deststore);
                break;
            case RequestCode.Reqeust_Code_Emp_query:
                Emp empBean = (Emp) data.getSerializableExtra(getResources().getString(R.string.request_code_query_emp));
                if (empBean != null) {
                    empTv.setText(empBean.getName());
                }
                presenter.setEmp(empBean);
                break;
            case RequestCode.Reqeust_Code_Del_Items:
                // Which delete mode was chosen, defaulting to 0 when the extra is absent, followed
                // by the list of items to delete.
                int witch = data.getIntExtra(getResources().getString(R.string.request_code_del_witch), 0);
                List<SaleItemDelBean> delitems = (List<SaleItemDelBean>) data.getSerializableExtra(getResources().getString(R.string.request_code_del_items));
                presenter.deleteItem(witch, delitems);
                break;
        }
    }

    @OnClick(R.id.delactionbtn)
    public void doDelItem(View view) {
        UIUtils.showListAlertDialog(this, "选择", new String[]{"按条码删除", "按款删除"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeleteItemActivity.show(SaleItemActivity.this,
                        which,
                        presenter.getItems());
            }
        });
    }

    @Override
    public void updateDelSuccess() {
        initWeiget();
    }

    @OnClick(R.id.upload)
    public void upload() {
        presenter.upload();
    }

    /**
     * Uses a single row layout. Its layout id also serves as the view type for every position.
     */
    public class SaleRecyclerAdapter extends RecyclerAdapter<SaleItem> {
        private SaleItemAdapterListener listener;

        public SaleRecyclerAdapter(List<SaleItem> saleItemList, SaleItemAdapterListener listener) {
            super(saleItemList, listener);
            this.listener = listener;
        }

        @Override
        protected int getItemViewType(int position, SaleItem saleitem) {
            return R.layout.activity_sale_item_row;
        }

        @Override
        protected ViewHolder onCreateViewHolder(View root, int viewType) {
            // Each holder receives the presenter's document as it is at holder creation.
            return new SaleViewHolder(root, presenter.getDoc(), listener);
        }
    }

    /**
     * One row of the item list, showing sku, quantity, price and a state label. Edits and clicks
     * are reported to the listener.
     */
    static class SaleViewHolder extends RecyclerAdapter.ViewHolder<SaleItem> {

        @BindView(R.id.aliasno)
        TextView tv_aliasno;
        @BindView(R.id.qty)
        EditText et_qty;
        @BindView(R.id.price)
        EditText et_price;
        @BindView(R.id.state)
        TextView et_state;
        @BindView(R.id.alias_layout)
        LinearLayout alias_layout;

        Sale doc;
        private SaleItemAdapterListener listener;
        @BindArray(R.array.sale_item_state)
        String[] states;

        public SaleViewHolder(View itemView, Sale doc, SaleItemAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            this.doc = doc;
            Log.i("SaleItemPersenter", "SaleViewHolder: " + new Gson().toJson(states));
        }

        @Override
        protected void onBind(SaleItem saleItem) {
            tv_aliasno.setText(saleItem.getSku());
            et_qty.setText(Utils.formatQty(saleItem.getQty()));
            et_price.setText(Utils.formatPrice(saleItem.getPrice()));
            int stateIndex = saleItem.getType() == null ? 0 : saleItem.getType();
            et_state.setText(states[stateIndex]);
            et_qty.setTag(R.id.sale_item_qty, saleItem);
            et_price.setTag(R.id.sale_item_price, saleItem);
            alias_layout.setTag(R.id.sale_item_alias_layout, saleItem);
        }

        /**
         * Without a listener, focus changes are ignored. On losing focus, text that does not parse
         * gives 0. The field is reformatted and the tagged item is sent with the new quantity.
         */
        @OnFocusChange(R.id.qty)
        public void onQtyFocusChange(View view, boolean hasFocus) {
            if (listener != null) {
                if (hasFocus) {
                    et_qty.selectAll();
                } else {
                    int qty = Utils.toInt(et_qty.getText().toString(), 0);
                    et_qty.setText(Utils.formatQty(qty));
                    listener.modifyQty((SaleItem) view.getTag(R.id.sale_item_qty), qty);
                }
            }
        }

        @OnFocusChange(R.id.price)
        public void onPriceFocusChange(View view, boolean hasFocus) {
            if (listener != null) {
                if (hasFocus) {
                    et_price.selectAll();
                } else {
                    String text = et_price.getText().toString();
                    Double price = Utils.toDouble(text);
                    et_price.setText(Utils.formatPrice(price));
                    listener.modifyPrice((SaleItem) view.getTag(R.id.sale_item_price), price);
                }
            }
        }

        @OnClick(R.id.alias_layout)
        public void onClick(View view) {
            if (listener != null) {
                SaleItem saleItem = ((SaleItem) view.getTag(R.id.sale_item_alias_layout));
                listener.showImage(saleItem);
            }
        }
    }

}
