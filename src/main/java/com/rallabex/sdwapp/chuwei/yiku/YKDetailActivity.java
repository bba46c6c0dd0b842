/*
 * Shows the stock moves stored locally by greenDAO, filtered by bill date and optional status,
 * newest bill date first. show packs the filter into intent extras. CWBaseActivity then calls
 * initData, which reads the extras and queries, followed by initWeiget, which shows the count and
 * fills the list. onActivityResult repeats both steps. Deleting a move confirms in a dialog, then
 * removes the row and deletes the move's from-lines, to-lines and the move itself. datas and
 * adapter are shared by all of these steps.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemFromDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemToDao;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.yiku.inter.YKDetailAdapterListener;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 移库单据列表: the local stock moves whose bill date lies in the range, optionally of one status;
 * a move not uploaded can be deleted with its lines.
 */
public class YKDetailActivity extends CWBaseActivity implements YKDetailAdapterListener {
    /**
     * Extra keys written by show and read back in initData.
     */
    private final static String DATEBILL_BEG = "datebeg";
    private final static String DATEBILL_END = "dateend";
    private final static String STATE = "state";

    private YiKuDao yiKuDao;
    /**
     * Replaced by every initData and handed to the adapter; del removes from it by position.
     */
    private List<YiKu> datas;
    private YKDetailRecyclerAdapter adapter;

    /**
     * A state of 0 means no status filter. Any other value n lists moves with status n - 1.
     */
    public static void show(Context context, String beg, String end, int state){
        // For example, show(ctx, "20200101", "20200131", 2) lists January moves whose status is 1.
        Intent it = new Intent(context, YKDetailActivity.class);
        it.putExtra(DATEBILL_BEG, beg);
        it.putExtra(DATEBILL_END, end);
        it.putExtra(STATE, state);
        context.startActivity(it);
    }

    @BindView(R.id.doc_count_tv)
    TextView tx_count;
    @BindView(R.id.rc_list)
    RecyclerView rcview;

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anxiang_detail_activity;
    }

    @Override
    protected void initData() {
        yiKuDao = session.getYiKuDao();
        Intent intent = getIntent();
        int state = intent.getIntExtra(STATE, 0);
        // Bill dates are yyyyMMdd text, so the bounds compare as strings; a missing bound is open.
        String datebeg = intent.getStringExtra(DATEBILL_BEG);
        String dateend = intent.getStringExtra(DATEBILL_END);
        // A null or empty bound falls back to 19000101 or 20991231. The two conditions in one
        // where call must both hold.
        QueryBuilder<YiKu> qb = yiKuDao.queryBuilder()
                .where(YiKuDao.Properties.Billdate.ge(datebeg == null || datebeg.equals("") ? "19000101" : datebeg),
                        YiKuDao.Properties.Billdate.le(dateend == null || dateend.equals("") ? "20991231" : dateend));
        // A state of 2 becomes Status = 1; state 0 adds no condition.
        if (state != 0) qb.where(YiKuDao.Properties.Status.eq(state - 1));
        // Descending text order of yyyyMMdd is also newest-date-first.
        datas = qb.orderDesc(YiKuDao.Properties.Billdate).list();
    }

    @Override
    protected void initWeiget() {
        tx_count.setText(datas.size() + "");
        // The first call creates the layout manager and adapter. Later calls from onActivityResult
        // only swap in the new list.
        if (adapter == null) {
            rcview.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rcview.setAdapter(adapter = new YKDetailRecyclerAdapter(datas, this));
        } else {
            adapter.setmDataList(datas);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_chuwei, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // main_add opens the screen for a new move; other items only reach the base handler.
        if (item.getItemId() == R.id.main_add) {
            YKNewActivity.show(this);
        }
        // Every item is reported as handled, whatever the base class returned.
        return true;
    }

    @Override
    public void del(View v, final YiKu doc) {
        // The position is taken before the dialog and reused in its callback. A doc no longer in
        // the list does nothing.
        final int index = datas.indexOf(doc);
        if (index < 0) return;
        showMyDialog("删除单据", "是否删除当前单据【" + doc.getOrderno() + "】?", new IBaseView.DialogCallback() {
            @Override
            public void success(DialogInterface dialog, int which) {
                // The row leaves the screen before the database rows are deleted.
                datas.remove(index);
                adapter.notifyItemRemoved(index);
                // Lines of both sides are deleted by Doc_id with a bulk SQL delete. This leaves
                // already loaded line entities in the session cache.
                session.getYiKuItemFromDao().queryBuilder().where(YiKuItemFromDao.Properties.Doc_id.eq(doc.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                session.getYiKuItemToDao().queryBuilder().where(YiKuItemToDao.Properties.Doc_id.eq(doc.getId()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                // The move itself goes last, after its from- and to-lines.
                yiKuDao.delete(doc);
                tx_count.setText("" + datas.size());
                dialog.dismiss();
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, YiKu doc) {
        // The request code brings control back to onActivityResult, which reloads the list.
        YKItemActivity.show(this, doc.getId(), RequestCode.Request_Code_Open);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, YiKu doc) {

    }

    /**
     * Whatever comes back from the item screen, the list is read again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of requestCode and resultCode, so edits made on the item screen show
        // up.
        initData();
        initWeiget();
    }

    /**
     * One move: the switch shows status 1 (uploaded); the others keep a delete button.
     */
    public static class YKDetailViewHolder extends RecyclerAdapter.ViewHolder<YiKu> {
        @BindView(R.id.doc_billdate)
        TextView billdate;
        @BindView(R.id.doc_store)
        TextView store;
        @BindView(R.id.doc_docno)
        TextView docno;
        @BindView(R.id.doc_totcnt)
        TextView totcnt;
        @BindView(R.id.doc_state)
        Switch state;
        @BindView(R.id.del_doc_btn)
        Button button;
        @BindView(R.id.layout_delbtn)
        LinearLayout layout_delbtn;

        public YKDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(YiKu doc) {
            billdate.setText(doc.getBilldate());
            store.setText(doc.getStorename());
            docno.setText(doc.getOrderno());
            // The from-side total is shown, with 0 when it cannot be read as a number.
            totcnt.setText(Utils.toInt(doc.getTotcnt_from(), 0) + "");
            state.setChecked(Utils.toInt(doc.getStatus(), 0) == 1);
            // Only a move with status 1 hides its delete button.
            layout_delbtn.setVisibility(state.isChecked() ? View.GONE : View.VISIBLE);
            // The row's current move is kept on the button, so the click listener reads the move
            // shown now, even in a recycled holder.
            button.setTag(R.id.yiku_detail_del_btn, doc);
        }
    }

    public class YKDetailRecyclerAdapter extends RecyclerAdapter<YiKu> {

        public YKDetailRecyclerAdapter(List<YiKu> dataList, YKDetailAdapterListener listener) {
            super(dataList, listener);
        }

        @Override
        protected int getItemViewType(int position, YiKu doc) {
            return R.layout.chuwei_anxiang_doc_cell;
        }

        @Override
        protected ViewHolder<YiKu> onCreateViewHolder(View root, int viewType) {
            return new YKDetailViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder<YiKu> holder, int position) {
            // The base call runs onBind first, so the tag read by the listener is already set.
            super.onBindViewHolder(holder, position);
            final Button button = ((YKDetailViewHolder) holder).button;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag, not the position, picks the move, and the activity's del confirms
                    // and deletes it.
                    del(v, (YiKu) button.getTag(R.id.yiku_detail_del_btn));
                }
            });
        }
    }
}
