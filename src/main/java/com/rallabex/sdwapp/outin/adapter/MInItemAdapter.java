/*
 * List adapter that shows one row per MInItem: the alias through AliasView, and qtyin, qty and
 * their difference as text. Rows are reused through a ViewHolder stored in the view tag. The list
 * is held by reference and replaced with setData.
 */
package com.rallabex.sdwapp.outin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.bean.AliasView;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

import java.util.List;

public class MInItemAdapter extends BaseAdapter {

    private Context context;

    private List<MInItem> data = null;

    public MInItemAdapter(Context context, List<MInItem> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return this.data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // The position is used as the id, so an id does not stay with its item when the list
        // changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.ruku_item_cell_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MInItem item = data.get(position);
        holder.aliasView.bind(item.getAliasno());
        // Appending an empty string turns the number into its text form.
        holder.qtyinTV.setText(item.getQtyin() + "");
        holder.qtyTV.setText(item.getQty() + "");
        // The difference is qtyin minus qty, passed to Utils.toInt with 0 as the second argument;
        // for qtyin 8 and qty 10 the value passed is -2.
        holder.qtydiffTv.setText(Utils.toInt(item.getQtyin() - item.getQty(), 0) + "");
        return convertView;
    }

    public List<MInItem> getData() {
        return data;
    }

    public void setData(List<MInItem> data) {
        this.data = data;
    }

    static class ViewHolder {
        @BindView(R.id.item_qtyin)
        TextView qtyinTV;
        @BindView(R.id.item_qty)
        TextView qtyTV;
        @BindView(R.id.item_qtydiff)
        TextView qtydiffTv;

        /**
         * This field has no annotation; the second ButterKnife.bind call in the constructor fills
         * it with its own views.
         */
        AliasView aliasView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            aliasView = new AliasView();
            // Binding aliasView against the same row view makes its fields resolve to views inside
            // this row's layout.
            ButterKnife.bind(aliasView, view);
        }
    }
}
