/*
 * Lists the pickup documents stored in the local greenDAO database that match a document-number
 * fragment, a bill-date range, an upload filter and the logged-in picker, and lets the user open
 * or delete them. onCreate gets the DAOs from the session, reads the Intent extras, runs the query
 * and then builds the RecyclerView, in that order, because the query needs the extras and the
 * adapter is built over the query result. Tapping a row opens its item screen. If no item rows are
 * stored for that document yet, they are first fetched over the network. Deleting a row removes
 * the document and its item and location-item rows.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.greendao.PickupDao;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupItemDao;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItemDao;
import com.rallabex.sdwapp.base.net.impl.PortalNet4DB;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.net.impl.outpickup.PickupItemQueryNet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 单据明细列表
 */
public class PickupDetailActivity extends BarActivity implements RecyclerAdapter.AdapterListener<Pickup> {

    /**
     * Intent extra keys, written by show and read back by initArgs.
     */
    private static final String PARAM_DATEBEG = "PARAM_DATEBEG";
    private static final String PARAM_DATEEND = "PARAM_DATEEND";
    private static final String PARAM_UPSTATUS = "PARAM_UPSTATUS";

    private static final String PARAM_DOCNO = "PARAM_DOCNO";
    private static final String TAG = PickupDetailActivity.class.getSimpleName();
    @BindView(R.id.listView)
    RecyclerView listView;

    private String datebeg;
    private String dateend;
    private String docno;
    /**
     * Upload filter used by initData: 2 keeps uploaded documents, 1 keeps documents not yet
     * uploaded, and any other value adds no upload condition. The default is 1 when the extra is
     * missing.
     */
    private int upStatus;
    //数据源
    private List<Pickup> datas = new ArrayList<>();

    /**
     * Click guard for onItemClick. It is set when a row is tapped and cleared by onActivityResult
     * or by a failed item query, so while it is set, further taps are ignored.
     */
    private boolean isruning = false;


    /**
     * begTime and endTime become the inclusive bounds of the bill-date filter, because initData
     * compares with ge and le.
     */
    public static void show(Activity context, String docno, String begTime, String endTime, int upStatus) {
        Intent it = new Intent(context, PickupDetailActivity.class);
        it.putExtra(PARAM_DATEBEG, begTime);
        it.putExtra(PARAM_DATEEND, endTime);
        it.putExtra(PARAM_DOCNO, docno);
        it.putExtra(PARAM_UPSTATUS, upStatus);
        context.startActivity(it);
    }


    @BindView(R.id.doc_cnt_tv)
    TextView doc_cnt_tv;
    PickupDao pickupDao;
    PickupItemDao pickupItemDao;
    PickupSlocationItemDao pickupSlocationItemDao;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickup_detail_activity);
        unbinder = ButterKnife.bind(this);

        pickupDao = session.getPickupDao();
        pickupItemDao = session.getPickupItemDao();
        pickupSlocationItemDao = session.getPickupSlocationItemDao();

        // Extras must be read before initData, since the query uses docno, upStatus and the dates.
        initArgs();
        initData();
        initWeiget();
    }

    private void initArgs() {
        Intent it = getIntent();
        docno = it.getStringExtra(PARAM_DOCNO);
        datebeg = it.getStringExtra(PARAM_DATEBEG);
        dateend = it.getStringExtra(PARAM_DATEEND);
        upStatus = it.getIntExtra(PARAM_UPSTATUS, 1);
    }

    PickupDetailRecyclerAdapter recyclerAdapter;

    /**
     * The first call sets the layout manager and creates the adapter over datas. Later calls, from
     * onActivityResult, only redraw the rows. Either way the count label shows the current list
     * size.
     */
    private void initWeiget() {

        if (recyclerAdapter == null) {
            listView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            listView.setAdapter(recyclerAdapter = new PickupDetailRecyclerAdapter(datas, this));
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }
        // Concatenating with "" turns the int into text. Passing the int itself to setText would
        // treat it as a string resource id.
        doc_cnt_tv.setText("" + datas.size());
    }


    /**
     * Replaces datas with the query result. It is called only from onCreate, before the adapter is
     * created over datas.
     */
    private void initData() {

        QueryBuilder builder = pickupDao.queryBuilder();
        {
            // When docno is not empty it is matched as a substring anywhere in OutDocno, so "123"
            // matches "A1234".
            if (!Utils.isEmpty(docno))
                builder.where(PickupDao.Properties.OutDocno.like("%" + docno + "%"));

            // For the not-uploaded case, a null upload status counts as not uploaded, the same as
            // 0.
            if (upStatus == 2) {
                //已传
                builder.where(PickupDao.Properties.Upstatus.eq(1));
            } else if (upStatus == 1) {
                //未传
                builder.whereOr(PickupDao.Properties.Upstatus.eq(0), PickupDao.Properties.Upstatus.isNull());
            }

            // 过滤单据
            builder.where(PickupDao.Properties.Status.eq(1), PickupDao.Properties.Isactive.eq(true))
                    .where(PickupDao.Properties.OutBilldate.le(dateend), PickupDao.Properties.OutBilldate.ge(datebeg))
                    //过滤拣货员
                    .where(PickupDao.Properties.Pickerid.eq(sysUser.getPortalid()));


        }
        // The where calls are joined with AND, so each listed document has status 1, is active,
        // has a bill date within datebeg to dateend inclusive, passes the number and upload
        // filters, and belongs to the logged-in picker.
        datas = builder.list();


    }


    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, Pickup pickup) {

        // The flag is set before any work, so only a click made while it is false opens a
        // document. It is cleared when the query fails or the item screen returns.
        if (!isruning) {
            isruning = true;

            int cnt = 0;
            // Counts the document's stored item rows by pid. count on the quantity column skips
            // rows whose quantity is null.
            Cursor cursor = session.getDatabase().rawQuery("select count(" + PickupItemDao.Properties.Qty.columnName + ")  from PICKUP_ITEM where " + PickupItemDao.Properties.DocPid.columnName + " = " + pickup.getPid(), new String[0]);
            if (cursor.moveToFirst()) {
                cnt = cursor.getInt(0);
            }

            // Closed before the branch so the cursor is not left open while the network request
            // runs.
            cursor.close();

            // With no counted item rows, the items are fetched first. The loading dialog stays up
            // until one of the two callbacks dismisses it.
            if (cnt == 0) {
                Dialog dialog = UIUtils.createLoadingDialog(this, "查询明细中。。。");
                dialog.show();
                PickupItemQueryNet pickupItemQueryNet = new PickupItemQueryNet(pickup.getPid());
                pickupItemQueryNet.run(new PortalNet4DB.Callback<List<PickupItem>>() {
                    @Override
                    public void call(List<PickupItem> pickupItems) {
                        dialog.dismiss();
                        // isruning stays set here. onActivityResult clears it when the item screen
                        // returns.
                        PickupItemActivity.show(PickupDetailActivity.this, pickup.getId());
                    }
                }, new PortalNet4DB.Callback<String>() {
                    @Override
                    public void call(String message) {
                        UIUtils.ToastError(message);
                        dialog.dismiss();
                        // Cleared so the user can tap a row again after the error.
                        isruning = false;
                    }
                });

            } else {
                //进入明细界面
                PickupItemActivity.show(this, pickup.getId());
            }

        }

    }


    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, Pickup pickup) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result clears the click guard and redraws the rows and count from the
        // current list.
        isruning = false;
        initWeiget();
    }


    /**
     * Nothing happens if the pickup is not in datas. Otherwise it is removed from the list and
     * database together with all item and location-item rows that have its pid, and the row at its
     * old index is removed from the view.
     */
    private void delete(Pickup pickup) {
        int index = datas.indexOf(pickup);
        Log.i(TAG, "del: " + index + " " + pickup.getOutDocno() + " " + pickup.getDoc_no());
        if (index >= 0) {
            // The index is read before removal because notifyItemRemoved needs the old position.
            // indexOf and remove both match by Pickup.equals.
            datas.remove(pickup);
            pickupDao.delete(pickup);
            // These bulk deletes run as SQL without detaching entities, so item objects already
            // loaded into the session are not detached by them.
            pickupItemDao.queryBuilder().where(PickupItemDao.Properties.DocPid.eq(pickup.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            pickupSlocationItemDao.queryBuilder().where(PickupSlocationItemDao.Properties.DocPid.eq(pickup.getPid())).buildDelete().executeDeleteWithoutDetachingEntities();
            recyclerAdapter.notifyItemRemoved(index);
            doc_cnt_tv.setText("" + datas.size());
        }
    }

    /***
     * Recycler 适配器
     */
    class PickupDetailRecyclerAdapter extends RecyclerAdapter<Pickup> {

        public PickupDetailRecyclerAdapter(List<Pickup> datas, AdapterListener<Pickup> listener) {
            super(datas, listener);
        }

        @Override
        protected int getItemViewType(int position, Pickup o) {
            // There is only one view type: every row uses the pickup cell layout.
            return R.layout.pickup_doc_cell;
        }

        @Override
        protected ViewHolder<Pickup> onCreateViewHolder(View root, int viewType) {
            return new PickupViewHolder(root);
        }

        /**
         * ViewHolder
         */
        class PickupViewHolder extends RecyclerAdapter.ViewHolder<Pickup> {

            /**
             * Set on each bind, so del acts on the document this reused row currently shows.
             */
            private Pickup pickup;

            @BindView(R.id.doc_docno)
            TextView doc_docno;

            @BindView(R.id.doc_billdate)
            TextView doc_billdate;

            @BindView(R.id.doc_doc_no)
            TextView doc_doc_no;

            @BindView(R.id.doc_store)
            TextView doc_store;

            @BindView(R.id.doc_remark)
            TextView doc_remark;


            @BindView(R.id.doc_doc_status)
            TextView doc_doc_status;


            public PickupViewHolder(View itemView) {
                super(itemView);
            }

            @OnClick(R.id.del_btn)
            void del(View view) {
                // The activity's delete (records and count), not the adapter's list-only delete.
                PickupDetailActivity.this.delete(pickup);
            }

            @Override
            protected void onBind(Pickup instance) {
                pickup = instance;
                doc_docno.setText(instance.getOutDocno());
                doc_doc_no.setText(instance.getDoc_no());
                doc_store.setText(instance.getStoreName());
                doc_remark.setText(instance.getRemark());
                doc_billdate.setText(instance.getOutBilldate());
                // The stored upload status is shown as text through PortalUtil.Short2Upstatus.
                doc_doc_status.setText(PortalUtil.Short2Upstatus(instance.getUpstatus()));
            }
        }
    }

}
