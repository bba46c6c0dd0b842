/*
 * ArrayAdapter of PanDianShelfNo items that can serve as a spinner adapter. Every constructor
 * passes straight through to ArrayAdapter, so items, row layout and text view id work as
 * ArrayAdapter defines them.
 */
package com.rallabex.sdwapp.base.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.rallabex.sdwapp.base.greendao.PanDianShelfNo;

import java.util.List;

public class PanDianSheftNoAdapter extends ArrayAdapter<PanDianShelfNo> implements SpinnerAdapter {


    /**
     * With no object list the adapter starts empty, and items are added later through
     * ArrayAdapter's add methods.
     */
    public PanDianSheftNoAdapter(Context context,int textViewResourceId) {
        super(context,  textViewResourceId);
    }

    public PanDianSheftNoAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public PanDianSheftNoAdapter(Context context, int resource, PanDianShelfNo[] objects) {
        super(context, resource, objects);
    }

    public PanDianSheftNoAdapter(Context context, int resource, int textViewResourceId, PanDianShelfNo[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public PanDianSheftNoAdapter(Context context, int resource, List<PanDianShelfNo> objects) {
        super(context, resource, objects);
    }

    public PanDianSheftNoAdapter(Context context, int resource, int textViewResourceId, List<PanDianShelfNo> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Empty body, so calling it has no effect unless a subclass overrides it.
     */
    public void callback(TextView label, Button delbtn,int position){

    }
}
