package com.rallabex.sdwapp.base.adapter.recycler;

/**
 * Callback that receives a row's new data together with the holder showing it.
 */
public interface AdapterCallback<Data> {
    /**
     * 该方法会向外部设置一个数据
     * @param mData 新数据
     * @param viewHolder ViewHolder
     */
    void update(Data mData, RecyclerAdapter.ViewHolder<Data> viewHolder);
}
