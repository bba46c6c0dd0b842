/*
 * Shows the stock rows for one alias code that is typed, entered with Enter, sent with the OK
 * button or scanned. Every path ends in Query, which hands the alias to the shared QueryFaStorage,
 * starts it, and then polls its running flag from a main-thread Handler until it stops. The
 * polling runnable then fills the list and clears the input field. The adapter is built on the
 * first non-empty result and reused after that, and the location header is shown only when the
 * portal setting asks for it.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.adapter.StockItemAdapter;
import com.rallabex.sdwapp.sdw.bean.StockBean;
import com.rallabex.sdwapp.sdw.net.impl.QueryFaStorage;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends BarActivity {
    private static final String TAG= "PandianItemActivity";

    @BindView(R.id.stock_location_header_layout)
    LinearLayout item_header_location_layout;

    @BindView(R.id.stock_title)
    TextView title_tv;

    @BindView(R.id.item_listView)
    ListView listView;

    @BindView(R.id.item_alias_et)
    EditText alias_et;

    StockItemAdapter itemAdapter=null;
    List<StockBean> items;
    /**
     * One query object is reused for every lookup, and its running flag stops Query from starting
     * a second run over one that is still going.
     */
    private QueryFaStorage fastorage;
    /**
     * Created when the activity is constructed, so it posts to the main thread and the polling
     * runnable can safely touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds the poll for the latest Query, so removeCallbacks(r) targets that same runnable.
     */
    private Runnable r;
    /**
     * Null until the first lookup that returns rows, and reused by every later lookup.
     */
    StockItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_activity);
        unbinder = ButterKnife.bind(this);

        fastorage=new QueryFaStorage(this);
        // A zero location type leaves the header with whatever visibility the layout gives it.
        if(PortalUtil.Stock_location_type()!=0){
            item_header_location_layout.setVisibility(View.VISIBLE);
        }

        initkeyboard(alias_et);
    }



    @Override
    protected void scanCallback(String result) {
        // A scanned code fills the field first, because Query reads the alias from the field and
        // not from the scan result.
        alias_et.setText(result);
        Query();
        super.scanCallback(result);
    }

    @OnEditorAction(R.id.item_alias_et)
    public boolean onEnter(TextView view,int actionid,KeyEvent event)
    {
        // Accepts the layout's own action id or IME_NULL, which is sent for a hardware Enter. For
        // real key events only ACTION_DOWN counts, so the key-up does not start a second query;
        // event is null for soft-keyboard actions.
        if ((actionid == R.id.stock_alias_enter_action || actionid == EditorInfo.IME_NULL) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            Query();
            return true;
        }
        return false;
    }

    @OnClick(R.id.item_ok_btn)
    void okAlias(View v){
        Query();

    }

    private void Query(){
        // A press during a run only shows a toast, and the poll already running still delivers the
        // earlier result.
        if(fastorage.isRuning()){
            UIUtils.Toast(this,"任务正在进行中",UIUtils.INFO);
            return;
        }
        // The alias is captured now because the field is cleared when the poll finishes, and the
        // title must still show the code that was queried.
        final String alias=alias_et.getText().toString();
        fastorage.setAliasno(alias);
        fastorage.Run();

        // poll every 500 ms until the background query has finished
        r=new Runnable() {
            @Override
            public void run() {
                // For example, if the run takes 1.2 s, the checks fire at 0, 500, 1000 and 1500
                // ms, and the rows appear at the 1500 ms check.
                if(!fastorage.isRuning()) {
                    if(fastorage.getStocks().size()>0){
                        title_tv.setText(alias);
                        if(adapter==null){
                            adapter=new StockItemAdapter(StockActivity.this,fastorage.getStocks());
                            listView.setAdapter(adapter);
                        }else{
                            adapter.setData(fastorage.getStocks());
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        // With no rows the title and the list are emptied; if no adapter exists
                        // yet, the list is already empty.
                        title_tv.setText("");
                        if(adapter!=null){
                            adapter.setData(new ArrayList<>());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Drops any copy still queued, then clears the field so it is ready for the
                    // next scan.
                    handler.removeCallbacks(r);
                    alias_et.setText("");
                }
                else
                    handler.postDelayed(r, 500);
            }
        };
        // The first check runs on the next pass of the main loop, not inside Query.
        handler.post(r);
    }
    @OnClick(R.id.floatingActionButton)
    void scan(){
        scanBarCode();
    }
}
