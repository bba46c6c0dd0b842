/*
 * Shows the box lines of one outbound document, lets the operator scan box codes to raise each
 * line's out quantity, and lets a line's out quantity be edited in a dialog. onCreate reads the
 * document id from the intent, loads the document and its lines from the local greenDAO database
 * into items, then builds the list adapter and totals. It then calls queryItem, which fetches the
 * lines from the server only when the local planned total is zero. Scans, edits and server
 * refreshes all save through teusItemDao, then refresh the shared items list, the adapter and the
 * totals via updateView. Upload just closes the screen.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.adapter.CustomerDialog;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
import com.rallabex.sdwapp.base.greendao.MOutTeusItemDao;
import com.rallabex.sdwapp.base.greendao.Teus;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.utils.OutInUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class MOutTeusItemActivity extends BarActivity implements ListViewAdapter.AdapterListener<MOutTeusItem> {
    @BindView(R.id.item_listView)
    ListView listView;
    @BindView(R.id.item_alias_et)
    EditText item_alias_et;
    @BindView(R.id.tot_qty_tv)
    TextView tot_qty_tv;
    @BindView(R.id.tot_qtyin_tv)
    TextView tot_qtyscan_tv;

    private MOutTeusItemDao teusItemDao;
    private MOutDao docDao;

    private static final String PARAM_ID="PARAM_ID";

    /**
     * -1 means no document id was passed; initArgs then returns false, so onCreate skips loading.
     */
    private long docid=-1;
    private MOut doc;
    /**
     * This is the list handed to ItemAdapter and summed by updateView; addAlias reorders it in
     * place before notifying the adapter.
     */
    private List<MOutTeusItem> items=new ArrayList<>();
    ItemAdapter listAdapter;

    /**
     * 事件
     * @param view
     */
    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView view, int actionId, KeyEvent event){
        // Acts on an IME action (null event) or on the key-down half of a hardware Enter, so one
        // Enter press adds the code once; returning true consumes the action in every case.
        if(view.getId()==item_alias_et.getId()&& (event==null||event.getAction()== KeyEvent.ACTION_DOWN)){
            addAlias(item_alias_et.getText().toString());
        }
        return true;
    }
    @OnClick(R.id.item_ok_btn)
    void okAlias(View view){
        addAlias(item_alias_et.getText().toString());
    }
    @OnClick(R.id.upload_btn)
    void submit(View view){
        upload();
    }

    /**
     * Opens the screen for one document; the caller gets the result under
     * RequestCode.Request_Code_Open when this activity finishes.
     */
    public static void start(Activity activity, Long id){
        Intent it=new Intent(activity, MOutTeusItemActivity.class);
        it.putExtra(PARAM_ID,id);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuku_teusitem_activity);
        unbinder= ButterKnife.bind(this);
        docDao=session.getMOutDao();
        teusItemDao=session.getMOutTeusItemDao();
        // Without a valid id nothing is loaded, so the list and totals stay unfilled.
        if(initArgs(getIntent())){
            initData();
            initWeiget();
            queryItem();
        }
    }
    private boolean initArgs(Intent intent){
        // docid becomes -1 when PARAM_ID is absent from the intent.
        docid=intent.getLongExtra(PARAM_ID,-1);
        return docid!=-1;
    }
    private void initData(){
        doc=docDao.load(docid);
        // Resetting the to-many relation makes the next getter read the lines from the database
        // again instead of returning a cached list. This matters after queryItem has written new
        // rows.
        doc.resetMOutTeusItemList();
        items=doc.getMOutTeusItemList();
    }
    private void initWeiget(){
        // The adapter exists only after the first call; later calls, such as after a server
        // refresh, give it the reloaded list instead of building a new adapter.
        if(listAdapter!=null){
            listAdapter.setData(items);
            listAdapter.notifyDataSetChanged();
        }else{
            listView.setAdapter(listAdapter=new ItemAdapter(this, items, this));
        }

        updateView();
    }

    /**
     * 明细列表Adapter点击事件
     * @param holder
     * @param o
     */
    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, MOutTeusItem o) {
        //状态为2时不允许修改
        if(Utils.toInt(doc.getStatus(),1)==2){

        }else{
            // Only documents whose status is not 2 open the edit dialog; the status is parsed with
            // 1 as the second argument to Utils.toInt.
            showModifyDialog(o);
        }
    }
    /**
     * Created on first use and reused for every later edit.
     */
    private ModifyDialog modifyDialog;
    private void showModifyDialog(MOutTeusItem item){
        if(modifyDialog==null){
            modifyDialog=new ModifyDialog(getContext());
        }
        modifyDialog.show(item);
    }
    private void modifyQty(MOutTeusItem item, int qty){
        // When the OutInUtils check rejects the quantity, nothing is saved and the screen is left
        // as it is.
        if(OutInUtils.checkMOutTeusItemQty(this, item, qty)){
            item.setQtyout(qty);
            teusItemDao.save(item);
            listAdapter.notifyDataSetChanged();
            updateView();
        }
    }
    /**
     * Long presses on a line do nothing.
     */
    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, MOutTeusItem o) {

    }

    /**
     * 判断此出库单明细是否需要更新
     * @return
     */
    private boolean isUpdateItem(MOut doc){
        int qty=0;
        // Sums the planned Qty column of this document's local lines with a raw query; qty stays 0
        // if no row comes back.
        Cursor cursor=session.getDatabase().rawQuery("select sum("+MOutTeusItemDao.Properties.Qty.columnName+")  from MOUT_TEUS_ITEM where "+MOutTeusItemDao.Properties.Doc_id.columnName+" = "+doc.getId(),new String[]{});
        if(cursor.moveToNext()){
            qty=cursor.getInt(0);
        }
        cursor.close();
        // True means no planned quantity is stored locally, for example when there are no lines
        // yet. Lines with Qty 10 and 5 give 15, so the server refresh is skipped.
        return qty<=0;
    }

    /**
     * 查询明细(采集数据中没有时查询)
     */
    private void queryItem(){
        // This first dialog covers only the local check and is dismissed on both branches.
        final Dialog cdialog= UIUtils.createLoadingDialog(this,"判断明细是否需要更新");
        cdialog.show();
        if(isUpdateItem(doc)){
            cdialog.dismiss();
            final Dialog dialog= UIUtils.createLoadingDialog(this,"更新明细");
            dialog.show();
            // Server rows are read by position (id, teus_no, qty, qtyout) and selected by the
            // document's portal id.
            NetUtils2.QueryData(sysUser, "SELECT t.id,a.teus_no, t.qty, t.qtyout\n" +
                            "\tFROM M_TEUSOUT_ITEM t, m_teus a\n" +
                            " WHERE t.m_teus_id = a.id\n" +
                            " and t.m_out_id = ?",
                    new Object[]{doc.getPortalid()}, new NetUtils2.DataHandle() {
                        @Override
                        public void doit(PortalResult obj) {
                            // Built once with a placeholder id and re-run for each row via
                            // setParameter; it returns at most one local line with the same id.
                            Query itemquery=teusItemDao.queryBuilder().where(MOutTeusItemDao.Properties.Id.eq(""))
                                    .limit(1)
                                    .build();
                            // Rows are collected into ps and then written in one transaction by
                            // insertOrReplaceInTx, which replaces any local line with the same id.
                            List<List<String>> datas=obj.getRows();
                            List<MOutTeusItem> ps=new ArrayList<>();
                            for (int i=0; i<datas.size(); i++){
                                List<String> data=datas.get(i);
                                MOutTeusItem p=new MOutTeusItem();
                                p.setId(Utils.toLong(data.get(0)));
                                p.setTeusno(data.get(1));
                                p.setQty(Utils.toInt(data.get(2)));
                                p.setQtyout(Utils.toInt(data.get(3)));
                                p.setDoc_id(doc.getId());
                                List<MOutTeusItem> ops=itemquery.setParameter(0,p.getId()).list();
                                // For a line already stored locally, the local out quantity and
                                // dates replace the server's, so scans made on the device survive
                                // the refresh. New lines get the current time as both dates.
                                if (ops!=null && ops.size()>0){
                                    // 保留本地数据
                                    p.setQtyout(ops.get(0).getQtyout());
                                    p.setCdate(ops.get(0).getCdate());
                                    p.setUdate(ops.get(0).getUdate());
                                }
                                else{
                                    p.setUdate(new Date());
                                    p.setCdate(new Date());
                                }
                                ps.add(p);
                            }
                            // 写入本地
                            teusItemDao.insertOrReplaceInTx(ps);
                        }
                    })
                    .subscribeOn(Schedulers.io())//子线程中执行
                    //将线程切换到主线程执行回调结果
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String s) throws Exception {
                                       UIUtils.ToastSuccess("更新成功！");
                                       // Runs on the main thread because of observeOn, and reloads
                                       // from the database so the list shows the rows doit wrote.
                                       initData();
                                       initWeiget();
                                       dialog.dismiss();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On failure, the lines loaded earlier by initData stay on
                                    // screen.
                                    UIUtils.ToastError("查询失败："+throwable.getMessage());
                                    dialog.dismiss();
                                }
                            });
        }
        else {
            cdialog.dismiss();
        }
    }

    /**
     * 添加箱号
     * @param string
     */
    private void addAlias(String string){
        // Codes are matched in upper case.
        string = string.toUpperCase();
        List<Teus> teuses = PortalUtil.getTeus(string);
        // A null result only selects the text for the next scan, with no toast here; an empty list
        // is reported as an unknown code below.
        if(teuses==null){
            item_alias_et.selectAll();
            return;
        }
        else if(teuses.size()>0){
            // Only the first matching box is used; the line is looked up by this document's id and
            // that box's number.
            List<MOutTeusItem> its = teusItemDao.queryBuilder()
                    .where(MOutTeusItemDao.Properties.Doc_id.eq(doc.getId()))
                    .where(MOutTeusItemDao.Properties.Teusno.eq(teuses.get(0).getNo()))
                    .list();
            if (its!=null && its.size()>0){
                Teus teus = teuses.get(0);
                MOutTeusItem it = its.get(0);
                // Example: a line with out quantity 2 is checked against 3, and only if OutInUtils
                // accepts is it raised to 3 and saved.
                if(OutInUtils.checkMOutTeusItemQty(this, it,it.getQtyout()+1)){
                    it.setQtyout(it.getQtyout()+1);
                    //将该项移到列表首位
                    int index = items.indexOf(it);
                    // index>0 leaves the order unchanged when the line is already first or indexOf
                    // returns -1. Otherwise, for example at index 3, the line moves to index 0, so
                    // the last scanned line is on top.
                    if(index>0){
                        items.remove(index);
                        items.add(0, it);
                    }

                    // Clearing the field readies it for the next scan; rejected scans instead
                    // select the text so the next scan overwrites it.
                    item_alias_et.setText("");
                    teusItemDao.save(it);
                    listAdapter.notifyDataSetChanged();
                    updateView();
                }
                else{
                    item_alias_et.selectAll();
                }
            }
            else {
                item_alias_et.selectAll();
                UIUtils.ToastError("箱码【"+string+"】在明细中不存在！");
            }
        }
        else{
            item_alias_et.selectAll();
            UIUtils.ToastError("箱码不存在！");
        }
    }

    /**
     * Recomputes both totals from items; for example, lines with Qty 3 and 5 and out quantities 1
     * and 0 show 8 and 1.
     */
    private void updateView(){
        int qty=0;
        int qtyout=0;
        for (MOutTeusItem teusItem:items){
            qty+=teusItem.getQty();
            qtyout+=teusItem.getQtyout();
        }
        tot_qty_tv.setText(Utils.formatQty(qty));
        tot_qtyscan_tv.setText(Utils.formatQty(qtyout));
    }

    /**
     * 修改调整数量Dialog
     */
    class ModifyDialog extends CustomerDialog<MOutTeusItem>{

        public ModifyDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.chuku_teusitem_modify;
        }

        @Override
        public ViewHolder<MOutTeusItem> getViewHolder(AlertDialog dlg, View root) {
            return new MyModifyHolder(dlg, root);
        }

        class MyModifyHolder extends CustomerDialog.ViewHolder<MOutTeusItem>{
            @BindView(R.id.alias_tv)
            TextView alias_tv;
            @BindView(R.id.qty_et)
            TextView qty_et;
            @BindView(R.id.qtyout_et)
            EditText qtyout_et;

            /**
             * Set by bind and read by ok, so ok relies on bind having run for the item being
             * edited.
             */
            private MOutTeusItem item;

            public MyModifyHolder(AlertDialog dlg, View itemView) {
                super(dlg, itemView);
            }
            @OnClick(R.id.ok_btn)
            void ok(View view){
                // The typed out quantity is parsed with the line's planned Qty as the second
                // argument to Utils.toInt. The dialog closes whether or not modifyQty accepts the
                // value.
                int qtyout = Utils.toInt(qtyout_et.getText().toString(), item.getQty());
                modifyQty(item, qtyout);
                alertDialog.dismiss();
            }
            @OnClick(R.id.cancel_btn)
            void cancle(){
                alertDialog.dismiss();
            }

            @OnEditorAction(R.id.qtyout_et)
            public boolean onEnter(TextView view, int actionId, KeyEvent event){
                // Unlike the scan field, this reacts to the key-up half or to an IME action and
                // returns true; other events return false and are left to the system.
                if((event==null||event.getAction()==KeyEvent.ACTION_UP)&&view.getId()==qtyout_et.getId()){
                    ok(null);
                    return true;
                }
                return false;
            }
            @OnFocusChange(R.id.qtyout_et)
            public void onFoucsQty(View view, boolean b){
                if(b){
                    // Forces the soft keyboard to show whenever the out-quantity field gains
                    // focus.
                    alertDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
            @Override
            public void bind(MOutTeusItem scanOrderItem) {
                item=scanOrderItem;
                alias_tv.setText(item.getTeusno());
                qty_et.setText(Utils.formatQty(item.getQty()));
                qtyout_et.setText(Utils.formatQty(item.getQtyout()));
                // Focus goes to the out-quantity field so the value can be retyped at once.
                requestFocus(qtyout_et);
            }
        }
    }

    private void upload(){
        // Lines are saved as soon as they are scanned or edited, so upload only closes the screen.
        finish();
    }

    /**
     * 明细显示适配器
     */
    class ItemAdapter extends ListViewAdapter<MOutTeusItem>{
        public ItemAdapter(Context context, List<MOutTeusItem> data, AdapterListener Listener) {
            super(context, data, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chuku_teusitem_cell_row;
        }

        @Override
        public ListViewHolder<MOutTeusItem> getViewHolder(View root) {
            return new ItemHolder(root);
        }

        class ItemHolder extends ListViewAdapter.ListViewHolder<MOutTeusItem>{
            @BindView(R.id.item_content)
            TextView desc_tv;
            @BindView(R.id.item_qty)
            TextView qty_tv;
            @BindView(R.id.item_qtyout)
            TextView qtyout_tv;

            public ItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void onBind(MOutTeusItem item) {

                // Each row shows the box number, the planned quantity and the out quantity.
                desc_tv.setText(item.getTeusno());
                qty_tv.setText(Utils.formatQty(item.getQty()));
                qtyout_tv.setText(Utils.formatQty(item.getQtyout()));
            }
        }
    }
}
