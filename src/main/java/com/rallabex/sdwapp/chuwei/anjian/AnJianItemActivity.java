/*
 * Shows the lines of one put-away-by-piece document by wiring CWItemActivity's hooks to
 * AnJianItemPresenter, which holds the document and its lines. Each step passes straight to the
 * presenter unchanged: adding a scan, setting the location, choosing a store, exporting and
 * uploading. Rows show each line's alias number and quantity.
 */
package com.rallabex.sdwapp.chuwei.anjian;

import android.app.Activity;
import android.view.View;

import com.rallabex.sdwapp.base.greendao.AnJianDocItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.MyAction;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.chuwei.CWItemActivity;
import com.rallabex.sdwapp.chuwei.anjian.contract.AnJianItemContract;
import com.rallabex.sdwapp.chuwei.anjian.inter.AnJianItemAdapterListener;
import com.rallabex.sdwapp.chuwei.anjian.persenter.AnJianItemPresenter;

import java.util.List;

/**
 * 按件上架明细: store, target location, scanned products of one document.
 */
public class AnJianItemActivity extends CWItemActivity<AnJianDocItem, AnJianItemContract.Presenter>
        implements AnJianItemContract.View, AnJianItemAdapterListener {

    public static void show(Activity activity, long docid) {
        // Opens the screen with the default request code from RequestCode.
        show(activity, docid, RequestCode.Request_Code_Open);
    }

    public static void show(Activity activity, long docid, int requestCode) {
        show(activity, AnJianItemActivity.class, docid, requestCode);
    }

    @Override
    protected IBasePresenter initPersenter() {
        // docid comes from the base activity; the presenter receives this view and that id.
        return new AnJianItemPresenter(this, docid);
    }

    @Override
    protected List<AnJianDocItem> getItems() {
        return presenter.getItems();
    }

    @Override
    protected Integer getStatus() {
        // The status is read from the document that the presenter holds.
        return presenter.getDoc().getStatus();
    }

    @Override
    protected void addAliasno(String aliasno) {
        presenter.addAliasno(aliasno);
    }

    @Override
    protected void setStorelocationText(String storelocation) {
        presenter.setStorelocation(storelocation);
    }

    @Override
    protected void selectStore() {
        presenter.selectStore();
    }

    @Override
    protected void expout(MyAction.Action2<View> action2) {
        presenter.expout(action2);
    }

    @Override
    protected void upload() {
        presenter.upload();
    }

    @Override
    public String getNo(AnJianDocItem item) {
        // Rows are labelled by the product alias number.
        return item.getAliasno();
    }

    @Override
    public int getQty(AnJianDocItem item) {
        return item.getQty();
    }

    @Override
    public void del(AnJianDocItem item) {
        // del and modifyQty carry the delete button's and the quantity dialog's requests to the
        // presenter.
        presenter.del(item);
    }

    @Override
    public void modifyQty(AnJianDocItem item, int qty) {
        presenter.modifyQty(item, qty);
    }
}
