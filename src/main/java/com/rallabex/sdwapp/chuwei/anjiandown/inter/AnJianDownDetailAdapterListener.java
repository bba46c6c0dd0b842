/*
 * Extends the shared adapter callback for document rows with a delete action that also receives
 * the clicked view.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.inter;

import android.view.View;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.greendao.AnJianDown;

public interface AnJianDownDetailAdapterListener extends RecyclerAdapter.AdapterListener<AnJianDown> {
    void del(View v, AnJianDown data);

}
