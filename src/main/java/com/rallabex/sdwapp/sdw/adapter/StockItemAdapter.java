/*
 * Shows StockBean rows with store text, quantity and location, reusing row views through a
 * ViewHolder kept in each view's tag. The list can be swapped with setData. The location line is
 * shown or hidden on every bind, based on PortalUtil.Stock_location_type().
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

import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.bean.StockBean;

import java.util.List;

/**
 * Stock rows of one alias: store, quantity and, when a location type is set, the location.
 */
public class StockItemAdapter extends BaseAdapter {

    private Context context;

    private List<StockBean> data = null;

    public StockItemAdapter(Context context, List<StockBean> data) {
        this.context = context;
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged for the view to show the
     * new rows.
     */
    public void setData(List<StockBean> data) {
        this.data = data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        // Rows have no ids of their own, so the position is used and ids are not stable across
        // setData.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.stock_item_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        StockBean stock = data.get(position);
        holder.store.setText(stock.getContent());
        // Appending "" turns the int into text; setText with a bare int would be read as a string
        // resource id, and a quantity of 5 would fail to resolve.
        holder.qty.setText(stock.getQty() + "");
        holder.location.setText(stock.getLocation());
        // The location is visible only when Stock_location_type() returns non-zero. It is set on
        // every bind, because a recycled row keeps the visibility it had for its last item.
        holder.location.setVisibility(PortalUtil.Stock_location_type() != 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Holds the three TextViews of stock_item_row so that getView looks them up once per inflated
     * row.
     */
    static class ViewHolder {
        @BindView(R.id.stock_row_store)
        TextView store;
        @BindView(R.id.stock_row_qty)
        TextView qty;
        @BindView(R.id.stock_row_location)
        TextView location;

        public ViewHolder(View view) {
            // ButterKnife.bind throws if the row lacks stock_row_store, stock_row_qty or
            // stock_row_location.
            ButterKnife.bind(this, view);
        }
    }
}
