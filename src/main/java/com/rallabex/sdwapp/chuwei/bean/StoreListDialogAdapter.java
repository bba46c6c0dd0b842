/*
 * Shows Store records as rows of a dialog list, using the dialog_store_cell layout. getLayoutId
 * and getViewHolder are the hooks the DialogAdapter base class overrides here, and each
 * MyViewHolder's bind puts the store code in the title and the store name in the description.
 */
package com.rallabex.sdwapp.chuwei.bean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.adapter.DialogAdapter;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.chuwei.R;

import java.util.List;

public class StoreListDialogAdapter extends DialogAdapter<Store> {

    public StoreListDialogAdapter(List<Store> datas, Context context) {
        super(datas, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_store_cell;
    }

    @Override
    protected ViewHolder<Store> getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter.
     */
    class MyViewHolder extends DialogAdapter.ViewHolder<Store> {
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.desc)
        TextView tv_desc;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Store t) {
            // Appending an empty string turns a null code or name into the text "null" instead of
            // throwing.
            tv_title.setText(t.getCode() + "");
            tv_desc.setText(t.getName() + "");
        }
    }
}
