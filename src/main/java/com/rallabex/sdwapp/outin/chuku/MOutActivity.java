/*
 * Screen for querying outbound documents by document number, date range and upload status. A query
 * first fills the shared Expr. With a network it runs a paged MOutUpdate load behind a loading
 * dialog, where each page's reply decides whether the next page is requested, and it opens the
 * detail screen when the load reports NoParamException. Without a network it opens the detail
 * screen at once. ItemSubscriber and nextItem page through an update's items in the same way,
 * skipping ids that hasItem rejects.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.exception.NoParamException;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.net.impl.mout.MOutUpdate;

import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MOutActivity  extends BarActivity {
    private static final String TAG = "MOutActivity";

    /**
     * The loading dialog is shared by every DocSubscriber in one query, and each path that closes
     * it checks it for null first.
     */
    private Dialog cdialog;
    private Expr expr;  //查询表达式
    private MOutDao dao;

    @BindView(R.id.query_docno)
    TextView docnoTv;

    @BindView(R.id.query_date_beg)
    EditTextWithDate datebegTv;         //查询起始日期

    @BindView(R.id.query_date_end)
    EditTextWithDate dateendTv;         //查询结束日期

    @BindView(R.id.spinner_upstatus)
    Spinner spinner_upstatus;           //发送状态

    /**
     * Spinner position used as the upload-status filter; position 1 is selected at start and
     * upstatusChange overwrites it.
     */
    int index = 1;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_activity);
        unbinder = ButterKnife.bind(this);
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The default range runs from seven days before now up to now, and both ends are formatted
        // by Utils.billdate2str.
        c.add(Calendar.DATE, -7);
        datebegTv.setText(Utils.billdate2str(c.getTime()));
        dateendTv.setText(Utils.billdate2str(date));
        expr = new Expr();
        dao=session.getMOutDao();
        spinner_upstatus.setSelection(index);
        initkeyboard(new TextView[]{docnoTv});

    }



    @OnClick(R.id.local_query_btn)
    public void QueryLocal(View v) {
        String datebeg = datebegTv.getText().toString();
        String dateend = dateendTv.getText().toString();
        String docno = docnoTv.getText().toString();
        // An empty begin or end date is replaced by a fixed far bound, so a blank field does not
        // narrow the query.
        expr.setDatebeg(Utils.isEmpty(datebeg) ? "19000101" : datebeg);
        expr.setDateend(Utils.isEmpty(dateend) ? "99991212" : dateend);
        expr.setDocno(docno);
        expr.setUpstatus(index);
        // Online, the detail screen opens only after paging ends; offline, it opens right away
        // with the same Expr.
        if (PortalUtil.isOpenNetwork(this)) {

            QueryOnline(v);
        } else {
            GotoDetail(expr);
        }
    }

    public void GotoDetail(Expr expr) {
        Intent it = new Intent(this, MOutDetailActivity.class);
        // Expr travels as a JSON string under the key "expr", so MOutDetailActivity has to parse
        // it back.
        it.putExtra("expr", Utils.toJSON(expr));
        startActivity(it);
    }

    @OnItemSelected(R.id.spinner_upstatus)
    public void upstatusChange(int index) {
        this.index = index;
    }

    /**
     * 网络在线查询
     */
    public void QueryOnline(View v) {
        // MOutUpdate holds the paging state, and each page gets a new DocSubscriber that shares
        // this same m.
        MOutUpdate m = new MOutUpdate(expr, session.getMOutDao(), session.getMOutItemDao());
        cdialog = UIUtils.createLoadingDialog(this, "更新出库单。。。");
        // The dialog stays open across all pages and closes only on an error or a reply whose code
        // is not 9999.
        cdialog.show();
        m.loadPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DocSubscriber(m));
    }

    /**
     * A 9999 reply asks for the next page, and any other code stops paging with a toast.
     * NoParamException closes the dialog and opens the detail screen. Any other error closes the
     * dialog and shows a toast.
     */
    class DocSubscriber extends Subscriber<RetBean> {

        private MOutUpdate m;

        private DocSubscriber(MOutUpdate m) {
            this.m = m;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NoParamException) {
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                GotoDetail(expr);
            } else {
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                Toast.makeText(MOutActivity.this, "查询失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNext(RetBean retBean) {

            // 9999: more pages follow
            if (retBean.getCode() == 9999) {
                // The next page subscribes with a fresh subscriber that shares m, so each page's
                // reply arrives in its own onNext.
                m.loadNextPage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DocSubscriber(m));

            } else {
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                Toast.makeText(MOutActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();

            }

        }
    }

    public boolean hasItem(long itemid){
        // greenDAO combines all of these conditions with AND, so a count above 0 needs an MOut row
        // with this portalid, Isactive true and Status 1.
        Long count=dao.queryBuilder()
                .where(MOutDao.Properties.Isactive.eq(true))
                .where(MOutDao.Properties.Portalid.eq(itemid))
                .where(MOutDao.Properties.Status.eq(1),
                        MOutDao.Properties.Isactive.eq(true)
                )
                .count();
        return count>0;
    }

    /**
     * 查找存在的item
     */
    public MOutUpdate.Item nextItem(MOutUpdate m,MOutUpdate.Item nextItem){
        MOutUpdate.Item item=null;
        // Returns null for a null start item. Otherwise it pulls items from m until one passes
        // hasItem: if ids 5 and 6 fail and 7 passes, 7 is returned, and if m runs out first, null
        // is returned.
        if(nextItem!=null){
            while(!hasItem(nextItem.getId())){
                nextItem=m.getNextItem();
                if(nextItem==null){
                    return null;
                }
            }
            item=nextItem;
        }
        return item;
    }

    /**
     * Handles one item's paged load in the way DocSubscriber does, with 9999 asking for the item's
     * next page.
     */
    class ItemSubscriber extends Subscriber<RetBean> {
        private  MOutUpdate m;
        private  MOutUpdate.Item item;


        public ItemSubscriber(MOutUpdate m, MOutUpdate.Item item) {
            this.m = m;
            this.item = item;
        }


        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof NoParamException) {
                // NoParamException ends this item, and the next existing item is looked up; when
                // none is left, m's item index is cleared and success is shown.
                MOutUpdate.Item itm=nextItem(m,m.getNextItem());
                if (itm== null) {
                    m.clearIndexItem();
                    Toast.makeText(MOutActivity.this, "明细更新成功", Toast.LENGTH_SHORT).show();
                } else {
                    itm.loadPage()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ItemSubscriber(m, itm));
                }
            } else {
                // Any other error starts the same item again from its first page, with a new
                // subscriber.
                item.loadPage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ItemSubscriber(m, item));
            }

        }

        @Override
        public void onNext(RetBean retBean) {

            if (retBean.getCode() == 9999) {
                item.loadNextPage()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ItemSubscriber(m, item));
            } else {
                // A reply other than 9999 stops item loading and clears m's item index before the
                // toast.
                m.clearIndexItem();
                Toast.makeText(MOutActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }





}
