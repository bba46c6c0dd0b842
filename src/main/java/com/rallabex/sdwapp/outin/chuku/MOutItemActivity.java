/*
 * Shows the items of one outbound document and lets the user record picked quantities by scanning
 * or typing aliases, then save them, export them to a text file or upload them. onCreate loads the
 * document by the intent's id. In the storage-location mode it hands the screen to a fragment;
 * otherwise it loads the item list once and draws totals. Each accepted scan raises an item's
 * qtyout in the shared in-memory items list and moves that item to the top, and updateItemAdapter
 * recomputes the totals after each change. The ismodify flag is set by edits and cleared by save
 * or upload, and it decides whether back goes through isReadyBack.
 */
package com.rallabex.sdwapp.outin.chuku;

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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.InputEnterToEmpty;
import com.rallabex.sdwapp.base.adapter.InputLowerToUpper;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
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
import com.rallabex.sdwapp.outin.adapter.MOutItemAdapter;
import com.rallabex.sdwapp.outin.chuku.dialog.MoutModifyDialog;
import com.rallabex.sdwapp.outin.chuku.frags.CWOutitemFragment;
import com.rallabex.sdwapp.outin.net.impl.mout.MOutTeusUpload;
import com.rallabex.sdwapp.outin.net.impl.mout.MOutUpload;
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

public class MOutItemActivity extends BarActivity {
    /**
     * Key under which the loaded document is passed in the storage-location fragment's arguments.
     */
    public static final String DOC_OBJ = "doc_obj";
    private static final String TAG = "MOutItemActivity";
    MOutItemAdapter itemAdapter;
    MOut doc;
    @BindView(R.id.item_listView)
    ListView listView;
    @BindView(R.id.item_alias_et)
    EditText alias_et;
    @BindView(R.id.tot_qty_tv)
    TextView tot_qty_tv;
    @BindView(R.id.tot_qtyout_tv)
    TextView tot_qtyout_tv;
    MOutDao docdao;
    MOutItemDao itemDao;
    /**
     * Shared list of the document's items, newest Udate first. loadItem fills it once, and
     * addAlias, the modify dialog and the auto menu change it in place, so the adapter built on it
     * sees each change after notifyDataSetChanged. It stays null in the storage-location mode.
     */
    private List<MOutItem> items;
    private MoutModifyDialog modifyDialog;
    PdtAliasDao pdtAliasDao;
    @BindView(R.id.switch_auto)
    Switch switch_auto;
    @BindView(R.id.save_btn)
    Button savebtn;
    @BindView(R.id.item_remark_et)
    TextView item_remark_et;
    @BindView(R.id.item_pallet_et)
    TextView item_pallet_et;
    /**
     * Loading dialog shared by the plain upload and submit; submit replaces it, so only the latest
     * dialog is reachable through this field.
     */
    private Dialog cdialog;
    /**
     * True once a quantity has changed since the last save or upload; with auto-save on, back
     * handling acts as if it were always true.
     */
    private boolean ismodify = false;
    private CWOutitemFragment cwOutitemFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_item_activity);
        unbinder = ButterKnife.bind(this);
        // With auto-save, updateItemAdapter already persists each change, so the save button gets
        // another label while still running Save, which writes the export file.
        if (PortalUtil.isAutoSave()) {
            savebtn.setText("导出明细");
        }
        loadDoc();
        // Storage-location mode needs a document; the fragment then owns main_layout, and the item
        // list, alias DAO and adapter here are never set up. Without a document the else branch
        // still runs, but loadItem and drawView do nothing.
        if (PortalUtil.getMOutISCW() && doc != null) {
            cwOutitemFragment = new CWOutitemFragment();
            Bundle b = new Bundle();
            b.putSerializable(DOC_OBJ,doc);
            cwOutitemFragment.setArguments(b);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_layout,cwOutitemFragment).commit();
        }else {
            initkeyboard(new TextView[]{alias_et, item_pallet_et});
            pdtAliasDao = session.getPdtAliasDao();

            loadItem();
            drawView();
        }

    }

    private void loadDoc() {
        // A missing extra defaults to 0; load returns null when no row has that id, which leaves
        // doc null.
        long id = getIntent().getLongExtra("id", 0);
        docdao = getSession().getMOutDao();
        doc = docdao.load(id);
    }

    private void loadItem() {
        if (itemDao == null)
            itemDao = getSession().getMOutItemDao();
        if (doc != null) {
            // Only the first call queries, so any later call keeps the existing list and its
            // unsaved edits.
            if (items == null) {
                items = itemDao.queryBuilder()
                        .where(MOutItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).orderDesc(MOutItemDao.Properties.Udate)
                        .list();
                for (int i = 0; i < items.size(); i++) {
                    // refresh reloads each entity's columns from the database, replacing any state
                    // held in the cached object.
                    itemDao.refresh(items.get(i));
                }
            }
        }
    }

    private void drawView() {
        if (doc != null) {
            alias_et.setTransformationMethod(new InputLowerToUpper());
            // The global auto setting overwrites the document's own flag each time the screen
            // opens, and the document is saved at once.
            doc.setIsauto(PortalUtil.getMInMOutAuto());
            docdao.save(doc);

            item_remark_et.setTransformationMethod(new InputEnterToEmpty(InputEnterToEmpty.Empty));
            item_pallet_et.setTransformationMethod(new InputEnterToEmpty());
            item_remark_et.setText(doc.getRemark());
            item_pallet_et.setText(doc.getPolletno());
            // The switch listener is already bound here, so a change of state also fires
            // onSwitchChecked, which saves the same value again.
            switch_auto.setChecked(Utils.toBoolean(doc.getIsauto(), false));
            initItemAdapter();
            updateItemAdapter();
        }
    }

    private void initItemAdapter() {
        itemAdapter = new MOutItemAdapter(this, items);
        listView.setAdapter(itemAdapter);
    }

    /**
     * Totals treat a null qty or qtyout as 0: items with qty 3, null and 2 show 5. In auto-save
     * mode the whole list is written in one transaction after each refresh.
     */
    private void updateItemAdapter() {
        if (items != null) {
            itemAdapter.notifyDataSetChanged();
            int qty = 0, qtyout = 0;
            for (int i = 0; i < items.size(); i++) {
                qty += items.get(i).getQty() == null ? 0 : items.get(i).getQty();
                qtyout += items.get(i).getQtyout() == null ? 0 : items.get(i).getQtyout();
            }
            tot_qty_tv.setText(qty + "");
            tot_qtyout_tv.setText(qtyout + "");
            if (PortalUtil.isAutoSave()){
                itemDao.saveInTx(items);
            }
        } else {
            itemAdapter.notifyDataSetChanged();
            tot_qtyout_tv.setText("0");
            tot_qty_tv.setText("0");
        }
    }

    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView textView, int actionId, KeyEvent keyEvent) {
        // Accepts the layout's own enter action or IME_NULL, which a hardware Enter key reports.
        if (actionId == R.id.alias_enter_action || actionId == EditorInfo.IME_NULL) {
            // A hardware key sends both a down and an up event; acting only on down, or on a
            // soft-keyboard action with no event, stops one Enter from counting the scan twice.
            // Returning true consumes every action.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                addAlias();
                updateItemAdapter();
            }
        }
        return true;
    }

    @OnClick(R.id.item_ok_btn)
    void okAlias(View v) {
        addAlias();
        updateItemAdapter();
    }

    @OnCheckedChanged(R.id.switch_auto)
    void onSwitchChecked(boolean b) {
        doc.setIsauto(b);
        docdao.save(doc);
    }

    /**
     * Resolves the typed text through PortalUtil.getAlias and uses the first match's portalid to
     * find this document's item. The qtyout goes up by one only if checkMoutCheck accepts the new
     * value: for qtyout 4 it checks 5. The change stays in memory until a save, upload or
     * auto-save writes it. On failure the text is selected so the next scan replaces it.
     */
    public void addAlias() {
        String aliasno = alias_et.getText().toString();
        alias_et.requestFocus();
        if (!Utils.isEmpty(aliasno)) {
            List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
            if (aliases != null && aliases.size() > 0) {
                PdtAlias alias = aliases.get(0);
                aliasno = alias.getNo();

                //判断明细中是否存在
                List<MOutItem> items = itemDao.queryBuilder().where(MOutItemDao.Properties.Alias_portalid.eq(alias.getPortalid())
                        , MOutItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).limit(1).list();
                if (items != null && items.size() != 0) {
                    //校验
                    MOutItem item = items.get(0);
                    if (OutInUtils.checkMoutCheck(this, doc, item, Utils.toInt(item.getQtyout()) + 1)) {
                        ismodify = true;
                        item.setDoc_id(doc.getId());
                        item.setDocno(doc.getDocno());
                        item.setAliasno(alias.getNo());
                        item.setAlias_id(alias.getId());
                        item.setQtyout(Utils.toInt(item.getQtyout()) + 1);
                        item.setUdate(new Date());
                        // Moving the item to index 0 keeps the last scanned line at the top of the
                        // list.
                        this.items.remove(item);
                        this.items.add(0, item);
                        alias_et.setText("");
                    } else {
                        alias_et.selectAll();
                    }
                } else {
                    //不存在
                    alias_et.selectAll();
                    errorAlias("条码【" + aliasno + "】在明细中不存在！");
                }
            } else {
                alias_et.selectAll();
                errorAlias("条码【" + aliasno + "】不存在！");
            }
        }
    }


    //弹出提示
    private void errorAlias(String errmsg) {
        // A sound plays along with the toast, so a failed scan is noticed without looking at the
        // screen.
        UIUtils.playSound(this);
        UIUtils.Toast(this, errmsg, UIUtils.ERROR);
    }

    @OnClick(R.id.upload_btn)
    void upload(View v) {
        ismodify = false;
        // Items, remark and pallet number are persisted before any upload is built, so the upload
        // reads current values.
        itemDao.saveInTx(items);
        doc.setRemark(item_remark_et.getText().toString());
        doc.setPolletno(item_pallet_et.getText().toString());
        docdao.save(doc);
        // uploadTeus starts the teus upload and returns true when teus quantities exist. Only
        // otherwise is the plain item upload sent.
        if (!uploadTeus()){
            MOutUpload upload = new MOutUpload(doc, items);
            cdialog = UIUtils.createLoadingDialog(this, "上传出库单。。。");
            cdialog.show();
            NetUtils.Send(upload.getURL(), upload.getData()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadSubscriber(cdialog, new UploadSubscriber.Success() {
                        @Override
                        public void doit() {
                            //只有在自动提交下才提交
                            if (Utils.toBoolean(doc.getIsauto(), false)) {
                                submit();
                            }
                            // upstatus is set to 1 right after submit is started, not after the
                            // submit result arrives.
                            doc.setUpstatus((short) 1);
                            docdao.save(doc);
                        }
                    }));
        }

    }

    void submit() {
        cdialog = UIUtils.createLoadingDialog(this, "提交中。。。");
        cdialog.show();
        // Code 0 counts as success; any other code shows the server's message as a failure. The
        // result path and the error path both close the loading dialog.
        NetUtils.SubmitWithMainThread(sysUser, "M_OUT", doc.getPortalid()).subscribe(new Action1<PortalResult>() {
            @Override
            public void call(PortalResult s) {
                if (s.getCode() == 0) {
                    showsuccessdialog("出库单提交成功", s.getMessage());
                } else {
                    showerrordialog("出库单提交失败", s.getMessage());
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

    @OnClick(R.id.save_btn)
    void Save(View v) {
        ismodify = false;
        itemDao.saveInTx(items);
        doc.setRemark(item_remark_et.getText().toString());
        doc.setPolletno(item_pallet_et.getText().toString());
        docdao.save(doc);
        // The copy gives the background writer a list that later scans on the main thread cannot
        // change mid-write.
        final List<MOutItem> snapshot = new ArrayList<>(items);
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(saveFile(snapshot));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The success text from saveFile is swapped for a save message; any other result
                // is shown as it is, still in the OK style.
                UIUtils.Toast(MOutItemActivity.this, "文件生成成功!".equals(s) ? "保存成功!" : s, UIUtils.OK);
            }
        });
    }

    /**
     * Runs on an io thread and reports problems as a returned message: no document gives one text,
     * a failed Write4Mout another. A null list writes nothing yet still reports success. The file
     * is named after the document number.
     */
    private String saveFile(List<MOutItem> items) {
        String msg = "文件生成成功!";
        if (doc == null) {
            msg = "单据不存在！";
        } else {
            File dir = FileUtils.GetDir(Const.MOUT_FILE_PATH);
            File file = FileUtils.GetFile(dir, doc.getDocno() + ".txt");
            if (items != null) {
                if (!FileUtils.Write4Mout(file, items)) {
                    msg = "文件生成异常";
                }
            }
        }
        return msg;
    }


    private void showModifyDialog(MOutItem item) {
        // Built once and reused; each show passes the item to edit, and the accept callback reads
        // it from its it parameter.
        if (modifyDialog == null) {
            modifyDialog = new MoutModifyDialog(this, new CustomerDialog.Callback<MOutItem>() {
                @Override
                public void call(AlertDialog alertDialog, MOutItem it, Object... objs) {
                    // The first extra value is the new qtyout. Unlike addAlias, an accepted value
                    // is written to the database at once with update.
                    int qtyout = Utils.toInt(objs[0]);
                    if (OutInUtils.checkMoutCheck(MOutItemActivity.this, doc, it, qtyout)) {
                        ismodify = true;
                        it.setQtyout(qtyout);
                        itemDao.update(it);
                        updateItemAdapter();
                        alertDialog.dismiss();
                        UIUtils.Toast(MOutItemActivity.this, "修改成功!", UIUtils.OK);
                    }
                }
            }, new CustomerDialog.Callback<MOutItem>() {
                @Override
                public void call(AlertDialog alertDialog, MOutItem mOutItem, Object... objs) {
                    alertDialog.dismiss();
                }
            });
        }
        modifyDialog.show(item);
    }

    @OnItemClick(R.id.item_listView)
    public void onItemClick(int position) {
        // position indexes the shared items list, which is also the adapter's list, so the row and
        // the item match.
        showModifyDialog(items.get(position));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean accepted = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home and back share this rule: with unsaved changes or auto-save on, isReadyBack
                // handles leaving instead of the default.
                if (ismodify || PortalUtil.isAutoSave()) {
                    isReadyBack();
                    return accepted;
                }
                break;
            default:
                break;
        }
        if (item.getItemId() == R.id.main_inout_auto) {
            // Sets each item's qtyout to its qty, marking all fully picked without checkMoutCheck;
            // ismodify is left unchanged.
            for (int i = 0; i < items.size(); i++) {
                MOutItem item1 = items.get(i);
                item1.setQtyout(item1.getQty());
            }
            updateItemAdapter();
        } else if (item.getItemId() == R.id.main_pdt_item) {
            MOutPdtActivity.start(this, doc.getPortalid());
        } else if (item.getItemId() == R.id.main_teus_item) {
            MOutTeusItemActivity.start(this, doc.getId());
        } else {
            accepted = super.onOptionsItemSelected(item);
        }
        return accepted;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The auto-fill menu is offered only outside the storage-location mode, the mode in which
        // items is loaded.
        if (!PortalUtil.getMOutISCW()){
            inflater.inflate(R.menu.main_menu_outin_auto, menu);
        }

        // The teus menu appears only when the document's isbase field equals the literal shown.
        if (doc != null && "是".equals(doc.getIsbase())){
            inflater.inflate(R.menu.menu_teus_item,menu);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (ismodify || PortalUtil.isAutoSave()) {
                    isReadyBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.floatingActionButton)
    void scan() {
        scanBarCode();
    }

    @Override
    protected void scanCallback(String barcode) {
        // A scanned code follows the same path as typed text.
        alias_et.setText(barcode);
        addAlias();
        super.scanCallback(barcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the pdt or teus screens only refreshes totals from the in-memory list.
        // Items are not re-queried. In the storage-location mode there is no list to refresh.
        if (itemAdapter != null)
            updateItemAdapter();
    }

    /**
     * Returns true, and starts the teus upload, only when the document's total teus qtyout is
     * positive; upload then skips the plain item upload. At zero or below it does nothing and
     * returns false.
     */
    private boolean uploadTeus(){
        boolean b = false;
        int qty = OutInUtils.getMOutTeusTotQtyout(doc);
        if (qty <= 0){
            //不存在箱码提交
        }else {
            //存在箱码提交
            b = true;
            // Resetting the cached relation makes the next getMOutTeusItemList call query the
            // database again, so it picks up teus rows saved by the teus screen.
            doc.resetMOutTeusItemList();
            List<MOutTeusItem> its = doc.getMOutTeusItemList();
            // A local dialog, separate from the cdialog field; only UploadSubscriber2 holds it.
            Dialog cdialog = UIUtils.createLoadingDialog(this,"上传箱码明细中。。");
            cdialog.show();
            new MOutTeusUpload(doc,its).Run().subscribe(new UploadSubscriber2(cdialog, new UploadSubscriber2.Success() {
                @Override
                public void doit() {
                    //只有在自动提交下才提交
                    if (Utils.toBoolean(doc.getIsauto(), false)) {
                        submit();
                    }
                    doc.setUpstatus((short) 1);
                    docdao.save(doc);
                }
            }));
        }
        return b;
    }
}
