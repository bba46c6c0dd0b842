/*
 * Extends the shared adapter callback for item rows with delete and quantity-change actions,
 * matching the presenter's del and modifyQty.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnJianDownItem;

public interface AnJianDownItemAdapterListener extends RecyclerAdapter.AdapterListener<AnJianDownItem> {
    void del(AnJianDownItem data);

    void modifyQty(AnJianDownItem data, int qty);

}
