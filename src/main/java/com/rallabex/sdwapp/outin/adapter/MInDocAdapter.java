/*
 * List adapter that shows one row per MIn document. getView reuses a row through the ViewHolder
 * kept in its tag and copies the document fields into it. It also counts the document's MInItem
 * rows in the database by matching Doc_portalid to the document's portalid. The count is shown and
 * also written back onto the document with setTotcntItem. One delete listener, set from outside,
 * is attached to every row's button, and the button's tag holds that row's MIn.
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
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.outin.R;

import java.util.List;

public class MInDocAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is held as given, not copied, and setData replaces it without calling
     * notifyDataSetChanged.
     */
    private List<MIn> data = null;

    private View.OnClickListener delListener;
    private MInItemDao mInItemDao;

    public MInDocAdapter(Context context, List<MIn> data, DaoSession daoSession) {
        this.context = context;
        this.data = data;
        // Only the item DAO is kept from the session; getView uses it for the count on each row.
        mInItemDao = daoSession.getMInItemDao();
    }

    public int getCount() {
        return data.size();
    }

    public List<MIn> getData() {
        return data;
    }

    public void setData(List<MIn> data) {
        this.data = data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Returns the document's database id, while MInItemAdapter returns the position.
        return data.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            // A recycled row already holds its ViewHolder in its tag, set below when the row was
            // first inflated.
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.ruku_doc_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MIn doc = data.get(position);
        holder.billdate.setText(doc.getBilldate());
        holder.doccus.setText(doc.getRemark());
        holder.docstore.setText(doc.getStore());
        holder.docdocno.setText(doc.getDocno());
        holder.doctype.setText(doc.getDoctype());
        holder.docorig.setText(doc.getOrigname());
        // upstatus is a short code that PortalUtil.Short2Upstatus turns into display text.
        holder.docupstatus.setText(PortalUtil.Short2Upstatus(doc.getUpstatus()));
        // The listener receives the button, and this tag is how it finds the document, so the tag
        // is reset on every bind to follow view recycling.
        holder.delbtn.setTag(doc);
        // delListener is read on each bind, so a listener set after rows are shown reaches only
        // the rows bound after that.
        holder.delbtn.setOnClickListener(delListener);
        // This count query runs every time a row is bound, so scrolling repeats it; a document
        // with three items whose Doc_portalid equals its portalid gets 3.
        Long count = mInItemDao.queryBuilder().where(MInItemDao.Properties.Doc_portalid.eq(doc.getPortalid())).count();
        // The document object in data is updated with the new count each time its row is
        // displayed.
        doc.setTotcntItem(count);
        holder.doccnt.setText(count == null ? "0" : "" + count);// 本信息总数
        return convertView;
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
        @BindView(R.id.doc_orig)
        TextView docorig;
        @BindView(R.id.del_doc_ruku_btn)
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
