package com.rallabex.sdwapp.chuwei;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.sdwapp.base.adapter.recycler.RecyclerAdapter;
import com.rallabex.sdwapp.base.view.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * Lines of a storage-location document: number, quantity and a delete button per row. The item
 * screens and the stock-move steps share it; Lines tells it how to read and change a line.
 */
public class CWItemAdapter<T> extends RecyclerAdapter<T> {

    /**
     * What a screen gives the adapter. del and modifyQty have the shapes of the presenters' and of
     * the *ItemAdapterListener interfaces.
     */
    public interface Lines<T> extends RecyclerAdapter.AdapterListener<T> {
        String getNo(T item);

        int getQty(T item);

        void del(T item);

        void modifyQty(T item, int qty);

        /**
         * An uploaded document's lines can no longer be deleted.
         */
        boolean isLocked();
    }

    private Lines<T> lines;
    private RecyclerView recyclerView;

    public CWItemAdapter(List<T> items, Lines<T> lines) {
        super(items, lines);
        this.lines = lines;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    protected int getItemViewType(int position, T item) {
        return R.layout.chuwei_item_row;
    }

    @Override
    protected ViewHolder<T> onCreateViewHolder(View root, int viewType) {
        return new CWItemHolder(root);
    }

    /**
     * RecyclerView rejects notifications while it computes a layout, so they are skipped then;
     * new rows at the top scroll into view.
     */
    private boolean idle(int toTop) {
        if (toTop == 0) {
            recyclerView.scrollToPosition(0);
        }
        return !recyclerView.isComputingLayout();
    }

    public void inserted(int position) {
        if (idle(position)) notifyItemInserted(position);
    }

    public void removed(int position) {
        if (idle(-1)) notifyItemRemoved(position);
    }

    public void moved(int fromPosition, int toPosition) {
        if (idle(toPosition)) notifyItemMoved(fromPosition, toPosition);
    }

    public void changed(int position) {
        if (idle(-1)) notifyItemChanged(position);
    }

    class CWItemHolder extends RecyclerAdapter.ViewHolder<T> {
        @BindView(R.id.item_no)
        TextView item_no;
        @BindView(R.id.item_qty)
        TextView item_qty;
        @BindView(R.id.item_del_btn)
        Button item_del_btn;

        public CWItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final T item) {
            item_no.setText(lines.getNo(item));
            item_qty.setText("" + lines.getQty(item));
            item_del_btn.setVisibility(lines.isLocked() ? View.GONE : View.VISIBLE);
            item_del_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lines.del(item);
                }
            });
        }
    }
}
