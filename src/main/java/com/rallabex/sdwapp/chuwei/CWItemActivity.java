/*
 * Shared screen for the lines of one document, found by the id passed in the start intent.
 * Subclasses supply the lines, status and store actions. This class turns scans, Enter keys and
 * button taps into those calls and shows results through the success and error callbacks. The
 * adapter is built once from getItems and updated with the notify methods. While the status is
 * locked, taps on lines are ignored and the inputs are hidden.
 */
package com.rallabex.sdwapp.chuwei;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.MyAction;
import com.rallabex.sdwapp.base.util.Utils;

import java.util.List;

/**
 * Item screen of a put-away or pick-down document: store, location, scans, lines, export and
 * upload. The fields and handlers are public because each screen's checked-in binding, in the
 * screen's own package, fills and calls them; the screens pass the calls on to their presenters.
 */
public abstract class CWItemActivity<T, P extends IBasePresenter> extends CWBase2Activity<P> implements CWItemAdapter.Lines<T> {
    /**
     * Intent extra under which show passes the document id and initArags reads it.
     */
    protected static final String PARAM_DOCID = "PARAM_DOCID";

    public RecyclerView recyclerView;
    public FrameLayout frag_storelocation;
    public FrameLayout frag_aliasno;
    public EditText et_storelocation;
    public EditText et_alias;
    public TextView tv_tot_qty;
    public TextView tv_store_location;
    public TextView dest_store_tv;
    public LinearLayout btnlayout;

    /**
     * -1 means no document.
     */
    protected long docid = -1;
    private CWItemAdapter<T> adapter;
    private CWModifyDialog<T> modifyDialog;

    /**
     * Started for result so the calling screen hears back under requestCode when this one closes.
     */
    protected static void show(Activity activity, Class<? extends Activity> clazz, long docid, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra(PARAM_DOCID, docid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_item_activity;
    }

    @Override
    protected boolean initArags(Intent intent) {
        docid = intent.getLongExtra(PARAM_DOCID, -1);
        // A missing extra reads as -1, so initArags returns false.
        return docid != -1;
    }

    @Override
    protected void initWeiget() {
        // Passes this activity as the adapter's Lines callback, so row taps come back to
        // onItemClick and onItemLongClick.
        adapter = new CWItemAdapter<>(getItems(), this);
        adapter.attach(recyclerView);
        // A document that is already locked opens with its inputs hidden at once.
        if (isLocked()) updateSuccess();
    }

    protected abstract List<T> getItems();

    protected abstract Integer getStatus();

    protected abstract void addAliasno(String aliasno);

    protected abstract void setStorelocationText(String storelocation);

    protected abstract void selectStore();

    protected abstract void expout(MyAction.Action2<View> action2);

    protected abstract void upload();

    @Override
    public boolean isLocked() {
        // Only a status that Utils.toInt turns into 1 counts as locked.
        return Utils.toInt(getStatus(), 0) == 1;
    }

    /**
     * Scanners send Enter as DOWN then UP; only UP (or an IME action, without event) counts.
     */
    static boolean isEnter(KeyEvent event) {
        return event == null || event.getAction() == KeyEvent.ACTION_UP;
    }

    public boolean onEnterStorelocation(TextView v, int actionId, KeyEvent event) {
        // Always returning true marks both the DOWN and the UP event as handled, so one scan adds
        // the location only once, on UP.
        if (isEnter(event)) setStorelocationText(et_storelocation.getText().toString());
        return true;
    }

    public boolean onEnterAlias(TextView v, int actionId, KeyEvent event) {
        if (isEnter(event)) addAliasno(et_alias.getText().toString());
        return true;
    }

    public void aliasBtnClick(View v) {
        // A button tap has no key event, so it adds the alias directly without the Enter filter.
        addAliasno(et_alias.getText().toString());
    }

    public void storelocationBtnClick(View v) {
        setStorelocationText(et_storelocation.getText().toString());
    }

    public void selectStore(View v) {
        selectStore();
    }

    /**
     * The button stays disabled while the file is written.
     */
    public void expout(View v) {
        // Disabling stops a second export from starting; v is passed to Action2 and read back as
        // t, so the subclass re-enables the button by calling the action when it is done.
        v.setEnabled(false);
        expout(new MyAction.Action2<View>(v) {
            @Override
            public void call() {
                t.setEnabled(true);
            }
        });
    }

    public void upload(View v) {
        upload();
    }

    @Override
    public void onItemClick(com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter.ViewHolder holder, T item) {
        // Lines of a locked document cannot be edited.
        if (isLocked()) return;
        // The dialog is created on the first tap and reused for later ones.
        if (modifyDialog == null) modifyDialog = new CWModifyDialog<>(this, this);
        modifyDialog.show(item);
    }

    @Override
    public void onItemLongClick(com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter.ViewHolder holder, T item) {

    }

    public void aliasAddError(String msg) {
        // A null message shows no dialog, but the text is still selected.
        if (msg != null) showerrordialog("条码扫描错误", msg);
        // Selecting the bad code lets the next scan overwrite it.
        et_alias.selectAll();
    }

    public void aliasAddSuccess() {
        et_alias.setText("");
    }

    public void storelocationAddError(String msg) {
        showerrordialog("货位错误", msg);
        et_storelocation.selectAll();
    }

    public void storelocationAddSuccess() {
        et_storelocation.setText("");
        // Once a location is accepted, focus moves to the barcode field for the item scans.
        et_alias.requestFocus();
    }

    public void setStorelocation(String storelocation) {
        tv_store_location.setText(storelocation);
    }

    public void setTotQty(int totqty) {
        // Concatenating with "" passes text; setText with a bare int would look up a string
        // resource with that id.
        tv_tot_qty.setText("" + totqty);
    }

    public void setStore(String name) {
        dest_store_tv.setText(name);
    }

    public void notifyDataSetChanged() {
        // Replaces the adapter's whole list with a new getItems result, rather than notifying
        // single rows.
        adapter.setmDataList(getItems());
    }

    public void notifyItemInsert(int position) {
        adapter.inserted(position);
    }

    public void notifyItemChanged(int position) {
        adapter.changed(position);
    }

    public void notifyItemMoved(int fromPos, int toPos) {
        adapter.moved(fromPos, toPos);
    }

    public void notifyItemRemoved(int position) {
        adapter.removed(position);
    }

    /**
     * An uploaded document is read-only: the inputs and buttons go away.
     */
    public void updateSuccess() {
        // Called from initWeiget for a locked document and by the screens when an upload succeeds.
        frag_storelocation.setVisibility(View.GONE);
        frag_aliasno.setVisibility(View.GONE);
        btnlayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
