/*
 * Shows the lines of one pick-down-by-piece document by wiring CWItemActivity's hooks to
 * AnJianDownItemPresenter, which holds the document and its lines. Each base step goes to the
 * presenter unchanged: adding a scan, setting the move-out location, choosing a store, exporting
 * and uploading. Rows are shown by alias number and quantity, as in the put-away screen.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

import android.app.Activity;
import android.view.View;

import com.rallabex.sdwapp.base.greendao.AnJianDownItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.MyAction;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.chuwei.CWItemActivity;
import com.rallabex.sdwapp.chuwei.anjiandown.contract.AnJianDownItemContract;
import com.rallabex.sdwapp.chuwei.anjiandown.inter.AnJianDownItemAdapterListener;
import com.rallabex.sdwapp.chuwei.anjiandown.persenter.AnJianDownItemPresenter;

import java.util.List;

/**
 * 按件下架明细: store, move-out location, scanned products of one document.
 */
public class AnJianDownItemActivity extends CWItemActivity<AnJianDownItem, AnJianDownItemContract.Presenter>
        implements AnJianDownItemContract.View, AnJianDownItemAdapterListener {

    public static void show(Activity activity, long docid) {
        // Opens the screen with the default request code from RequestCode.
        show(activity, docid, RequestCode.Request_Code_Open);
    }

    public static void show(Activity activity, long docid, int requestCode) {
        show(activity, AnJianDownItemActivity.class, docid, requestCode);
    }

    @Override
    protected IBasePresenter initPersenter() {
        // docid comes from the base activity; the presenter is built with this view and that id.
        return new AnJianDownItemPresenter(this, docid);
    }

    @Override
    protected List<AnJianDownItem> getItems() {
        return presenter.getItems();
    }

    @Override
    protected Integer getStatus() {
        // The status is read from the presenter's document and decides whether the lines can still
        // be edited.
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
    public String getNo(AnJianDownItem item) {
        // Rows are labelled by the product alias number.
        return item.getAliasno();
    }

    @Override
    public int getQty(AnJianDownItem item) {
        return item.getQty();
    }

    @Override
    public void del(AnJianDownItem item) {
        // The row's delete button and the quantity dialog reach the presenter through these two
        // methods.
        presenter.del(item);
    }

    @Override
    public void modifyQty(AnJianDownItem item, int qty) {
        presenter.modifyQty(item, qty);
    }
}
