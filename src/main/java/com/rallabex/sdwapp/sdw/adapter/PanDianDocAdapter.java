/*
 * Lists PanDian documents, showing each row's number, bill date, store and upload status. New rows
 * are inflated from pandian_doc_row and get a ViewHolder that is stored as the view's tag. A
 * recycled convertView brings its holder back through getTag, so field lookups happen once per row
 * view.
 */
package com.rallabex.sdwapp.sdw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.sdw.R;

import java.util.List;

/**
 * Stock-count documents. The row id is the document's local id, which the list hands on to the
 * counting screen.
 */
public class PanDianDocAdapter extends BaseAdapter {

    private Context context;

    private List<PanDian> data = null;

    public PanDianDocAdapter(Context context, List<PanDian> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Returns the document's id rather than the position, so the id stays with the document if
        // the list is reordered. The row's document must have a non-null id.
        return data.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view always carries the holder set when it was inflated below, so the cast is
        // valid.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent drops the layout params set on the row's root element
            // in pandian_doc_row.
            convertView = LayoutInflater.from(context).inflate(R.layout.pandian_doc_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        PanDian doc = data.get(position);
        holder.docdocno.setText(doc.getDocno());
        holder.billdate.setText(doc.getBilldate());
        holder.docstore.setText(doc.getStore());
        // The upload status passes through PortalUtil.Short2Upstatus before it is shown.
        holder.docupstatus.setText(PortalUtil.Short2Upstatus(doc.getUpstatus()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.doc_docno)
        TextView docdocno;
        @BindView(R.id.doc_billdate)
        TextView billdate;
        @BindView(R.id.doc_store)
        TextView docstore;
        @BindView(R.id.doc_upstatus)
        TextView docupstatus;

        public ViewHolder(View view) {
            // Binds once per inflated row; a missing id throws here rather than on later setText
            // calls.
            ButterKnife.bind(this, view);
        }
    }
}
