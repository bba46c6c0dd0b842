/*
 * Contract between the item-editing screen and its presenter. The presenter owns an AnXiangDoc and
 * its AnXiangDocItem list, takes quantity, delete, alias and location actions, and reports back
 * through the View's setters, its success and error callbacks, and list-change notifications by
 * position.
 */
package com.rallabex.sdwapp.chuwei.anxiang.contract;

import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.mvp.MyAction;

import java.util.List;

public interface AnXiangItemContract {
  interface View extends IBaseView<Presenter> {
    void setStore(String store);

    void setStorelocation(String storelocation);

    void setTotQty(int totQty);

    void updateSuccess();

    void notifyItemChanged(int position);

    void notifyItemRemoved(int position);

    void notifyItemInsert(int pos);

    void notifyDataSetChanged();

    void aliasAddSuccess();

    /**
     * Adding an alias or a storage location reports back through either a success callback or an
     * error callback that carries a message.
     */
    void aliasAddError(String msg);

    void storelocationAddSuccess();

    void storelocationAddError(String msg);

    /**
     * Unlike the single-position notifications above, this takes both the old and the new
     * position.
     */
    void notifyItemMoved(int fromPosition, int toPosition);
  }

  interface Presenter extends IBasePresenter {
    List<AnXiangDocItem> getItems();

    List<AnXiangDocItem> getItems(String storelocation);

    AnXiangDoc getDoc();

    void modifyQty(AnXiangDocItem item, int qty);

    void selectStore();

    void del(AnXiangDocItem item);

    void upload();

    void addAliasno(String aliasno);

    void setStorelocation(String storelocation);

    /**
     * The callback parameter is written as android.view.View because inside this interface View
     * means the contract's own View type.
     */
    void expout(MyAction.Action2<android.view.View> action2);
  }
}
