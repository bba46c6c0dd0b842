/*
 * First step of a stock move: keeps the lines scanned out of one location of the document and
 * passes them to step two. Scans, location changes, deletes and quantity edits, whether from the
 * base fragment or the adapter, all go to YKItemOnePresenter, which holds the line list. getNo and
 * getQty give the list the alias number and quantity to show for each line.
 */
package com.rallabex.sdwapp.chuwei.yiku.frags;

import android.view.View;

import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.chuwei.CWItemFragment;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.yiku.YKItemActivity;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKItemOneContract;
import com.rallabex.sdwapp.chuwei.yiku.inter.YKItemFromAdapterListener;
import com.rallabex.sdwapp.chuwei.yiku.persenter.YKItemOnePresenter;

import java.util.List;

/**
 * 移库第一步: the move-out location within the user's store and the goods scanned there.
 */
public class YKItemOneFragment extends CWItemFragment<YiKuItemFrom, YKItemOneContract.Presenter>
        implements YKItemOneContract.View, YKItemFromAdapterListener {

    /**
     * Only the document id goes into the arguments, so the fragment can be rebuilt from them after
     * a restart.
     */
    public static YKItemOneFragment newInstance(long docid) {
        YKItemOneFragment fragment = new YKItemOneFragment();
        fragment.setArguments(args(docid));
        return fragment;
    }

    @Override
    protected YKItemOneContract.Presenter initPresenter() {
        // The presenter takes this fragment as its view and owns the scanned lines from here on.
        return new YKItemOnePresenter(this, doc);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_yiku_item_one_fragment;
    }

    @Override
    protected void init() {
        presenter.init();
    }

    @Override
    protected List<YiKuItemFrom> getItems() {
        // nextStep passes this same presenter.getItems() call on to step two.
        return presenter.getItems();
    }

    @Override
    protected void addAliasno(String aliasno) {
        presenter.addAliasno(aliasno);
    }

    @Override
    protected void setStorelocationText(String storelocation) {
        presenter.setStorelocation(storelocation);
    }

    /**
     * Step two gets the lines scanned here, which its upload sends as the move-out side.
     */
    @Override
    public void nextStep(View v) {
        ((YKItemActivity) getActivity()).stepTwo(presenter.getItems());
    }

    @Override
    public String getNo(YiKuItemFrom item) {
        return item.getAliasno();
    }

    @Override
    public int getQty(YiKuItemFrom item) {
        return item.getQty();
    }

    @Override
    public void del(YiKuItemFrom item) {
        presenter.del(item);
    }

    @Override
    public void modifyQty(YiKuItemFrom item, int qty) {
        presenter.modifyQty(item, qty);
    }
}
