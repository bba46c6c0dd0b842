/*
 * Spinner-style adapter that lists PanDianShelfNo entries by shelf number, each row with a delete
 * button. The list passed in is kept, not copied, so refresh and add change the caller's list and
 * then notify the view. Each row's delete button carries its item as a tag, so a listener set with
 * setDelOnClicKListener can read which shelf entry was tapped from the clicked view.
 */
package com.rallabex.sdwapp.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNo;

import java.util.ArrayList;
import java.util.List;

public class SheftSpinnerAdapter extends BaseAdapter {
    List<PanDianShelfNo> list;
    Context context;

    View actionView;
    TextView actionOfActionView;

    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    private android.view.View.OnClickListener delOnClicKListener;

    /**
     * Chains to the main constructor with no label, then takes the label from the activity's
     * textView1.
     */
    public SheftSpinnerAdapter(Activity context, View actionView, List<PanDianShelfNo> list) {
        this(context, actionView, null, list);

        actionOfActionView = (TextView) context.findViewById(R.id.textView1);

    }

    public SheftSpinnerAdapter(Context context, View actionView, TextView actionOfActionView, List<PanDianShelfNo> list) {

        this.context = context;

        this.actionView = actionView;

        this.actionOfActionView = actionOfActionView;

        this.list = list;

        inflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // New rows inflate the dropdown layout once and cache their child views in a ViewHolder
        // tag; recycled rows reuse that holder.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.pandian_myspinner_dropdown_item, null);

            holder = new ViewHolder();

            holder.layout = (RelativeLayout) convertView.findViewById(R.id.myspinner_dropdown_layout);

            holder.textView = (TextView) convertView.findViewById(R.id.myspinner_dropdown_txt);

            holder.delbtn=(Button)convertView.findViewById(R.id.myspinner_dropdown_delbtn);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.delbtn.setTag(list.get(position));
        // The listener is attached only when one is set; a recycled row keeps whatever listener it
        // was given before.
        if (delOnClicKListener != null) {
            holder.delbtn.setOnClickListener(delOnClicKListener);
        }
        holder.textView.setText(list.get(position).getSHELFNO());

        return convertView;
    }

    /**
     * Clearing comes first, so passing this adapter's own list leaves it empty.
     */
    public void refresh(List<PanDianShelfNo> l) {
        this.list.clear();
        this.list.addAll(l);
        this.notifyDataSetChanged();
    }

    public void add(PanDianShelfNo shelfNo) {
        this.list.add(shelfNo);
        this.notifyDataSetChanged();
    }

    public void add(ArrayList<PanDianShelfNo> shelfNos) {
        this.list.addAll(shelfNos);
        this.notifyDataSetChanged();
    }

    public class ViewHolder {

        RelativeLayout layout;

        TextView textView;

        Button delbtn;

    }

    public interface OnItemClickListener {
        public boolean onItemClick(AdapterView<?> parent, View view, int position,
                                   long id);
    }

    public View getActionView() {
        return actionView;
    }

    public TextView getActionOfActionView() {
        return actionOfActionView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Takes effect on rows drawn after this call, since only getView attaches it to the buttons.
     */
    public void setDelOnClicKListener(View.OnClickListener onClicKListener) {
        this.delOnClicKListener = onClicKListener;
    }
}
