/*
 * Declares the view and presenter contract for the first item screen of a move document, working
 * on YiKuItemFrom rows. The presenter owns the item list and the document and applies quantity
 * edits, deletions, store-location changes and alias entries. The view receives list-change
 * notices by position, success or error callbacks for store-location and alias input, and the
 * total quantity and current location to show.
 */
package com.rallabex.sdwapp.chuwei.yiku.contract;

import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

import java.util.List;

/**
 * 出库/入库文件单据
 */
public interface YKItemOneContract {

    /**
     * Position arguments in these notices refer to the presenter's item list.
     */
    interface View extends IBaseView<Presenter> {

        void updateSuccess();

        void notifyDataSetChanged();

        void notifyItemInsert(int insertPosition);

        void notifyItemRemoved(int removedPosition);

        void notifyItemMoved(int fromPosition, int toPosition);

        void notifyItemChanged(int position);

        /**
         * Each add action reports either a success callback or an error callback carrying a
         * message.
         */
        void storelocationAddSuccess();

        void storelocationAddError(String message);

        void aliasAddSuccess();

        void aliasAddError(String message);

        void setStorelocation(String storelocation);

        /**
         * Shows a single total quantity for the list.
         */
        void setTotQty(int qty);

    }

    interface Presenter extends IBasePresenter {

        List<YiKuItemFrom> getItems();

        void modifyQty(YiKuItemFrom item, int qty);

        void del(YiKuItemFrom item);

        YiKu getDoc();

        /**
         * Overload that narrows items to one store location, next to the unfiltered getItems
         * above.
         */
        List<YiKuItemFrom> getItems(String storelocation);

        void setStorelocation(String storelocation);

        void addAliasno(String aliasno);

        /**
         * Unlike YKItemTwoContract, this presenter declares no update method.
         */
        void init();
    }
}
