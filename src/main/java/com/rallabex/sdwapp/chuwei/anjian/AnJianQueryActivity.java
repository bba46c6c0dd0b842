/*
 * Search screen for AnJian documents: the user picks a begin date, an end date and a state from a
 * spinner, then taps query. Its presenter reads these values back through getDatebeg, getDateend
 * and getState, and success opens the detail screen with the chosen criteria. The options menu's
 * add item opens the new-document screen. The spinner position itself is the state value passed
 * on.
 */
package com.rallabex.sdwapp.chuwei.anjian;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBase2Activity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.anjian.contract.AnJianQueryContract;
import com.rallabex.sdwapp.chuwei.anjian.persenter.AnJianQueryPresenter;

public class AnJianQueryActivity extends CWBase2Activity<AnJianQueryContract.Presenter> implements AnJianQueryContract.View {

    private static final String TAG = "QueryActivity";

    @BindArray(R.array.anjian_query_state)
    String[] states;
    @BindView(R.id.query_date_beg)
    EditTextWithDate datebeg;
    @BindView(R.id.query_date_end)
    EditTextWithDate dateend;
    @BindView(R.id.spinner_state)
    Spinner spinner;

    /**
     * Spinner position, also returned as the state. It starts at 1, so a query made before any
     * selection uses position 1.
     */
    private int index = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new AnJianQueryPresenter(this);
    }

    @Override
    protected void initWeiget() {
        // Initial dates come from the presenter, which initPersenter must have created before this
        // runs.
        datebeg.setText(presenter.getDatebeg());
        dateend.setText(presenter.getDateend());
        // Shows position 1 to match index. The spinner's selection callback writes the same value
        // back, so the two stay in step.
        spinner.setSelection(index);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anjian_activity;
    }

    @Override
    public int getState() {
        // Raw spinner position; the presenter receives the index, not the label in states.
        return index;
    }

    @Override
    public String getDatebeg() {
        // Dates are read as the text in the fields when the presenter asks, not cached here.
        return datebeg.getText().toString();
    }

    @Override
    public String getDateend() {
        return dateend.getText().toString();
    }

    @OnClick(R.id.local_query_btn)
    public void onclick(View v) {
        // The presenter pulls the criteria through the getters above; opening the results is left
        // to success.
        presenter.query();
    }

    @OnItemSelected(R.id.spinner_state)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position is kept; an index of 0 is the first entry of the spinner.
        index = position;
    }

    @Override
    public void success(String datebeg, String dateend, int state) {
        // Passes the values it is given, which may differ from the current fields if they changed
        // since the query.
        AnJianDetailActivity.show(this, datebeg, dateend, state);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_chuwei, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones not handled here, so no item is passed on as
        // unhandled.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.main_add:
                AnJianNewActivity.show(this);
                break;
        }
        return true;
    }
}
