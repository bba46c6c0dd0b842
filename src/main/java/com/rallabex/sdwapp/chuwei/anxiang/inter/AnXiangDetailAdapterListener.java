/*
 * Adapter listener for AnXiangDoc rows that adds a delete callback taking the row's view and
 * document.
 */
package com.rallabex.sdwapp.chuwei.anxiang.inter;

import android.view.View;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnXiangDoc;

public interface AnXiangDetailAdapterListener extends RecyclerAdapter.AdapterListener<AnXiangDoc> {
  void del(View view, AnXiangDoc doc);
}
