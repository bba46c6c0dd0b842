/*
 * Shows the container lines of one inbound document. The user scans container codes to raise each
 * line's scanned quantity, or edits a quantity by hand in a dialog. onCreate reads the document id
 * from the intent, loads the document and its lines through the local DAOs, and fills the list and
 * totals. queryItem then checks whether the local lines carry any planned quantity; if they carry
 * none, it pulls the lines from the portal and reloads on the main thread. Scans and manual edits
 * both pass OutInUtils.checkMinTeusItemQty before a line is saved and the totals are recomputed.
 */
package com.rallabex.sdwapp.outin.ruku;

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
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInTeusItem;
import com.rallabex.sdwapp.base.greendao.MInTeusItemDao;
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

public class MInTeusItemActivity extends BarActivity implements ListViewAdapter.AdapterListener<MInTeusItem> {

    /**
     * Intent extra key holding the document id; start writes it and initArgs reads it.
     */
    private static final String PARAM_ID = "PARAM_ID";

    @BindView(R.id.item_listView)
    ListView listView;

    @BindView(R.id.item_alias_et)
    EditText item_alias_et;
    /**
     * With a key event, addAlias runs only on ACTION_DOWN, so one key press adds once. With a null
     * event it adds directly. The method always returns true, so the action is consumed.
     */
    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView view, int actionId, KeyEvent event) {
        switch (view.getId()) {
            case R.id.item_alias_et:
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        addAlias(item_alias_et.getText().toString());
                    }
                } else
                    addAlias(item_alias_et.getText().toString());
                break;
        }
        return true;
    }

    /**
     * Confirm-button path, doing the same as pressing enter in the alias field.
     */
    @OnClick(R.id.item_ok_btn)
    void okAlias(View view) {
        addAlias(item_alias_et.getText().toString());
    }


    @BindView(R.id.tot_qty_tv)
    TextView tot_qty_tv;//总数量
    @BindView(R.id.tot_qtyin_tv)
    TextView tot_qtyscan_tv;//已扫描数量

    @OnClick(R.id.upload_btn)
    void submit(View view) {
        upload();
    }

    //声明相关变量
    private MInTeusItemDao teusItemDao;
    private MInDao docDao;

    /**
     * Stays -1 when the intent carries no id, and then onCreate skips all loading.
     */
    private long docid = -1;//单据Id
    private MIn doc;//单据
    ItemAdapter listAdapter;
    /**
     * initData replaces this with the document's own line list. The adapter and updateView read
     * the same list, so a reorder in addAlias shows in both.
     */
    private List<MInTeusItem> items = new ArrayList<>();//明细列表


    /**
     * -1 is the "no id" marker checked in initArgs. Request code RequestCode.Request_Code_Open comes
     * back to the caller's onActivityResult.
     */
    public static void start(Activity activity, Long id) {
        Intent it = new Intent(activity, MInTeusItemActivity.class);
        it.putExtra(PARAM_ID, id);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ruku_teusitem_activity);
        unbinder = ButterKnife.bind(this);

        docDao = session.getMInDao();
        teusItemDao = session.getMInTeusItemDao();

        // Without an id nothing is loaded. queryItem must come after initData because it reads
        // doc.
        if (initArgs(getIntent())) {
            initData();
            initWeiget();
            queryItem();
        }


    }

    private boolean initArgs(Intent data) {
        docid = data.getLongExtra(PARAM_ID, -1);
        return docid != -1;
    }

    private void initData() {
        //初始化扫描列表
        doc = docDao.load(docid);
        // Resetting drops the document's cached line list, so the next get reads the lines from
        // the database and picks up rows written by the portal refresh.
        doc.resetMInTeusItemList();

        items = doc.getMInTeusItemList();
    }

    private void initWeiget() {
        //初始化列表
        if (listAdapter != null) {
            listAdapter.setData(items);
            listAdapter.notifyDataSetChanged();
        } else {
            listView.setAdapter(listAdapter = new ItemAdapter(this, items, this));
        }
        updateView();
    }

    class ItemAdapter extends ListViewAdapter<MInTeusItem> {

        public ItemAdapter(Context context, List<MInTeusItem> data, ListViewAdapter.AdapterListener Listener) {
            super(context, data, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.ruku_teusitem_cell_row;
        }

        @Override
        public ListViewHolder<MInTeusItem> getViewHolder(View root) {
            return new ItemHolder(root);
        }

        class ItemHolder extends ListViewAdapter.ListViewHolder<MInTeusItem> {

            public ItemHolder(View itemView) {
                super(itemView);
            }

            @BindView(R.id.item_content)
            TextView desc_tv;
            @BindView(R.id.item_qty)
            TextView qty_tv;
            @BindView(R.id.item_qtyin)
            TextView qtyin_tv;

            @Override
            protected void onBind(MInTeusItem item) {
                // Each row shows the container number, the planned quantity and the scanned
                // quantity.
                desc_tv.setText(item.getTeusno());
                qty_tv.setText(Utils.formatQty(item.getQty()));
                qtyin_tv.setText(Utils.formatQty(item.getQtyin()));
            }
        }
    }


    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, MInTeusItem item) {
        // 1 is the default handed to toInt. Only a status of 2 keeps the edit dialog closed.
        int status = Utils.toInt(doc.getStatus(), 1);
        if (status != 2) {
            showModifyDialog(item);
        }

    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, MInTeusItem bean) {

    }

    private ModifyDialog modifyDialog;

    private void showModifyDialog(MInTeusItem item) {
        // One dialog is created on first use and reused for every line; show rebinds it to the
        // tapped item.
        if (modifyDialog == null)
            modifyDialog = new ModifyDialog(getContext());
        modifyDialog.show(item);
    }

    //修改数量
    private void modifyQty(MInTeusItem item, int qty) {
        // The line is saved only when the check accepts the new quantity; otherwise the line and
        // totals stay unchanged.
        if (OutInUtils.checkMinTeusItemQty(this, item, qty)) {
            item.setQtyin(qty);
            teusItemDao.save(item);
            // The item is changed in place, so refreshing the adapter and the totals is enough.
            listAdapter.notifyDataSetChanged();
            updateView();
        }
    }

    class ModifyDialog extends CustomerDialog<MInTeusItem> {

        public ModifyDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.ruku_teusitem_modify;
        }

        @Override
        public ViewHolder<MInTeusItem> getViewHolder(AlertDialog alertDialog, View root) {
            return new MyModifyHolder(alertDialog, root);
        }

        class MyModifyHolder extends ViewHolder<MInTeusItem> {

            /**
             * The line being edited, set on each bind; ok writes the quantity back to this same
             * object.
             */
            private MInTeusItem item;


            public MyModifyHolder(AlertDialog alertDialog, View itemView) {
                super(alertDialog, itemView);
            }

            @BindView(R.id.alias_tv)
            TextView alias_tv;
            @BindView(R.id.qty_et)
            TextView qty_et;
            @BindView(R.id.qtyin_et)
            EditText qtyin_et;

            @Override
            public void bind(MInTeusItem data) {
                item = data;
                alias_tv.setText(item.getTeusno());
                qty_et.setText(Utils.formatQty(item.getQty()));
                qtyin_et.setText(Utils.formatQty(item.getQtyin()));
                requestFocus(qtyin_et);
            }


            @OnClick(R.id.ok_btn)
            void ok(View view) {
                // The line's planned quantity is the default handed to toInt.
                int qty = Utils.toInt(qtyin_et.getText().toString(), item.getQty());
                modifyQty(item, qty);
                alertDialog.dismiss();
            }

            @OnClick(R.id.cancel_btn)
            void cancle() {
                alertDialog.dismiss();
            }

            @OnEditorAction(R.id.qtyin_et)
            public boolean onEnter(TextView v, int actionId, KeyEvent event) {
                boolean stop = true;
                // A hardware key sends a down and an up event. Only ACTION_UP goes on; the down
                // event returns false and is not consumed. A null event goes straight to ok.
                if (event != null) {
                    if (event.getAction() != KeyEvent.ACTION_UP)
                        return false;
                }
                switch (v.getId()) {
                    case R.id.qtyin_et:
                        // ok gets null because it never reads its view argument.
                        ok(null);
                        break;
                    default:
                        stop = false;
                }
                return stop;
            }

            @OnFocusChange(R.id.qtyin_et)
            public void onFoucsQty(View view, boolean hasFocus) {
                // Each time the quantity field gains focus, the dialog window is asked to keep the
                // soft keyboard visible.
                if (hasFocus) {
                    alertDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        }
    }


    //是否需要更行明细
    //数量大于0，不用更新
    private boolean isUpdateItem(MIn redoc) {
        //统计数量
        String sql = "select sum(" + MInTeusItemDao.Properties.Qty.columnName + ")  from MIN_TEUS_ITEM"
                + " where " + MInTeusItemDao.Properties.Doc_id.columnName + " = " + redoc.getId();
        // Sums the planned quantity of this document's local lines. The id is joined into the SQL
        // text, so the argument array is empty.
        Cursor cursor = session.getDatabase().rawQuery(sql, new String[]{});
        int cnt = 0;
        if (cursor.moveToNext()) {
            cnt = cursor.getInt(0);
        }
        cursor.close();

        // True means the lines must be fetched. For example, two lines with planned quantities 5
        // and 0 sum to 5, and the refresh is skipped.
        return cnt <= 0;
    }

    //查询明细
    private void queryItem() {

        Dialog cdialog;
        cdialog = UIUtils.createLoadingDialog(this, "判断明细是否需要更新");
        cdialog.show();

        // The checking dialog is closed on both branches. The refresh branch opens its own dialog,
        // which the success and error callbacks each close.
        if (isUpdateItem(doc)) {
            cdialog.dismiss();
            final Dialog dialog = UIUtils.createLoadingDialog(this, "更新明细");
            dialog.show();

            //更新明细
            String sql = "SELECT t.id,a.teus_no, t.qtyout, t.qtyin\n" +
                    "\tFROM M_TEUSIN_ITEM t, m_teus a\n" +
                    " WHERE t.m_teus_id = a.id\n" +
                    " and t.m_in_id = ?";
            // The remote query is bound to the document's portal id, while each stored line gets
            // the local doc id.
            NetUtils2.QueryData(sysUser, sql, new Object[]{doc.getPortalid()}, new NetUtils2.DataHandle() {
                @Override
                public void doit(PortalResult result) {

                    // Built once and reused for every row; setParameter puts in each row's id to
                    // find a matching local line.
                    Query<MInTeusItem> itemquery = teusItemDao.queryBuilder().where(MInTeusItemDao.Properties.Id.eq(""))
                            .limit(1).build();
                    List<List<String>> data = result.getRows();

                    List<MInTeusItem> ps = new ArrayList<MInTeusItem>();

                    for (int i = 0; i < data.size(); i++) {
                        List<String> erp = data.get(i);
                        MInTeusItem p = new MInTeusItem();
                        // Columns follow the select order: line id, container number, qtyout as
                        // planned quantity, qtyin.
                        p.setId(Utils.toLong(erp.get(0)));
                        p.setTeusno(erp.get(1));
                        p.setQty(Utils.toInt(erp.get(2)));
                        p.setQtyin(Utils.toInt(erp.get(3)));
                        p.setDoc_id(doc.getId());

                        List<MInTeusItem> ops = itemquery.setParameter(0, p.getId()).list();
                        // When the line already exists locally, its scanned quantity and dates are
                        // kept, so a refresh does not reset scanning progress. New lines get the
                        // current time for both dates.
                        if (ops != null && ops.size() > 0) {
                            p.setQtyin(ops.get(0).getQtyin());
                            p.setUdate(ops.get(0).getUdate());
                            p.setCdate(ops.get(0).getCdate());
                        } else {
                            p.setUdate(new Date());
                            p.setCdate(new Date());
                        }

                        ps.add(p);
                    }

                    // One transaction writes all rows, replacing any local line with the same id.
                    teusItemDao.insertOrReplaceInTx(ps);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            UIUtils.ToastSuccess("更新成功！");

                            // initData reloads the reset list so the new rows appear; initWeiget
                            // then hands them to the adapter.
                            initData();
                            initWeiget();
                            dialog.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            UIUtils.ToastError("查询失败：" + throwable.getMessage());
                            dialog.dismiss();
                        }
                    });

        } else cdialog.dismiss();
    }


    //添加箱号
    private void addAlias(String s) {
        // The uppercased code is used both for the lookup and in the error message.
        s = s.toUpperCase();
        List<Teus> teuses = PortalUtil.getTeus(s);
        // A null result only selects the text, with no message. An empty list reports that the
        // code does not exist.
        if (teuses == null) {
            item_alias_et.selectAll();
            return;
        } else if (teuses.size() > 0) {

        } else {
            item_alias_et.selectAll();
            UIUtils.ToastError("箱码不存在！");
            return;
        }

        // The line must belong to this document and match the container number returned by the
        // lookup, not the typed text.
        List<MInTeusItem> its = teusItemDao.queryBuilder().where(MInTeusItemDao.Properties.Doc_id.eq(doc.getId()))
                .where(MInTeusItemDao.Properties.Teusno.eq(teuses.get(0).getNo())).list();
        if (its == null || its.size() <= 0) {
            item_alias_et.selectAll();
            UIUtils.ToastError("箱码【" + s + "】在明细中不存在！");
            return;
        }

        Teus teus = teuses.get(0);
        MInTeusItem it = its.get(0);

        // Each scan adds exactly one. For example, scanned 3 becomes 4 only if the check allows 4.
        if (OutInUtils.checkMinTeusItemQty(this, it, it.getQtyin() + 1)) {
            it.setQtyin(it.getQtyin() + 1);

            // Moves the scanned line to the top. A line already at index 0, or not found (-1),
            // stays where it is.
            int index = items.indexOf(it);
            if (index > 0) {
                items.remove(index);
                items.add(0, it);
            }
            //清除输入
            item_alias_et.setText("");
            teusItemDao.save(it);
            listAdapter.notifyDataSetChanged();
            updateView();
        } else
            item_alias_et.selectAll();

    }

    /**
     * Recomputes both totals over every line. For example, lines with (qty, qtyin) of (10, 4) and
     * (5, 5) give 15 and 9.
     */
    private void updateView() {
        //更新数量
        int qty = 0, qtyscan = 0;
        for (MInTeusItem its : items) {
            qty += its.getQty();
            qtyscan += its.getQtyin();
        }
        tot_qty_tv.setText(Utils.formatQty(qty));
        tot_qtyscan_tv.setText(Utils.formatQty(qtyscan));
    }

    /**
     * Only closes the screen. Scanned quantities are saved line by line as they change, so nothing
     * is written here.
     */
    private void upload() {
        finish();
    }
}
