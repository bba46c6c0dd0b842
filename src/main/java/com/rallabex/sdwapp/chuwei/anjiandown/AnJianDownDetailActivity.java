/*
 * Lists AnJianDown documents stored through greenDAO, filtered by a bill-date range and an
 * optional status passed in through show, with the newest bill date first. initArags reads the
 * extras and initData queries the DAO into datas. initWeiget then shows the count and binds datas
 * to the nested adapter, whose rows are drawn by AnJianDownDetailViewHolder. After a confirmation,
 * deleting a row removes its item records and then the document. Opening or adding a document
 * starts another activity for a result, and any result reloads the list through initData and
 * initWeiget.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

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
import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.AnJianDownDao;
import com.rallabex.sdwapp.base.greendao.AnJianDownItemDao;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.anjiandown.inter.AnJianDownDetailAdapterListener;

import java.util.List;

public class AnJianDownDetailActivity extends CWBaseActivity implements AnJianDownDetailAdapterListener{
    /**
     * Intent extra keys shared by show and initArags.
     */
    private static final String DATEBILL_BEG = "datebeg";
    private static final String DATEBILL_END = "dateend";
    private static final String STATE = "state";
    private static final String TAG = AnJianDownDetailActivity.class.getSimpleName();

    /**
     * The defaults span every plausible bill date. Bill dates are compared as strings, so the
     * bounds must use the same text format as the stored dates for ge and le to follow date order.
     */
    private String datebeg="19000101";
    private String dateend = "20991231";
    /**
     * 0 means no status filter. Any other value n selects documents whose Status equals n - 1.
     */
    private int state = 0;
    /**
     * Position in datas of the row last opened through onItemClick.
     */
    private int index=0;
    private AnJianDownDao anJianDownDao;
    private List<AnJianDown> datas;
    private DaoSession session;
    private AnJianDownDetailRecyclerAdapter anJianDownDetailRecyclerAdapter;
    @BindView(R.id.rc_list)
    RecyclerView rcview;
    @BindView(R.id.doc_count_tv)
    TextView tx_count;
    /**
     * Starts the list without asking for a result. An empty date string falls back to the default
     * bound in initArags.
     */
    public static void show(Context context, String datebeg, String dateend, int state){
        Intent it = new Intent(context, AnJianDownDetailActivity.class);
        it.putExtra(DATEBILL_BEG, datebeg);
        it.putExtra(DATEBILL_END, dateend);
        it.putExtra(STATE, state);
        context.startActivity(it);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.chuwei_anjian_detail_activity;
    }

    @Override
    public void initWeiget() {
        // Also called from onActivityResult, so it has to handle both the first setup and a
        // refresh.
        if (datas != null)
            tx_count.setText(datas.size() + "");

        // The first call creates the layout manager and adapter. Later calls reuse the adapter,
        // swap in the list only when initData produced a different list object, and then redraw
        // every row.
        if (anJianDownDetailRecyclerAdapter == null) {
            rcview.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rcview.setAdapter(anJianDownDetailRecyclerAdapter = new AnJianDownDetailRecyclerAdapter(datas, this));
        } else {
            if (datas != anJianDownDetailRecyclerAdapter.getItems())
                anJianDownDetailRecyclerAdapter.setmDataList(datas);
            anJianDownDetailRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean initArags(Intent intent) {
        // The session is kept so del can reach the item DAO as well as the document DAO.
        session = MyApp.getInstance().getDaoSession();
        anJianDownDao = session.getAnJianDownDao();

        String s=intent.getStringExtra(DATEBILL_BEG);
        // A missing or empty extra keeps the field's default. For example, passing "" as datebeg
        // widens the range back to 19000101.
        if(s==null||s.equals(""))s=datebeg;
        datebeg=s;

        s=intent.getStringExtra(DATEBILL_END);
        if(s==null||s.equals(""))s=dateend;
        dateend=s;

        // Defaults to 0, the unfiltered case.
        state=intent.getIntExtra(STATE,0);
        return true;
    }

    @Override
    public void initData() {
        // Example: state 2 queries Status == 1, and state 1 queries Status == 0. Both date bounds
        // are inclusive, and the newest bill date comes first.
        if (state!=0){
            datas = anJianDownDao.queryBuilder().where(AnJianDownDao.Properties.Status.eq(state - 1))
                    .where(AnJianDownDao.Properties.Billdate.ge(datebeg), AnJianDownDao.Properties.Billdate.le(dateend))
                    .orderDesc(AnJianDownDao.Properties.Billdate).list();
        }
        else{
            // Same date range and order, with no status condition.
            datas = anJianDownDao.queryBuilder()
                    .where(AnJianDownDao.Properties.Billdate.ge(datebeg), AnJianDownDao.Properties.Billdate.le(dateend))
                    .orderDesc(AnJianDownDao.Properties.Billdate).list();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu_chuwei,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int itemId=item.getItemId();
        if (itemId == R.id.main_add) {
            // Request code RequestCode.Request_Code_Open only matters so that onActivityResult fires and reloads the list
            // on return.
            AnJianDownNewActivity.show(this, RequestCode.Request_Code_Open);
        }
        return true;
    }

    @Override
    public void del(View v, final AnJianDown anJianDown) {
        // The position is found when the button is pressed and reused inside the dialog callback.
        // A document that is not in datas is ignored, and no dialog is shown.
        final int index=datas.indexOf(anJianDown);
        if(index>=0){
            String orderno= anJianDown.getOrderno();
            // The confirmation dialog names the order number. Nothing is deleted unless success
            // runs.
            showMyDialog("删除单据", "是否删除当前单据【" + orderno + "】?", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    // The list and adapter are updated before the database so the row's removal is
                    // animated. The database deletes follow.
                    datas.remove(index);
                    anJianDownDetailRecyclerAdapter.notifyItemRemoved(index);
                    // Item rows that reference this document through Doc_id are bulk-deleted
                    // before the document itself, so no item is left pointing at a removed header.
                    // Item entities already loaded stay attached to the session.
                    session.getAnJianDownItemDao().queryBuilder()
                            .where(AnJianDownItemDao.Properties.Doc_id.eq(anJianDown.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    anJianDownDao.delete(anJianDown);
                    // The count shown follows the in-memory list size, not a fresh query.
                    tx_count.setText(""+datas.size());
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
    public void onItemClick(RecyclerAdapter.ViewHolder holder, AnJianDown obj) {
        // The items screen is opened for a result, so returning from it reloads this list.
        index=datas.indexOf(obj);
        AnJianDownItemActivity.show(this, obj.getId(),RequestCode.Request_Code_Open);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, AnJianDown obj) {

    }

    /**
     * Adapter over datas. It uses one row layout for every item and sends each row's delete-button
     * click to the listener, which is this activity.
     */
    public class AnJianDownDetailRecyclerAdapter extends RecyclerAdapter<AnJianDown> {
        public AnJianDownDetailAdapterListener listener;

        public AnJianDownDetailRecyclerAdapter(List<AnJianDown> items, AnJianDownDetailAdapterListener listener) {
            super(items, listener);
            this.listener = listener;
        }

        @Override
        protected int getItemViewType(int position, AnJianDown obj) {
            // The layout id also serves as the view type, so all rows share one type.
            return R.layout.chuwei_anjian_doc_cell;
        }

        @Override
        protected ViewHolder<AnJianDown> onCreateViewHolder(View root, int viewType) {
            return new AnJianDownDetailViewHolder(root);
        }

        @Override
        public void onBindViewHolder(ViewHolder<AnJianDown> holder, int position) {
            // The click handler reads the document from the button's tag, which is set in onBind.
            // It does not capture the position, so it follows whichever document the row currently
            // shows.
            super.onBindViewHolder(holder, position);
            final AnJianDownDetailViewHolder h = (AnJianDownDetailViewHolder) holder;
            h.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.del(v, (AnJianDown) h.button.getTag(R.id.anjian_detail_del_btn));
                    }
                }
            });
        }
    }
    /**
     * Holds one row's views. Its fields are filled by the matching ViewBinding class.
     */
    public static class AnJianDownDetailViewHolder extends RecyclerAdapter.ViewHolder<AnJianDown>{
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

        public AnJianDownDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AnJianDown obj) {
            billdate.setText(obj.getBilldate());
            store.setText(obj.getStorename());
            // Status 1 turns the switch on and hides the delete area, so such documents cannot be
            // deleted from this list. Any other status shows the delete area and tags the button
            // with the document for del.
            state.setChecked(obj.getStatus() == 1);
            docno.setText(obj.getOrderno());
            // A total count that Utils.toInt cannot read is shown as 0.
            totcnt.setText(Utils.toInt(obj.getTotcnt(), 0) + "");
            if (obj.getStatus() == 1){
                layout_delbtn.setVisibility(View.GONE);
            }
            else {
                layout_delbtn.setVisibility(View.VISIBLE);
                button.setTag(R.id.anjian_detail_del_btn, obj);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, triggers a new query and a
        // full redraw.
        initData();
        initWeiget();
    }
}
