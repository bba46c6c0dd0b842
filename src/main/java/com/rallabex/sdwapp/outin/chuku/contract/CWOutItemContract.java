/*
 * Declares the two sides of an outbound item screen. The Presenter owns the item list and the
 * storage-location list, and takes scans, quantity edits, removals, the auto flag and a remark
 * before uploading. The View is told about errors, success codes, totals and the current location,
 * and is asked to redraw either list.
 */
package com.rallabex.sdwapp.outin.chuku.contract;

import com.rallabex.sdwapp.base.greendao.MOutSLocationItem;
import com.rallabex.sdwapp.base.greendao.MOutSlocation;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

import java.util.List;

public interface CWOutItemContract {

    interface View extends IBaseView<Presenter> {

        void showErrorMsg(String msg);

        void showErrorMsg(int code, String msg);

        void showSuccess(int code);

        void setTotQtyout(int totQtyout);

        void setStoreLocation(String location);

        void setTotQty(int totQty);  // 设置总数量

        void notifyDataSetChanged();

        /**
         * Each list has two refresh calls: one redraws it in place, and one hands the View a new
         * list to show.
         */
        void notifyDataSetChanged(List<MOutSLocationItem> mOutSLocationItems);

        void sLocationNotifyDataSetChanged();

        void sLocationNotifyDataSetChanged(List<MOutSlocation> slocations);
    }

    interface Presenter extends IBasePresenter {

        void setSlocation(String slocation);

        List<MOutSLocationItem> getItems();

        List<MOutSlocation> getSlocations();

        void removeSlocation(MOutSlocation slocation);

        void saveIsAuto(boolean isAuto);

        void saveRemark(String remark);

        void upload();

        void updateItem(String location);

        boolean updateItem(MOutSLocationItem item, int qty);  // 对实体进行修改

        void addAlias(String aliasNo);
    }
}
