package com.rallabex.sdwapp.chuwei.yiku.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;

/**
 * Row callbacks for YiKuItemFrom lines: delete a line, or set its quantity to qty.
 */
public interface YKItemFromAdapterListener extends RecyclerAdapter.AdapterListener<YiKuItemFrom> {

    public void del(YiKuItemFrom item);

    public void modifyQty(YiKuItemFrom item, int qty);

}
