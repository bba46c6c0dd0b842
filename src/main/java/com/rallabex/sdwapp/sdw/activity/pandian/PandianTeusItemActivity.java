/*
 * Records codes against one PanDian document: each typed or scanned code is checked through
 * PortalUtil.getTeus, then either raises the quantity of the document's existing line or adds a
 * new line with quantity 1 at the top. The in-memory list items backs the adapter, is saved as a
 * whole through the item DAO, and is summed into the total label after every change. Tapping a
 * line opens a reused dialog that writes a new quantity for that line unless the document status
 * is 2.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItem;
import com.rallabex.sdwapp.base.greendao.PanDianTeusItemDao;
import com.rallabex.sdwapp.base.greendao.Teus;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PandianTeusItemActivity extends BarActivity implements ListViewAdapter.AdapterListener<PanDianTeusItem> {
    private static final String PARAM_ID = "PARAM_ID";
    private long docid = -1;
    private PanDian doc;
    private PanDianDao docDao;
    private List<PanDianTeusItem> items = new ArrayList<>();
    private PanDianTeusItemDao teusItemDao;
    @BindView(R.id.item_listView)
    ListView listView;
    @BindView(R.id.item_alias_et)
    EditText item_alias_et;
    @BindView(R.id.tot_qty_tv)
    TextView tot_qty_tv;
    ItemAdapter listAdapter;
    private ModifyDialog modifyDialog;

    /**
     * Acts on a key-down event or on an IME action that carries no event, so one hardware Enter
     * adds the code once; it always returns true, which keeps the default editor handling from
     * running.
     */
    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView view, int actionId, KeyEvent e) {
        if (view.getId() == item_alias_et.getId() && (e == null || e.getAction() == KeyEvent.ACTION_DOWN)) {
            addAlias(item_alias_et.getText().toString());
        }
        return true;
    }

    @OnClick(R.id.item_ok_btn)
    void okAlias(View view) {
        addAlias(item_alias_et.getText().toString());
    }

    /**
     * The upload button only finishes the screen; each scan and edit has already been saved when
     * it was made.
     */
    @OnClick(R.id.upload_btn)
    void submit(View view) {
        close();
    }

    /**
     * Request code RequestCode.Request_Code_Open is what the caller's onActivityResult receives when
     * this screen finishes.
     */
    public static void start(Activity activity, Long docid) {
        Intent it = new Intent(activity, PandianTeusItemActivity.class);
        it.putExtra(PARAM_ID, docid);
        activity.startActivityForResult(it, RequestCode.Request_Code_Open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_teusitem_activity);
        // setContentView has to come first, since binding looks the views up in the window's
        // content.
        unbinder = ButterKnife.bind(this);
        docDao = session.getPanDianDao();
        teusItemDao = session.getPanDianTeusItemDao();
        // When no id is passed, initArgs returns false and neither the data nor the list is set
        // up, so the screen shows no items and no total.
        if (initArgs(getIntent())) {
            initData();
            initWidget();
        }
    }

    private boolean initArgs(Intent it) {
        docid = it.getLongExtra(PARAM_ID, -1);
        return docid != -1;
    }

    private void initData() {
        doc = docDao.load(docid);
        // Resetting the cached relation makes the next get read the document's items from the
        // database again; the returned list is the one that the adapter and addAlias then change
        // in place.
        doc.resetPanDianTeusItemList();
        items = doc.getPanDianTeusItemList();
    }

    private void initWidget() {
        // An existing adapter only receives the new list; the first call creates the adapter with
        // this activity as its click listener.
        if (listAdapter != null) {
            listAdapter.setData(items);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter = new ItemAdapter(this, items, this);
            listView.setAdapter(listAdapter);
        }
        updateView();
    }

    @Override
    public void onItemClick(ListViewAdapter.ListViewHolder holder, PanDianTeusItem o) {
        //单据状态不为2时才可修改数量
        if (Utils.toInt(doc.getStatus(), 1) != 2) {
            showModifyDialog(o);
        }
    }

    @Override
    public void onItemLongClick(ListViewAdapter.ListViewHolder holder, PanDianTeusItem o) {

    }

    private void showModifyDialog(PanDianTeusItem item) {
        // The dialog is built on first use and reused for every later tap, each time with the
        // tapped item.
        if (modifyDialog == null) {
            modifyDialog = new ModifyDialog(getContext());
        }
        modifyDialog.show(item);
    }

    /**
     * The item is changed in place, so the same object in items shows the new value after the
     * refresh, and the total is summed again.
     */
    private void modifyQty(PanDianTeusItem item, int qty) {
        item.setQty(qty);
        teusItemDao.save(item);
        listAdapter.notifyDataSetChanged();
        updateView();
    }

    /**
     * The code is upper-cased before lookup, and the match against the document uses the number
     * from the lookup result. A null lookup result only selects the input; an empty result also shows an
     * error toast.
     */
    private void addAlias(String name) {
        //箱码转为大写
        name = name.toUpperCase();
        //检测箱码是否存在
        List<Teus> carrays = PortalUtil.getTeus(name);
        if (carrays == null) {
            item_alias_et.selectAll();
        } else {
            if (carrays.size() > 0) {
                // When the lookup returns several matches, only the first is used.
                Teus car = carrays.get(0);
                //已有该箱码则数量加一并移到首位，否则新增一项
                List<PanDianTeusItem> carItems = teusItemDao.queryBuilder().where(PanDianTeusItemDao.Properties.Doc_id.eq(doc.getId())).where(PanDianTeusItemDao.Properties.Teusno.eq(car.getNo())).list();
                if (carItems != null && carItems.size() > 0) {
                    PanDianTeusItem it = carItems.get(0);
                    it.setQty(it.getQty() + 1);
                    it.setUdate(new Date());
                    // Example: items [A qty 2, B qty 5] and B scanned: B becomes 6, moves from
                    // index 1 to 0 giving [B, A], and the total becomes 8; at index 0 or when not
                    // found the order stays.
                    int i = items.indexOf(it);
                    if (i > 0) {
                        items.remove(i);
                        items.add(0, it);
                    }
                    // saveInTx writes every item in the list in one transaction, not just the
                    // changed one.
                    teusItemDao.saveInTx(items);
                } else {
                    PanDianTeusItem it = new PanDianTeusItem();
                    it.setTeusno(car.getNo());
                    it.setQty(1);
                    it.setDoc_id(doc.getId());
                    it.setCdate(new Date());
                    it.setUdate(new Date());
                    // The new line goes to the top so the latest scan shows first; saving the
                    // whole list also stores this new item.
                    items.add(0, it);
                    teusItemDao.saveInTx(items);
                }
                // The field is cleared only after a successful add; failed lookups keep the text
                // selected so the next scan replaces it.
                item_alias_et.setText("");
                listAdapter.notifyDataSetChanged();
                updateView();
            } else {
                item_alias_et.selectAll();
                UIUtils.ToastError("箱码不存在！");
            }
        }

    }

    /**
     * 统计总数量
     */
    private void updateView() {
        // Example: quantities 3 and 4 give 7, which Utils.formatQty turns into the label text.
        int qty = 0;
        for (PanDianTeusItem item : items) {
            qty += item.getQty();
        }
        tot_qty_tv.setText(Utils.formatQty(qty));
    }

    /**
     * 关闭当前页面
     */
    private void close() {
        finish();
    }

    /**
     * 箱码列表适配器
     */
    class ItemAdapter extends ListViewAdapter<PanDianTeusItem> {
        /**
         * Rows use pandian_teusitem_cell_row and show each item's code and formatted quantity;
         * clicks go to the listener passed in, here the activity.
         */
        public ItemAdapter(Context context, List<PanDianTeusItem> data, AdapterListener Listener) {
            super(context, data, Listener);
        }

        @Override
        public int getLayoutId() {
            return R.layout.pandian_teusitem_cell_row;
        }

        @Override
        public ListViewHolder<PanDianTeusItem> getViewHolder(View view) {
            return new ItemHolder(view);
        }

        class ItemHolder extends ListViewHolder<PanDianTeusItem> {
            @BindView(R.id.item_content)
            TextView desc_tv;
            @BindView(R.id.item_qty)
            TextView qty_tv;

            public ItemHolder(View itemView) {
                super(itemView);
            }

            @Override
            protected void onBind(PanDianTeusItem item) {
                desc_tv.setText(item.getTeusno());
                qty_tv.setText(Utils.formatQty(item.getQty()));
            }
        }
    }

    class ModifyDialog extends CustomerDialog<PanDianTeusItem> {

        public ModifyDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.pandian_teusitem_modify;
        }

        @Override
        public ViewHolder<PanDianTeusItem> getViewHolder(AlertDialog dialog, View view) {
            return new MyModifyHolder(dialog, view);
        }

        class MyModifyHolder extends ViewHolder<PanDianTeusItem> {
            @BindView(R.id.qty_et)
            EditText qty_et;
            @BindView(R.id.alias_tv)
            TextView alias_tv;
            private PanDianTeusItem item;

            public MyModifyHolder(AlertDialog dialog, View view) {
                super(dialog, view);
            }

            @Override
            public void bind(PanDianTeusItem scanOrderItem) {
                // The item is kept so ok can write to it after the user edits the field.
                item = scanOrderItem;
                alias_tv.setText(item.getTeusno());
                qty_et.setText(Utils.formatQty(item.getQty()));
                requestFocus(qty_et);
            }

            @OnEditorAction(R.id.qty_et)
            public boolean onEnter(TextView view, int actionId, KeyEvent e) {
                boolean handled = false;
                // Unlike the activity's field, this acts on key-up or on an action without an
                // event, and returns false otherwise so other events pass on.
                if ((e == null || e.getAction() == KeyEvent.ACTION_UP) && view.getId() == qty_et.getId()) {
                    ok(null);
                    handled = true;
                }
                return handled;
            }

            @OnFocusChange(R.id.qty_et)
            public void onFoucsQty(View view, boolean hasFocus) {
                // Forcing the soft input visible on focus keeps the keyboard up while the dialog
                // is open.
                if (hasFocus) {
                    //获得焦点时弹出软键盘
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }

            @OnClick(R.id.ok_btn)
            void ok(View view) {
                // The item's current quantity is passed to Utils.toInt as the default value.
                int qty = Utils.toInt(qty_et.getText().toString(), item.getQty());
                modifyQty(item, qty);
                alertDialog.dismiss();
            }

            @OnClick(R.id.cancel_btn)
            void cancle() {
                alertDialog.dismiss();
            }
        }
    }
}
