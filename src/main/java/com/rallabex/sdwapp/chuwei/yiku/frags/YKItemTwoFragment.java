/*
 * Second step of a stock move: collects the lines put into the target location and uploads them
 * through YKItemTwoPresenter together with step one's move-out lines. newInstance stores step
 * one's lines in a plain field. That field is lost when the fragment manager recreates the
 * fragment, so initPresenter then reloads them from the local database. nextStep pops back to step
 * one, upload starts the send, and updateSuccess hides the upload button afterwards.
 */
package com.rallabex.sdwapp.chuwei.yiku.frags;

import android.view.View;
import android.widget.Button;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.greendao.YiKuItemFromDao;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.chuwei.CWItemFragment;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKItemTwoContract;
import com.rallabex.sdwapp.chuwei.yiku.inter.YKItemToAdapterListener;
import com.rallabex.sdwapp.chuwei.yiku.persenter.YKItemTwoPresenter;

import java.util.List;

/**
 * 移库第二步: the target location, the goods put there, and the upload of both sides.
 */
public class YKItemTwoFragment extends CWItemFragment<YiKuItemTo, YKItemTwoContract.Presenter>
        implements YKItemTwoContract.View, YKItemToAdapterListener {

    /**
     * updateSuccess hides this button after a successful upload.
     */
    public Button uploadBtn;

    /**
     * Step one's lines. Only newInstance sets this field, and it is not stored in the arguments
     * bundle, so it is null after the fragment manager rebuilds the fragment.
     */
    private List<YiKuItemFrom> itemFroms;

    public static YKItemTwoFragment newInstance(long docid, List<YiKuItemFrom> itemFroms) {
        YKItemTwoFragment fragment = new YKItemTwoFragment();
        fragment.setArguments(args(docid));
        fragment.itemFroms = itemFroms;
        return fragment;
    }

    @Override
    protected YKItemTwoContract.Presenter initPresenter() {
        if (itemFroms == null) {
            // Restored by the fragment manager: step one's lines are read back as step one reads
            // them.
            itemFroms = MyApp.getInstance().getDaoSession().getYiKuItemFromDao().queryBuilder()
                    .where(YiKuItemFromDao.Properties.Doc_id.eq(doc.getId()))
                    .where(YiKuItemFromDao.Properties.Slocation.eq(Utils.StrNull2Empty(doc.getStorelocation_from()))).list();
        }
        // greenDAO's list() returns an empty list when nothing matches, so the presenter gets an
        // empty list here rather than null.
        return new YKItemTwoPresenter(this, doc, itemFroms);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_yiku_item_two_fragment;
    }

    @Override
    protected void init() {
        presenter.init();
    }

    @Override
    protected List<YiKuItemTo> getItems() {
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
     * Back to step one.
     */
    @Override
    public void nextStep(View v) {
        // Undoes the transaction that YKItemActivity.stepTwo added to the back stack, which puts
        // step one back in the container.
        getFragmentManager().popBackStack();
    }

    public void upload() {
        // presenter.update carries out the send; updateSuccess is the view's callback when it
        // succeeds.
        presenter.update();
    }

    @Override
    public void updateSuccess() {
        // The base fragment's success handling runs first. The button is then hidden so the same
        // document cannot be sent a second time from this screen.
        super.updateSuccess();
        uploadBtn.setVisibility(View.GONE);
    }

    @Override
    public String getNo(YiKuItemTo item) {
        return item.getAliasno();
    }

    @Override
    public int getQty(YiKuItemTo item) {
        return item.getQty();
    }

    @Override
    public void del(YiKuItemTo item) {
        presenter.del(item);
    }

    @Override
    public void modifyQty(YiKuItemTo item, int qty) {
        presenter.modifyQty(item, qty);
    }
}
