/*
 * Adapter listener for AnXiangDocItem rows that adds callbacks to set an item's quantity to a
 * value and to delete an item.
 */
package com.rallabex.sdwapp.chuwei.anxiang.inter;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;

public interface AnXiangItemAdapterListener extends RecyclerAdapter.AdapterListener<AnXiangDocItem> {
  void modifyQty(AnXiangDocItem item, int value);
  void del(AnXiangDocItem item);
}
