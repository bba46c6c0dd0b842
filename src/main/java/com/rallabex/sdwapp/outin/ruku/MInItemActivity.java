/*
 * Lets the user scan or type barcodes against one M_IN document, loaded by the "id" intent extra.
 * Each scan raises a line's qtyin, and the running totals are shown. onCreate loads the document
 * and its lines, then draws the view. The lines live in the shared items list, which backs the
 * list adapter and which every scan, edit and menu action changes in place. The save button writes
 * that list to the database and a text file. The submit button writes it to the database, uploads
 * it (or its container-code lines) and, when the auto flag is set, submits the document. The
 * ismodify flag tracks edits made since the last save or upload, and the back paths use it to
 * decide whether to call isReadyBack.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.InputEnterToEmpty;
import com.rallabex.sdwapp.base.adapter.InputLowerToUpper;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.greendao.MInTeusItem;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.base.util.FileUtils;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber2;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.adapter.MInItemAdapter;
import com.rallabex.sdwapp.outin.net.impl.min.MInTeusUpload;
import com.rallabex.sdwapp.outin.net.impl.min.MInUpload;
import com.rallabex.sdwapp.outin.ruku.dialog.MinModifyDialog;
import com.rallabex.sdwapp.outin.utils.OutInUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MInItemActivity extends BarActivity {
    private static final String TAG = "MInItemActivity";
    /**
     * Allowed logs values; the index of a value here is the spinner position that shows it.
     */
    @BindArray(R.array.in_logs_state_value)
    String[] in_logs_state_value;
    @BindView(R.id.orders_logsno)
    Spinner logs_spinner;
    private Dialog cdialog;
    @BindView(R.id.output_item_tot_qty)
    TextView tot_qty_tv;
    @BindView(R.id.output_item_tot_qtyout)
    TextView tot_qtyin_tv;
    @BindView(R.id.orders_alias_auto)
    Switch switch_auto;
    @BindView(R.id.output_item_alias)
    EditText alias_et;
    @BindView(R.id.output_item_list)
    ListView listView;
    @BindView(R.id.button_output_save)
    Button savebtn;
    @BindView(R.id.orders_remark_text)
    TextView item_remark_et;
    @BindView(R.id.orders_pallet_text)
    TextView item_pallet_et;
    /**
     * Daos and entities share the session that BarActivity provides.
     */
    PdtAliasDao pdtAliasDao;
    MIn doc;
    MInDao docdao;
    MInItemDao itemDao;
    /**
     * In-memory lines of the document, newest first. The adapter shows this list, and it is saved
     * with saveInTx on save, on upload, and on every refresh when auto-save is on.
     */
    private List<MInItem> items;
    MInItemAdapter itemAdapter;
    MinModifyDialog modifyDialog;
    /**
     * True after any quantity change that has not yet been saved or uploaded; the back key and the
     * home button consult it.
     */
    private boolean ismodify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruku_item_activity);
        // Views must be bound before anything below touches them.
        unbinder = ButterKnife.bind(this);

        if (PortalUtil.isAutoSave()){
            savebtn.setText("导出明细");
        }
        initkeyboard(new TextView[]{alias_et, item_pallet_et});

        pdtAliasDao = session.getPdtAliasDao();

        // loadData must run before drawView, because drawView needs doc and items to be set.
        loadData();
        drawView();
    }

    private void loadData() {
        loadDoc();
        loadItem();
    }

    private void loadDoc() {
        // With no extra the id is 0, and load then gives null unless such a row exists; drawView
        // skips all setup when doc is null.
        long id = getIntent().getLongExtra("id", 0);

        docdao = getSession().getMInDao();
        doc = docdao.load(id);
    }

    private void loadItem() {
        if (itemDao == null) {
            itemDao = getSession().getMInItemDao();
        }
        // The items == null guard loads the lines only once, so later calls keep the in-memory
        // list and its unsaved edits.
        if (doc != null && items == null) {

            items = itemDao.queryBuilder().where(MInItemDao.Properties.Doc_portalid.eq(doc.getPortalid()))
                    .orderDesc(MInItemDao.Properties.Udate).list();

            // refresh reloads each entity's fields from the database so that cached instances
            // match the stored rows.
            for (int i = 0; i < items.size(); i++) {
                itemDao.refresh(items.get(i));
            }
        }
    }

    private void drawView() {
        if (doc != null) {
            alias_et.setTransformationMethod(new InputLowerToUpper());

            // The global auto setting overrides whatever the document had stored, and it is saved
            // before the switch shows it. The switch listener then only writes the same value
            // back.
            doc.setIsauto(PortalUtil.getMInMOutAuto());
            docdao.save(doc);

            switch_auto.setChecked(Utils.toBoolean(doc.getIsauto(), false));

            // Linear search for the stored logs value. If it is absent, the spinner keeps its
            // default position.
            int location = -1;
            for (int i = 0; i < in_logs_state_value.length; i++) {
                if (in_logs_state_value[i].equals(doc.getLogs())) {
                    location = i;
                    break;
                }
            }
            if (location != -1) {
                logs_spinner.setSelection(location);
            }

            item_remark_et.setTransformationMethod(new InputEnterToEmpty(InputEnterToEmpty.Empty));
            item_pallet_et.setTransformationMethod(new InputEnterToEmpty());
            item_pallet_et.setText(doc.getPolletno());
            item_remark_et.setText(doc.getRemark());

            initItemAdapter();
            updateItemAdapter();
        }
    }

    private void initItemAdapter() {
        itemAdapter = new MInItemAdapter(this, items);
        listView.setAdapter(itemAdapter);
    }

    private void updateItemAdapter() {
        // Totals treat null quantities as 0. For example, lines with qty 5/null and qtyin 2/3 show
        // totals 5 and 5.
        if (items != null) {
            itemAdapter.notifyDataSetChanged();
            int qty = 0, qtyin = 0;
            for (int i = 0; i < items.size(); i++) {
                qty += items.get(i).getQty() == null ? 0 : items.get(i).getQty();
                qtyin += items.get(i).getQtyin() == null ? 0 : items.get(i).getQtyin();
            }
            tot_qty_tv.setText(qty + "");
            tot_qtyin_tv.setText(qtyin + "");
            // Under auto-save every refresh persists the whole list, including lines that
            // addAlias2 created in memory only.
            if (PortalUtil.isAutoSave()){
                itemDao.saveInTx(items);
            }
        } else {
            itemAdapter.notifyDataSetChanged();
            tot_qtyin_tv.setText("0");
            tot_qty_tv.setText("0");
        }
    }

    @OnEditorAction(R.id.output_item_alias)
    public boolean onEnter(TextView v, int id, KeyEvent event) {
        // Handles both the custom IME action and a hardware Enter (IME_NULL).
        if ((id == R.id.alias_enter_action) || (id == EditorInfo.IME_NULL)) {
            // A null event means an IME action. For a key event only ACTION_DOWN counts, so one
            // Enter press adds the barcode once instead of twice.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                addAlias();
                updateItemAdapter();
            }
        }
        // Always consumes the action so that the keyboard does not move focus.
        return true;
    }

    @OnClick(R.id.output_item_alias_ok)
    void okAlias(View view) {
        addAlias();
        updateItemAdapter();
    }

    @OnCheckedChanged(R.id.orders_alias_auto)
    void onSwitchChecked(boolean checked) {
        doc.setIsauto(checked);
        docdao.save(doc);
    }

    @OnItemSelected(R.id.orders_logsno)
    void onSelectLogsSpinner(int p) {
        doc.setLogs(in_logs_state_value[p]);
        docdao.save(doc);
    }

    /**
     * Common path for typed, confirmed and scanned barcodes. Empty input only refocuses. An
     * unknown barcode selects the text so the next scan replaces it, and errorAlias signals the
     * failure.
     */
    public void addAlias() {
        String aliasno = alias_et.getText().toString();
        alias_et.requestFocus();
        if (Utils.isEmpty(aliasno)) {
        } else {
            // 如果条码可以查询 进行添加
            List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
            if (aliases != null && aliases.size() > 0) {
                // When several aliases match, only the first one is used.
                PdtAlias alias = aliases.get(0);
                // 是否需要点明细
                if (OutInUtils.isNotMinCheckQty(doc)) {
                    // isNotMinCheckQty selects the mode: addAlias2 matches by product and may
                    // create lines, while addAlias1 requires the barcode to already be a line of
                    // this document.
                    addAlias2(alias);
                } else {
                    addAlias1(alias);
                }
            } else {
                alias_et.selectAll();
                errorAlias("条码【" + aliasno + "】不存在！");
            }
        }

    }

    /**
     * 1、根据条码唯一在 入库出库明细表中查询
     *
     * @param alias
     */
    public void addAlias1(PdtAlias alias) {
        // The local items variable below shadows the field, and this.items refers to the displayed
        // list.
        String aliasno = alias.getNo();
        // 在明细中判断 是否存在当前对象的 条码
        List<MInItem> items = itemDao.queryBuilder()
                .where(MInItemDao.Properties.Alias_portalid.eq(alias.getPortalid()),
                        MInItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).limit(1).list();

        if (items == null || items.size() == 0) {
            alias_et.selectAll();
            errorAlias("条码【" + aliasno + "】在明细中不存在！");
        } else {
            MInItem item = items.get(0);
            // The quantity after this scan is validated before anything changes. For example,
            // qtyin 3 is checked as 4, and on failure the line is left as it is.
            if (OutInUtils.checkMinCheck(this, doc, item, Utils.toInt(item.getQtyin()) + 1)) {
                ismodify = true;

                item.setDoc_id(doc.getId());
                item.setDocno(doc.getDocno());
                item.setAliasno(alias.getNo());
                item.setPdtname(alias.getPdtname());
                item.setAlias_id(alias.getId());
                item.setQtyin(Utils.toInt(item.getQtyin()) + 1);
                item.setUdate(new Date());
                // Moving the line to the top keeps the list in the same newest-first order as the
                // Udate sort used on load.
                this.items.remove(item);
                this.items.add(0, item);

                alias_et.setText("");
            } else {
                alias_et.selectAll();
            }
        }
    }

    /**
     * 2、根据商品唯一在 入库出库明细表中查询
     *
     * @param alias
     */
    public void addAlias2(PdtAlias alias) {
        // 在数据库中判断 是否存在明细商品
        List<MInItem> pdtitems = itemDao.queryBuilder()
                .where(MInItemDao.Properties.Pdtname.eq(alias.getPdtname()),
                        MInItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).limit(1).list();
        // The product must already have at least one stored line in this document before any of
        // its barcodes is accepted.
        String pdtname = alias.getPdtname();
        if (pdtitems == null || pdtitems.size() == 0) {
            alias_et.selectAll();
            errorAlias("商品【" + pdtname + "】在明细中不存在！");
        } else {
            ismodify = true;
            List<MInItem> items = itemDao.queryBuilder()
                    .where(MInItemDao.Properties.Alias_portalid.eq(alias.getPortalid()),
                            MInItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).limit(1).list();
            // Lines created earlier in this session are not yet stored, so the database lookup
            // misses them and findLoadedItems searches the in-memory list instead.
            if (items == null || items.size() == 0) {
                items = findLoadedItems(alias);
            }
            if (items != null && items.size() != 0) {
                // 如果存在，则数量+1；
                MInItem item = items.get(0);

                item.setDoc_id(doc.getId());
                item.setDocno(doc.getDocno());
                item.setAliasno(alias.getNo());
                item.setPdtname(alias.getPdtname());
                item.setAlias_id(alias.getId());
                item.setQtyin(Utils.toInt(item.getQtyin()) + 1);
                item.setUdate(new Date());
                this.items.remove(item);
                this.items.add(0, item);

                alias_et.setText("");
            } else {
                // A new line starts with expected qty 0 and qtyin 1. It is stored only when the
                // list is next saved.
                MInItem item = new MInItem();
                item.setDoc_id(doc.getId());
                item.setDoc_portalid(doc.getPortalid());
                item.setPdtname(alias.getPdtname());
                item.setAliasno(alias.getNo());
                item.setAlias_portalid(alias.getPortalid());
                item.setAliasdesc(alias.getNo());
                item.setCdate(new Date());
                item.setDesc(alias.getPdtname() + alias.getColor() + alias.getSize());
                item.setDocno(doc.getDocno());
                item.setQty(0);
                item.setQtyin(1);

                this.items.add(0, item);
                alias_et.setText("");
            }
        }
    }

    private void errorAlias(String errmsg) {
        UIUtils.playSound(this);
        UIUtils.Toast(this, errmsg, UIUtils.ERROR);
    }

    /**
     * Returns at most one line, the first whose alias portal id matches. Both ids go through
     * String.valueOf, so differing number box types still compare by value, and two nulls compare
     * equal as "null".
     */
    private List<MInItem> findLoadedItems(PdtAlias alias) {
        List<MInItem> found = new ArrayList<>();
        for (MInItem it : this.items) {
            if (String.valueOf(alias.getPortalid()).equals(String.valueOf(it.getAlias_portalid()))) {
                found.add(it);
                break;
            }
        }
        return found;
    }

    @OnClick(R.id.button_output_submit)
    void upload(View view) {
        // Everything on screen is stored before the upload, so the request reflects the current
        // edits.
        ismodify = false;
        itemDao.saveInTx(items);

        doc.setRemark(item_remark_et.getText().toString());
        doc.setPolletno(item_pallet_et.getText().toString());
        docdao.save(doc);

        // When container-code lines exist, uploadTeus sends those instead, and the plain line upload
        // is skipped.
        if (!uploadTeus()){
            MInUpload upload = new MInUpload(doc, items);
            cdialog = UIUtils.createLoadingDialog(this, "上传入库单。。。");
            cdialog.show();
            NetUtils.Send(upload.getURL(), upload.getData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                        @Override
                        public void doit() {
                            // submit runs asynchronously, so upstatus is already stored as 1 by
                            // the time the submit result arrives.
                            if (Utils.toBoolean(doc.getIsauto(), false)) {
                                submit();
                            }
                            doc.setUpstatus((short) 1);
                            docdao.save(doc);
                        }
                    }));
        }
    }

    void submit() {
        cdialog = UIUtils.createLoadingDialog(this, "提交中。。。");
        cdialog.show();
        // The document is submitted by type M_IN and its portal id. Result code 0 means success,
        // and the dialog is dismissed on every outcome, including errors.
        NetUtils.SubmitWithMainThread(sysUser, "M_IN", doc.getPortalid())
                .subscribe(new Action1<PortalResult>() {
                    @Override
                    public void call(PortalResult s) {
                        if (s.getCode() == 0) {
                            showsuccessdialog("入库单提交成功", s.getMessage());
                        } else {
                            showerrordialog("入库单提交失败", s.getMessage());
                        }
                        cdialog.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UIUtils.ToastError(throwable.getLocalizedMessage());
                        cdialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.button_output_save)
    void Save(View view) {
        ismodify = false;
        // Stores the same data as upload before writing the export file.
        itemDao.saveInTx(items);

        doc.setRemark(item_remark_et.getText().toString());
        doc.setPolletno(item_pallet_et.getText().toString());
        docdao.save(doc);

        // The copy lets the io thread write a stable list while the UI thread keeps changing
        // items.
        final List<MInItem> snapshot = new ArrayList<>(items);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                subscriber.onNext(saveFile(snapshot));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The success message is replaced by a shorter text; any other message is
                        // shown as it is, with the OK style.
                        UIUtils.Toast(MInItemActivity.this, "文件生成成功!".equals(s) ? "保存成功!" : s, UIUtils.OK);
                    }
                });
    }

    /**
     * Runs on the io thread. It writes the lines to <docno>.txt under the M_IN file directory and
     * returns a status message. A null items list still reports success.
     */
    private String saveFile(List<MInItem> items) {
        String msg = "文件生成成功!";
        if (doc == null) {
            msg = "单据不存在！";
        } else {
            File dir = FileUtils.GetDir(Const.MIN_FILE_PATH);
            File file = FileUtils.GetFile(dir, doc.getDocno() + ".txt");
            if (items != null) {
                if (!FileUtils.Write4Min(file, items)) {
                    msg = "文件生成异常";
                }
            }
        }
        return msg;
    }

    private void showModifyDialog(final MInItem item) {
        // The dialog is built once and reused; show(item) passes it the line to edit.
        if (modifyDialog == null) {
            modifyDialog = new MinModifyDialog(this, new CustomerDialog.Callback<MInItem>() {
                @Override
                public void call(AlertDialog alertDialog, MInItem mInItem, Object... objs) {
                    // The entered quantity is validated the same way as a scan. The line is stored
                    // immediately and the totals are refreshed, and if the check fails the dialog
                    // stays open.
                    int qtyin = Utils.toInt(objs[0]);
                    if (OutInUtils.checkMinCheck(MInItemActivity.this, doc, mInItem, qtyin)) {
                        ismodify = true;
                        mInItem.setQtyin(Utils.toInt(qtyin));
                        itemDao.save(mInItem);
                        updateItemAdapter();
                        alertDialog.dismiss();
                        UIUtils.Toast(MInItemActivity.this, "修改成功!", UIUtils.OK);
                    }
                }
            }, new CustomerDialog.Callback<MInItem>() {
                @Override
                public void call(AlertDialog alertDialog, MInItem mInItem, Object... objs) {
                    alertDialog.dismiss();
                }
            });
        }
        modifyDialog.show(item);
    }

    @OnItemClick(R.id.output_item_list)
    public void onItemClick(int position) {
        showModifyDialog(items.get(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // With unsaved edits, or when auto-save is on, isReadyBack takes over and the
                // event is consumed. Otherwise control falls through to the checks below and
                // finally to super.
                if (ismodify || PortalUtil.isAutoSave()) {
                    isReadyBack();
                    return ret;
                }
                break;
            default:
                break;
        }

        if (item.getItemId() == R.id.main_inout_auto) {
            ismodify = true;
            // Sets every line's qtyin to its expected qty, for example qty 12 gives qtyin 12, then
            // refreshes the totals and saves them when auto-save is on.
            for (int i = 0; i < items.size(); i++) {
                MInItem minItem = items.get(i);
                minItem.setQtyin(minItem.getQty());
            }
            updateItemAdapter();
        } else if (item.getItemId() == R.id.main_pdt_item) {
            // The product and container-code screens may change lines; onActivityResult refreshes
            // the totals on return.
            MinPdtActivity.start(this, doc.getPortalid());
        } else if(item.getItemId() == R.id.main_teus_item){
            MInTeusItemActivity.start(this,doc.getId());
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same rule as the home button: the back key goes to isReadyBack instead of
                // closing while edits are pending or auto-save is on.
                if (ismodify || PortalUtil.isAutoSave()) {
                    isReadyBack();
                } else {
                    ret = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu_outin_auto, menu);

        // The container-code menu is added only when the document's isbase value is exactly 是.
        if("是".equals(doc.getIsbase())){
            inflater.inflate(R.menu.menu_teus_item,menu);
        }
        return true;
    }

    @OnClick(R.id.orders_item_scan)
    void scan() {
        scanBarCode();
    }

    @Override
    protected void scanCallback(String code) {
        // A scanned code is handled like typed text, through the same addAlias path.
        alias_et.setText(code);
        addAlias();
        super.scanCallback(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recomputes the totals and redraws the list after a child screen returns.
        updateItemAdapter();
    }

    private boolean uploadTeus(){
        boolean flag = false;
        // 获取 箱码数
        int tot_qtyin = OutInUtils.getMinTeusTotQtyin(doc);
        if(tot_qtyin <= 0){
            // 未生成箱码明细
            flag = false;
        }else{
            // 生成箱码明细
            doc.resetMInTeusItemList();
            List<MInTeusItem> its = doc.getMInTeusItemList();
            // This local dialog shadows the field and is handed to UploadSubscriber2 with the
            // upload.
            Dialog cdialog = UIUtils.createLoadingDialog(this, "上传箱码明细中。。");
            cdialog.show();
            new MInTeusUpload(doc,its).Run()
                    .subscribe(new UploadSubscriber2(cdialog, new UploadSubscriber2.Success() {
                        @Override
                        public void doit() {
                            // On success this does the same as the plain upload: submit if the
                            // auto flag is set, then mark the document as uploaded.
                            if (Utils.toBoolean(doc.getIsauto(), false)) {
                                submit();
                            }
                            doc.setUpstatus((short) 1);
                            docdao.save(doc);
                        }
                    }));

            flag = true;
        }
        return flag;
    }
}
