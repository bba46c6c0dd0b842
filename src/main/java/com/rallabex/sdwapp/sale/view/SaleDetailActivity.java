/*
 * Shows a list of sale documents whose bill date falls in a given range, optionally filtered by
 * status, and lets the user delete them or open their items. show() packs the range and status
 * into the Intent, and initArags reads them back and also takes saleDao from the session. initData
 * then queries with greenDAO, and initWeiget binds the result and its count to the RecyclerView. A
 * row's delete button goes from the holder's del to the activity's del, then to a confirmation
 * dialog, an optional server call and finally delhelp. Returning from SaleItemActivity reruns
 * initData and then initWeiget.
 */
package com.rallabex.sdwapp.sale.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleDao;
import com.rallabex.sdwapp.base.greendao.SaleItemDao;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;
import com.rallabex.sdwapp.sale.contract.SaleDetailContract;
import com.rallabex.sdwapp.sale.inter.SaleDetailAdapterListener;
import com.rallabex.sdwapp.sale.net.impl.NetUpdateData;
import com.rallabex.sdwapp.sale.persenter.SaleDetailPersenter;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailActivity extends BaseActivity<SaleDetailContract.Presenter> implements SaleDetailContract
        .View ,SaleDetailAdapterListener{

    private static final String STATE = "state";
    private static final String DATEBILL_BEG = "datebeg";
    private static final String DATEBILL_END = "dateend";
    private String datebeg;
    private String dateend;
    private int state;

    /**
     * state 0 means every status; any other value n selects documents whose Status is n - 1.
     */
    public static void show(Context context,String datebeg,String dateend,int state){
        Intent it = new Intent(context,SaleDetailActivity.class);
        it.putExtra(DATEBILL_BEG,datebeg);
        it.putExtra(DATEBILL_END,dateend);
        it.putExtra(STATE,state);
        context.startActivity(it);
    }

    @Override
    protected boolean isCanAdd() {
        return true;
    }

    @Override
    protected boolean initArags(Intent data) {
        saleDao = session.getSaleDao();
        String str = data.getStringExtra(DATEBILL_BEG);
        if (str == null || str.equals("")) {
            str = datebeg;
        }
        datebeg = str;
        str = data.getStringExtra(DATEBILL_END);
        if (str == null || str.equals("")) {
            str = dateend;
        }
        dateend = str;
        // If the extra is absent, this defaults to 0, which means no status filter.
        state = data.getIntExtra(STATE,0);
        return true;
    }

    @BindView(R.id.rv_list)
    RecyclerView rcview;
    @BindView(R.id.doc_count_tv)
    TextView doc_count_tv;

    SaleDetailRecyclerAdapter saleDetailRecyclerAdapter;

    private SaleDao saleDao;

    @Override
    protected IBasePresenter initPersenter() {
        return new SaleDetailPersenter(this);
    }

    private List<Sale> datas = null;

    private List<Object> items = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // Both bounds are inclusive and the newest bill date comes first. For example, state 2
        // keeps only rows with Status 1.
        if(state != 0) {
            datas = saleDao.queryBuilder()
                    .where(SaleDao.Properties.Status.eq(state - 1))
                    .where(SaleDao.Properties.Billdate.ge(datebeg), SaleDao.Properties.Billdate.le(dateend))
                    .orderDesc(SaleDao.Properties.Billdate)
                    .list();
        }else{
            datas = saleDao.queryBuilder()
                    .where(SaleDao.Properties.Billdate.ge(datebeg), SaleDao.Properties.Billdate.le(dateend))
                    .orderDesc(SaleDao.Properties.Billdate)
                    .list();
        }

    }

    @Override
    protected void initWeiget() {
        // On the first call the layout manager and adapter are created. Later calls reuse the
        // adapter and only swap its list when initData has produced a different list object.
        if(saleDetailRecyclerAdapter == null) {
            rcview.setLayoutManager(new WrapContentLinearLayoutManager(this));
            rcview.setAdapter(saleDetailRecyclerAdapter = new SaleDetailRecyclerAdapter(datas, this));
        }else{
            if(datas != saleDetailRecyclerAdapter.getItems())
                saleDetailRecyclerAdapter.setmDataList(datas);
            saleDetailRecyclerAdapter.notifyDataSetChanged();
        }
        // The label shows the number of documents loaded by the last query.
        if(datas != null)
            doc_count_tv.setText(""+datas.size());
        super.initWeiget();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_detail;
    }




    /**
     * An inner class so it can refer to SaleDetailViewHolder. Every row uses the same cell layout,
     * and the layout id also serves as the view type.
     */
    public class SaleDetailRecyclerAdapter extends RecyclerAdapter<Sale>{


        private SaleDetailAdapterListener listener;

        public SaleDetailRecyclerAdapter(List<Sale> mDataList, SaleDetailAdapterListener listener) {

            // The listener is also kept here because each new holder needs it to forward delete
            // taps.
            super(mDataList, listener);
            this.listener = listener;
        }

        @Override
        protected int getItemViewType(int position, Sale sale) {
            return R.layout.activity_sale_detail_cell;
        }

        @Override
        protected ViewHolder<Sale> onCreateViewHolder(View root, int viewType) {
            return new SaleDetailViewHolder(root,listener);
        }
    }

    @Override
    public void del(Sale sale) {
        showMyDialog("删除单据", "是否删除当前单据【"+sale.getOrderno()+"】?", new IBaseView.DialogCallback() {
            @Override
            public void success(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(sale.getStatus() == 1){
                    final Dialog loadingDialog = UIUtils.createLoadingDialog(SaleDetailActivity.this, "删除中。。。");
                    loadingDialog.show();
                    // The server call sends the order number. On success the local copy is
                    // removed. On failure a toast shows the returned message and the local
                    // document stays.
                    new NetUpdateData<String>("pda$saledel",new Object[]{sale.getOrderno()}).run(new NetUpdateData.Callback<String>() {
                        @Override
                        public void call(String s) {
                            loadingDialog.dismiss();
                            delhelp(sale);
                        }
                    }, new NetUpdateData.Callback<String>() {

                        @Override
                        public void call(String s) {
                            loadingDialog.dismiss();
                            UIUtils.ToastError("删除失败："+s);
                        }
                    });
                }else{
                    delhelp(sale);
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the document's items (matched by Doc_id) before the document itself, then removes
     * the row from the adapter. The items are removed with a bulk delete that does not detach
     * entities greenDAO already holds in memory.
     */
    void delhelp(Sale sale){
        session.getSaleItemDao().queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(sale.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
        saleDao.delete(sale);
        saleDetailRecyclerAdapter.delete(sale);
        // The count is read from datas, the same list object that was given to the adapter in
        // initWeiget.
        if(datas != null)
            doc_count_tv.setText(""+datas.size());
    }

    /**
     * Static, so it holds no reference to the activity; deletes reach the activity only through
     * the listener.
     */
    public static class SaleDetailViewHolder extends RecyclerAdapter.ViewHolder<Sale>{

        @BindView(R.id.doc_billdate)
        TextView doc_billdate;
        @BindView(R.id.doc_orderno)
        TextView doc_orderno;
        @BindView(R.id.doc_orig_store)
        TextView doc_orig_store;
        @BindView(R.id.doc_dest_store)
        TextView doc_dest_store;
        @BindView(R.id.doc_remark)
        TextView doc_remark;
        @BindView(R.id.doc_state)
        Switch doc_state;
        @BindView(R.id.doc_delbtn)
        Button doc_delbtn;

        private SaleDetailAdapterListener listener;

        public SaleDetailViewHolder(View itemView,SaleDetailAdapterListener listener) {
            super(itemView);
            this.listener = listener;
        }

        /**
         * Each bind rewrites every field, so a recycled row never keeps text or a tag from the
         * Sale it showed before.
         */
        @Override
        protected void onBind(Sale data) {
            doc_billdate.setText(data.getBilldate());
            doc_orderno.setText(data.getOrderno());
            doc_orig_store.setText(data.getStorename());
            // An empty destination name is explicitly cleared, so a recycled row never shows an
            // earlier document's destination.
            if(!TextUtils.isEmpty(data.getDestname()))
                doc_dest_store.setText(data.getDestname());
            else
                doc_dest_store.setText("");
            doc_remark.setText(data.getRemark());
            // The Sale is stored on the button under a resource-id key so a click can find the
            // document this row currently shows.
            doc_delbtn.setTag(R.id.sale_detail_del_btn,data);
            // The switch is checked only when Status is 1, the same status that makes deletion go
            // through the server.
            doc_state.setChecked((data.getStatus() == 1));
        }
        @OnClick({R.id.doc_delbtn})
        public void del(View view){
            // With no listener the tap does nothing.
            if(listener != null){
                Sale sale =(Sale) view.getTag(R.id.sale_detail_del_btn);
                listener.del(sale);
            }
        }
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder,Sale data) {
        // Request code RequestCode.Request_Code_Open is not checked on return. Any result reloads the list.
        SaleItemActivity.show(this,data.getId(),RequestCode.Request_Code_Open);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder,Sale data) {
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData must come first, because initWeiget reads the datas list that it rebuilds.
        initData();
        initWeiget();
    }
}
