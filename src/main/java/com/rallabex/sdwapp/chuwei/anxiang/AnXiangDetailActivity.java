/*
 * Lists stored AnXiangDoc rows for a bill-date range and an optional status, and lets the user
 * open, add or delete them. The range and status arrive as intent extras set by show(). initArags
 * reads them, initData queries the DAO into datas, and initWeiget pushes datas into the
 * RecyclerView adapter and the count label. Opening or adding a document starts another screen for
 * a result, and onActivityResult reruns the query and the refresh whatever comes back. Deleting
 * goes through a confirmation dialog and removes the document's item rows before the document
 * itself.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocDao;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItemDao;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.anxiang.inter.AnXiangDetailAdapterListener;

import java.util.List;

public class AnXiangDetailActivity extends CWBaseActivity implements AnXiangDetailAdapterListener{

    private final static String TAG = AnXiangDetailActivity.class.getSimpleName();
    private final static String DATEBILL_BEG = "datebeg";
    private final static String DATEBILL_END = "dateend";
    private final static String STATE = "state";

    private AnXiangDocDao anXiangDocDao;
    private DaoSession session;

    private AnXiangDetailRecyclerAdapter anXiangDetailRecyclerAdapter;
    private List<AnXiangDoc> datas;
    /**
     * Defaults that are kept when the intent carries no usable bound.
     */
    private String datebeg = "19000101";
    private String dateend = "20991231";
    /**
     * 0 means any status; any other value n selects documents whose status is n - 1 (see
     * initData).
     */
    private int state = 0;

    public static void show(Context context, String beg, String end, int state){
        Intent it = new Intent(context, AnXiangDetailActivity.class);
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
    public int getContentLayoutId() {
        return R.layout.chuwei_anxiang_detail_activity;
    }

    @Override
    public void initWeiget() {
        // The null check covers a call made before any query has filled datas.
        if(datas != null) tx_count.setText(datas.size() + "");
        // The adapter is built once. Later calls, such as the refresh after onActivityResult,
        // reuse it, swap in the new list only when initData replaced it, and then redraw every
        // row.
        if (anXiangDetailRecyclerAdapter == null){
            rcview.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rcview.setAdapter(anXiangDetailRecyclerAdapter = new AnXiangDetailRecyclerAdapter(datas, this));
        }
        else {
            if (datas != anXiangDetailRecyclerAdapter.getItems()) anXiangDetailRecyclerAdapter.setmDataList(datas);
            anXiangDetailRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private int index = 0;
    @Override
    public boolean initArags(Intent intent) {
        session = MyApp.getInstance().getDaoSession();
        anXiangDocDao = session.getAnXiangDocDao();

        String tdatebeg = intent.getStringExtra(DATEBILL_BEG);
        // A missing or empty extra keeps the field's default.
        if(tdatebeg == null || tdatebeg.equals("")) tdatebeg = datebeg;
        datebeg = tdatebeg;

        String tdateend = intent.getStringExtra(DATEBILL_END);
        if(tdateend == null || tdateend.equals("")) tdateend = dateend;
        dateend = tdateend;

        // An absent state extra reads as 0, which is the case with no status filter.
        state = intent.getIntExtra(STATE, 0);
        return true;
    }

    @Override
    public void initData() {

        // Example: state 1 keeps status 0 rows, which show an unchecked switch and a delete
        // button; state 2 keeps status 1 rows, which are shown checked and without delete.
        if(state != 0){
            // Bill dates are compared as text and are inclusive at both ends, so datebeg and
            // dateend must use the same format as the stored bill dates; results come newest
            // first.
            datas = anXiangDocDao.queryBuilder().where(AnXiangDocDao.Properties.Status.eq(state - 1))
                    .where(AnXiangDocDao.Properties.Billdate.ge(datebeg), AnXiangDocDao.Properties.Billdate.le(dateend))
                    .orderDesc(AnXiangDocDao.Properties.Billdate).list();
        }
        else {
            datas = anXiangDocDao.queryBuilder().where(AnXiangDocDao.Properties.Billdate.ge(datebeg), AnXiangDocDao.Properties.Billdate.le(dateend))
                    .orderDesc(AnXiangDocDao.Properties.Billdate).list();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_chuwei, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()){
            case R.id.main_add:
                // RequestCode.Request_Code_Open is the request code. Whatever comes back, onActivityResult reloads the
                // list.
                AnXiangNewActivity.show(this, RequestCode.Request_Code_Open);
        }
        return true;
    }

    @Override
    public void del(View v, final AnXiangDoc anXiangDoc) {
        // indexOf relies on equals; a document that is not in datas gives -1 and opens no dialog.
        final int index = datas.indexOf(anXiangDoc);
        if (index >= 0) {
            showMyDialog("删除单据", "是否删除当前单据【" + anXiangDoc.getOrderno() + "】?", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    // The index captured when the dialog opened is used, so the list and the
                    // adapter drop the same row position.
                    datas.remove(index);

                    anXiangDetailRecyclerAdapter.notifyItemRemoved(index);
                    // Item rows whose Doc_id is this document's id are deleted in one statement
                    // before the document, without detaching any cached item entities.
                    session.getAnXiangDocItemDao().queryBuilder().where(AnXiangDocItemDao.Properties.Doc_id.eq(anXiangDoc.getId())).buildDelete().executeDeleteWithoutDetachingEntities();

                    anXiangDocDao.delete(anXiangDoc);
                    tx_count.setText("" + datas.size());
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, AnXiangDoc anXiangDoc) {
        // index remembers the clicked position. The item screen gets only the document id and is
        // started for a result, so this list reloads on return.
        index = datas.indexOf(anXiangDoc);
        AnXiangItemActivity.show(this, anXiangDoc.getId(), RequestCode.Request_Code_Open);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, AnXiangDoc anXiangDoc) {
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData must run first so that initWeiget hands the freshly queried list to the adapter
        // and the count label.
        initData();
        initWeiget();
    }

    public static class AnXiangDetailViewHolder extends RecyclerAdapter.ViewHolder<AnXiangDoc>{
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

        public AnXiangDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AnXiangDoc anXiangDoc) {
            billdate.setText(anXiangDoc.getBilldate());
            store.setText(anXiangDoc.getStorename());
            state.setChecked(anXiangDoc.getStatus() == 1);
            docno.setText(anXiangDoc.getOrderno());
            totcnt.setText(Utils.toInt(anXiangDoc.getTotcnt(), 0)+"");
            // Status 1 rows cannot be deleted, so their delete area is hidden. Other rows get the
            // document stored as a tag on the button under R.id.anxiang_detail_del_btn, which the
            // click listener in onBindViewHolder reads back.
            if (anXiangDoc.getStatus() == 1)
                layout_delbtn.setVisibility(View.GONE);
            else {
                layout_delbtn.setVisibility(View.VISIBLE);
                button.setTag(R.id.anxiang_detail_del_btn, anXiangDoc);
            }
        }
    }

    /**
     * 单据列表 适配器
     */
    public class AnXiangDetailRecyclerAdapter extends RecyclerAdapter<AnXiangDoc>{

        /**
         * Typed as AnXiangDetailAdapterListener so the delete click can call del(); the activity
         * passes itself here.
         */
        public AnXiangDetailAdapterListener listener;

        public AnXiangDetailRecyclerAdapter(List<AnXiangDoc> dataList, AnXiangDetailAdapterListener listener) {
            super(dataList, listener);
            AnXiangDetailRecyclerAdapter.this.listener = listener;
        }

        @Override
        protected int getItemViewType(int i, AnXiangDoc anXiangDoc) {
            return R.layout.chuwei_anxiang_doc_cell;
        }

        @Override
        protected ViewHolder<AnXiangDoc> onCreateViewHolder(View v, int type) {
            return new AnXiangDetailViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder<AnXiangDoc> holder, int position) {
            super.onBindViewHolder(holder, position);
            final AnXiangDetailViewHolder viewHolder = (AnXiangDetailViewHolder) holder;
            // A new listener is set on each bind. It reads the document from the button's tag at
            // click time rather than capturing a position, so a recycled holder reports the
            // document it was last bound to.
            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.del(v, (AnXiangDoc) viewHolder.button.getTag(R.id.anxiang_detail_del_btn));
                }
            });
        }
    }

}
