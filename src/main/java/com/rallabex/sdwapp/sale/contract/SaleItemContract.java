/*
 * Declares how the sale-item screen and its presenter talk to each other. The presenter owns the
 * sale document and its items and takes each edit, deletion, header value and the upload. The view
 * is told which rows changed, were inserted, moved or were removed, whether an alias was added,
 * and when the totals must be redrawn.
 */
package com.rallabex.sdwapp.sale.contract;

import com.rallabex.sdwapp.base.greendao.Emp;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.sale.bean.SaleItemDelBean;

import java.util.List;

public interface SaleItemContract {
    interface View extends IBaseView<Presenter> {

        void notifyDataSetChanged();
        void notifyItemChanged(int position);
        void notifyItemMoved(int fromPosition,int toPosition);
        void notifyItemRemoved(int position);
        void notifyItemInsert(int position);
        void updateDelSuccess();
        //别名操作
        void aliasAddSuccess();
        void aliasAddError(String msg);
        //总金额，总笨数的更新
        void updateTot();
    }

    interface Presenter extends IBasePresenter {
        Sale getDoc();

        List<SaleItem> getItems();

        void modifyQty(SaleItem saleItem, int qty);

        void modifyPrice(SaleItem saleItem, double price);

        void deleteItem(int type, List<SaleItemDelBean> items);

        void setEmp(Emp emp);

        void setDestStore(Store store);

        void setRemark(String remark);

        /**
         * Takes a boxed Double, so a null freight price can be passed.
         */
        void setFreightPrice(Double freightprice);

        void upload();
        //增加别名
        void addAliasno(String aliasNo);

        void setType(int type);
    }
}
