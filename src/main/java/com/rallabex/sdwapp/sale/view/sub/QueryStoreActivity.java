/*
 * Shows the stores a sale can be sent to and returns the one the user taps. The sale id from the
 * intent leads to the sale's origin store, and every store query then filters on that store's
 * customer. The first list loads with an empty search. Each submitted search reruns the query on
 * an IO thread and swaps the adapter contents on the main thread. Tapping a row ends the screen
 * with that Store in the result intent, and the inner holder and adapter draw each store's code
 * and name.
 */
package com.rallabex.sdwapp.sale.view.sub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.greendao.StoreDao;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lets the user pick a destination store for a sale and hands the chosen Store back to the caller
 * with result code RequestCode.Reqeust_Code_Store_query.
 */
public class QueryStoreActivity extends BaseActivity<IBasePresenter> implements IBaseView<IBasePresenter>,
        SearchView.OnQueryTextListener, RecyclerAdapter.AdapterListener<Store> {

    private static final String TAG = QueryStoreActivity.class.getSimpleName();

    private static final String PARAM_SALE_ID = "PARAM_SALE_ID";

    /**
     * The caller must handle request code RequestCode.Request_Code_Open; the picked Store comes back in the extra keyed by
     * the request_code_query_store string.
     */
    public static void show(Activity activity, long sale_id) {
        Intent it = new Intent(activity, QueryStoreActivity.class);
        it.putExtra(PARAM_SALE_ID, sale_id);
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
        return R.layout.activity_query_store;
    }


    @Override
    protected boolean initArags(Intent intent) {

        // A missing extra reads as id 0, which is passed to load unchanged.
        long sale_id = intent.getLongExtra(PARAM_SALE_ID, 0);


        Sale sale = session.getSaleDao().load(sale_id);

        storeDao = session.getStoreDao();

        // Takes at most one store whose pid matches the sale's store_pid. It becomes origstore,
        // which queryStores needs before any search can run.
        List<Store> stores = storeDao.queryBuilder()
                .where(StoreDao.Properties.Pid.eq(sale.getStore_pid())).limit(1).list();

        // Returns true only when the origin store is found. Otherwise it shows an error toast,
        // closes the screen and returns false.
        if (stores.size() > 0) {
            origstore = stores.get(0);
            return true;
        } else {
            UIUtils.ToastError("发货店仓不能为空，或店仓资料没有更新成功！");
            finish();
        }

        return false;
    }

    @BindView(R.id.searchview)
    SearchView searchView;

    @BindView(R.id.rc_list)
    RecyclerView rc_list;


    private List<Store> datas = new ArrayList<>();


    private Store origstore;


    private QueryStoreRecyclerAdapter queryRecyclerAdapter;

    private StoreDao storeDao;

    @Override
    protected void initWeiget() {
        super.initWeiget();

        // Keeps the search field expanded, shows a submit button and sends text events to this
        // activity; the hint says a bare '%' lists everything.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("查询店仓，'%'加载所有");

        rc_list.setLayoutManager(new WrapContentLinearLayoutManager(this));
        queryRecyclerAdapter = new QueryStoreRecyclerAdapter(
                datas, this);
        rc_list.setAdapter(queryRecyclerAdapter);
    }

    @Override
    protected void initData() {
        // An empty query becomes the pattern %% in queryStores, so the first list holds every
        // store that passes the customer filter.
        datas = queryStores("");
        super.initData();
    }


    @Override
    public boolean onQueryTextSubmit(String query) {

        // The loading dialog stays up until the IO-thread query delivers its list on the main
        // thread, where the adapter is refilled and the dialog dismissed.
        final Dialog dialog = UIUtils.createLoadingDialog(this, "查询中");
        dialog.show();
        Observable.create(new Observable.OnSubscribe<List<Store>>() {
            @Override
            public void call(Subscriber<? super List<Store>> subscriber) {
                subscriber.onNext(queryStores(query));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Store>>() {
                    @Override
                    public void call(List<Store> objs) {
                        queryRecyclerAdapter.replace(objs);
                        dialog.dismiss();
                    }
                });
        // Returning true marks the submit as handled by this listener.
        return true;
    }

    // Stores matching code or name that belong under the origin store's customer, excluding that customer itself
    private List<Store> queryStores(String query) {

        // Wraps the text for a contains match, e.g. A1 becomes %A1%. The OR of code and name is
        // then ANDed with both customer conditions.
        query = "%" + query + "%";
        return storeDao.queryBuilder()
                .whereOr(StoreDao.Properties.Code.like(query), StoreDao.Properties.Name.like(query))
                .where(StoreDao.Properties.C_customer_id.notEq(origstore.getC_customer_id()))
                .where(StoreDao.Properties.C_customerup_id.eq(origstore.getC_customer_id()))
                .list();
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return false;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Store store) {
        // The Store goes back under the key read from R.string.request_code_query_store, so the
        // caller must read it with the same string.
        Intent it = new Intent();
        it.putExtra(getResources().getString(R.string.request_code_query_store), store);
        // RequestCode.Reqeust_Code_Store_query is the result code callers check for a successful pick.
        setResult(RequestCode.Reqeust_Code_Store_query, it);
        finish();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Store store) {
    }

    public class QueryStoreViewHolder extends RecyclerAdapter.ViewHolder<Store> {


        @BindView(R.id.title)
        TextView tv_title;


        @BindView(R.id.desc)
        TextView tv_desc;

        public QueryStoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Store store) {
            // Concatenating with an empty string turns the value into text; a null code or name
            // shows as the word null.
            tv_title.setText(store.getCode() + "");
            tv_desc.setText(store.getName() + "");
        }
    }

    public class QueryStoreRecyclerAdapter extends RecyclerAdapter<Store> {

        public QueryStoreRecyclerAdapter(List<Store> stores,
                                         AdapterListener<Store> adapterListener) {
            super(stores, adapterListener);
        }

        @Override
        protected int getItemViewType(int position, Store o) {
            // Every row uses the same cell layout, and its resource id also serves as the view
            // type passed to onCreateViewHolder.
            return R.layout.activity_query_store_cell;
        }

        @Override
        protected ViewHolder<Store> onCreateViewHolder(View root, int viewType) {
            return new QueryStoreViewHolder(root);
        }

    }
}
