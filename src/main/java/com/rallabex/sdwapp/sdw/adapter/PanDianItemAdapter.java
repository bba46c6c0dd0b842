/*
 * Feeds a ListView of PanDianItem records, one row per list element, showing each item's shelf
 * number, quantity and alias through a ViewHolder kept in the row's tag. getView reuses a recycled
 * row when one is passed in and inflates a new one otherwise. setData only swaps the list
 * reference and does not notify the view.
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

import com.rallabex.sdwapp.base.bean.AliasView;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.sdw.R;

import java.util.List;

public class PanDianItemAdapter extends BaseAdapter {
    private Context context = null;
    private List<PanDianItem> data = null;
    /**
     * A null value, given either to the three-argument constructor or to setSheftno, is stored as
     * an empty string.
     */
    private String sheftno = "";

    public PanDianItemAdapter(Context context, List<PanDianItem> data) {
        this.context = context;
        this.data = data;
    }

    public PanDianItemAdapter(Context context, List<PanDianItem> data, String sheftno) {
        this.context = context;
        this.data = data;
        this.sheftno = sheftno == null ? "" : sheftno;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PanDianItemAdapter.ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, which was set below when the row
        // was first inflated.
        if (convertView != null) {
            holder = (PanDianItemAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.pandian_item_cell_row, null);
            holder = new PanDianItemAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PanDianItem item = data.get(position);
        holder.sheftno.setText(item.getSHELFNO());
        holder.scanQtyTV.setText(item.getQty() + "");
        holder.aliasView.bind(item.getAliasno());
        return convertView;
    }

    public List<PanDianItem> getData() {
        return data;
    }

    public void setData(List<PanDianItem> data) {
        this.data = data;
    }

    public String getSheftno() {
        return sheftno;
    }

    public void setSheftno(String sheftno) {
        this.sheftno = sheftno == null ? "" : sheftno;
    }

    static class ViewHolder {
        @BindView(R.id.sheftno)
        TextView sheftno;
        @BindView(R.id.item_scan_qty)
        TextView scanQtyTV;

        AliasView aliasView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // A separate AliasView gets its own ButterKnife bind on the same row view, so its
            // fields resolve from the same layout as the holder's fields.
            aliasView = new AliasView();
            ButterKnife.bind(aliasView, view);
        }
    }
}
