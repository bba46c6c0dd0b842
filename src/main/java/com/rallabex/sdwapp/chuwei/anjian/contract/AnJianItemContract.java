/*
 * Defines the view and presenter pair for editing the items of one document. The presenter handles
 * scanned codes, the target location and store choice, quantity edits, deletion, upload and file
 * export. It drives the view through callbacks for errors, the location, the store name, the total
 * quantity and list-position changes.
 */
package com.rallabex.sdwapp.chuwei.anjian.contract;

import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnJianDocItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.mvp.MyAction;

import java.util.List;

public interface AnJianItemContract {
	interface View extends IBaseView<Presenter> {
		void aliasAddError(String msg);

		void aliasAddSuccess();

		void storelocationAddError(String msg);

		void storelocationAddSuccess();

		void setStorelocation(String storelocation);

		void setTotQty(int totqty);

		void notifyDataSetChanged();

		void notifyItemInsert(int position);

		void notifyItemChanged(int position);

		//移动列表
		void notifyItemMoved(int fromPos, int toPos);

		void notifyItemRemoved(int position);

		void updateSuccess();

		void setStore(String name);

	}

	interface Presenter extends IBasePresenter {
		AnJianDoc getDoc();

		List<AnJianDocItem> getItems();

		List<AnJianDocItem> getItems(String storelocation);

		void addAliasno(String aliasno);

		void setStorelocation(String storelocation);

		void del(AnJianDocItem item);

		void modifyQty(AnJianDocItem item, int qty);

		void upload();

		/**
		 * The action is run once the export result has been shown.
		 */
		void expout(MyAction.Action2<android.view.View> action2);

		void selectStore();
	}
}
