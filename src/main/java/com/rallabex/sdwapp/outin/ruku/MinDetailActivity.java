/*
 * Lists inbound master documents from the local greenDAO database, filtered by the Expr that
 * arrives as JSON in the "expr" extra, and lets the user search by remark, delete a document
 * together with its items, or open one. load builds a fresh query on every call. initData runs it
 * once on creation, and onQueryTextSubmit reruns it on an io thread, replaces the shared docs list
 * and redraws through ondatachange. Tapping a row compares the header's total quantity with the
 * sum of the stored item quantities. When online and the two differ, the items are first
 * downloaded through MInItemUpdate, and only then does go2Page open MInItemActivity.
 */
package com.rallabex.sdwapp.outin.ruku;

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
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.adapter.MInDocAdapter;
import com.rallabex.sdwapp.outin.net.impl.min.MInItemUpdate;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 描述：入库主单查询界面
 * 每次查询都从数据库中查询。
 * 包括查询，删除，更新明细
 */

public class MinDetailActivity extends BarActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    private static final String TAG = "MinDetailActivity";
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.doc_cnt_tv)
    TextView doc_cnt_tv;
    /**
     * Current result list, shared by the adapter, the row click and deletion; a search replaces it
     * wholesale, while deletion removes entries from it in place.
     */
    private List<MIn> docs;
    private MInDao dao;
    /**
     * Filter criteria parsed from the intent in onCreate; load reads the document number, the date
     * range and the upload status code from it.
     */
    private Expr expr;
    private MInDocAdapter adapter;
    private MInItemDao itemDao;

    /**
     * Loading dialog shared by queryItem and ItemSubscriber; a new one is created only when none
     * is showing, so a second tap during a refresh does not stack dialogs.
     */
    private Dialog cdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // expr must be parsed before initData runs below, because load dereferences it.
        String exprjson = getIntent().getStringExtra("expr");
        Gson gson = new Gson();
        expr = gson.fromJson(exprjson, Expr.class);

        setContentView(R.layout.ruku_detail_activity);
        unbinder = ButterKnife.bind(this);
        dao = session.getMInDao();
        itemDao = session.getMInItemDao();
        // initData has to run before initWeiget, which decides from docs whether to build the
        // adapter or hide the search box.
        initData();
        initWeiget();

        initkeyboard(new SearchView[]{searchView});

    }

    /**
     * 数据内容改变，重新展示主单内容
     */
    public void ondatachange() {
        // adapter exists only when the first load found documents; the query listener is
        // registered in that same branch, so searches never reach here without it.
        adapter.setData(docs);
        adapter.notifyDataSetChanged();
        doc_cnt_tv.setText(Utils.toString(docs.size(), "0"));
        searchView.clearFocus();
    }

    /**
     * A null remarkstring adds no remark condition. Otherwise the text is trimmed, wrapped in %
     * and its inner spaces turn into %, so " red  shirt " becomes "%red%%shirt%", which matches
     * remarks containing "red" somewhere before "shirt". Entering "%" gives "%%%", which matches
     * every non-null remark.
     */
    private List<MIn> load(String remarkstring) {
        //过滤表达式条件
        String billno = expr.getDocno();
        // An empty document number becomes "%", so the LIKE condition accepts any non-null number.
        if (Utils.isEmpty(billno)) {
            billno = "%";
        }
        // Every where call is ANDed: active rows with status 1, and a bill date inside the
        // inclusive range from datebeg to dateend, sorted by store and then by bill date, both
        // descending.
        QueryBuilder<MIn> queryBuilder = dao.queryBuilder()
                .where(MInDao.Properties.Isactive.eq(true))
                .where(MInDao.Properties.Docno.like(billno))
                .where(MInDao.Properties.Status.eq(1), MInDao.Properties.Isactive.eq(true))
                .where(MInDao.Properties.Billdate.le(expr.getDateend()), MInDao.Properties.Billdate.ge(expr.getDatebeg()))
                .orderDesc(MInDao.Properties.Store, MInDao.Properties.Billdate);
        // Upload status code 2 keeps rows whose Upstatus is 1, and code 1 keeps rows whose
        // Upstatus is 0 or null. Any other code adds no condition. The whereOr group is ANDed with
        // the conditions above.
        if (expr.getUpstatus() == 2) {
            queryBuilder.where(MInDao.Properties.Upstatus.eq(1));
        } else if (expr.getUpstatus() == 1) {
            queryBuilder.whereOr(MInDao.Properties.Upstatus.eq(0), MInDao.Properties.Upstatus.isNull());
        }

        if (remarkstring != null) {
            String remark = "%" + remarkstring.trim() + "%";
            queryBuilder.where(MInDao.Properties.Remark.like(remark.replace(" ", "%")));
        }
        return queryBuilder.list();
    }


    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a network connection the document opens directly, using whatever items are
        // already stored.
        MIn doc = docs.get(position);
        if (PortalUtil.isOpenNetwork(this)) {
            int totqty = doc.getTotqty();
            int totqty_item = 0;
            // Sums the stored item quantities whose document key equals this header's portalid;
            // with no matching rows the SQL SUM yields NULL.
            String qtysql = "select sum(" + MInItemDao.Properties.Qty.columnName + ")  from MIN_ITEM where " + MInItemDao.Properties.Doc_portalid.columnName + " = " + doc.getPortalid();
            Cursor cursor = session.getDatabase().rawQuery(qtysql, new String[0]);
            if (cursor.moveToNext()) {
                totqty_item = cursor.getInt(0);
            }
            cursor.close();

            // Equal totals count as complete. For example, a header total of 12 with stored items
            // 5 and 7 opens directly, while a stored 5 alone triggers a download first.
            if (totqty == totqty_item) {
                go2Page(doc);
            } else {
                queryItem(doc);
            }
        } else {
            go2Page(doc);
        }
    }


    /**
     * 根据单据编号，更新单据商品
     *
     * @param doc
     */
    private void queryItem(MIn doc) {
        // loadPage runs on an io thread, and ItemSubscriber receives its result on the main
        // thread.
        MInItemUpdate update = new MInItemUpdate(doc.getPortalid(), itemDao);
        if (cdialog == null || !cdialog.isShowing()) {
            cdialog = UIUtils.createLoadingDialog(this, "更新明细。。。");
            cdialog.show();
        }
        update.loadPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemSubscriber(doc));
    }

    /**
     * 订阅
     */
    class ItemSubscriber extends Subscriber<RetBean> {
        private MIn doc;

        public ItemSubscriber(MIn doc) {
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
            Toast.makeText(MinDetailActivity.this, "明细更新失败", Toast.LENGTH_SHORT).show();
            go2Page(doc);
        }

        @Override
        public void onNext(RetBean retBean) {
            if (cdialog != null) {
                cdialog.hide();
                cdialog.dismiss();
            }
            // Only code 9999 is reported as success; any other code shows the server's message,
            // and the page opens either way.
            if (retBean.getCode() == 9999) {
                Toast.makeText(MinDetailActivity.this, "明细更新成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MinDetailActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            go2Page(doc);
        }

    }

    /**
     * 进入指定界面
     *
     * @param doc
     */
    private void go2Page(MIn doc) {
        // Sets the header's item count to -1 and redraws the list before opening the item page
        // with request code RequestCode.Request_Code_Open.
        doc.setTotcntItem(-1L);
        this.adapter.notifyDataSetChanged();
        Intent it = new Intent(this, MInItemActivity.class);
        // Passes the local row id from getId, not the portalid.
        it.putExtra("id", doc.getId());
        startActivityForResult(it, RequestCode.Request_Code_Open);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        final Dialog dialog = UIUtils.createLoadingDialog(this, "查询中");
        dialog.show();
        Observable.create(new Observable.OnSubscribe<List<MIn>>() {
            @Override
            public void call(Subscriber<? super List<MIn>> subscriber) {
                List<MIn> list = load(query);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MIn>>() {
                    @Override
                    public void call(List<MIn> objs) {
                        docs = objs;
                        dialog.dismiss();
                        ondatachange();
                    }
                });
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Clearing the box reloads the full list; typing any other text searches nothing until it
        // is submitted.
        if (newText == null || newText.equals("")) {
            return onQueryTextSubmit(null);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag is cast to the document of its row.
        final MIn d = (MIn) v.getTag();

        showMyDialog("提示", "确认删除？删除后数据将无法恢复！", new IBaseView.DialogCallback() {
            @Override
            public void success(DialogInterface dialog, int which) {
                if (d != null) {
                    // The items are removed by portalid in one bulk delete before the header row.
                    // The in-memory list and the count are then updated without rerunning load.
                    docs.remove(d);
                    //删除
                    itemDao.queryBuilder().where(MInItemDao.Properties.Doc_portalid.eq(d.getPortalid())).buildDelete().executeDeleteWithoutDetachingEntities();
                    dao.delete(d);
                    doc_cnt_tv.setText("" + docs.size());
                    MinDetailActivity.this.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only redraws the existing rows without reloading, so just changes made to the MIn
        // objects already held become visible; adapter is null when the first load was empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void scanCallback(String txt) {
        searchView.setQuery(txt, true);
        super.scanCallback(txt);
    }

    @OnClick(R.id.mainButton)
    void scan() {
        scanBarCode();
    }

    private void initWeiget() {
        // With no documents the search box is hidden and no adapter or listener is set, so this
        // screen cannot search or list anything.
        if (docs == null || docs.size() <= 0) {
            searchView.setVisibility(View.GONE);
            UIUtils.Toast(this, "没有数据", UIUtils.INFO);
        } else {
            adapter = new MInDocAdapter(this, docs, session);
            listView.setAdapter(adapter);
            adapter.setDelListener(this);
            ondatachange();


            //设置下拉查询框
            searchView.setIconifiedByDefault(false);
            searchView.setOnQueryTextListener(this);
            searchView.setSubmitButtonEnabled(true);
            searchView.setQueryHint("按备注查询，'%'加载所有");
        }
    }


    private void initData() {
        docs = load(null);
    }


}
