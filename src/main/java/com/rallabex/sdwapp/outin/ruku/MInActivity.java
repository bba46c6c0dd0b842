/*
 * A query screen that turns a document number, a date range and the upload-status spinner position
 * into an Expr. With a network connection it refreshes local MIn rows from the server page by page
 * through MinUpdate, then opens MinDetailActivity with the Expr as JSON. Without a connection it
 * opens the detail screen directly. DocSubscriber chains the pages and DocDataHandle maps server
 * rows onto MIn records. ItemSubscriber, ItemDataHandle and nextItem do the same for item lines,
 * walking the MinUpdate item list.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.net.impl.min.MinUpdate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MInActivity extends BarActivity {
    private static final String TAG = "MInActivity";

    @BindView(R.id.online_query_btn)
    Button onlinequerybtn;

    @BindView(R.id.local_query_btn)
    Button localquerybtn;

    @BindView(R.id.query_docno)
    TextView docnoTv;

    @BindView(R.id.query_date_beg)
    EditTextWithDate datebegTv;

    @BindView(R.id.query_date_end)
    EditTextWithDate dateendTv;

    @BindView(R.id.spinner_upstatus)
    Spinner spinner_upstatus;

    /**
     * Written by QueryLocal, then read by QueryOnline through MinUpdate and by GotoDetail, so an
     * online query uses the filters from the last QueryLocal call.
     */
    private Expr expr; //查询对象

    MInDao dao = null; //入库表对象
    /**
     * Loading dialog shared by every page of an online query; it is closed only by DocSubscriber
     * on an error or a non-9999 code.
     */
    Dialog cdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruku_activity);
        unbinder = ButterKnife.bind(this);

        // The default range runs from seven days ago through today, both dates formatted with
        // Utils.billdate2str.
        Date now = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        c.add(Calendar.DATE, -7);
        datebegTv.setText(Utils.billdate2str(c.getTime()));
        dateendTv.setText(Utils.billdate2str(now));

        expr = new Expr();
        dao = session.getMInDao();

        // Field initialisers run before onCreate, so index is already 1 here and the spinner opens
        // on its second entry.
        spinner_upstatus.setSelection(index);

        initkeyboard(new TextView[]{docnoTv});
    }

    @OnClick(R.id.local_query_btn)
    public void QueryLocal(View V) {
        String datebeg = datebegTv.getText().toString();
        String dateend = dateendTv.getText().toString();
        String docno = docnoTv.getText().toString();
        // An empty bound is widened to a fixed early or late date, so leaving a field blank does
        // not narrow the query.
        expr.setDatebeg(Utils.isEmpty(datebeg) ? "19000101" : datebeg);
        expr.setDateend(Utils.isEmpty(dateend) ? "99991212" : dateend);
        expr.setDocno(docno);
        expr.setUpstatus(index);
        // With a network connection, the local rows are refreshed before the detail screen opens.
        // Offline, the detail screen shows only what is already stored.
        if (PortalUtil.isOpenNetwork(this)) {
            QueryOnline(V);
        } else {
            GotoDetail(expr);
        }
    }

    /**
     * The spinner position, later copied into the Expr as the upstatus filter; upstatusChange
     * updates it on each selection.
     */
    int index = 1;

    @OnItemSelected(R.id.spinner_upstatus)
    public void upstatusChange(int position) {
        index = position;
    }

    /**
     * 查看MINDetailActivity
     */
    public void GotoDetail(Expr expr) {
        Intent it = new Intent(this, MinDetailActivity.class);
        it.putExtra("expr", Utils.toJSON(expr));
        startActivity(it);
    }

    /**
     * 在线查询单据
     */
    public void QueryOnline(View v) {
        MinUpdate m = new MinUpdate(expr, session.getMInDao(), session.getMInItemDao());
        cdialog = UIUtils.createLoadingDialog(this, "更新入库单。。。");
        cdialog.show();
        // The page is fetched on the io scheduler and the result is delivered on the main thread,
        // so DocSubscriber can touch the dialog and start the next activity.
        m.loadPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DocSubscriber(m));
    }

    class DocDataHandle implements NetUtils.DataHandle { //处理返回的数据
        private MinUpdate m;
        private MInDao docDao;
        private Query docquery;

        private DocDataHandle(MinUpdate m) {
            this.m = m;
            docDao = session.getMInDao();
        }

        @Override
        public void doit(PortalResult obj) {
            // Built once per call with a placeholder value that setParameter(0, ...) replaces for
            // each row.
            docquery = docDao.queryBuilder().where(MInDao.Properties.Portalid.eq("")).limit(1).build();
            List<List<String>> datas = obj.getRows();
            // The server's total count is stored on MinUpdate so it can decide how many pages
            // remain.
            m.setMaxcnt(obj.getCount());
            List<MIn> ps = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                List<String> data = datas.get(i);
                MIn p = new MIn();

                // Columns are read by fixed position and not in order: store id is column 10 and
                // the active flag is column 11, after the dates and quantity.
                p.setPortalid(Utils.toLong(data.get(0)));
                p.setDocno(data.get(1));
                p.setBilldate(data.get(2));
                p.setStore(data.get(3));
                p.setRemark(data.get(4));
                p.setDoctype(data.get(5));
                p.setStoreId(Utils.toLong(data.get(10)));
                p.setStatus(PortalUtil.Status2Short(data.get(6)));
                p.setUdate(Utils.Str2Date3(data.get(7)));
                p.setCdate(Utils.Str2Date3(data.get(8)));
                p.setTotqty(Utils.toInt(data.get(9)));
                p.setIsactive(PortalUtil.Active2Boolean(data.get(11)));

                // When a local row already has this portal id, its primary key is copied, so
                // saveInTx updates that row instead of inserting a second copy.
                List<MIn> ops = docquery.setParameter(0, p.getPortalid()).list();
                if (ops != null && ops.size() > 0) {
                    p.setId(ops.get(0).getId());
                }
                ps.add(p);
                // Each document is queued on MinUpdate so its item lines can be fetched later.
                m.getItemIds().add(new MinUpdate.Item(p.getPortalid(), session.getMInItemDao()));
            }
            docDao.saveInTx(ps);
        }
    }

    class DocSubscriber extends Subscriber<RetBean> { //处理返回的数据
        private MinUpdate m;

        private DocSubscriber(MinUpdate m) {
            this.m = m;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A NoParamException is handled as the end of the page chain: the dialog closes and
            // the detail screen opens with the current expr.
            if (e instanceof NoParamException) {
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                GotoDetail(expr);
            } else {
                // Any other error stops paging, closes the dialog and shows the error.
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                Toast.makeText(MInActivity.this, "查询失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onNext(RetBean retBean) {
            // A 9999 code starts the next page with a fresh DocSubscriber and leaves the dialog
            // open. Any other code closes the dialog and shows the server message.
            if (retBean.getCode() == 9999) {
                m.loadNextPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DocSubscriber(m));
            } else {
                if (cdialog != null) {
                    cdialog.hide();
                    cdialog.dismiss();
                }
                Toast.makeText(MInActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true when at least one local MIn row with this portal id is active and has status 1.
     */
    public boolean hasItem(long itemid) {
        Long count = dao.queryBuilder()
                .where(MInDao.Properties.Isactive.eq(true))
                .where(MInDao.Properties.Portalid.eq(itemid))
                .where(MInDao.Properties.Status.eq(1), MInDao.Properties.Isactive.eq(true))
                .count();
        return count > 0;
    }

    /**
     * Starting at item, walks forward with m.getNextItem until hasItem accepts one. For example,
     * with items A, B, C where only C qualifies, A and B are skipped and C is returned. It returns
     * null when item is null or the list runs out.
     */
    public MinUpdate.Item nextItem(MinUpdate m, MinUpdate.Item item) {
        if (item != null) {
            do {
                if (hasItem(item.getId())) {
                    return item;
                }
                item = m.getNextItem();
            } while (item != null);
        }
        return null;
    }

    class ItemSubscriber extends Subscriber<RetBean> { //处理返回的数据
        private MinUpdate m;
        private MinUpdate.Item item;

        public ItemSubscriber(MinUpdate m, MinUpdate.Item item) {
            this.m = m;
            this.item = item;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // When one item's pages run out, the next qualifying item is loaded. If none is left,
            // the item index is cleared and a success toast is shown.
            if (e instanceof NoParamException) {
                MinUpdate.Item itm = nextItem(m, m.getNextItem());
                if (itm == null) {
                    m.clearIndexItem();
                    Toast.makeText(MInActivity.this, "明细更新成功", Toast.LENGTH_SHORT).show();
                } else {
                    itm.loadPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemSubscriber(m, itm));
                }
            } else {
                // Any other error reloads the same item from its first page.
                item.loadPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemSubscriber(m, item));
            }
        }

        @Override
        public void onNext(RetBean retBean) {
            // A 9999 code loads the same item's next page. Any other code clears the item index
            // and stops with a toast.
            if (retBean.getCode() == 9999) {
                item.loadNextPage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemSubscriber(m, item));
            } else {
                m.clearIndexItem();
                Toast.makeText(MInActivity.this, "查询失败,服务器访问非法：" + retBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ItemDataHandle implements NetUtils.DataHandle { //处理返回的数据
        private MinUpdate.Item m;
        private MInItemDao itemDao;
        private Query itemquery;

        private ItemDataHandle(MinUpdate.Item m) {
            this.m = m;
            itemDao = session.getMInItemDao();
        }

        @Override
        public void doit(PortalResult obj) {
            // Same placeholder pattern as DocDataHandle: the parameter is replaced per row.
            itemquery = itemDao.queryBuilder().where(MInItemDao.Properties.Portalid.eq("")).limit(1).build();
            List<List<String>> datas = obj.getRows();
            m.setMaxcnt(obj.getCount());
            List<MInItem> ps = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                List<String> data = datas.get(i);
                MInItem p = new MInItem();
                p.setPortalid(Utils.toLong(data.get(0)));
                p.setDoc_portalid(Utils.toLong(data.get(1)));
                p.setAlias_portalid(Utils.toLong(data.get(2)));
                p.setQty(Utils.toInt(data.get(3)));
                p.setQtyin(Utils.toInt(data.get(4)));
                p.setDocno(data.get(5));
                p.setAliasno(data.get(6));
                p.setDesc(data.get(6));
                p.setPdt_portalid(Utils.toLong(data.get(7)));
                p.setAttr_portalid(Utils.toLong(data.get(8)));
                // For an existing row, both the id and the locally stored qtyin are kept, so the
                // server's column 4 value does not overwrite a quantity already on the device.
                List<MInItem> ops = itemquery.setParameter(0, p.getPortalid()).list();
                if (ops != null && ops.size() > 0) {
                    p.setId(ops.get(0).getId());
                    p.setQtyin(ops.get(0).getQtyin());
                }
                ps.add(p);
            }
            itemDao.saveInTx(ps);
        }
    }
}
