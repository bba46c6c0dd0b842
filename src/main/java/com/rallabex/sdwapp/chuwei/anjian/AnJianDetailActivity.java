/*
 * Lists AnJianDoc records stored through greenDAO, filtered by a bill-date range and an optional
 * status, newest Billdate first. show() packs the range and status into an Intent. initArags reads
 * them with defaults, initData runs the query into datas, and initWeiget pushes datas to the count
 * label and the RecyclerView adapter. The nested adapter and holder draw each document and offer a
 * delete button only for documents whose status is not 1. Deletes pass through a confirm dialog in
 * del(), which updates both the list and the database. Returning from any started Activity
 * re-queries and refreshes.
 */
package com.rallabex.sdwapp.chuwei.anjian;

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
import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnJianDocDao;
import com.rallabex.sdwapp.base.greendao.AnJianDocItemDao;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.anjian.inter.AnJianDetailAdapterListener;

import java.util.List;

public class AnJianDetailActivity extends CWBaseActivity implements AnJianDetailAdapterListener {

    private static final String TAG = AnJianDetailActivity.class.getSimpleName();

    private static final String DATEBILL_BEG = "datebeg";
    private static final String DATEBILL_END = "dateend";
    private static final String STATE = "state";

    /**
     * Default bounds, used when the Intent carries no date or an empty one.
     */
    private String datebeg = "19000101";
    private String dateend = "20991231";
    /**
     * 0 means no status filter; any other value n selects documents whose Status is n - 1, see
     * initData.
     */
    private int state = 0;

    private List<AnJianDoc> datas;
    private int index = 0;
    private DaoSession session;
    private AnJianDocDao anJianDocDao;
    private AnJianDetailRecyclerAdapter anJianDetailRecyclerAdapter;

    @BindView(R.id.doc_count_tv) TextView tx_count;
    @BindView(R.id.rc_list) RecyclerView rcview;

    public static void show(Context context, String datebeg, String dateend, int state){
        Intent intent = new Intent(context, AnJianDetailActivity.class);
        intent.putExtra(DATEBILL_BEG, datebeg);
        intent.putExtra(DATEBILL_END, dateend);
        intent.putExtra(STATE, state);

        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.chuwei_anjian_detail_activity;
    }

    /**
     * Can run more than once. The first call attaches a layout manager and an adapter over datas.
     * Later calls hand the adapter the new list only when initData produced a different instance,
     * then redraw every row.
     */
    @Override
    public void initWeiget() {
        // datas stays null until initData runs; while it is null the count label is left as it is.
        if(datas != null)
            tx_count.setText("" + datas.size());

        if(anJianDetailRecyclerAdapter == null){
            rcview.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rcview.setAdapter((anJianDetailRecyclerAdapter = new AnJianDetailRecyclerAdapter(datas, this)));
        }else{
            if(datas != anJianDetailRecyclerAdapter.getItems()){
                anJianDetailRecyclerAdapter.setmDataList(datas);
            }
            anJianDetailRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also opens the DAO that initData and del use. A null or empty date extra keeps the default,
     * and a missing state becomes 0. Always returns true.
     */
    @Override
    public boolean initArags(Intent intent) {
        session = MyApp.getInstance().getDaoSession();
        anJianDocDao = session.getAnJianDocDao();
        String begin = intent.getStringExtra(DATEBILL_BEG);
        if(begin == null || begin.equals(""))
            begin = datebeg;
        datebeg = begin;

        String end = intent.getStringExtra(DATEBILL_END);
        if(end == null || end.equals(""))
            end = dateend;
        dateend = end;

        state = intent.getIntExtra(STATE, 0);

        return true;
    }

    /**
     * Example: state 2 keeps documents with Status 1 and Billdate between datebeg and dateend,
     * both inclusive; state 0 drops the status condition. Both branches build a new list ordered
     * by Billdate descending.
     */
    @Override
    public void initData() {
        if(state != 0){
            datas = anJianDocDao.queryBuilder()
                    .where(AnJianDocDao.Properties.Status.eq(state - 1))
                    .where(AnJianDocDao.Properties.Billdate.ge(datebeg),
                            AnJianDocDao.Properties.Billdate.le(dateend)).orderDesc(AnJianDocDao.Properties.Billdate).list();
        }else{
            datas = anJianDocDao.queryBuilder()
                    .where(AnJianDocDao.Properties.Billdate.ge(datebeg),
                            AnJianDocDao.Properties.Billdate.le(dateend)).orderDesc(AnJianDocDao.Properties.Billdate).list();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_chuwei, menu);

        // Adds the menu_chuwei items after the base class has built its menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, main_add or not, after the base class has handled it.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();

        if(itemId == R.id.main_add){//新建按钮
            // RequestCode.Request_Code_Open is the request code. Any result reloads the list in onActivityResult.
            AnJianNewActivity.show(this, RequestCode.Request_Code_Open);
        }
        return true;
    }

    /**
     * Looks the document up in datas; a document that is not found (index -1) gets no dialog.
     */
    @Override
    public void del(View v, final AnJianDoc anJianDoc) {
                final int index = datas.indexOf(anJianDoc);
                if(index >= 0){
                    showMyDialog("删除单据", "是否删除当前单据【" + anJianDoc.getOrderno() + "】?", new IBaseView.DialogCallback() {
                                @Override
                                public void success(DialogInterface dialog, int which) {
                                    // Order on confirm: drop the row from datas and notify the
                                    // adapter at that same index, delete the document's items by
                                    // Doc_id, delete the document itself, then refresh the count.
                                    datas.remove(index);//本地列表删除
                                    anJianDetailRecyclerAdapter.notifyItemRemoved(index);

                                    // A bulk delete by query;
                                    // executeDeleteWithoutDetachingEntities leaves any item
                                    // entities cached in the session untouched.
                                    session.getAnJianDocItemDao().queryBuilder()
                                            .where(AnJianDocItemDao.Properties.Doc_id.eq(anJianDoc.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                                    anJianDocDao.delete(anJianDoc);//数据库中删除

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

    /**
     * Remembers the tapped document's position and opens its items with the same request code, so
     * returning triggers the reload in onActivityResult.
     */
    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, AnJianDoc anJianDoc) {
        index = datas.indexOf(anJianDoc);
        AnJianItemActivity.show(this, anJianDoc.getId(), RequestCode.Request_Code_Open);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, AnJianDoc anJianDoc) {

    }

    /**
     * Ignores requestCode and resultCode: any returning Activity causes a fresh query and a full
     * redraw.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
        initWeiget();
    }

    /**
     * Keeps its own reference to the listener so the delete button can reach del(). Every row uses
     * the chuwei_anjian_doc_cell layout, which is also returned as the view type.
     */
    public class AnJianDetailRecyclerAdapter extends RecyclerAdapter<AnJianDoc>{

        public AnJianDetailAdapterListener listener;

        public AnJianDetailRecyclerAdapter(List<AnJianDoc> anJianDocs, AnJianDetailAdapterListener listener) {
            super(anJianDocs, listener);

            this.listener = listener;
        }

        @Override
        protected int getItemViewType(int position, AnJianDoc anJianDoc) {
            return R.layout.chuwei_anjian_doc_cell;
        }

        @Override
        protected ViewHolder<AnJianDoc> onCreateViewHolder(View root, int viewType) {
            return new AnJianDetailViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder<AnJianDoc> holder, int position) {
            super.onBindViewHolder(holder, position);

            // A new click listener is set on each bind. It reads the document from the button's
            // tag rather than from position, so the callback gets the document last bound to that
            // row.
            final AnJianDetailViewHolder h = (AnJianDetailViewHolder)holder;
            //删除按钮处理
            h.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.del(v, (AnJianDoc) h.button.getTag(R.id.anjian_detail_del_btn));
                }
            });
        }
    }

    /**====================================分界线================================================================**/

    public static class AnJianDetailViewHolder extends RecyclerAdapter.ViewHolder<AnJianDoc> {
        @BindView(R.id.doc_billdate) TextView billdate;
        @BindView(R.id.doc_store) TextView store;
        @BindView(R.id.doc_state) Switch state;
        @BindView(R.id.doc_docno) TextView docno;
        @BindView(R.id.doc_totcnt) TextView totcnt;
        @BindView(R.id.del_doc_btn) Button button;
        @BindView(R.id.layout_delbtn) LinearLayout layout_delbtn;

        public AnJianDetailViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Status 1 shows the switch on and hides the delete area. Any other status shows the area
         * and tags the button with the document that del() will receive. The tag is set only in
         * that branch, and the button cannot be reached otherwise.
         */
        @Override
        protected void onBind(AnJianDoc doc) {
            billdate.setText(doc.getBilldate());
            store.setText(doc.getStorename());
            state.setChecked(doc.getStatus() == 1);
            docno.setText(doc.getOrderno());
            totcnt.setText("" + Utils.toInt(doc.getTotcnt(),0));

            if(doc.getStatus() == 1){
                layout_delbtn.setVisibility(View.GONE);
            }else{
                layout_delbtn.setVisibility(View.VISIBLE);
                button.setTag(R.id.anjian_detail_del_btn, doc);
            }
        }
    }
}
