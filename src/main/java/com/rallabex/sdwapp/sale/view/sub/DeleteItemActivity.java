/*
 * Lets the user mark sale items for deletion and hands the whole marked list back to the caller.
 * show starts the screen with a mode and the items, initArags wraps each item in a SaleItemDelBean
 * held in datas, and initWeiget picks the title by mode and lists datas. Submitting a search
 * filters datas by name on an IO thread, and clearing the text restores the full list. Tapping a
 * row's select layout reaches changeState, which flips that bean's delete flag, and the complete
 * button returns datas and the mode.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;
import com.rallabex.sdwapp.sale.bean.SaleItemDelBean;
import com.rallabex.sdwapp.sale.inter.SaleDelAdapterListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class
DeleteItemActivity extends BaseActivity<IBasePresenter> implements IBaseView<IBasePresenter>,
        SearchView.OnQueryTextListener, SaleDelAdapterListener {

    private DeleteSaleItemRecyclerAdapter queryRecyclerAdapter;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    private boolean isempty = true;
    /**
     * Mode from the Del_Witch extra: 1 deletes by style with equal beans merged, and any other
     * value (0 when the extra is missing) deletes by barcode.
     */
    private int type = 0;
    private static final String Del_Witch = "Del_Witch";
    private static final String Del_Data = "Del_Data";

    /**
     * Opens the delete screen for a result with request code RequestCode.Request_Code_Open. The list is cast to
     * Serializable, so its implementation must be serializable or the cast throws
     * ClassCastException.
     */
    public static void show(Activity activity, int witch, List<SaleItem> items) {
        Intent it = new Intent(activity, DeleteItemActivity.class);
        it.putExtra(Del_Witch, witch);
        it.putExtra(Del_Data, (Serializable) items);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected boolean isCanAdd() {
        return false;
    }

    @Override
    protected IBasePresenter initPersenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_delete;
    }

    /**
     * Master list of beans; search results hold these same objects, and ok returns this list
     * whatever filter is showing.
     */
    private List<SaleItemDelBean> datas = new ArrayList<>();

    @Override
    protected boolean initArags(Intent intent) {
        type = intent.getIntExtra(Del_Witch, 0);
        // Unchecked cast of the list that show put in; the loops below need it to be non-null.
        List<SaleItem> items = (List<SaleItem>) intent.getSerializableExtra(Del_Data);
        if (type == 1) {
            for (SaleItem item : items) {
                SaleItemDelBean data = new SaleItemDelBean(item, false);
                // contains relies on SaleItemDelBean.equals, so in mode 1 an item whose bean
                // equals one already added is skipped and the first one is kept.
                if (!datas.contains(data)) {
                    datas.add(data);
                }
            }
        } else {
            for (SaleItem item : items) {
                // Barcode mode keeps every item, duplicates included, and builds each bean with
                // true instead of false.
                datas.add(new SaleItemDelBean(item, true));
            }
        }

        return super.initArags(intent);
    }

    @Override
    protected void initWeiget() {
        // Reads type, so initArags must have run first; 按款 titles the by-style mode and 按条码 the
        // by-barcode mode.
        if (type == 1) {
            setTitle("按款删除明细");

        } else {
            setTitle("按条码删除明细");

        }
        super.initWeiget();
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        rc_list.setLayoutManager(new WrapContentLinearLayoutManager(this));
        // The adapter starts over datas itself and reports row taps back to this activity.
        rc_list.setAdapter(queryRecyclerAdapter = new DeleteSaleItemRecyclerAdapter(datas, this));
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The dialog opens on the main thread, the filtering runs on an IO thread, and the result
        // comes back on the main thread, where the adapter is updated and the dialog closed.
        final Dialog dialog = UIUtils.createLoadingDialog(this, "查询中");
        dialog.show();
        Observable.create(new Observable.OnSubscribe<List<SaleItemDelBean>>() {
            @Override
            public void call(Subscriber<? super List<SaleItemDelBean>> subscriber) {
                subscriber.onNext(querysaleItemDelBeans(query));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SaleItemDelBean>>() {
                    @Override
                    public void call(List<SaleItemDelBean> s) {
                        queryRecyclerAdapter.setmDataList(s);
                        queryRecyclerAdapter.notifyDataSetChanged();
                        isempty = false;
                        dialog.dismiss();
                    }
                });
        // Returning true tells SearchView the submit was handled, so it starts no search of its
        // own.
        return true;
    }

    private List<SaleItemDelBean> querysaleItemDelBeans(String query) {
        List<SaleItemDelBean> saleItems = new ArrayList<>();
        for (SaleItemDelBean item : datas) {
            // Case-sensitive substring test: with names Red shirt and Blue shirt, the query shirt
            // keeps both and Red keeps one; an empty query keeps every bean.
            if (item.getName().contains(query)) {
                saleItems.add(item);
            }
        }
        return saleItems;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only an emptied box restores the full list; typing does not filter until the query is
        // submitted.
        if (TextUtils.isEmpty(newText)) {
            isempty = true;
            queryRecyclerAdapter.setmDataList(datas);
            queryRecyclerAdapter.notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, SaleItemDelBean saleItemDelBean) {

    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, SaleItemDelBean saleItemDelBean) {

    }


    @Override
    public void changeState(SaleItemDelBean sale) {
        List<SaleItemDelBean> items = queryRecyclerAdapter.getItems();
        // The position comes from the list the adapter currently shows, so only that row is
        // redrawn; with results [B, D], tapping D flips its flag and redraws row 1, while a bean
        // not in that list (index -1) is left unchanged.
        int index = items.indexOf(sale);
        if (index >= 0) {
            sale.setIsdel(!sale.isdel());
            queryRecyclerAdapter.notifyItemChanged(index);
        }
    }

    @OnClick(R.id.btn_complete)
    void ok(View v) {
        Intent it = new Intent();
        // All of datas goes back, marked and unmarked beans alike, under keys read from string
        // resources that the caller must read with the same strings.
        it.putExtra(getResources().getString(R.string.request_code_del_items), (Serializable) datas);
        it.putExtra(getResources().getString(R.string.request_code_del_witch), type);
        setResult(RequestCode.Reqeust_Code_Del_Items, it);
        finish();
    }

    /**
     * Row holder that shows a bean's name, state label and delete marker, and passes taps on the
     * select layout to the listener.
     */
    public class QuerysaleItemDelBeanViewHolder extends RecyclerAdapter.ViewHolder<SaleItemDelBean> {
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.state)
        TextView tv_state;
        @BindView(R.id.iv_is_del)
        ImageView imageView;
        @BindView(R.id.select_layout)  LinearLayout select_layout;
        @BindArray(R.array.sale_item_state)
        String[] states;
        SaleDelAdapterListener listener;

        public QuerysaleItemDelBeanViewHolder(View itemView, SaleDelAdapterListener mylistener) {
            super(itemView);
            listener = mylistener;
        }

        @Override
        protected void onBind(SaleItemDelBean saleItemDelBean) {
            tv_title.setText("" + saleItemDelBean.getName());
            // getType must be a valid index into the sale_item_state array, or this throws
            // ArrayIndexOutOfBoundsException.
            tv_state.setText(states[(saleItemDelBean.getType())]);
            if (saleItemDelBean.isdel()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
            // The tag records which bean this recycled holder shows now, so select acts on the
            // current row's bean rather than one bound earlier.
            select_layout.setTag(R.id.sale_del_select_layout, saleItemDelBean);
        }
        @OnClick(R.id.select_layout)
        void select(View v) {
            SaleItemDelBean saleItemDelBean = (SaleItemDelBean) v.getTag(R.id.sale_del_select_layout);
            if (listener != null) {
                listener.changeState(saleItemDelBean);
            }
        }
    }

    /**
     * Adapter with one row type; it keeps its own reference to the listener because each holder it
     * creates needs it for changeState.
     */
    public class DeleteSaleItemRecyclerAdapter extends RecyclerAdapter<SaleItemDelBean> {
        SaleDelAdapterListener mylistener=null;
        public DeleteSaleItemRecyclerAdapter(List<SaleItemDelBean> saleItemDelBean, SaleDelAdapterListener listener) {
            super(saleItemDelBean, listener);
            mylistener=listener;
        }

        @Override
        protected int getItemViewType(int position, SaleItemDelBean saleItemDelBean) {
            return R.layout.activity_sale_delete_cell;
        }

        @Override
        protected ViewHolder<SaleItemDelBean> onCreateViewHolder(View root, int viewType) {
            return new QuerysaleItemDelBeanViewHolder(root, mylistener);
        }
    }
}
