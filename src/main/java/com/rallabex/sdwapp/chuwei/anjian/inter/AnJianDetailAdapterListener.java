/*
 * Adds a delete callback, which receives the clicked view and its document, to the generic adapter
 * listener for document rows.
 */
package com.rallabex.sdwapp.chuwei.anjian.inter;

import android.view.View;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnJianDoc;

public interface AnJianDetailAdapterListener extends RecyclerAdapter.AdapterListener<AnJianDoc> {
	void del(View view, AnJianDoc anJianDoc);
}
