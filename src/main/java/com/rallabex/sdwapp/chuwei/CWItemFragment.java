/*
 * Runs one step of a stock move. It loads its YiKu document from the id in the arguments, builds a
 * CWItemAdapter over the subclass's lines, and forwards scans and typed locations to abstract
 * hooks that the subclass implements. The base lifecycle calls are ordered: initArgs loads doc,
 * initWidget attaches the adapter to recyclerView, and initData runs init, reloads the list and
 * hides the inputs when the document is locked. The presenter reports back through the aliasAdd*,
 * storelocationAdd* and notify* methods, which reset the inputs or pass row changes to the
 * adapter.
 */
package com.rallabex.sdwapp.chuwei;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.frags.PresenterFragment;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.Utils;

import java.util.List;

/**
 * One step of a stock move: a location, scans and lines of one YiKu document. The fields and
 * handlers are public because the steps' checked-in bindings, in package yiku.frags, fill and call
 * them.
 */
public abstract class CWItemFragment<T, P extends IBasePresenter> extends PresenterFragment<P> implements CWItemAdapter.Lines<T> {
    /**
     * Bundle key for the document's database id; args writes it and initArgs reads it back.
     */
    public static final String PARAM_DOCID = "PARAM_DOCID";

    public RecyclerView recyclerView;
    public LinearLayout frag_storelocation;
    public LinearLayout frag_aliasno;
    public EditText et_storelocation;
    public EditText et_alias;
    public TextView tv_tot_qty;
    public TextView tv_store_location;
    public LinearLayout btnlayout;
    public LinearLayout item_layout_action;

    protected YiKu doc;
    private CWItemAdapter<T> adapter;
    private CWModifyDialog<T> modifyDialog;

    protected static Bundle args(long docid) {
        Bundle bundle = new Bundle();
        bundle.putLong(PARAM_DOCID, docid);
        return bundle;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Loads the document by the id that args put in the bundle; isLocked reads its status from
        // here on.
        doc = MyApp.getInstance().getDaoSession().getYiKuDao().load(bundle.getLong(PARAM_DOCID));
    }

    /**
     * The view is built anew each time the step is shown again, so the adapter is too.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        adapter = new CWItemAdapter<>(getItems(), this);
        // attach sets the layout manager on recyclerView, so the field must already be bound when
        // this runs.
        adapter.attach(recyclerView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Subclass setup runs first so that getItems below returns its lines; a locked document
        // then loses its inputs.
        init();
        notifyDataSetChanged();
        if (isLocked()) updateSuccess();
    }

    protected abstract void init();

    protected abstract List<T> getItems();

    protected abstract void addAliasno(String aliasno);

    protected abstract void setStorelocationText(String storelocation);

    @Override
    public boolean isLocked() {
        // Only status 1 locks the document; 0 is passed to Utils.toInt as the fallback.
        return Utils.toInt(doc.getStatus(), 0) == 1;
    }

    public boolean onEnterStorelocation(TextView v, int actionId, KeyEvent event) {
        // Acts only when CWItemActivity.isEnter accepts the key event, and returns true in every
        // case so the editor action counts as handled.
        if (CWItemActivity.isEnter(event)) setStorelocationText(et_storelocation.getText().toString());
        return true;
    }

    public boolean onEnterAlias(TextView v, int actionId, KeyEvent event) {
        if (CWItemActivity.isEnter(event)) addAliasno(et_alias.getText().toString());
        return true;
    }

    public void aliasBtnClick(View v) {
        // The button does the same as enter, with no key check.
        addAliasno(et_alias.getText().toString());
    }

    public void storelocationBtnClick(View v) {
        setStorelocationText(et_storelocation.getText().toString());
    }

    public abstract void nextStep(View v);

    @Override
    public void onItemClick(RecyclerAdapter.ViewHolder holder, T item) {
        // Lines of an uploaded document open no dialog; the dialog is created on the first tap and
        // reused for every later line.
        if (isLocked()) return;
        if (modifyDialog == null) modifyDialog = new CWModifyDialog<>(getContext(), this);
        modifyDialog.show(item);
    }

    @Override
    public void onItemLongClick(RecyclerAdapter.ViewHolder holder, T item) {

    }

    public void aliasAddError(String message) {
        // A null message shows no dialog and only selects the text, so the next scan replaces it.
        if (message != null) showerrordialog("条码扫描错误", message);
        et_alias.selectAll();
    }

    public void aliasAddSuccess() {
        et_alias.setText("");
    }

    public void storelocationAddError(String message) {
        showerrordialog("货位错误", message);
        et_storelocation.selectAll();
    }

    public void storelocationAddSuccess() {
        // Once a location is accepted, focus moves to the barcode field for scanning.
        et_storelocation.setText("");
        et_alias.requestFocus();
    }

    public void setStorelocation(String storelocation) {
        tv_store_location.setText(storelocation);
    }

    public void setTotQty(int qty) {
        tv_tot_qty.setText("" + qty);
    }

    public void notifyDataSetChanged() {
        // Re-reads the whole list from getItems into the adapter; the notify* methods below report
        // single rows instead.
        adapter.setmDataList(getItems());
    }

    public void notifyItemInsert(int insertPosition) {
        // Row changes go through the adapter's helpers, which skip the notification during a
        // layout pass and scroll up when a row lands at position 0.
        adapter.inserted(insertPosition);
    }

    public void notifyItemRemoved(int removedPosition) {
        adapter.removed(removedPosition);
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        adapter.moved(fromPosition, toPosition);
    }

    public void notifyItemChanged(int position) {
        adapter.changed(position);
    }

    /**
     * An uploaded document is read-only: the inputs go away; the steps can still be shown.
     */
    public void updateSuccess() {
        frag_storelocation.setVisibility(View.GONE);
        frag_aliasno.setVisibility(View.GONE);
        // Rebinding every row hides the delete buttons, because onBind reads isLocked.
        adapter.notifyDataSetChanged();
    }
}
