/*
 * Pallet lookup screen. The user types a pallet number and taps the query button, which passes the
 * text to the presenter. The presenter answers through queryFail or querySuccess. A non-empty
 * result opens the pallet list screen with that list; an empty or null result only shows an error
 * toast.
 */
package com.rallabex.sdwapp.outin.pallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.outin.BaseActivity;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.bean.PalletBean;
import com.rallabex.sdwapp.outin.pallet.contract.PalletContract;
import com.rallabex.sdwapp.outin.pallet.presenter.PalletPresenter;

import java.util.List;

public class PalletActivity extends BaseActivity<PalletContract.Presenter>
        implements PalletContract.View {
    @BindView(R.id.query_palletno)
    EditText query_palletno;

    @Override
    protected void initWeiget() {
        super.initWeiget();
        // Hands the pallet number field to the base class's keyboard setup, after super.initWeiget
        // has run.
        initkeyboard(new TextView[]{query_palletno});
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new PalletPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.pallet_activity;
    }

    @OnClick(R.id.local_query_btn)
    void query(View view){
        // Sends the field text as it is, including an empty string; no trimming or checking
        // happens here.
        presenter.query(query_palletno.getText().toString());
    }

    @Override
    public void queryFail(String msg) {
        UIUtils.ToastError("查询失败："+msg);
    }

    @Override
    public void querySuccess(List<PalletBean> palletBeen) {
        // Null and empty lists both count as no data, so PalletListActivity is never opened with
        // nothing to show.
        if(palletBeen==null||palletBeen.size()==0){
            UIUtils.ToastError("没有数据");
            return;
        }
        PalletListActivity.show(this, palletBeen);
    }
}
