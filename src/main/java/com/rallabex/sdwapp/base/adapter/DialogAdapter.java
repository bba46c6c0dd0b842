package com.rallabex.sdwapp.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Rows of a list dialog (UIUtils.showListAlertDialogCustom): one holder per row view, bound by
 * ButterKnife; the click index is the list position.
 */
public abstract class DialogAdapter<T> extends BaseAdapter {

    private List<T> datas;
    private Context context;

    public DialogAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder<T> holder;
        if (convertView != null) {
            holder = (ViewHolder<T>) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            holder = getViewHolder(convertView);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }
        holder.bind(datas.get(i));
        return convertView;
    }

    public abstract int getLayoutId();

    protected abstract ViewHolder<T> getViewHolder(View view);

    public static abstract class ViewHolder<T> {
        protected View view;

        public ViewHolder(View view) {
            this.view = view;
        }

        public abstract void bind(T t);
    }

    /**
     * Marks the entities a list dialog may show.
     */
    public interface DialogContract {
    }
}
