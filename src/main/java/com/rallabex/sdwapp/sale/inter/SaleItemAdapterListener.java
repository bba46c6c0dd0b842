/*
 * Listener for sale-item rows that adds callbacks to set an item's price or quantity and to show
 * its image.
 */
package com.rallabex.sdwapp.sale.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.SaleItem;

public interface SaleItemAdapterListener extends RecyclerAdapter.AdapterListener<SaleItem> {
    void modifyPrice(SaleItem it, double price);
    void modifyQty(SaleItem it, int qty);
    void showImage(SaleItem it);
}
