/*
 * Local sales query form. The user picks a date range and a state from a spinner, and the query
 * button asks the presenter to search with those values. When the presenter calls success, the
 * detail screen opens with the same range and state. The chosen state is held as a spinner
 * position in index, which both preselects the spinner and is passed as the state argument.
 */
package com.rallabex.sdwapp.sale.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.sale.BaseActivity;
import com.rallabex.sdwapp.sale.R;
import com.rallabex.sdwapp.sale.contract.SaleQueryContract;
import com.rallabex.sdwapp.sale.persenter.SaleQueryPersenter;

public class SaleQueryActivity extends BaseActivity<SaleQueryContract.Presenter> implements SaleQueryContract.View {

    private static final String TAG = SaleQueryActivity.class.getSimpleName();
    @BindArray(R.array.sale_query_state)
    String[] states;
    @BindView(R.id.query_date_beg)
    EditTextWithDate datebeg;
    @BindView(R.id.query_date_end)
    EditTextWithDate dateend;
    @BindView(R.id.spinner_state)
    Spinner spinner;
    /**
     * Spinner position passed as the query state. It starts at 1, so that entry is preselected
     * until the user changes it.
     */
    private int index = 1;

    @Override
    protected boolean isCanAdd() {
        return true;
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new SaleQueryPersenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_query;
    }

    @Override
    protected void initWeiget() {
        super.initWeiget();
        // The date fields start with the presenter's default range.
        datebeg.setText(presenter.getDatebeg());
        dateend.setText(presenter.getDateend());
        spinner.setSelection(index);
    }

    @OnItemSelected(R.id.spinner_state)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        index = position;
    }

    @OnClick(R.id.local_query_btn)
    public void onclick(View v) {
        // The dates are passed as raw text, and index is passed as it stands.
        presenter.query(datebeg.getText().toString(), dateend.getText().toString(), index);
    }

    @Override
    public void success(String datebeg, String dateend, int state) {
        // Invoked by the presenter; the range and state go to the detail screen unchanged.
        SaleDetailActivity.show(this, datebeg, dateend, state);
    }
}
