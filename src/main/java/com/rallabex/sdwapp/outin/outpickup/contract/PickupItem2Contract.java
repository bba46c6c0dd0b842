/*
 * Defines what the per-location detail screen and its presenter call on each other: the presenter
 * loads and edits the item rows of one document and location, and reports changes back through the
 * view's notify, alias and dialog methods.
 */
package com.rallabex.sdwapp.outin.outpickup.contract;

import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

import java.util.List;

public class PickupItem2Contract {

    public interface View extends IBaseView<Presenter>{
        void addAliasSuccess();
        void addAliasError(String msg);
        void notifyItemInsert(int position);
        void notifyDataSetChanged();
        void notifyItemRemoved(int position);
        void notifyItemMoved(int fromPosition, int toPosition);
        void notifyItemChanged(int position);
        void showModifyDialog(PickupItem item);
        void finish();
    }

    public interface Presenter extends IBasePresenter{
        /**
         * Must run before the other presenter methods, which use the loaded document and location.
         */
        void init(Long docid,String slocation);
        List<PickupItem> getItems();
        PickupSlocationItem getSlocationItem();
        boolean checkQty();
        void addAliasno(String aliasno);
        void modifyQty(PickupItem out_item,int qty);
        void dochecked();
    }
}
