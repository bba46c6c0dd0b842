/*
 * Listener for sale rows that adds a callback to delete one sale.
 */
package com.rallabex.sdwapp.sale.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.Sale;

public interface SaleDetailAdapterListener extends RecyclerAdapter.AdapterListener<Sale> {
    void del(Sale it);
}
