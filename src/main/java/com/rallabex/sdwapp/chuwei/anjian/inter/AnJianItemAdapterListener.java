/*
 * Extends the item-row adapter listener with callbacks to delete a row and to set its quantity to
 * a new value.
 */
package com.rallabex.sdwapp.chuwei.anjian.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnJianDocItem;

public interface AnJianItemAdapterListener extends RecyclerAdapter.AdapterListener<AnJianDocItem> {

	void del(AnJianDocItem item);

	void modifyQty(AnJianDocItem item, int qty);
}
