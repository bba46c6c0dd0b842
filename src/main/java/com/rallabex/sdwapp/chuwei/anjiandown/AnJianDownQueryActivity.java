/*
 * Lets the user pick a date range and a state, then hands the query to its presenter. When the
 * presenter reports back through success, it opens the detail list for that range and state. The
 * date fields are seeded from the presenter's defaults when widgets are set up. The spinner's
 * current position is kept in a field, so getState can return it alongside the two date strings.
 * The options menu also offers a shortcut to start a new document.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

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
import com.rallabex.sdwapp.chuwei.anjiandown.contract.AnJianDownQueryContract;
import com.rallabex.sdwapp.chuwei.anjiandown.persenter.AnJianDownQueryPresenter;

public class AnJianDownQueryActivity extends CWBase2Activity<AnJianDownQueryContract.Presenter> implements AnJianDownQueryContract.View {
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
     * Spinner position, starting at 1 so that initWeiget preselects the second state entry;
     * afterwards it changes only through onItemClick.
     */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new AnJianDownQueryPresenter(this);
    }

    @Override
    protected void initWeiget() {
        // Copies the presenter's default range into the fields, so getDatebeg and getDateend later
        // return whatever the user leaves there.
        datebeg.setText(presenter.getDatebeg());
        dateend.setText(presenter.getDateend());
        spinner.setSelection(index);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_anjian_activity;
    }

    //*******************************************重写********************************************************
    @Override
    public int getState() {
        return index;
    }

    @Override
    public String getDatebeg() {
        return datebeg.getText().toString();
    }

    @Override
    public String getDateend() {
        return dateend.getText().toString();
    }

    //*******************************************事件********************************************************
    @OnClick(R.id.local_query_btn)
    public void onclick(View v) {
        presenter.query();
    }

    @OnItemSelected(R.id.spinner_state)
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position is stored as it is, so the state passed on is an index into the spinner's
        // entries, not their text.
        index = position;
    }


    @Override
    public void success(String datebeg, String dateend, int state) {
        AnJianDownDetailActivity.show(this, datebeg, dateend, state);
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
        // Returns true for any item, so the menu event counts as handled even when it is not the
        // add item.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == R.id.main_add) {
            AnJianDownNewActivity.show(this);
        }
        return true;
    }

}
