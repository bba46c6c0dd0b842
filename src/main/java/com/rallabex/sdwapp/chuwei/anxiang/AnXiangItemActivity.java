/*
 * Shows the lines of one put-away-by-box document by wiring CWItemActivity's hooks to
 * AnXiangItemPresenter, which holds the document and its lines. Scans, location, store choice,
 * export and upload all pass straight to the presenter. It differs from the piece screens in that
 * each row is labelled by a box number, not by a product alias.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

import android.app.Activity;
import android.view.View;

import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.MyAction;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.chuwei.CWItemActivity;
import com.rallabex.sdwapp.chuwei.anxiang.contract.AnXiangItemContract;
import com.rallabex.sdwapp.chuwei.anxiang.inter.AnXiangItemAdapterListener;
import com.rallabex.sdwapp.chuwei.anxiang.persenter.AnXiangItemPresenter;

import java.util.List;

/**
 * 按箱上架明细: store, target location, scanned boxes of one document.
 */
public class AnXiangItemActivity extends CWItemActivity<AnXiangDocItem, AnXiangItemContract.Presenter>
        implements AnXiangItemContract.View, AnXiangItemAdapterListener {

    public static void show(Activity activity, long docid) {
        // Opens the screen with the default request code from RequestCode.
        show(activity, docid, RequestCode.Request_Code_Open);
    }

    public static void show(Activity activity, long docid, int requestCode) {
        show(activity, AnXiangItemActivity.class, docid, requestCode);
    }

    @Override
    protected IBasePresenter initPersenter() {
        // docid comes from the base activity; the presenter is built with this view and that id.
        return new AnXiangItemPresenter(this, docid);
    }

    @Override
    protected List<AnXiangDocItem> getItems() {
        return presenter.getItems();
    }

    @Override
    protected Integer getStatus() {
        // The status is read from the presenter's document.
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
    public String getNo(AnXiangDocItem item) {
        // Rows show the box number, so each row is one scanned box.
        return item.getBoxno();
    }

    @Override
    public int getQty(AnXiangDocItem item) {
        return item.getQty();
    }

    @Override
    public void del(AnXiangDocItem item) {
        // Delete and quantity requests from the list and from the dialog go to the presenter.
        presenter.del(item);
    }

    @Override
    public void modifyQty(AnXiangDocItem item, int qty) {
        presenter.modifyQty(item, qty);
    }
}
