/*
 * Feeds a ListView with outbound documents (MOut), one row per entry in the held list. getView
 * reuses the ViewHolder kept in a recycled row's tag and copies the document's fields into the
 * row. It also asks the item DAO, taken from the session, how many items are linked to that
 * document. Each row's delete button carries its document as its tag and shares one listener set
 * from outside, so that listener learns from the clicked view which document to act on.
 */
package com.rallabex.sdwapp.outin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutItemDao;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.outin.R;

import java.util.List;

/**
 * 功能 出库单列表适配器
 */
public class MOutDocAdapter extends BaseAdapter {
    private static final String TAG = "MOutDocAdapter";
    private Context context;
    private List<MOut> data = null;
    private MOutItemDao mOutItemDao;
    private View.OnClickListener delListener;

    public MOutDocAdapter(Context context, List<MOut> data, DaoSession session) {
        this.context = context;
        this.data = data;
        // Only the item DAO is kept from the session, and getView queries it once for every row it
        // draws.
        mOutItemDao=session.getMOutItemDao();
    }

    public List<MOut> getData() {
        return data;
    }

    /**
     * Replacing the list does not redraw the ListView; the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<MOut> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // data must be non-null here, and also in getItem and getItemId.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return data.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view != null) {
            // A recycled row already holds its ViewHolder in its tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) view.getTag();

        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.chuku_doc_cell, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MOut doc = data.get(i);
        holder.billdate.setText(doc.getBilldate());
        holder.doccus.setText(doc.getRemark());
        holder.docstore.setText(doc.getStore());
        holder.docdocno.setText(doc.getDocno());
        holder.doctype.setText(doc.getDoctype());
        holder.docdest.setText(doc.getDestname());
        // The tag lets the shared delete listener get this row's MOut back through view.getTag().
        holder.delbtn.setTag(doc);
        holder.docupstatus.setText(PortalUtil.Short2Upstatus(doc.getUpstatus()));
        // If setDelListener has not been called before rows are drawn, the button gets a null
        // listener and clicks do nothing.
        holder.delbtn.setOnClickListener(delListener);
        // Counts the MOutItem rows whose Doc_portalid equals this document's portalid. With three
        // linked items the cell shows 3, and the count is also stored back into the MOut through
        // setTotcntItem.
        Long count=mOutItemDao.queryBuilder().where(MOutItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).count();
        doc.setTotcntItem(count);
        holder.doccnt.setText(count==null ?"0":""+count);
        return view;
    }

    public View.OnClickListener getDelListener() {
        return delListener;
    }

    public void setDelListener(View.OnClickListener delListener) {
        this.delListener = delListener;
    }


    static class ViewHolder {
        @BindView(R.id.doc_billdate)
        TextView billdate;
        @BindView(R.id.doc_doctype)
        TextView doctype;
        @BindView(R.id.doc_customer)
        TextView doccus;
        @BindView(R.id.doc_docno)
        TextView docdocno;
        @BindView(R.id.doc_store)
        TextView docstore;
        @BindView(R.id.doc_dest)
        TextView docdest;
        @BindView(R.id.del_doc_chuku_btn)
        Button delbtn;

        @BindView(R.id.doc_totcnt)
        TextView doccnt;

        @BindView(R.id.doc_upstatus)
        TextView docupstatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
