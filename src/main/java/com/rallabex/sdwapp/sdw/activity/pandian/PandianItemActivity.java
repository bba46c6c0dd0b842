/*
 * A stock-count screen for one pandian document, with rows grouped by shelf number. It loads the
 * document from the "id" extra and caches each shelf's item list in datas and its union-code list
 * in unions; items and cunions point at the current shelf's lists. A scanned or typed code is
 * resolved through PdtAlias and can be checked for union uniqueness. It then raises an existing
 * row's quantity or inserts a new row at the top, and loadItem() saves the current list and
 * recomputes the total. Save writes every cached shelf to the database and then to a text file off
 * the main thread. Upload saves first, then sends either the teus upload or the PanDianUpload2
 * request.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.InputLowerToUpper;
import com.rallabex.sdwapp.base.adapter.SheftSpinnerAdapter;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.exception.NoParamException;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.greendao.PanDianItemDao;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNo;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNoDao;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItem;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItemDao;
import com.rallabex.sdwapp.base.greendao.PandianUnion;
import com.rallabex.sdwapp.base.greendao.PandianUnionDao;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.base.util.FileUtils;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.UploadSubscriber2;
import com.rallabex.sdwapp.base.view.SheftSpinnerView;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.activity.pandian.bean.PandianModifyDialog;
import com.rallabex.sdwapp.sdw.adapter.PanDianItemAdapter;
import com.rallabex.sdwapp.sdw.net.impl.pandian.PanDianUpload2;
import com.rallabex.sdwapp.sdw.net.impl.pandian.PandianTeusUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PandianItemActivity extends BarActivity {

    private static final String TAG = "PandianItemActivity";

    @BindView(R.id.item_alias_et)    EditText alias_et;
    @BindView(R.id.item_listView)    ListView listView;
    @BindView(R.id.cur_sheft_tv) TextView sheftno_tv;
    @BindView(R.id.item_totqty_tv)   TextView tot_qty_tv;
    @BindView(R.id.save_btn)         Button savebtn;
    @BindView(R.id.sheftno_et)           EditText sheftnoEt;
    @BindView(R.id.spinnerid)           View sheftsSpinner;
    @BindView(R.id.persion)             EditText etPersion;

    PanDian doc;
    PanDianDao docDao;
    PdtAliasDao pdtAliasDao;
    PanDianItemDao itemDao;

    PanDianShelfNoDao sheftnoDao;
    private List<PanDianShelfNo> sheftnos;
    List<PanDianItem> items;
    /**
     * Cache from shelf number to that shelf's rows. loadItem(String) stores the same list object
     * that items refers to, so edits made through items are also in datas and are written by
     * doSave and the uploads.
     */
    Map<String,List<PanDianItem>> datas = new HashMap<String,List<PanDianItem>>();
    PanDianItemAdapter panDianItemAdapter;

    SheftSpinnerAdapter sheftAdapter;
    /**
     * Current shelf number. It starts as "1", matching the shelf insertFirstSheftno creates for a
     * document that has none, and loadShefts replaces it with the first stored shelf.
     */
    private String sheftno = "1";
    private PandianUnionDao uniondao;
    private Query unionquery;

    /**
     * Per-shelf union lists. cunions is the same list object held here for the current shelf, so a
     * code that checkUniqueCode adds to cunions is later persisted by doSave.
     */
    private Map<String, List<PandianUnion>> unions = new HashMap<String, List<PandianUnion>>();
    private List<PandianUnion> cunions = null;
    private Dialog cdialog;

    private PandianModifyDialog modifyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_item_activity);
        unbinder = ButterKnife.bind(this);
        // With auto-save on, the save button is relabelled to export details instead of plain
        // save.
        if(PortalUtil.isAutoSave()) {
            savebtn.setText("导出明细");
        }
        initkeyboard( new TextView[]{alias_et,sheftnoEt,etPersion});
        init();
    }
    private void init(){
        alias_et.setTransformationMethod(new InputLowerToUpper());
        // The id defaults to 0 when the extra is missing; if no document loads for it, the screen
        // closes before any view setup.
        Long id = getIntent().getLongExtra("id", 0L);
        docDao = session.getPanDianDao();
        pdtAliasDao = session.getPdtAliasDao();
        itemDao = session.getPanDianItemDao();
        sheftnoDao = session.getPanDianShelfNoDao();
        doc = docDao.load(id);
        if(doc==null){finish();return;}

        etPersion.setText(Utils.toString(doc.getPersion(),""));
        items = null;
        sheftnos = null;
        // Order matters: loadShefts creates sheftAdapter and sets sheftno, which loadItem(sheftno)
        // and the listeners below depend on. loadDatas then caches every other shelf.
        loadShefts();
        loadItem(sheftno);
        loadDatas();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items is the current shelf's list backing the adapter, so the clicked position
                // indexes straight into it.
                showModifyDialog(items.get(position));
            }
        });
        sheftAdapter.setOnItemClickListener(new SheftSpinnerAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectSheftNo(sheftnos.get(position).getSHELFNO());
                return true;
            }
        });
        sheftAdapter.setDelOnClicKListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete view's tag carries its shelf, and the prompt warns more strongly when
                // that shelf already has cached rows.
                final PanDianShelfNo item = (PanDianShelfNo) v.getTag();
                List<PanDianItem> objs = datas.get(item.getSHELFNO());
                String msg = "";
                if(objs!=null&&objs.size()>0){
                    msg = "货架【"+item.getSHELFNO()+"】存在明细,确认要删除吗？";
                }else {
                    msg = "确认要删除货架【"+item.getSHELFNO()+"】吗？";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(PandianItemActivity.this);
                builder.setMessage(msg);
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delSheftNo(item);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }
    /**
     * Takes the cached list when present; otherwise it queries this document's rows for the shelf,
     * refreshes each from the database, and creates the adapter on first use or swaps its data. It
     * then saves and totals, loads the shelf's unions and caches the list.
     */
    private void loadItem(String sheftno){
        items = datas.get(sheftno);
        if(items==null) {
            items = itemDao.queryBuilder().where(PanDianItemDao.Properties.Doc_portalid.eq(doc.getPortalid()),PanDianItemDao.Properties.SHELFNO.eq(sheftno)).list();
            for(int i=0;i<items.size();i++){
                itemDao.refresh(items.get(i));
            }
            if (panDianItemAdapter == null) {
                panDianItemAdapter = new PanDianItemAdapter(this, items);
                listView.setAdapter(panDianItemAdapter);
            }else {
                panDianItemAdapter.setData(items);
            }
        }else{
            // The adapter exists on this path, because a list only reaches datas after the first
            // call, which ran the query branch and created the adapter.
            panDianItemAdapter.setData(items);
        }
        // items is non-null here, so loadItem() saves the list and notifies the adapter instead of
        // querying again.
        loadItem();
        loadUnions(sheftno);
        datas.put(sheftno,items);
    }
    /**
     * Caches every shelf not yet opened, so doSave, saveFile and the uploads cover all shelves of
     * the document, not just the visited ones.
     */
    private void loadDatas(){
        for(int i=0;i<sheftnos.size();i++){
            String sheftno = sheftnos.get(i).getSHELFNO();
            if(datas.get(sheftno)==null) {
                List<PanDianItem> items = itemDao.queryBuilder().where(PanDianItemDao.Properties.Doc_portalid.eq(doc.getPortalid()),PanDianItemDao.Properties.SHELFNO.eq(sheftno)).list();
                for(int j=0;j<items.size();j++){
                    itemDao.refresh(items.get(j));
                }
                if(items==null){items = new ArrayList<PanDianItem>();}
                datas.put(sheftno,items);
            }
        }
    }
    /**
     * Serves two roles. If items is null it queries the current shelf, refreshing rows only when
     * auto-save is off, and installs a new adapter. Otherwise it writes the whole current list
     * with saveInTx and notifies the adapter.
     */
    private void loadItem() {
        if (doc != null) {
            if (items == null) {
                items = itemDao.queryBuilder().where(PanDianItemDao.Properties.Doc_portalid.eq(doc.getPortalid()),PanDianItemDao.Properties.SHELFNO.eq(sheftno)).list();
                if(!PortalUtil.isAutoSave()) {//刷新缓存的数据
                    for (int i = 0; i < items.size(); i++) {
                        itemDao.refresh(items.get(i));
                    }
                }
                panDianItemAdapter = new PanDianItemAdapter(this, items);
                listView.setAdapter(panDianItemAdapter);
            } else {
                itemDao.saveInTx(items);
                panDianItemAdapter.notifyDataSetChanged();
            }
            // Null quantities count as zero; rows of 2, null and 3 show a total of 5.
            int qty = 0;
            for (int i = 0; i < items.size(); i++) {
                qty += (items.get(i).getQty() == null ? 0 : items.get(i).getQty());
            }
            tot_qty_tv.setText("" + qty);
        }
    }
    /**
     * Fetches the DAO lazily and loads union rows for this document number and shelf at most once
     * per shelf, then keeps them in unions.
     */
    private void loadUnions(String sheftno) {
        if(uniondao==null){
            uniondao = getSession().getPandianUnionDao();
        }
        cunions = unions.get(sheftno);
        if(cunions==null) {
            this.cunions = uniondao.queryBuilder().where(PandianUnionDao.Properties.Docno.eq(doc.getDocno()), PandianUnionDao.Properties.SHELFNO.eq(sheftno)).list();
            unions.put(sheftno,cunions);
        }
    }
    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView textView, int id, KeyEvent keyEvent){
        // Reacts to the custom action id or IME_NULL (hardware Enter). For key events it acts only
        // on ACTION_DOWN, so one press adds one count, and it always returns true to consume the
        // event.
        if (id == R.id.alias_enter_action || id == EditorInfo.IME_NULL) {
            if(keyEvent == null || keyEvent.getAction()==KeyEvent.ACTION_DOWN) {
                addAlias();
            }
        }
        return true;
    }
    @OnClick(R.id.btn_scan_alias)
    void scan() {
        scanBarCode();
    }

    @Override
    protected void scanCallback(String str) {
        // A scanned code goes into the input and follows the same path as a typed one.
        alias_et.setText(str);
        addAlias();
        super.scanCallback(str);
    }

    /**
     * Upper-cases the input and uses the first alias match. After the union check, the code is
     * replaced by that alias's product number. The current list is tried first; failing that, the
     * database is searched for a stored row of this alias, document and shelf. With no row, a new
     * one with quantity 1 goes to the top.
     */
    public void addAlias(){
        String aliasno = alias_et.getText().toString();
        alias_et.requestFocus();
        if(!Utils.isEmpty(aliasno)){
            aliasno = aliasno.toUpperCase();
            List<PdtAlias> aliases = PortalUtil.getAlias(pdtAliasDao, aliasno);
            if(aliases!=null&&aliases.size()>0){
                // The check compares the scanned code with the product number it resolved to; on
                // rejection the text is selected so the next scan overwrites it.
                if(!checkUniqueCode(aliasno,aliases.get(0).getNo())){
                    alias_et.selectAll();
                    errorUniqueCode(aliasno);
                    return;
                }
                aliasno = aliases.get(0).getNo();
                if(!updateAlias(aliasno,sheftno)) {
                    PdtAlias alias = aliases.get(0);
                    // This local list holds at most one stored row and shadows the field of the
                    // same name.
                    List<PanDianItem> items = itemDao.queryBuilder().where(PanDianItemDao.Properties.Alias_portalid.eq(alias.getPortalid()), PanDianItemDao.Properties.Doc_portalid.eq(doc.getPortalid()), PanDianItemDao.Properties.SHELFNO.eq(sheftno)).limit(1).list();
                    if(items==null||items.size()==0) {
                        PanDianItem it = new PanDianItem();
                        String desc = alias.getNo();
                        it.setDoc_id(doc.getId());
                        it.setAlias_id(alias.getId());

                        it.setDocno(doc.getDocno());
                        it.setAliasno(alias.getNo());
                        it.setDesc(desc);
                        it.setAlias_id(alias.getId());
                        it.setAlias_portalid(alias.getPortalid());
                        it.setDoc_portalid(doc.getPortalid());
                        it.setUdate(new Date());
                        it.setCdate(new Date());
                        it.setQty(1);
                        // The shelf comes from the label, which selectSheftNo and loadShefts keep
                        // equal to sheftno.
                        it.setSHELFNO(sheftno_tv.getText().toString());
                        this.items.add(0, it);
                    }else{
                        PanDianItem item = items.get(0);
                        item.setDoc_id(doc.getId());

                        item.setDocno(doc.getDocno());
                        item.setAliasno(alias.getNo());
                        item.setAlias_id(alias.getId());
                        // The stored quantity goes through its string form; a row holding 4
                        // becomes 5.
                        item.setQty(Utils.toInt(""+item.getQty())+1);
                        // Removing and re-adding at index 0 puts the most recently counted row
                        // first on screen.
                        this.items.remove(item);
                        this.items.add(0, item);
                    }


                }
                alias_et.setText("");
                // loadItem() runs here because items is non-null, so the changed list is saved and
                // the total refreshed right after each scan.
                loadItem();
            }else{
                alias_et.selectAll();
                // No alias matches: the text is selected for overwrite, a sound plays, and an
                // error dialog names the code.
                errorAlias(aliasno);
            }
        }
    }

    private void errorUniqueCode(String aliasno) {
        UIUtils.playSound(this);
        showerrordialog("错误","唯一吗【"+aliasno+"】已经存在!");
    }
    private void errorAlias(String aliasno) {
        UIUtils.playSound(this);
        showerrordialog("错误","条码【"+aliasno+"】不存在!");
    }

    /**
     * Returns false only when pandian-union checking is on, the scanned code differs from the
     * product number it resolved to, and that code already appears in any shelf list held in
     * unions (compared ignoring case) or in a stored union row of this document. Otherwise it
     * returns true, and a new code is added to the current shelf's cunions.
     */
    private boolean checkUniqueCode(String aliasno, String no) {
        // With union checking off, or no code given, every scan is accepted.
        if(!PortalUtil.getPandianUnion()){return  true;}
        if(aliasno==null){return true;}
        if(aliasno!=null&&!aliasno.equals(no)){
             if(uniondao==null){
                 uniondao = getSession().getPandianUnionDao();
             }
            if(unionquery==null) {
                // The query is built once with placeholder values; each call binds parameter 0 to
                // the document number and parameter 1 to the scanned code.
                unionquery = uniondao.queryBuilder().where(PandianUnionDao.Properties.Docno.eq(""), PandianUnionDao.Properties.No.eq("")).limit(1).build();
            }
            List<PandianUnion> us = null;
            boolean flag = false;
            // The break leaves only the inner loop, but flag stays true, so one match in any shelf
            // is enough. Cached codes match ignoring case, while the stored-row query matches
            // exactly.
            for (String key : unions.keySet()) {
                us = unions.get(key);
                for (int i = 0; i < us.size(); i++) {
                    if (us.get(i).getNo().equalsIgnoreCase(aliasno)) {
                        flag = true;
                        break;
                    }
                }
            }
            if(!flag){
                flag = unionquery.setParameter(0, doc.getDocno()).setParameter(1, aliasno).list().size() > 0;
            }
            if(flag){
                return false;
            }
            // A new union is kept only in memory with isave false, tied to the current shelf,
            // until doSave writes it.
            PandianUnion p = new PandianUnion();
            p.setDocno(doc.getDocno());
            p.setNo(aliasno);
            p.setPdtno(no);
            p.setSHELFNO(sheftno);
            p.setIsave(false);
            cunions.add(p);
        }
        return true;
    }

    /**
     * Scans only the in-memory current list for a row on the given shelf whose alias number
     * matches ignoring case; it adds one (null counts as 0, giving 1), moves the row to the top
     * and returns true. It returns false when no row matches or items is null.
     */
    private boolean updateAlias(String aliasno,String sheftno){
        boolean found = false;
        if(items!=null) {
            for (int i = 0; i < items.size(); i++) {
                PanDianItem item = items.get(i);
                if (item.getSHELFNO().equals(sheftno) && item.getAliasno().equalsIgnoreCase(aliasno)) {
                    item.setQty((item.getQty() == null ? 0 : item.getQty()) + 1);
                    items.remove(item);
                    items.add(0, item);
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    private void showModifyDialog(PanDianItem it) {
        // The dialog is built once and reused. Confirm sets the quantity from the first extra
        // argument, saves that row and reloads the shelf, so the total is recomputed.
        if(modifyDialog==null){
            modifyDialog = new PandianModifyDialog(this, new CustomerDialog.Callback<PanDianItem>() {
                @Override
                public void call(android.support.v7.app.AlertDialog alertDialog, PanDianItem item, Object... objs) {
                    item.setQty(Utils.toInt(objs[0]));
                    itemDao.save(item);
                    loadItem(sheftno);
                    alertDialog.dismiss();
                    UIUtils.Toast(PandianItemActivity.this,"修改成功!",UIUtils.OK);
                }
            }, new CustomerDialog.Callback<PanDianItem>() {
                @Override
                public void call(android.support.v7.app.AlertDialog alertDialog, PanDianItem item, Object... objs) {
                    alertDialog.dismiss();
                }
            });
        }
        modifyDialog.show(it);
    }

    @OnClick(R.id.upload_btn)
    void upload() {
        // doSave runs first so the database matches the screen. upload3 handles documents with
        // teus rows; only when it starts nothing is the plain upload of all cached shelves sent,
        // off the main thread, with results handled on it.
        doSave();
        if(!upload3()) {
            PanDianUpload2 pu2 = new PanDianUpload2(doc, datas);
            cdialog = UIUtils.createLoadingDialog(this, "上传盘点单。。。");
            cdialog.show();
            NetUtils.Send(pu2.getURL(), pu2.getData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadSubscriber());
        }
    }

    @OnClick(R.id.save_btn)
    void Save(View v){
        doSave();
        // Each shelf list is copied so the background file write walks stable lists while scanning
        // goes on; the row objects themselves are shared.
        final Map<String,List<PanDianItem>> snapshot = new HashMap<String,List<PanDianItem>>();
        for(String key:datas.keySet()) {
            List<PanDianItem> objs = datas.get(key);
            snapshot.put(key, objs == null ? null : new ArrayList<PanDianItem>(objs));
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(saveFile(snapshot));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // A success result is shown as a save confirmation; any error text is shown as is.
                UIUtils.Toast(PandianItemActivity.this,"文件生成成功!".equals(s) ? "保存成功!" : s,UIUtils.OK);
            }
        });

    }
    /**
     * Persists the person field, the document and every cached shelf's rows and unions. uniondao
     * is non-null whenever unions has entries, because loadUnions sets it before adding one.
     */
    void doSave(){
        doc.setPersion(etPersion.getText().toString());
        docDao.save(doc);
        for(String key:datas.keySet()) {
            List<PanDianItem> objs = datas.get(key);
            if (objs != null ) {
                itemDao.saveInTx(objs);
            }
            if(unions.get(key)!=null){
                uniondao.saveInTx(unions.get(key));
            }
        }
    }
    /**
     * Writes each shelf's rows into one file named after the document number in the pandian
     * directory. A single failed write sets the error message, and later successful writes do not
     * clear it.
     */
    private String saveFile(Map<String,List<PanDianItem>> datas){
        String msg = "文件生成成功!";
        Log.i(TAG,"saveFile: "+new Gson().toJson(doc));
        if(doc==null){
            msg = "单据不存在！";
        }else {
            File dir = FileUtils.GetDir(Const.PANDAIN_FILE_PATH);
            File file = FileUtils.GetFile(dir, doc.getDocno() + ".txt");
            for(String key:datas.keySet()) {
                List<PanDianItem> objs = datas.get(key);
                if (objs != null && !FileUtils.Write4Pandian(file, objs)) {
                    msg = "文件生成异常";
                }
            }
        }
        return msg;
    }
    @OnClick(R.id.ok_alias)
    void okAlias(View v){
        addAlias();
    }
    @OnEditorAction(R.id.sheftno_et)
    public boolean onNoEnter(TextView textView, int id, KeyEvent keyEvent) {
        boolean handled = false;
        // Unlike onEnter, this reports the event handled only for the matching actions.
        if (id == R.id.no_enter_action || id == EditorInfo.IME_NULL) {
            handled = true;
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                addSheftno();
            }
        }
        return handled;
    }
    @OnClick(R.id.ok_sheftno)
    public void click_sheftno(View v){
        addSheftno();
    }

    /**
     * Ignores empty input and rejects names over 20 characters. It checks for a duplicate shelf in
     * this document and saves a new one only if none exists; in both cases it clears the input and
     * switches to that shelf.
     */
    private void addSheftno() {
        String sheftnostr = sheftnoEt.getText().toString();
        if(!Utils.isEmpty(sheftnostr)){
            if(sheftnostr.length()>20){
                showerrordialog("错误","货架【"+sheftnostr+"】不能超出二十个字符!");
            }else{
                List<PanDianShelfNo> items = sheftnoDao.queryBuilder().where(PanDianShelfNoDao.Properties.Doc_id.eq(doc.getId()),PanDianShelfNoDao.Properties.SHELFNO.eq(sheftnostr)).limit(1).list();
                if(items!=null&&items.size()>0){
                    UIUtils.Toast(this, "货架号已存在!", UIUtils.ERROR);
                }else{
                    PanDianShelfNo sheftno = new PanDianShelfNo();
                    sheftno.setDoc_id(doc.getId());
                    sheftno.setSHELFNO(sheftnostr);
                    sheftnoDao.save(sheftno);
                    loadShefts();
                }
                sheftnoEt.setText("");
                selectSheftNo(sheftnostr);
            }
        }
    }

    /**
     * Removes the shelf row and both caches for it, then bulk-deletes its item and union rows
     * through queries that leave already loaded entity objects attached. If the deleted shelf was
     * current, the first remaining shelf is selected.
     */
    private void delSheftNo(PanDianShelfNo item) {
        sheftnoDao.delete(item);
        datas.remove(item.getSHELFNO());
        itemDao.queryBuilder().where(PanDianItemDao.Properties.Doc_id.eq(item.getDoc_id()),PanDianItemDao.Properties.SHELFNO.eq(item.getSHELFNO())).buildDelete().executeDeleteWithoutDetachingEntities();
        unions.remove(item.getSHELFNO());
        uniondao.queryBuilder().where(PandianUnionDao.Properties.Docno.eq(doc.getDocno()),PandianUnionDao.Properties.SHELFNO.eq(item.getSHELFNO())).buildDelete().executeDeleteWithoutDetachingEntities();
        loadShefts();
        panDianItemAdapter.notifyDataSetChanged();
        if(sheftno.equals(item.getSHELFNO())){
            if(sheftnos.size()>0){
                sheftno = sheftnos.get(0).getSHELFNO();
                sheftAdapter.getActionOfActionView().setText(sheftno);
                sheftno_tv.setText(sheftno);
                loadItem(sheftno);
            }else{
                sheftno = "0";
                sheftAdapter.getActionOfActionView().setText(sheftno);
                sheftno_tv.setText(sheftno);
                loadItem();
            }
        }
    }

    /**
     * Guarantees at least one shelf first. The first call builds the adapter and spinner view and
     * selects the first shelf; later calls drop the document's cached shelf list so it is reread,
     * and refresh the adapter.
     */
    private void loadShefts() {
        insertFirstSheftno();
        if(sheftAdapter==null) {
            sheftnos = doc.getPanDianShelfNoList();
            sheftAdapter = new SheftSpinnerAdapter(this, sheftsSpinner, sheftnos);
            new SheftSpinnerView(this,sheftAdapter);

            if (sheftnos.size() > 0) {
                sheftno = sheftnos.get(0).getSHELFNO();
            }
            sheftno_tv.setText(sheftno);

        }else{
            doc.resetPanDianShelfNoList();
            sheftnos = doc.getPanDianShelfNoList();
            sheftAdapter.refresh(sheftnos);
        }
    }

    private void selectSheftNo(String sheftnostr) {
        this.sheftno = sheftnostr;
        sheftno_tv.setText(sheftno);
        loadItem(sheftno);
    }

    /**
     * The document's shelf list is reset so it is reread from the database; if the document still
     * has no shelves, shelf "1" is created and the list reset again.
     */
    private void insertFirstSheftno(){
        List<PanDianShelfNo> ss = doc.getPanDianShelfNoList();
        if(ss!=null&&ss.size()>0){
            doc.resetPanDianShelfNoList();
            ss = doc.getPanDianShelfNoList();
        }

        if(ss==null|| ss.size()<=0){
           PanDianShelfNo s = new PanDianShelfNo();
            s.setSHELFNO("1");
            s.setDoc_id(doc.getId());
            sheftnoDao.save(s);
            doc.resetPanDianShelfNoList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button and the back key both go through isReadyBack.
        switch (item.getItemId()){
            case android.R.id.home:{
                isReadyBack();
                break;
            }
            case R.id.main_menu_piandian_product_btn:
                PandianSkuItemActivity.start(this,doc.getId());
                break;
            case R.id.main_teus_item:
                PandianTeusItemActivity.start(this,doc.getId());//箱码明细
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return  true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu_piandian_product_btn, menu);
        // The teus menu appears only when the document's isbase field is "是".
        if("是".equals(doc.getIsbase())){
            inflater.inflate(R.menu.menu_teus_item,menu);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                isReadyBack();
                break;
            }
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After returning from another screen the current shelf is reloaded from cache, which
        // saves it and recounts the total.
        loadItem(sheftno);
    }

    /**
     * Rereads the document's teus rows. If any exist, it shows a loading dialog, runs
     * PandianTeusUpload with all cached shelves and the teus rows, leaves the dialog to
     * UploadSubscriber2, and returns true so upload() skips the plain request.
     */
    private boolean upload3() {
        boolean uploaded = false;
        doc.resetPanDianTeusItemList();
        List<PanDianTeusItem> teusItems = doc.getPanDianTeusItemList();
        if(teusItems!=null&&teusItems.size()>0) {
            List<PanDianTeusItem> teusList = session.getPanDianTeusItemDao().queryBuilder().where(PanDianTeusItemDao.Properties.Doc_id.eq(doc.getId())).list();
            if (teusList != null && teusList.size() >= 0) {
                Dialog cdialog = UIUtils.createLoadingDialog(this, "上传箱码明细中。。");
                cdialog.show();
                new PandianTeusUpload(doc, datas, teusList).Run().subscribe(new UploadSubscriber2(cdialog));
                uploaded = true;
            }
        }
        return uploaded;
    }


    /**
     * Closes the shared loading dialog on completion or error. NoParamException is reported as
     * having no data to upload; any other error is shown with its message.
     */
    private class UploadSubscriber extends Subscriber<RetBean> {

        @Override
        public void onCompleted() {
            if (cdialog != null) {
                cdialog.hide();
                cdialog.dismiss();
            }

        }

        @Override
        public void onError(Throwable e) {

            if (cdialog != null) {
                cdialog.hide();
                cdialog.dismiss();
            }
            if (e instanceof NoParamException) {
                Toast.makeText(PandianItemActivity.this, "上传失败：没有数据上传", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PandianItemActivity.this, "上传失败：服务器链接超时!" + (e == null ? "" : e.getMessage()), Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onNext(RetBean ret) {
            // Result code 9999 counts as success: the document's upstatus becomes 1 and is saved;
            // any other code shows the server's message.
            if (ret.getCode() == 9999) {
                Toast.makeText(PandianItemActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                doc.setUpstatus((short) 1);
                docDao.save(doc);
            } else {
                Toast.makeText(PandianItemActivity.this, "上传失败：" + ret.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

}
