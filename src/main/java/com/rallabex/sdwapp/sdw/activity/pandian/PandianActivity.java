/*
 * Search screen for pandian documents, with a date range that defaults to the last seven days, a
 * document number and an upload-status spinner. The local query button copies these inputs into a
 * shared Expr. When the network is open, it first downloads matching M_INVENTORY rows, which
 * QueryParams.doit merges into the local PanDian table, and opens the detail screen only if that
 * succeeds; offline it opens the detail screen straight away. The menu opens the screen for
 * creating a new document.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.net.Query;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.net.impl.pandian.PandianNet;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PandianActivity extends BarActivity {

    @BindView(R.id.online_query_btn)
    Button onlinequerybtn;

    @BindView(R.id.local_query_btn)
    Button localquerybtn;

    @BindView(R.id.query_docno)
    TextView docnoTv;

    @BindView(R.id.query_date_beg)
    EditTextWithDate datebegTv;

    @BindView(R.id.query_date_end)
    EditTextWithDate dateendTv;

    @BindView(R.id.spinner_upstatus)
    Spinner spinner_upstatus;

    /**
     * The spinner position, used as the upload-status filter. It starts at 1 and onCreate pushes
     * it into the spinner.
     */
    int index = 1;
    /**
     * Filled by QueryLocal and read by QueryOnline and GotoDetail; the same object is overwritten
     * on each query.
     */
    private Expr expr;
    private static final String TAG = "PandianActivity";

    private PanDianDao docDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pandian_activity);
        unbinder = ButterKnife.bind(this);

        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The begin date is the end date minus seven calendar days, and both are written as text
        // with Utils.billdate2str.
        c.add(Calendar.DATE,-7);
        datebegTv.setText(Utils.billdate2str(c.getTime()));
        dateendTv.setText(Utils.billdate2str(date));
        expr = new Expr();
        // Used by QueryParams.doit to look up and save documents.
        docDao = session.getPanDianDao();
        // Selects position 1 so the spinner matches the starting index.
        spinner_upstatus.setSelection(index);
        initkeyboard(docnoTv);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_pandian, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including ones this screen does not handle, is reported as handled by
        // returning true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.main_add:
                goView(PandianNewActivity.class);
                break;
            default:
                break;
        }
        return true;
    }

    @OnItemSelected(R.id.spinner_upstatus)
    public void upstatusChange(int index){
        // Only stores the position; nothing is queried until the button is pressed.
        this.index = index;
    }

    @OnClick(R.id.local_query_btn)
    public void QueryLocal(View v){
        //查询
        String datebeg = datebegTv.getText().toString();
        String dateend = dateendTv.getText().toString();
        String docno = docnoTv.getText().toString();
        // Empty dates are replaced with wide bounds, so if both fields are empty the server
        // condition becomes BILLDATE "19000101~99991212".
        expr.setDatebeg(Utils.isEmpty(datebeg) ? "19000101" : datebeg);
        expr.setDateend(Utils.isEmpty(dateend) ? "99991212" : dateend);
        expr.setDocno(docno);
        expr.setUpstatus(index);
        // With a network the local table is refreshed before the detail opens, while offline the
        // detail sees only what is already stored.
        if(PortalUtil.isOpenNetwork(this)){
            QueryOnline(v);
        }else{
            GotoDetail(expr);
        }
    }
    public void GotoDetail(Expr expr){
        Intent it = new Intent(PandianActivity.this,PandianDetailActivity.class);
        // The filter is passed as a JSON string under "expr", so the detail screen must read it
        // back in that form.
        it.putExtra("expr", Utils.toJSON(expr));
        startActivity(it);
    }

    public void QueryOnline(View v){
        //从服务器获取盘点单
        final Dialog cdialog = UIUtils.createLoadingDialog(PandianActivity.this,"更新盘点单。。。");
        cdialog.show();

        // One object supplies both the columns to request and the handler that stores the returned
        // rows.
        QueryParams params = new QueryParams();
        // The server condition is the AND of the BILLDATE range "beg~end" and the DOCNO value.
        NetUtils2.QueryRestAll(sysUser,"M_INVENTORY",
                params.getParam()
            ,Query.getAND(
                    Query.getD("BILLDATE" ,expr.getDatebeg() + "~" + expr.getDateend())
                    ,Query.getD("DOCNO" ,expr.getDocno())
            ),
                    params
                ).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String d) throws Exception {
                        // Only the success path opens the detail. Both paths close the loading
                        // dialog, and a failure shows just an error toast.
                        GotoDetail(expr);
                        cdialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                UIUtils.ToastError("查询失败：" + throwable.getMessage());
                cdialog.dismiss();
            }
        });
    }


    /**
     * getParam gives the column list for the request, and doit receives the result and writes each
     * row into the local table.
     */
    public class QueryParams  implements NetUtils2.DataHandle{
        private org.greenrobot.greendao.query.Query docquery;
        public String[] getParam() {
            return PandianNet.pandian_cols;
        }

        @Override
        public void doit(PortalResult obj) {
            // The query is built once with a placeholder, and setParameter(0, ...) rebinds it for
            // each row, so one compiled query serves the whole loop.
            docquery = docDao.queryBuilder().where(PanDianDao.Properties.Docno.eq("")).limit(1).build();

            List<List<String>> datas = obj.getRows();
            List<PanDian> ps = new ArrayList<>();

            for(int i=0;i<datas.size();i++){
                PanDian p = PandianNet.pandian_bind.convert(datas.get(i));

                // keep the local id, upload status and remark of an already stored document
                List<PanDian> ops = docquery.setParameter(0, p.getDocno()).list();
                // When no stored document matches, the entity is saved exactly as the conversion
                // produced it.
                if(ops!=null && ops.size()>0){
                    p.setId(ops.get(0).getId());
                    p.setUpstatus(ops.get(0).getUpstatus());
                    p.setRemark(ops.get(0).getRemark());
                }
                ps.add(p);
            }
            // saveInTx writes all rows in one transaction, updating entities that have a key and
            // inserting the rest.
            docDao.saveInTx(ps);
        }
    }
}
