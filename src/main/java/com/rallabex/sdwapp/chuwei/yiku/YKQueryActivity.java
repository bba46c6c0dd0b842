/*
 * Drives the move-query screen: two date fields and a status spinner collect the query filters,
 * and the query button hands off to the presenter. The view exposes the current date text and the
 * last selected spinner position through the contract getters, and success opens the detail screen
 * with the filter values it is given. The spinner position is kept in index by the item-selected
 * callback, not read back from the widget. The options menu adds an entry that opens the screen
 * for creating a new move.
 */
package com.rallabex.sdwapp.chuwei.yiku;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.chuwei.CWBase2Activity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.yiku.contract.YKQueryContract;
import com.rallabex.sdwapp.chuwei.yiku.persenter.YKQueryPresenter;

/**
 * 移库查询
 */
public class YKQueryActivity extends CWBase2Activity<YKQueryContract.Presenter> implements YKQueryContract.View {

    /**
     * Assigned by the generated binding class before initWeiget runs, so these fields are null
     * until binding and again after unbind.
     */
    @BindView(R.id.query_date_beg)
    EditTextWithDate datebeg;
    @BindView(R.id.query_date_end)
    EditTextWithDate dateend;
    /**
     * Its selection is mirrored into index by onItemClick, which getState reports.
     */
    @BindView(R.id.spinner_state)
    Spinner spinner;
    //当前选中项的索引
    private int index = 1;


    /**
     * Date fields start from the presenter's values, and the spinner is preselected at index,
     * which starts at 1, the second entry.
     */
    @Override
    protected void initWeiget() {
        datebeg.setText(presenter.getDatebeg());
        dateend.setText(presenter.getDateend());
        spinner.setSelection(index);
    }


    @Override
    public int getState() {
        // Returns the cached position, so it reflects the last selection event, or 1 if none has
        // fired yet.
        return index;
    }

    @Override
    public String getDatebeg() {
        // Returns the raw field text with no format check; an empty field yields an empty string.
        return datebeg.getText().toString();
    }

    @Override
    public String getDateend() {
        return dateend.getText().toString();
    }

    @OnItemSelected(R.id.spinner_state)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is zero-based within the spinner's adapter.
        index = position;
    }

    @OnClick(R.id.local_query_btn)
    public void onclick(View v) {
        // The binding wraps this handler in a debouncing listener, so rapid repeat taps are
        // dropped before they reach the presenter.
        presenter.query();
    }


    @Override
    public void success(String datebeg, String dateend, int state) {
        // Forwards the three filter values unchanged to the detail screen.
        YKDetailActivity.show(this, datebeg, dateend, state);
    }

    @Override
    protected IBasePresenter initPersenter() {
        return new YKQueryPresenter(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_yiku_query_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The super result is ignored; returning true keeps the inflated menu visible.
        super.onCreateOptionsMenu(menu);
        //移库新建
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_chuwei, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored and true is returned for every item, so each selection
        // counts as handled even when it is not main_add.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == R.id.main_add) {
            YKNewActivity.show(this);
        }
        return true;
    }

}
