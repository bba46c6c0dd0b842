/*
 * Defines the calls between the pickup location list screen and its presenter: init loads a
 * document, the getItems pair supplies its location rows, and upload sends it.
 */
package com.rallabex.sdwapp.outin.outpickup.contract;

import com.rallabex.sdwapp.base.greendao.PickupSlocationItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;

import java.util.List;

public class PickupItemContract {
    public interface View extends IBaseView<Presenter>{
        void setDocNo(String doc_no);
        void setOutDocno(String out_docno);
    }

    public interface Presenter extends IBasePresenter{
        void init(Long docid);
        List<PickupSlocationItem> getItems();
        void upload();
        List<PickupSlocationItem> getItems(boolean refresh);
    }
}
