/*
 * Lets the user pick a salesperson record and return it to the caller. initData loads every Emp
 * through the session's EmpDao into datas, and initWeiget lists datas under a search box, so the
 * loaded rows appear only if initData has run first. Submitting a query runs a LIKE search on No
 * or Name on an IO thread and gives the results to the adapter on the main thread. Tapping a row
 * puts that Emp in the result and finishes the screen.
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
import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.EmpDao;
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

public class
QueryEmpActivity extends BaseActivity<IBasePresenter> implements IBaseView<IBasePresenter>,
        SearchView.OnQueryTextListener, RecyclerAdapter.AdapterListener<Emp> {
    private EmpDao empDao;
    private static final String TAG = QueryEmpActivity.class.getSimpleName();

    private QueryEmpRecyclerAdapter queryRecyclerAdapter;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    /**
     * Replaced in initData by the list loadAll returns, so this empty list only lasts until then.
     */
    private List<Emp> datas = new ArrayList<>();

    public static void show(Activity activity) {
        Intent it = new Intent(activity, QueryEmpActivity.class);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected void initData() {
        empDao = session.getEmpDao();
        datas = empDao.loadAll();
        super.initData();
    }

    @Override
    protected void initWeiget() {
        super.initWeiget();
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        // The hint matches queryEmps: a lone % becomes %%%, which matches every row with a
        // non-null No or Name.
        searchView.setQueryHint("查询营业员，'%'加载所有");
        rc_list.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rc_list.setAdapter(queryRecyclerAdapter = new QueryEmpRecyclerAdapter(datas, this));
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The dialog opens on the main thread, the database query runs on an IO thread, and the
        // results and the dismissal come back on the main thread.
        final Dialog dialog = UIUtils.createLoadingDialog(this, "查询中");
        dialog.show();
        Observable.create(new Observable.OnSubscribe<List<Emp>>() {
            @Override
            public void call(Subscriber<? super List<Emp>> subscriber) {
                subscriber.onNext(queryEmps(query));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Emp>>() {
                    @Override
                    public void call(List<Emp> objs) {
                        queryRecyclerAdapter.replace(objs);
                        dialog.dismiss();
                    }
                });
        // true marks the submit as handled, so SearchView starts no search of its own.
        return true;
    }

    /**
     * 查询 List<Emp> where No like 或 Name like
     *
     * @param query 查询字段
     * @return 查询结果
     */
    private List<Emp> queryEmps(String query) {
        query = "%" + query + "%"; // sql 中模糊匹配的规则
        // Example: typing 12 gives %12%, matching an Emp whose No or Name contains 12; a % or _
        // typed by the user acts as a wildcard, _ standing for any one character.
        return empDao.queryBuilder().whereOr(EmpDao.Properties.No.like(query), EmpDao.Properties.Name.like(query)).list();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // false leaves text changes to SearchView; the list changes only on submit.
        return false;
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
        return R.layout.activity_query_emp;
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Emp emp) {
        Intent it = new Intent();
        // The caller reads the Emp back using the same string resource as key, under the
        // Reqeust_Code_Emp_query result code.
        it.putExtra(getResources().getString(R.string.request_code_query_emp), emp);
        setResult(RequestCode.Reqeust_Code_Emp_query, it);
        finish();
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Emp emp) {

    }


    public class QueryEmpViewHolder extends RecyclerAdapter.ViewHolder<Emp> {
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.desc)
        TextView tv_desc;

        public QueryEmpViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Emp data) {
            // Concatenating with an empty string turns the value into text, so a number is never
            // taken by setText as a resource id, and null shows as the word null.
            tv_title.setText("" + data.getNo());
            tv_desc.setText("" + data.getName());
        }


    }

    public class QueryEmpRecyclerAdapter extends RecyclerAdapter<Emp> {
        public QueryEmpRecyclerAdapter(List<Emp> data, AdapterListener<Emp> listener) {
            super(data, listener);
        }

        @Override
        protected int getItemViewType(int position, Emp data) {
            // Every row uses the same cell layout, so there is one holder type.
            return R.layout.activity_query_emp_cell;
        }

        @Override
        protected ViewHolder<Emp> onCreateViewHolder(View root, int viewType) {
            return new QueryEmpViewHolder(root);
        }
    }

}
