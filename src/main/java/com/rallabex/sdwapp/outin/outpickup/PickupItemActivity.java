/*
 * Shows the storage-location rows of one pickup document and lets the user open a location for
 * scanning or upload the whole document. show passes the document id as an extra, initArags
 * rejects a missing id, initData has the presenter load the document and fill the two document
 * number fields, and initWeiget binds the presenter's cached location list. When the location
 * screen returns, the list is re-queried so status and scanned totals show fresh values.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.outin.BaseActivity;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.outpickup.contract.PickupItemContract;
import com.rallabex.sdwapp.outin.outpickup.presenter.PickupItemPresenter;

import java.util.List;

public class PickupItemActivity extends BaseActivity<PickupItemContract.Presenter> implements
        PickupItemContract.View, RecyclerAdapter.AdapterListener<PickupSlocationItem> {

    private static final String PARAM_DOCID="PARAM_DOCID";
    @BindView(R.id.out_docno_et)
    EditText out_docno_et;
    @BindView(R.id.doc_no_et)
    EditText doc_no_et;
    @BindView(R.id.item_listView)
    RecyclerView item_listView;

    /**
     * -1 marks a missing id; initArags returns false when the id it reads equals -1, as it does
     * when the extra is absent.
     */
    private Long docid=-1l;

    private PickupItemRecyclerAdapter recyclerAdapter;

    public static void show(Activity activity,Long docid){
        Intent it=new Intent(activity,PickupItemActivity.class);
        it.putExtra(PARAM_DOCID,docid);
        // Request code RequestCode.Request_Code_Open; onActivityResult refreshes on any request or
        // result code.
        activity.startActivityForResult(it,RequestCode.Request_Code_Open);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new PickupItemPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pickup_slocation_item_activity;
    }

    @Override
    protected void initWeiget() {
        super.initWeiget();
        // The first call builds the adapter over the presenter's list; later calls take the else
        // branch.
        if (recyclerAdapter==null){
            item_listView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            item_listView.setAdapter(recyclerAdapter=new PickupItemRecyclerAdapter(presenter.getItems(),this));
        }else{
            // getItems(true) drops the presenter's cached list and re-queries, so rows come back
            // ordered by status ascending, then location descending, which moves newly finished
            // locations below open ones.
            recyclerAdapter.setmDataList(presenter.getItems(true));
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // The presenter must hold the document before getItems runs, because getItems filters on
        // the document's pid.
        presenter.init(docid);
        super.initData();
    }

    @Override
    protected boolean initArags(Intent intent) {
        docid=intent.getLongExtra(PARAM_DOCID,-1);
        return docid!=-1;
    }

    @OnClick(R.id.upload_btn)
    void upload(View view){
        presenter.upload();
    }

    @Override
    public void setDocNo(String doc_no) {
        doc_no_et.setText(doc_no);
    }

    @Override
    public void setOutDocno(String outDocno) {
        out_docno_et.setText(outDocno);
    }

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, PickupSlocationItem pickupSlocationItem) {
        // Opens the detail screen for this document and the clicked row's location.
        PickupItem2Activity.show(this,docid,pickupSlocationItem.getSlocation());
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, PickupSlocationItem pickupSlocationItem) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // By now the adapter exists, so this takes the refresh branch of initWeiget.
        initWeiget();
    }

    class PickupItemRecyclerAdapter extends RecyclerAdapter<PickupSlocationItem> {

        public PickupItemRecyclerAdapter(List<PickupSlocationItem> pickupItems, AdapterListener<PickupSlocationItem> listener) {
            super(pickupItems, listener);
        }

        @Override
        protected int getItemViewType(int position, PickupSlocationItem pickupItem) {
            // Status 0, with 0 passed as toInt's default, selects the plain row layout; any other
            // value selects the checked layout.
            if (Utils.toInt(pickupItem.getStatus(),0)==0) {
                return R.layout.pickup_slocation_item_row;
            }else{
                return R.layout.pickup_slocation_item_row_checked;
            }
        }

        @Override
        protected ViewHolder<PickupSlocationItem> onCreateViewHolder(View root, int viewType) {
            return new PickupItemViewHolder(root);
        }

        /**
         * One holder class serves both row layouts chosen above; its fields are filled through the
         * separate binding class.
         */
        class PickupItemViewHolder extends ViewHolder<PickupSlocationItem>{

            @BindView(R.id.item_slocation)
            TextView item_slocation;
            @BindView(R.id.item_qty)
            TextView item_qty;
            @BindView(R.id.item_qtyscan)
            TextView item_qtyscan;
            @BindView(R.id.item_status)
            TextView item_status;
            @BindArray(R.array.in_pickup_slocation_item_status)
            String [] in_pickup_slocation_item_status;
            PickupSlocationItem pickupItem;

            public PickupItemViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void onBind(PickupSlocationItem pickupItem) {
                this.pickupItem=pickupItem;

                item_slocation.setText(pickupItem.getSlocation());
                item_qty.setText(Utils.formatQty(pickupItem.getQty()));
                item_qtyscan.setText(Utils.formatQty(pickupItem.getQtyscan()));
                int status=Utils.toInt(pickupItem.getStatus(),0);
                // The status value indexes the label array directly, so every stored status must
                // be a valid index into it; for example, status 1 shows the array's second entry.
                item_status.setText(in_pickup_slocation_item_status[status]);
            }
        }
    }
}
