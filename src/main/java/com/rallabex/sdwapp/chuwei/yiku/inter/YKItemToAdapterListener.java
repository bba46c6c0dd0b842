package com.rallabex.sdwapp.chuwei.yiku.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;

/**
 * Row callbacks for YiKuItemTo lines: delete a line, or set its quantity to qty.
 */
public interface YKItemToAdapterListener extends RecyclerAdapter.AdapterListener<YiKuItemTo> {

    public void del(YiKuItemTo item);

    public void modifyQty(YiKuItemTo item, int qty);

}
