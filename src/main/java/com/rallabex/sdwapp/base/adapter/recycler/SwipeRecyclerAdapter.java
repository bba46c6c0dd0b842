package com.rallabex.sdwapp.base.adapter.recycler;

import android.view.View;

/**
 * Holder type for swipeable rows; only SwipeAdapterCallback refers to it.
 */
public abstract class SwipeRecyclerAdapter {

    public static abstract class ViewHolder<Data> extends RecyclerAdapter.ViewHolder<Data> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
