/*
 * Builds a filtered list of PanDian documents from the local database and shows it with a count;
 * the filter arrives as an Expr serialized to JSON under the "expr" intent extra. The query keeps
 * active, status 1 rows of the user's store whose bill date lies in the Expr's range, then narrows
 * them by upload state. Tapping a row starts PandianItemActivity with that row's id under "id".
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.adapter.PanDianDocAdapter;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PandianDetailActivity extends BarActivity {
    private static final String TAG = "PandianDetailActivity";

    @BindView(R.id.doc_count_tv)TextView doc_cnt_tv;
    @BindView(R.id.listView)ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra("expr");

        Gson gson=new Gson();
        Expr expr=gson.fromJson(json,Expr.class);

        setContentView(R.layout.pandian_detail_activity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; doc_cnt_tv and listView are null before this.
        unbinder = ButterKnife.bind(this);
        PanDianDao dao = session.getPanDianDao();

        String docno=expr.getDocno();
        // A user without a store id is queried with store 0.
        long storeid=sysUser.getStoreId()==null ? 0 : sysUser.getStoreId();

        // An empty docno becomes the LIKE pattern "%", which matches every document number; a
        // non-empty one is used as the pattern unchanged, so without wildcards it must match
        // exactly.
        if(Utils.isEmpty(docno)){
            docno="%";
        }

        // All of these conditions are ANDed together, and both bill date bounds are inclusive.
        QueryBuilder<PanDian> queryBuilder = dao.queryBuilder()
                .where(PanDianDao.Properties.Isactive.eq(true))
                .where(PanDianDao.Properties.Docno.like(docno))
                .where(PanDianDao.Properties.StoreId.eq(storeid))
                .where(PanDianDao.Properties.Status.eq(1))
                .where(PanDianDao.Properties.Billdate.le(expr.getDateend()),
                        PanDianDao.Properties.Billdate.ge(expr.getDatebeg()));

        Log.i(TAG, "onCreate: "+expr.getUpstatus());
        // Upstatus 2 keeps rows whose Upstatus is 1, upstatus 1 keeps rows whose Upstatus is 0 or
        // null, and any other value adds no upload filter.
        if(expr.getUpstatus()==2){
            queryBuilder.where(PanDianDao.Properties.Upstatus.eq(1)).list();
        }else if(expr.getUpstatus()==1){
            Log.i(TAG, "onCreate: "+1+" "+expr.getUpstatus());
            // whereOr joins its two conditions with OR and ANDs that group with the conditions
            // above.
            queryBuilder.whereOr(PanDianDao.Properties.Upstatus.eq(0),
                    PanDianDao.Properties.Upstatus.isNull());
        }

        List<PanDian> docs = queryBuilder.list();

        if (docs != null) {
            doc_cnt_tv.setText(docs.size()+"");
            PanDianDocAdapter adapter = new PanDianDocAdapter(this, docs);
            listView.setAdapter(adapter);
        } else {
            UIUtils.Toast(this, "没有数据", UIUtils.INFO);
        }
    }

    /**
     * The id passed on is the adapter's item id for the tapped row.
     */
    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        Intent it = new Intent(this, PandianItemActivity.class);
        it.putExtra("id", id);
        startActivity(it);
    }
}
