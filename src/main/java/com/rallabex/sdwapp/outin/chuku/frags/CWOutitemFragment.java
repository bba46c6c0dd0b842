/*
 * Shows the storage-location lines of one outbound document and lets the user add items by
 * scanning or typing an alias, pick or type a shelf location, change a line's quantity, toggle
 * auto mode, edit the remark and upload. initPresenter builds the presenter from the document that
 * initArgs reads from the bundle key doc_obj, so initArgs must run first. initWidget then fills
 * the list from presenter.getItems(). User actions are forwarded to the presenter, which calls
 * back through the View methods to refresh the lists, totals and location text or to report
 * errors. The inner adapters, row holders, location popup and quantity dialog all act through the
 * fragment's presenter.
 */
package com.rallabex.sdwapp.outin.chuku.frags;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnItemClick;

import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.InputLowerToUpper;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.bean.AliasView;
import com.rallabex.sdwapp.base.frags.PresenterFragment;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItem;
import com.rallabex.sdwapp.base.greendao.MOutSlocation;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.MyPopupWindowList;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.chuku.contract.CWOutItemContract;
import com.rallabex.sdwapp.outin.chuku.presenter.CWOutItemPresenter;

import java.util.List;

public class CWOutitemFragment extends PresenterFragment<CWOutItemContract.Presenter> implements CWOutItemContract.View {

    private static final String TAG = CWOutitemFragment.class.getSimpleName();

    /**
     * Document passed in through the bundle; initData skips the base loading while it is null.
     */
    private MOut doc;

    /**
     * Built on the first tap of the location button and reused on later taps.
     */
    private CWPopupWindowList cwPopupWindowList;

    private CWPopListViewAdapter cwPopListViewAdapter;

    private ListViewAdapter itemAdapter;
    /**
     * Built on the first row tap and reused for every later row.
     */
    private ModifyDialog modifyDialog;

    /**
     * Total quantity label; setTotQtyout and setTotQty both write here.
     */
    @BindView(R.id.tot_qtyin_tv)
    TextView tot_qtyin_tv;
    @BindView(R.id.alias_et)
    EditText alias_et;
    @BindView(R.id.switch_auto)
    Switch switch_auto;
    @BindView(R.id.storelocation_tv)
    TextView storelocation_tv;
    @BindView(R.id.item_remark_et)
    TextView item_remark_et;

    @BindView(R.id.sheftno_et)
    EditText sheftno_et;

    /**
     * Mirrors storelocation_tv, because setStoreLocation writes the same text to both views.
     */
    @BindView(R.id.textView1)
    TextView textView1;

    @BindView(R.id.listView)
    ListView listView;

    //region 实现父类方法 start

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_cwoutitem;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // The cast expects an MOut stored under doc_obj; any other serializable type throws
        // ClassCastException here.
        this.doc = (MOut) bundle.getSerializable("doc_obj");
    }

    @Override
    protected CWOutItemContract.Presenter initPresenter() {
        return new CWOutItemPresenter(this, doc);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // On a repeated initWidget, the existing adapter keeps its link to listView and only
        // receives the presenter's current items, so no second adapter is created.
        if (itemAdapter == null) {
            itemAdapter = new CWOutItemListViewAdapter(getContext(), presenter.getItems());
            listView.setAdapter(itemAdapter);
        } else {
            itemAdapter.setData(presenter.getItems());
            itemAdapter.notifyDataSetChanged();
        }
        // Defaults the presenter's location to the first known one; for example, locations [A1,
        // B2] select A1. With no locations, the current location is left unchanged.
        if (presenter.getSlocations() != null && presenter.getSlocations().size() > 0) {
            presenter.setSlocation(presenter.getSlocations().get(0).getSlocation());
        }
        // A transformation method changes only how the text is shown, not the text that getText
        // returns.
        alias_et.setTransformationMethod(new InputLowerToUpper());
        // A missing isauto flag counts as off, and a missing remark shows as empty text.
        switch_auto.setChecked(Utils.toBoolean(doc.getIsauto(), false));
        item_remark_et.setText(Utils.toString(doc.getRemark(), ""));
    }

    @Override
    protected void initData() {
        if (doc != null) {
            super.initData();
        }
    }

    //endregion 实现父类方法 end

    //region 事件 start
    @OnClick(R.id.scan_btn)
    void scan() {
        super.scanBarCode();
    }

    @Override
    public void scanCallback(String code) {
        // The code goes into the field before addAlias runs, so that if the presenter reports an
        // alias error, showErrorMsg can select it for correction.
        alias_et.setText(code);
        alias_et.requestFocus();
        presenter.addAlias(code);
        super.scanCallback(code);
    }

    //endregion 事件 end

    @Override
    public void notifyDataSetChanged() {
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg))
            UIUtils.ToastError(msg);
    }

    @Override
    public void setTotQtyout(int totQtyout) {
        // Same view and same format as setTotQty; the two callbacks differ only in name.
        tot_qtyin_tv.setText(Utils.formatQty(totQtyout));
    }

    @Override
    public void setTotQty(int qty) {
        this.tot_qtyin_tv.setText(Utils.formatQty(qty));
    }

    @Override
    public void notifyDataSetChanged(List<MOutSLocationItem> items) {
        itemAdapter.setData(items);
        itemAdapter.notifyDataSetChanged();
    }


    @Override
    public void sLocationNotifyDataSetChanged() {
        // The adapter is null until the popup is first opened, so nothing is redrawn before then.
        // showSlocations reads fresh data on that first open.
        if (cwPopListViewAdapter != null)
            cwPopListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void sLocationNotifyDataSetChanged(List<MOutSlocation> slocations) {
        if (cwPopListViewAdapter != null) {
            cwPopListViewAdapter.setData(slocations);
            cwPopListViewAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        // Type 1 is a shelf-number error and selects that field's text; any other type selects the
        // alias text. Either way, the next scan or keystroke replaces the bad input.
        if (type == 1) {
            sheftno_et.selectAll();
            showErrorMsg(msg);
        } else {
            alias_et.selectAll();
            showErrorMsg(msg);
        }
    }

    @Override
    public void setStoreLocation(String location) {
        storelocation_tv.setText(location);
        textView1.setText(location);
    }

    @Override
    public void showSuccess(int type) {
        // Clears only the field matching the type, using the same split as showErrorMsg: 1 means
        // the shelf field, anything else means the alias field.
        if (type == 1) {
            sheftno_et.setText("");
        } else {
            alias_et.setText("");
        }
    }

    @OnEditorAction(R.id.alias_et)
    public boolean onEnter(TextView v, int actionId, KeyEvent event) {
        // Accepts the custom alias action and IME_NULL, which a hardware Enter key reports. For a
        // key event only ACTION_DOWN counts, so one press adds the alias once instead of twice for
        // down and up.
        if (actionId == R.id.alias_enter_action || actionId == EditorInfo.IME_NULL) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                presenter.addAlias(alias_et.getText().toString());
            }
        }
        // Returns true for every action, so the editor's default handling, such as moving focus,
        // never runs for this field.
        return true;
    }

    @OnEditorAction(R.id.sheftno_et)
    public boolean onNoEnter(TextView v, int actionId, KeyEvent event) {
        // As in onEnter, only ACTION_DOWN of a key event is used. Other actions return false
        // so the default editor handling still runs.
        if (actionId == R.id.no_enter_action || actionId == EditorInfo.IME_NULL) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                presenter.setSlocation(sheftno_et.getText().toString());
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_sheftno)
    public void click_sheftno(View v) {
        // Does the same thing as pressing Enter in the shelf field.
        presenter.setSlocation(sheftno_et.getText().toString());
    }

    @OnClick(R.id.okAlias)
    void okAlias(View v) {
        presenter.addAlias(alias_et.getText().toString());
    }

    @OnCheckedChanged(R.id.switch_auto)
    void onSwitchChecked(boolean checked) {
        presenter.saveIsAuto(checked);
    }

    // popup window

    @OnClick(R.id.btn_storeloc)
    public void showSlocations(View v) {
        // Later taps only refresh and reshow the existing popup. The first tap builds the adapter
        // and the popup together from presenter.getSlocations().
        if (cwPopupWindowList != null && cwPopListViewAdapter != null) {
            cwPopListViewAdapter.notifyDataSetChanged();
        } else {
            cwPopupWindowList = new CWPopupWindowList(v, getContext(),
                    cwPopListViewAdapter = new CWPopListViewAdapter(getContext(), presenter.getSlocations()));
        }
        cwPopupWindowList.show();
    }

    /**
     * popup listview adapter
     */
    public class CWPopListViewAdapter extends ListViewAdapter<MOutSlocation> {

        public CWPopListViewAdapter(Context context, List<MOutSlocation> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.cwchuku_pop_item;
        }

        @Override
        public ListViewHolder<MOutSlocation> getViewHolder(View root) {
            return new CWPopViewHolder(root);
        }
    }

    public class CWPopViewHolder extends ListViewAdapter.ListViewHolder<MOutSlocation> {

        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.delbtn)
        Button delbtn;

        public CWPopViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MOutSlocation mOutSlocation) {
            contentTv.setText(mOutSlocation.getSlocation());
            // The row's location rides on the button tag so del knows which entry to remove.
            delbtn.setTag(mOutSlocation);
        }

        @OnClick(R.id.delbtn)
        void del(View v) {
            MOutSlocation item = (MOutSlocation) delbtn.getTag();
            presenter.removeSlocation(item);
        }
    }

    /**
     * CW POP
     */
    public class CWPopupWindowList extends MyPopupWindowList<MOutSlocation> {
        public CWPopupWindowList(View contextView, Context context, ListViewAdapter<MOutSlocation> adapter) {
            super(contextView, context, adapter);
        }

        @Override
        public boolean clickItem(AdapterView<?> parent, View v, int position, long id) {
            // Looks the location up by position in presenter.getSlocations(); returning true
            // reports the click as handled.
            presenter.setSlocation(presenter.getSlocations().get(position).getSlocation());
            return true;
        }
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(int index) {
        // The row index is applied straight to presenter.getItems(), so that list must be in the
        // same order as the adapter's rows.
        MOutSLocationItem item = presenter.getItems().get(index);
        // One dialog serves every row, and show(item) rebinds it to the tapped item.
        if (modifyDialog == null) {
            modifyDialog = new ModifyDialog(getContext());
        }
        modifyDialog.show(item);
    }

    //region 列表 适配器 start

    /**
     * CW ListView
     */
    public class CWOutItemListViewAdapter extends ListViewAdapter<MOutSLocationItem> {

        public CWOutItemListViewAdapter(Context context, List<MOutSLocationItem> data) {
            super(context, data);
        }

        @Override
        public int getLayoutId() {
            return R.layout.cwchuku_item_cell_row;
        }

        @Override
        public ListViewHolder<MOutSLocationItem> getViewHolder(View root) {
            CWOutItemViewHolder holder = new CWOutItemViewHolder(root);
            // The views of AliasView are bound against the same row view here, before the holder
            // is returned.
            ButterKnife.bind(holder.aliasView, root);
            return holder;
        }
    }

    /**
     * list 绑定类
     */
    public class CWOutItemViewHolder extends ListViewAdapter.ListViewHolder<MOutSLocationItem> {

        @BindView(R.id.item_slocation)
        TextView slocationTv;

        @BindView(R.id.item_qty)
        TextView qtyTV;

        /**
         * Created together with the holder; its views are filled in getViewHolder.
         */
        AliasView aliasView = new AliasView();

        public CWOutItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MOutSLocationItem item) {
            slocationTv.setText(item.getSlocation());
            qtyTV.setText(Utils.formatQty(item.getQty()));
            aliasView.bind(item.getAliasno());
        }

    }

    @OnClick(R.id.btnUpload)
    public void upload(View view) {
        presenter.upload();
    }

    @OnFocusChange(R.id.item_remark_et)
    public void updateRemark(boolean hasFocus) {
        // The remark is saved only when the field loses focus, not on each keystroke.
        if (!hasFocus) {
            presenter.saveRemark(item_remark_et.getText().toString());
        }
    }

    //endregion 列表 适配器 end

    //region 修改 数量start


    /**
     * modify
     */
    public class ModifyDialog extends CustomerDialog<MOutSLocationItem> {

        public ModifyDialog(Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.cwchuku_item_modify;
        }

        @Override
        public ViewHolder<MOutSLocationItem> getViewHolder(AlertDialog alertDialog, View view) {
            return new ModifyHolder(alertDialog, view);
        }
    }

    /**
     * modify holder
     */
    public class ModifyHolder extends CustomerDialog.ViewHolder<MOutSLocationItem> {

        public ModifyHolder(AlertDialog alertDialog, View view) {
            super(alertDialog, view);
        }

        @BindView(R.id.sheftno_tv)
        TextView sheftno_tv;
        @BindView(R.id.alias_tv)
        TextView alias_tv;
        @BindView(R.id.qty_et)
        EditText qty_et;
        @BindView(R.id.ok_btn)
        Button ok_btn;
        @BindView(R.id.cancel_btn)
        Button cancel_btn;


        @Override
        public void bind(MOutSLocationItem moutSLocationItem) {
            sheftno_tv.setText(moutSLocationItem.getSlocation());
            alias_tv.setText(moutSLocationItem.getAliasno());
            qty_et.setText(Utils.formatQty(moutSLocationItem.getQty()));
            // Both the button and the quantity field carry the item; ok reads it from the button's
            // tag.
            ok_btn.setTag(moutSLocationItem);
            qty_et.setTag(moutSLocationItem);
        }

        @OnFocusChange(R.id.qty_et)
        void changeFocus(View view, boolean hasFocus) {
            // When focus is lost, the text is rewritten through Utils.toInt with 0 as the fallback
            // value, so the field shows a plain integer.
            if (!hasFocus) {
                String qtystr = qty_et.getText().toString();
                qty_et.setText("" + Utils.toInt(qtystr, 0));
            }
        }

        @OnClick(R.id.cancel_btn)
        void cancel(View view) {
            alertDialog.dismiss();
        }

        @OnClick(R.id.ok_btn)
        void ok(View view) {
            MOutSLocationItem item = (MOutSLocationItem) view.getTag();
            // The dialog closes only when the presenter accepts the new quantity. On false it
            // stays open so the value can be corrected.
            if (presenter.updateItem(item, Utils.toInt(qty_et.getText().toString(), 0))) {
                alertDialog.dismiss();
            }
        }

    }

    //endregion 修改 数量end


}
