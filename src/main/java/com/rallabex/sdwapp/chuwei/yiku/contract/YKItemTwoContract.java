/*
 * Declares the view and presenter contract for the second item screen of a move document, working
 * on YiKuItemTo rows. It mirrors YKItemOneContract member for member, except that the presenter
 * also declares update. The view receives list-change notices by position, store-location and
 * alias results, and the total quantity and location to display, while the presenter owns the
 * document and its items.
 */
package com.rallabex.sdwapp.chuwei.yiku.contract;

import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

import java.util.List;

/**
 * 出库/入库文件单据
 */
public interface YKItemTwoContract {

    /**
     * Same callback set as YKItemOneContract.View; position arguments index the presenter's
     * YiKuItemTo list.
     */
    interface View extends IBaseView<YKItemTwoContract.Presenter> {

        void updateSuccess();

        void notifyDataSetChanged();

        void notifyItemInsert(int insertPosition);

        void notifyItemRemoved(int removedPosition);

        void notifyItemMoved(int fromPosition, int toPosition);

        void notifyItemChanged(int position);

        /**
         * The add actions report through paired success and error callbacks, with the error
         * carrying a message.
         */
        void storelocationAddSuccess();

        void storelocationAddError(String message);

        void aliasAddSuccess();

        void aliasAddError(String message);

        void setStorelocation(String storelocation);

        void setTotQty(int qty);

    }

    interface Presenter extends IBasePresenter {

        List<YiKuItemTo> getItems();

        void modifyQty(YiKuItemTo item, int qty);

        void del(YiKuItemTo item);

        YiKu getDoc();

        /**
         * This is the only presenter member not found in YKItemOneContract.
         */
        void update();

        /**
         * Narrows items to one store location, next to the unfiltered getItems above.
         */
        List<YiKuItemTo> getItems(String storelocation);

        void setStorelocation(String storelocation);

        void addAliasno(String aliasno);

        void init();
    }
}
