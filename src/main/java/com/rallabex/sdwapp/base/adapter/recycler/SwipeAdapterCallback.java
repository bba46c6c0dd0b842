package com.rallabex.sdwapp.base.adapter.recycler;

/**
 * Same contract as AdapterCallback, typed for SwipeRecyclerAdapter holders.
 */
public interface SwipeAdapterCallback<Data> {
    /**
     * 该方法会向外部设置一个数据
     * @param mData 新数据
     * @param viewHolder ViewHolder
     */
    void update(Data mData, SwipeRecyclerAdapter.ViewHolder<Data> viewHolder);
}
