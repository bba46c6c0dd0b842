/*
 * Row callbacks for YiKu document rows, adding a del action that also receives the clicked View.
 */
package com.rallabex.sdwapp.chuwei.yiku.inter;

import android.view.View;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.YiKu;

public interface YKDetailAdapterListener extends RecyclerAdapter.AdapterListener<YiKu>{

	public void del(View v, YiKu doc);
}
