package com.rallabex.sdwapp.base.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.bean.AliasView;

import java.util.List;

/**
 * Base adapter for RecyclerView rows. The view type of a row is the layout id it inflates; each
 * holder is bound by ButterKnife (and its AliasView, if it made one) and gets the row item.
 */
public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder<Data>>
        implements View.OnClickListener, View.OnLongClickListener {

    private List<Data> mDataList;
    private AdapterListener<Data> mListener;

    public RecyclerAdapter(List<Data> list, AdapterListener<Data> listener) {
        this.mDataList = list;
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, mDataList.get(position));
    }

    /**
     * @return the layout id of the row, used as the view type
     */
    protected abstract int getItemViewType(int position, Data data);

    @Override
    public ViewHolder<Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder<Data> holder = onCreateViewHolder(root, viewType);
        root.setTag(holder);
        root.setOnClickListener(this);
        root.setOnLongClickListener(this);
        ButterKnife.bind(holder, root);
        if (holder.aliasView != null) {
            ButterKnife.bind(holder.aliasView, root);
        }
        return holder;
    }

    protected abstract ViewHolder<Data> onCreateViewHolder(View root, int viewType);

    @Override
    public void onBindViewHolder(ViewHolder<Data> holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public List<Data> getItems() {
        return mDataList;
    }

    public void setmDataList(List<Data> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void replace(List<Data> list) {
        setmDataList(list);
    }

    public void delete(Data data) {
        int i = mDataList.indexOf(data);
        if (i >= 0) {
            mDataList.remove(i);
            notifyItemRemoved(i);
        }
    }

    @Override
    public void onClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        if (mListener != null) {
            mListener.onItemClick(holder, holder.mData);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ViewHolder<Data> holder = (ViewHolder<Data>) v.getTag();
        if (mListener != null) {
            mListener.onItemLongClick(holder, holder.mData);
            return true;
        }
        return false;
    }

    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        protected Data mData;
        protected AliasView aliasView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bind(Data data) {
            this.mData = data;
            onBind(data);
        }

        protected abstract void onBind(Data data);
    }

    public interface AdapterListener<Data> {
        void onItemClick(RecyclerAdapter.ViewHolder holder, Data data);

        void onItemLongClick(RecyclerAdapter.ViewHolder holder, Data data);
    }
}
