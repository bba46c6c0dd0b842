/*
 * Drives the pickup screen for one document and storage location: the launching intent's arguments
 * are handed to the presenter, which owns the item list, and the screen shows that list, turns
 * entered barcodes into presenter.addAliasno calls and finishes after presenter.dochecked runs.
 * The presenter reports back through the notify methods and through addAliasSuccess or
 * addAliasError. A tapped row opens a reused ModifyDialog whose holder sends an edited scanned
 * quantity through presenter.modifyQty. The storage-location item's status sets the mode: status 1
 * hides the upload controls, and only status 0 allows rows to be edited.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.bean.AliasView;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;
import com.rallabex.sdwapp.outin.BaseActivity;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.outpickup.contract.PickupItem2Contract;
import com.rallabex.sdwapp.outin.outpickup.presenter.PickupItem2Presenter;

import java.util.List;

public class PickupItem2Activity extends BaseActivity<PickupItem2Contract.Presenter> implements PickupItem2Contract.View, RecyclerAdapter.AdapterListener<PickupItem> {
    private static final String PARAM_DOCID = "PARAM_DOCID";
    private static final String PARAM_SLOCATION = "PARAM_SLOCATION";
    @BindView(R.id.item_alias_et)
    EditText item_alias_et;
    @BindView(R.id.layout_out_docno)
    LinearLayout layout_out_docno;
    @BindView(R.id.upload_btn)
    Button upload_btn;
    @BindView(R.id.item_listView)
    RecyclerView recyclerView;
    /**
     * -1 marks an absent document id, and initArags rejects the arguments in that case.
     */
    private Long docid = -1L;
    private String slocation = "";
    private PickupItemRecyclerAdapter recyclerAdapter;

    /**
     * Starts the screen for a result with request code RequestCode.Request_Code_Open, so the caller
     * must match that code. A docid of -1 makes initArags reject the arguments.
     */
    public static void show(Activity activity, Long docid, String slocation) {
        Intent intent = new Intent(activity, PickupItem2Activity.class);
        intent.putExtra(PARAM_DOCID, docid);
        intent.putExtra(PARAM_SLOCATION, slocation);
        activity.startActivityForResult(intent, RequestCode.Request_Code_Open);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new PickupItem2Presenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pickup_item_activity;
    }

    @Override
    protected void initWeiget() {
        super.initWeiget();
        // The adapter is created once over the presenter's list, so later calls only redraw it
        // instead of replacing it.
        if (recyclerAdapter == null) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
            recyclerView.setAdapter(recyclerAdapter = new PickupItemRecyclerAdapter(presenter.getItems(), this));
        } else {
            recyclerAdapter.notifyDataSetChanged();
        }

        // The status is converted with 0 as the fallback argument; a status of 1 hides the
        // document-number row and the upload button, so ok cannot be reached from this screen.
        if (Utils.toInt(presenter.getSlocationItem().getStatus(), 0) == 1) {
            layout_out_docno.setVisibility(View.GONE);
            upload_btn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // This runs before super.initData, so the presenter already holds the document id and
        // location when the base step runs.
        presenter.init(docid, slocation);
        super.initData();
    }

    @Override
    protected boolean initArags(Intent intent) {
        // getLongExtra returns -1 when the extra is missing, and slocation becomes null instead of
        // the empty default when its extra is missing.
        docid = intent.getLongExtra(PARAM_DOCID, -1);
        slocation = intent.getStringExtra(PARAM_SLOCATION);
        return docid != -1;
    }

    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView v, int actionId, KeyEvent event) {
        // A null event comes from an IME action such as Done, while a key Enter produces a DOWN
        // and an UP event; only UP is acted on, so one Enter adds the barcode once. Returning true
        // consumes every editor action, DOWN included.
        if (event == null) {
            onEnterHelp(v);
        } else {
            switch (event.getAction()) {
                case KeyEvent.ACTION_UP:
                    onEnterHelp(v);
                    break;
            }
        }
        return true;
    }

    private boolean onEnterHelp(TextView v) {
        if (v.getId() == item_alias_et.getId()) {
            presenter.addAliasno(item_alias_et.getText().toString());
        }
        return true;
    }

    @OnClick(R.id.item_ok_btn)
    void addAliasOk() {
        presenter.addAliasno(item_alias_et.getText().toString());
    }

    @OnClick(R.id.back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.upload_btn)
    void ok() {
        // When checkQty returns false the user must confirm before the pickup is marked checked,
        // otherwise it is marked at once; both paths call dochecked before finish.
        if (!presenter.checkQty()) {  //判断是否存在数量不等的物品
            showMyDialog("确认捡货完成", "存在\"数量\"与\"扫描量\"不等的商品，是否捡货完成？", new IBaseView.DialogCallback() {
                @Override
                public void success(DialogInterface dialog, int which) {
                    presenter.dochecked();
                    finish();
                    dialog.dismiss();
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            presenter.dochecked();
            finish();
        }
    }


    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, PickupItem pickupItem) {
        // Rows can be edited only while the status is 0; with status 1 or any other value, taps
        // are ignored.
        if (Utils.toInt(presenter.getSlocationItem().getStatus(), 0) == 0) {
            showModifyDialog(pickupItem);
        }
    }

    /**
     * Created on first use and reused afterwards, so every later tap passes its item to the same
     * dialog instance.
     */
    private ModifyDialog modifyDialog;

    @Override
    public void showModifyDialog(PickupItem pickupItem) {
        if (modifyDialog == null) {
            modifyDialog = new ModifyDialog(getContext());
        }
        modifyDialog.show(pickupItem);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, PickupItem pickupItem) {

    }

    @Override
    public void notifyItemInsert(int row) {
        // An insert at the top scrolls there so the new first row is visible.
        if (row == 0) {
            recyclerView.scrollToPosition(0);
        }
        // Adapter notifications are sent only while the list is idle and not computing layout,
        // since RecyclerView throws IllegalStateException when notified during layout computation;
        // in any other state this notification is not sent.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemInserted(row);
        }
    }

    @Override
    public void notifyItemRemoved(int row) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemRemoved(row);
        }
    }

    @Override
    public void notifyItemMoved(int fromPosition, int toPosition) {
        // A move to position 0 scrolls to the top, as an insert at row 0 does.
        if (toPosition == 0) {
            recyclerView.scrollToPosition(0);
        }
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void notifyItemChanged(int row) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
            recyclerAdapter.notifyItemChanged(row);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Hands the presenter's current list to the adapter, so the adapter shows whatever list
        // getItems now returns rather than only redrawing.
        recyclerAdapter.setmDataList(presenter.getItems());
    }

    @Override
    public void addAliasSuccess() {
        // Clearing the field after a successful add leaves it ready for the next barcode.
        item_alias_et.setText("");
    }

    @Override
    public void addAliasError(String s) {
        showerrordialog("条码扫描错误", s);
        // Selecting the rejected text lets the next entry overwrite it instead of appending to it.
        item_alias_et.selectAll();
    }

    class PickupItemRecyclerAdapter extends RecyclerAdapter<PickupItem> {

        public PickupItemRecyclerAdapter(List<PickupItem> dataList, AdapterListener<PickupItem> listener) {
            super(dataList, listener);
        }

        @Override
        protected int getItemViewType(int position, PickupItem pickupItem) {
            return R.layout.pickup_item_row;
        }

        @Override
        protected ViewHolder<PickupItem> onCreateViewHolder(View root, int viewType) {
            return new PickupItemViewHolder(root);
        }


        class PickupItemViewHolder extends RecyclerAdapter.ViewHolder<PickupItem> {
            @BindView(R.id.item_qty)
            TextView item_qty;
            @BindView(R.id.item_qtyscan)
            TextView item_qtyscan;
            PickupItem pickupItem;

            public PickupItemViewHolder(View itemView) {
                super(itemView);
                // aliasView belongs to the base holder and is created here, before any onBind, so
                // onBind can render the alias number into it.
                aliasView = new AliasView();
            }

            @Override
            protected void onBind(PickupItem pickupItem) {
                this.pickupItem = pickupItem;
                aliasView.bind(pickupItem.getAliasno());
                item_qty.setText(Utils.formatQty(pickupItem.getQty()));
                item_qtyscan.setText(Utils.formatQty(pickupItem.getQtyscan()));
            }
        }


    }

    class ModifyDialog extends CustomerDialog<PickupItem> {

        public ModifyDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.pickup_item_modify;
        }

        @Override
        public ViewHolder<PickupItem> getViewHolder(AlertDialog alertDialog, View root) {
            return new MyModifyHolder(alertDialog, root);
        }


        /**
         * alertDialog comes from the base ViewHolder and is dismissed by both ok and cancle.
         */
        class MyModifyHolder extends ViewHolder<PickupItem> {
            @BindView(R.id.alias_tv)
            TextView alias_tv;
            @BindView(R.id.qty_tv)
            TextView qty_tv;
            @BindView(R.id.qtyscan_et)
            EditText qtyscan_et;
            private PickupItem item;

            public MyModifyHolder(AlertDialog alertDialog, View root) {
                super(alertDialog, root);
            }

            @Override
            public void bind(PickupItem pickupItem) {
                item = pickupItem;
                alias_tv.setText(item.getAliasno());
                qty_tv.setText(Utils.formatQty(item.getQty()));
                qtyscan_et.setText(Utils.formatQty(item.getQtyscan()));
                // Moving focus to the scanned-quantity field makes onFoucsQty run, which shows the
                // keyboard.
                requestFocus(qtyscan_et);
            }

            @OnClick(R.id.ok_btn)
            void ok(View view) {
                // The typed text is converted with the item's current scanned quantity as the
                // fallback argument, and intValue drops any fraction of that quantity; for
                // example, with qtyscan 3 and the text "5" the presenter receives modifyQty(item,
                // 5).
                int qty = Utils.toInt(qtyscan_et.getText().toString(), item.getQtyscan().intValue());
                presenter.modifyQty(item, qty);
                alertDialog.dismiss();
            }

            @OnClick(R.id.cancel_btn)
            void cancle() {
                alertDialog.dismiss();
            }

            @OnEditorAction(R.id.qtyscan_et)
            public boolean onEnter(TextView v, int actionId, KeyEvent event) {
                // Acts on an IME action (null event) or on the UP half of a key Enter, and only
                // for qtyscan_et; other events return false, so the field's default handling
                // continues. ok does not use its view argument, so null is passed.
                if ((event == null || event.getAction() == KeyEvent.ACTION_UP) && v.getId() == qtyscan_et.getId()) {
                    ok(null);
                    return true;
                }
                return false;
            }

            @OnFocusChange(R.id.qtyscan_et)
            public void onFoucsQty(View v, boolean b) {
                // On gaining focus the dialog window is set to keep the soft keyboard visible so a
                // quantity can be typed at once; losing focus changes nothing.
                if (b) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }


    }
}
