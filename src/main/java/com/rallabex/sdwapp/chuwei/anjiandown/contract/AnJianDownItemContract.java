/*
 * Pairs the presenter and the view for editing one document's item list. The presenter owns the
 * document, its items and the storage location, and it makes every change to them. It tells the
 * view what changed through position-based notifications, totals, and success or error callbacks.
 */
package com.rallabex.sdwapp.chuwei.anjiandown.contract;

import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.AnJianDownItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.mvp.MyAction;

import java.util.List;

public interface AnJianDownItemContract {
    interface Presenter extends IBasePresenter {
        AnJianDown getDoc();

        List<AnJianDownItem> getItems();

        List<AnJianDownItem> getItems(String storelocation);

        void addAliasno(String aliasno);

        void setStorelocation(String storelocation);

        void del(AnJianDownItem item);

        void modifyQty(AnJianDownItem item, int qty);

        void upload();

        void expout(MyAction.Action2<android.view.View> action);

        void selectStore();
    }

    interface View extends IBaseView<Presenter> {
        void setStorelocation(String storelocation);

        void aliasAddSuccess();

        void aliasAddError(String msg);

        void storelocationAddSuccess();

        void storelocationAddError(String msg);

        /**
         * Positions refer to the presenter's own item list, so the view's adapter must show that
         * same list in the same order.
         */
        void notifyItemInsert(int position);

        void notifyItemChanged(int position);

        void notifyItemRemoved(int position);

        void notifyItemMoved(int fromPosition, int toPosition);

        void notifyDataSetChanged();

        void updateSuccess();

        void setTotQty(int totQty);

        void setStore(String name);
    }
}
