/*
 * Listener for rows of deletion beans that also reports when one bean's state is to change.
 */
package com.rallabex.sdwapp.sale.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.sale.bean.SaleItemDelBean;

public interface SaleDelAdapterListener extends RecyclerAdapter.AdapterListener<SaleItemDelBean> {
    void changeState(SaleItemDelBean saleItemDel);
}
