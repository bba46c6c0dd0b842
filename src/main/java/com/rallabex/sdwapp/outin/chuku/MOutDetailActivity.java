/*
 * Lists outbound documents from the local greenDAO store, filtered by an Expr passed as JSON under
 * the "expr" intent extra, and lets the user search them by remark, delete one with its items, or
 * open one. onCreate parses the filter and binds views and DAOs before initData loads
 * synchronously, and initWeiget relies on that result to decide whether to build the adapter at
 * all. Searches rerun load on an io thread and replace the shared docs list on the main thread.
 * Opening a document while online first checks its item quantities and, on a mismatch, fetches the
 * items through MOutItemUpdate before navigating.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.adapter.MOutDocAdapter;
import com.rallabex.sdwapp.outin.net.impl.mout.MOutItemUpdate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MOutDetailActivity extends BarActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    private static final String TAG = "MOutDetailActivity";
    @BindView(R.id.i_searchView)
    SearchView searchView;
    @BindView(R.id.lv_list)
    ListView listView;
    @BindView(R.id.doc_cnt_tv)
    TextView doc_cnt_tv;

    /**
     * Backing list for the adapter; list positions index into it, and each search replaces it with
     * a new list.
     */
    private List<MOut> docs;
    MOutDocAdapter adapter;
    private MOutDao dao;
    /**
     * Loading dialog shared between queryItem, which shows it, and ItemSubscriber, which dismisses
     * it.
     */
    private Dialog cdialog;
    private Expr expr;
    private MOutItemDao itemDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str = getIntent().getStringExtra("expr");
        Gson g = new Gson();
        expr = g.fromJson(str, Expr.class);

        setContentView(R.layout.chuku_detail_activity);
        unbinder = ButterKnife.bind(this);
        dao = session.getMOutDao();
        itemDao = session.getMOutItemDao();
        initData();
        initWeiget();
        initkeyboard(new SearchView[]{searchView});
    }

    /**
     * An empty docno becomes "%" so the LIKE matches every number, and Billdate must fall between
     * datebeg and dateend inclusive. A null remark applies no remark filter.
     */
    private List<MOut> load(String remark) {
        String docno = expr.getDocno();
        if (Utils.isEmpty(docno)) {
            docno = "%";
        }
        List<MOut> docs = new ArrayList<>();
        QueryBuilder<MOut> queryBuilder = dao.queryBuilder()
                .where(MOutDao.Properties.Isactive.eq(true))
                .where(MOutDao.Properties.Docno.like(docno))
                .where(MOutDao.Properties.Status.eq(1), MOutDao.Properties.Isactive.eq(true))
                .where(MOutDao.Properties.Billdate.le(expr.getDateend()), MOutDao.Properties.Billdate.ge(expr.getDatebeg()))
                .orderDesc(MOutDao.Properties.Destname, MOutDao.Properties.Billdate);
        //查询不同的上传状态
        if (expr.getUpstatus() == 2) {//已上传
            queryBuilder.where(MOutDao.Properties.Upstatus.eq(1));
        } else if (expr.getUpstatus() == 1) {
            // whereOr adds one OR group that greenDAO ANDs with the other conditions, so this
            // keeps rows with Upstatus 0 or null. Any upstatus other than 1 or 2 adds no upload
            // filter.
            queryBuilder.whereOr(MOutDao.Properties.Upstatus.eq(0), MOutDao.Properties.Upstatus.isNull());
        }
        if (remark == null) {
            docs = queryBuilder.list();
        } else {
            // The remark is trimmed, wrapped in wildcards, and inner spaces become wildcards, so "
            // red box " becomes "%red%box%" and matches remarks containing both words in that
            // order.
            remark = "%" + remark.trim() + "%";
            remark = remark.replace(" ", "%");
            docs = queryBuilder.where(MOutDao.Properties.Remark.like(remark)).list();
        }
        return docs;
    }

    /**
     * Pushes the current docs into the adapter and count label. It is only reached once an adapter
     * exists, because initWeiget registers the search listener only after creating one.
     */
    public void ondatachange() {
        adapter.setData(docs);
        doc_cnt_tv.setText(Utils.toString(docs.size(), "0"));
        adapter.notifyDataSetChanged(); //刷新listview显示
        searchView.clearFocus();
    }

    @OnItemClick(R.id.lv_list)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MOut doc = docs.get(position);
        //断网时编辑功能有，不提示
        //联网时明细数量不一致时触发更新数据功能
        if (PortalUtil.isOpenNetwork(this)) {
            // totqty is compared with the sum of Qty over the MOUT_ITEM rows whose Doc_portalid
            // equals this document's portalid. With totqty 10, items of 4 and 6 open the page
            // directly, while a single item of 4 triggers a refetch.
            int totqty = doc.getTotqty();
            int sum = 0;
            Cursor cursor = session.getDatabase().rawQuery("select sum(" + MOutItemDao.Properties.Qty.columnName + ")  from " +
                    "MOUT_ITEM where " +
                    MOutItemDao.Properties.Doc_portalid.columnName + " = " + doc.getPortalid(), new String[]{});
            // SUM over no rows yields SQL NULL, which getInt reads as 0, so a document with no
            // local items and a nonzero totqty is refetched.
            if (cursor.moveToNext()) {
                sum = cursor.getInt(0);
            }
            cursor.close();
            if (totqty == sum) {//数据完整
                go2Page(doc);
            } else {//数据不完整
                queryItem(doc);
            }
        } else {
            go2Page(doc);
        }
    }

    private void queryItem(MOut doc) {
        MOutItemUpdate upItem = new MOutItemUpdate(doc.getPortalid(), itemDao);
        // Reuses a loading dialog that is already showing, so a repeat call does not
        // stack a second one.
        if (cdialog == null || !cdialog.isShowing()) {
            cdialog = UIUtils.createLoadingDialog(this, "更新明细。。。");
            cdialog.show();
        }
        // The fetch runs on an io thread and its result is delivered on the main thread.
        // ItemSubscriber then opens the item page whether the fetch succeeds or fails.
        upItem.loadPage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ItemSubscriber(doc));
    }

    private void go2Page(MOut d) {
        // Sets the document's item count field to -1 and refreshes the list before opening the
        // item screen by database id. The return lands in onActivityResult.
        d.setTotcntItem(-1L);
        adapter.notifyDataSetChanged();
        Intent it = new Intent(this, MOutItemActivity.class);
        it.putExtra("id", d.getId());
        startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag carries the document to delete. A null tag makes the confirmation
        // do nothing.
        final MOut d = (MOut) v.getTag();
        showMyDialog("提示", "确认删除？删除后数据将无法恢复！", new IBaseView.DialogCallback() {
            @Override
            public void success(DialogInterface dialog, int which) {
                if (d != null) {
                    docs.remove(d);
                    // Item rows are deleted by the document's portalid before the document itself.
                    // The in-memory list and count label are then updated without reloading.
                    itemDao.queryBuilder()
                            .where(MOutItemDao.Properties.Doc_portalid.eq(d.getPortalid()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    dao.delete(d);

                    doc_cnt_tv.setText("" + docs.size());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        final android.app.Dialog dialog = UIUtils.createLoadingDialog(this, "查询中");
        dialog.show();
        // load(query) runs off the main thread. Only the assignment to docs and the UI refresh
        // happen on the main thread.
        Observable.create(new Observable.OnSubscribe<List<MOut>>() {
            @Override
            public void call(Subscriber<? super List<MOut>> subscriber) {
                subscriber.onNext(load(query));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MOut>>() {
                    @Override
                    public void call(List<MOut> objs) {
                        docs = objs;
                        dialog.dismiss();
                        ondatachange();
                    }
                });
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the search text submits null, which reloads every document without a remark
        // filter.
        if (newText == null || newText.equals("")) {
            return onQueryTextSubmit(null);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // adapter is null when the first load was empty, since initWeiget then creates no adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initWeiget() {
        // The adapter, delete listener and search listener are set up only when the first load
        // returned rows. Otherwise the search box is hidden and the other features stay unwired.
        if (docs != null && docs.size() > 0) {
            adapter = new MOutDocAdapter(this, docs, session);
            listView.setAdapter(adapter);
            adapter.setDelListener(this);
            ondatachange();
            // 让搜索框默认就变成可以输入的一个状态 而不是先变成一个搜索图标再输入文本
            searchView.setIconifiedByDefault(false);
            // 显示提交按钮
            searchView.setSubmitButtonEnabled(true);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint("按备注查询，'%'加载所有");
        } else {
            searchView.setVisibility(View.GONE);
            UIUtils.Toast(this, "没有数据", UIUtils.INFO);
        }
    }


    private void initData() {
        docs = load(null);
    }

    @OnClick(R.id.scan_bt)
    void scan() {
        scanBarCode();
    }

    @Override
    protected void scanCallback(String str) {
        // Submits the scanned code as a remark search. This triggers onQueryTextSubmit only when
        // the listener was registered in initWeiget.
        searchView.setQuery(str, true);
        super.scanCallback(str);
    }

    /**
     * Receives the item-update result for one document, closes the shared loading dialog, and then
     * opens that document's item page.
     */
    class ItemSubscriber extends Subscriber<RetBean> {
        private MOut doc;

        public ItemSubscriber(MOut doc) {
            this.doc = doc;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (cdialog != null) {
                cdialog.hide();
                cdialog.dismiss();
            }
            // A failed fetch is reported once and the item screen opens with the local items.
            Toast.makeText(MOutDetailActivity.this, "明细更新失败", Toast.LENGTH_SHORT).show();
            go2Page(doc);
        }

        @Override
        public void onNext(RetBean retBean) {
            if (cdialog != null) {
                cdialog.hide();
                cdialog.dismiss();
            }

            // Code 9999 is treated as success. Any other code shows the server message, but the
            // page still opens with whatever items are stored locally.
            if (retBean.getCode() == 9999) {
                Toast.makeText(MOutDetailActivity.this, "明细更新成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MOutDetailActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            go2Page(doc);
        }
    }
}
