/*
 * Shows the lines of one outbound document, one MOutItem per row, with its alias number, qtyout,
 * qty and the difference between the two. Rows reuse a ViewHolder stored in the view's tag. The
 * holder binds its own TextViews, and it also binds an AliasView to the same row, which then takes
 * the alias number.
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
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.outin.R;

import java.util.List;

/**
 * 功能 出库单明细
 */
public class MOutItemAdapter extends BaseAdapter {

    private Context context;
    private List<MOutItem> data = null;


    public MOutItemAdapter(Context context, List<MOutItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever the list is reordered or replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();

        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.chuku_item_cell_row, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        MOutItem item = data.get(i);
        // AliasView was bound to this same row view in the ViewHolder constructor, so it fills its
        // part of the row from the alias number.
        holder.aliasView.bind(item.getAliasno());
        holder.qtyoutTV.setText(""+item.getQtyout());
        holder.qtyTV.setText(""+item.getQty());
        // The difference is qtyout minus qty: 10 and 7 show 3, and 7 and 10 show -3. Utils.toInt
        // is given 0 as its second argument.
        holder.qtydiffTv.setText(""+Utils.toInt(Integer.valueOf(item.getQtyout()-item.getQty()),0));


        return view;
    }

    public List<MOutItem> getData() {
        return data;
    }

    /**
     * Like the other adapter, the caller must call notifyDataSetChanged to show the new list.
     */
    public void setData(List<MOutItem> data) {
        this.data = data;
    }
    static class ViewHolder {

        AliasView aliasView;

        @BindView(R.id.item_qtyout)
        TextView qtyoutTV;

        @BindView(R.id.item_qty)
        TextView qtyTV;

        @BindView(R.id.item_qtydiff)
        TextView qtydiffTv;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            aliasView = new AliasView();
            // A second bind attaches the AliasView to the same row view that the holder's own
            // fields use.
            ButterKnife.bind(aliasView, view);
        }

    }

}
