/*
 * Feeds a grid of MainCell items, reusing a recycled cell view when one is passed in and inflating
 * main_grid_cell otherwise. The context is used only for inflation, and the list is read in place,
 * so changes to it show on the next refresh.
 */
package com.rallabex.sdwapp.sdw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.sdw.R;

import java.util.List;

/**
 * Cells of the main screen: icon above title.
 */
public class MainGridAdapter extends BaseAdapter {
    private Context context;
    private List<MainCell> cells;

    public MainGridAdapter(Context context, List<MainCell> cells) {
        this.context = context;
        this.cells = cells;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public MainCell getItem(int i) {
        return cells.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order and are not stable if cells are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A recycled view already has the cell layout; only a null convertView needs inflating.
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the grid's layout params without
            // adding the view, since the grid adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.main_grid_cell, viewGroup, false);
        }
        // Icon and title are set on every call, because a recycled view still shows the values of
        // the cell it last displayed.
        MainCell cell = cells.get(i);
        ((ImageView) convertView.findViewById(R.id.cell_icon)).setImageResource(cell.getIcon());
        ((TextView) convertView.findViewById(R.id.cell_title)).setText(cell.getTitle());
        return convertView;
    }
}
