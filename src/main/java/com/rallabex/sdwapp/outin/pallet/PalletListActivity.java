/*
 * Lists the pallet documents passed in by show, one row each with document number, pallet number
 * and store name. Tapping a row asks the presenter for that document's items. On success the items
 * are logged as JSON and PalletItemActivity opens with the document and its items; on failure an
 * error toast is shown. Long presses do nothing.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.outin.BaseActivity;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.bean.PalletItemBean;
import com.rallabex.sdwapp.outin.pallet.contract.PalletListContract;
import com.rallabex.sdwapp.outin.pallet.presenter.PalletListPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PalletListActivity extends BaseActivity<PalletListContract.Presenter>
        implements PalletListContract.View,
        RecyclerAdapter.AdapterListener<PalletBean> {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private static final String PARAM_DATA = "PARAM_DATA";
    private static final String TAG = PalletListActivity.class.getSimpleName();

    private PalletRecyclerAdapter recyclerAdapter;

    /**
     * Starts as an empty list so it is non-null until initArags replaces it with the intent's
     * list, which is null when the extra is absent.
     */
    private List<PalletBean> datas = new ArrayList<>();

    public static void show(Activity activity, List<PalletBean> datas) {
        Intent it = new Intent(activity, PalletListActivity.class);
        // The list is stored as Serializable, so its runtime class must implement that interface
        // or the cast throws ClassCastException.
        it.putExtra(PARAM_DATA, (Serializable) datas);
        activity.startActivity(it);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new PalletListPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pallet_list_activity;
    }

    @Override
    protected void initWeiget() {
        // The first call creates the layout manager and the adapter; later calls only pass the
        // current datas to the existing adapter through setmDataList.
        if (recyclerAdapter == null) {
            rv_list.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rv_list.setAdapter(recyclerAdapter = new PalletRecyclerAdapter(datas, this));
        } else {
            recyclerAdapter.setmDataList(datas);
        }
        super.initWeiget();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean initArags(Intent intent) {
        // Unchecked cast that overwrites the empty default list.
        datas = (List<PalletBean>) intent.getSerializableExtra(PARAM_DATA);

        return super.initArags(intent);
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, PalletBean palletBean) {
        // The item lookup goes through the presenter, and its result arrives in successQueryItem
        // or failQueryItem.
        presenter.queryItem(palletBean);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, PalletBean palletBean) {

    }

    @Override
    public void successQueryItem(PalletBean doc, List<PalletItemBean> items) {
        // A new Gson serializes the whole item list on each call, only for this log line.
        Log.i(TAG, "successQueryItem: " + new Gson().toJson(items));
        // Opens the detail screen with the document and items the presenter passed back.
        PalletItemActivity.show(PalletListActivity.this, doc, items);
    }

    @Override
    public void failQueryItem(String msg) {
        UIUtils.ToastError("明细查询失败："+msg);
    }

    class PalletViewHolder extends RecyclerAdapter.ViewHolder<PalletBean> {
        @BindView(R.id.doc_docno)
        TextView doc_docno;
        @BindView(R.id.doc_polletno)
        TextView doc_palletno;
        @BindView(R.id.doc_store)
        TextView doc_store;

        public PalletViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PalletBean palletBean) {
            doc_docno.setText(palletBean.getDocno());
            doc_palletno.setText(palletBean.getPalletno());
            doc_store.setText(palletBean.getStore_name());
        }
    }

    class PalletRecyclerAdapter extends RecyclerAdapter<PalletBean> {

        public PalletRecyclerAdapter(List<PalletBean> palletBeen, AdapterListener<PalletBean> listener) {
            super(palletBeen, listener);
        }

        @Override
        protected int getItemViewType(int position, PalletBean palletBean) {
            // All documents share one row layout.
            return R.layout.pallet_list_cell_activity;
        }

        @Override
        protected ViewHolder<PalletBean> onCreateViewHolder(View root, int viewType) {
            return new PalletViewHolder(root);
        }
    }
}
