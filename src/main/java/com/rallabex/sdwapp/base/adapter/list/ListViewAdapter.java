/*
 * Adapts a List of IDao items to an Android list view. getView inflates the subclass layout once
 * per new row, gets a holder from getViewHolder, binds its Butter Knife fields and stores it as
 * tags for reuse. Every getView call then passes that position's item to the holder's bind, which
 * records it and calls onBind. Clicks and long clicks read the holder back from the
 * R.id.tag_list_holder tag and pass it with its last bound item to the optional AdapterListener.
 * setData only swaps the list reference and triggers no refresh itself.
 */
package com.rallabex.sdwapp.base.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallabex.sdwapp.base.R;

import java.util.List;

public abstract class ListViewAdapter<T extends IDao> extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {

    /**
     * getCount, getItem and getItemId read this list directly, so it must be non-null once rows
     * are requested; the caller's reference is kept as given.
     */
    private List<T> data=null;
    private Context context;

    /**
     * May be null, as with the two-argument constructor; then clicks do nothing and long clicks
     * return false.
     */
    private AdapterListener listener;
    public List<T> getData() {
        return data;
    }

    public ListViewAdapter(Context context, List<T> data, AdapterListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }
    public ListViewAdapter(Context context, List<T> data) {
       this(context,data,null);
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The Long id is unboxed here, so an item with a null id throws NullPointerException.
        return data.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ListViewHolder<T> viewHolder ;
        if (convertView != null) {
            // Reads the default tag set at the end of the else branch; the same holder is also
            // stored under R.id.tag_list_holder for the click handlers.
            viewHolder = (ListViewHolder<T>)convertView.getTag();
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent means the layout root's own layout_ parameters are not
            // applied.
            convertView = inflater.inflate(this.getLayoutId(),null);
            viewHolder = this.getViewHolder(convertView);

            convertView.setTag(R.id.tag_list_holder,viewHolder);
            convertView.setOnClickListener(this);
            convertView.setOnLongClickListener(this);

            // Fills the holder's @BindView fields from the row; this must precede the first bind
            // so onBind sees bound views.
            viewHolder.unbinder = ButterKnife.bind(viewHolder, convertView);

            convertView.setTag(viewHolder);


        }
        // Runs for recycled rows too, so a reused holder's mData always reflects the current
        // position and clicks report that item.
        viewHolder.bind(data.get(i));
        return convertView ;
    }

    public  abstract int getLayoutId();

    /**
     * 得到处理器
     * @return
     */
    public   abstract ListViewHolder<T> getViewHolder(View itemView);

    /**
     * 建议 将所有的逻辑放在这里
     * @param <Data>
     */
    public static abstract class ListViewHolder<Data> {

        /**
         * The item from the latest bind; onClick and onLongClick pass this value to the listener.
         */
        protected Data mData;
        private View view;
        private Unbinder unbinder;

        public ListViewHolder(View itemView) {
            this.view=itemView;
        }

        /**
         * 1.绑定数据
         * @param mData
         */
        void bind(Data mData) {
            // mData is set before onBind so onBind and later clicks see the same item.
            this.mData = mData;
            onBind(mData);
        }

        protected abstract void onBind(Data data);
    }


public interface AdapterListener<Data> {
    /**
     * 当Item点击的时候触发
     *
     * @param mData    当前Cell的数据
     */
    void onItemClick(ListViewHolder viewHolder, Data mData);

    /**
     * 当Item长按的时候触发
     *
     * @param mData    当前Cell的数据
     */

    void onItemLongClick(ListViewHolder viewHolder, Data mData);


}

    @Override
    public void onClick(View view) {
        // The holder comes from the keyed tag set in getView, so this works only for rows that
        // getView created.
        ListViewHolder viewHolder = (ListViewHolder) view.getTag(R.id.tag_list_holder);
        if (listener != null) {
            listener.onItemClick(viewHolder, viewHolder.mData);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ListViewHolder viewHolder = (ListViewHolder) view.getTag(R.id.tag_list_holder);
        // Returning true consumes the long press only when a listener received it; otherwise it
        // stays unconsumed.
        boolean ret = false;
        if (listener != null) {
            listener.onItemLongClick(viewHolder, viewHolder.mData);
            ret = true;
        }
        return ret;
    }
}
