/*
 * Detail screen for one pallet document. show starts it with the document and its item list packed
 * as serializable extras, initArags reads them back, and initWeiget fills the header fields and
 * the list of item rows. Each row shows the item's document number, its supplier and two
 * quantities formatted through Utils.formatQty. The submit button sends the document to the
 * presenter, whose answer comes back as a toast through submitSuccess or submitFail; taps and long
 * presses on rows do nothing.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.outin.BaseActivity;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.bean.PalletItemBean;
import com.rallabex.sdwapp.outin.pallet.contract.PalletItemContract;
import com.rallabex.sdwapp.outin.pallet.presenter.PalletItemPresenter;

import java.io.Serializable;
import java.util.List;

public class PalletItemActivity extends BaseActivity<PalletItemContract.Presenter> implements PalletItemContract.View, RecyclerAdapter.AdapterListener<PalletItemBean> {
    @BindView(R.id.item_listView)
    RecyclerView item_listView;
    @BindView(R.id.doc_tv)
    TextView doc_tv;
    @BindView(R.id.pallet_tv)
    TextView pallet_tv;
    @BindView(R.id.store_tv)
    TextView store_tv;


    /**
     * Extra keys shared by show and initArags; both must use the same strings or the lookups
     * return null.
     */
    private static final String PARAM_ITEMS = "PARAM_ITEMS";
    private static final String PARAM_DOC = "PARAM_DOC";

    private PalletBean doc;
    private List<PalletItemBean> items;

    /**
     * Built once in initWeiget; the null check there stops a later call from installing a second
     * adapter.
     */
    RecyclerAdapter<PalletItemBean> adapter = null;

    public static void show(Activity activity, PalletBean doc, List<PalletItemBean> items) {
        Intent it = new Intent(activity, PalletItemActivity.class);
        it.putExtra(PARAM_DOC, doc);
        // The list is stored as Serializable, so its runtime class must implement that interface
        // or the cast throws ClassCastException.
        it.putExtra(PARAM_ITEMS, (Serializable) items);
        activity.startActivity(it);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new PalletItemPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pallet_item_activity;
    }

    @Override
    protected boolean initArags(Intent intent) {
        doc = (PalletBean) intent.getSerializableExtra(PARAM_DOC);
        // Unchecked cast; if the extra is missing, items is left null.
        items = (List<PalletItemBean>) intent.getSerializableExtra(PARAM_ITEMS);
        return super.initArags(intent);
    }

    @Override
    protected void initWeiget() {
        // doc is dereferenced here, so the activity must be started with PARAM_DOC set, as show
        // does.
        doc_tv.setText(doc.getDocno());
        pallet_tv.setText(doc.getPalletno());
        store_tv.setText(doc.getStore_name());

        if(adapter==null) {
            item_listView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            // The adapter gets the same list reference read from the intent; no copy is made here.
            item_listView.setAdapter(adapter = new PalletItemRecyclerAdapter(items, this));
        }
        super.initWeiget();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.submit_btn)
    public void submit_btn() {
        // Only the header document is submitted; the item list is not passed from this screen.
        presenter.submit(doc);
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, PalletItemBean palletItemBean) {

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, PalletItemBean palletItemBean) {

    }

    @Override
    public void submitSuccess(String msg) {
        UIUtils.ToastSuccess("提交成功："+msg);
    }

    @Override
    public void submitFail(String msg) {
        UIUtils.ToastError(msg);
    }

    class PalletItemViewHolder extends RecyclerAdapter.ViewHolder<PalletItemBean> {
        @BindView(R.id.min_docno_tv)
        TextView min_docno_tv;
        @BindView(R.id.sup_name_tv)
        TextView sup_name_tv;
        @BindView(R.id.pda_qty_tv)
        TextView pda_qty_tv;
        @BindView(R.id.qty_tv)
        TextView qty_tv;

        public PalletItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PalletItemBean palletItemBean) {
            min_docno_tv.setText(palletItemBean.getMin_docno());
            sup_name_tv.setText(palletItemBean.getSup_name());
            // getQty goes to qty_tv and getPdt_qty goes to pda_qty_tv; each is boxed with
            // Integer.valueOf before formatQty.
            qty_tv.setText(Utils.formatQty(Integer.valueOf(palletItemBean.getQty())));
            pda_qty_tv.setText(Utils.formatQty(Integer.valueOf(palletItemBean.getPdt_qty())));
        }
    }

    class PalletItemRecyclerAdapter extends RecyclerAdapter<PalletItemBean> {

        public PalletItemRecyclerAdapter(List<PalletItemBean> palletItemBeen, AdapterListener<PalletItemBean> listener) {
            super(palletItemBeen, listener);
        }

        @Override
        protected int getItemViewType(int position, PalletItemBean palletItemBean) {
            // Every item returns the same layout ID as its view type, so there is only one kind of
            // row.
            return R.layout.pallet_item_cell_row;
        }

        @Override
        protected ViewHolder<PalletItemBean> onCreateViewHolder(View root, int viewType) {
            return new PalletItemViewHolder(root);
        }
    }
}
