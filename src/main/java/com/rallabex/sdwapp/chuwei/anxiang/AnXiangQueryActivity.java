/*
 * Query screen for a date range and a state. It fills the two date fields from the presenter,
 * tracks the spinner choice, and asks the presenter to query when the query button is pressed. The
 * success callback opens AnXiangDetailActivity with the dates and state it receives. The options
 * menu's add item opens AnXiangNewActivity.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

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
import com.rallabex.sdwapp.chuwei.anxiang.contract.AnXiangQueryContract;
import com.rallabex.sdwapp.chuwei.anxiang.persenter.AnXiangQueryPresenter;

public class AnXiangQueryActivity extends CWBase2Activity<AnXiangQueryContract.Presenter>
  implements AnXiangQueryContract.View {

  @BindView(R.id.query_date_beg)
  EditTextWithDate datebeg;
  @BindView(R.id.query_date_end)
  EditTextWithDate dateend;
  /**
   * Spinner position used as the state filter. It starts at 1, and initWeiget applies it, so
   * position 1 is selected on open and is returned by getState until the user picks another.
   */
  private int index = 1;
  @BindView(R.id.spinner_state)
  Spinner spinner;

  @Override
  protected IBasePresenter initPersenter() {
    return new AnXiangQueryPresenter(this);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.chuwei_anxiang_query_activity;
  }

  @Override
  protected void initWeiget() {
    // The dates shown on open are whatever the presenter holds. getDatebeg and getDateend later
    // read the possibly edited text back.
    datebeg.setText(presenter.getDatebeg());
    dateend.setText(presenter.getDateend());
    spinner.setSelection(index);
  }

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


  @OnClick(R.id.local_query_btn)
  public void onclick(View view) {
    presenter.query();
  }

  @OnItemSelected(R.id.spinner_state)
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only the position is kept and the views and id are ignored, so choosing the first entry
    // makes getState return 0.
    index = position;
  }

  @Override
  public void success(String datebeg, String dateend, int state) {
    AnXiangDetailActivity.show(this,datebeg,dateend,state);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_chuwei,menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returns true for every item, including ones other than main_add, so the event is always
    // reported as consumed whatever super returned.
    super.onOptionsItemSelected(item);
    switch (item.getItemId()){
      case R.id.main_add:
        AnXiangNewActivity.show(this);
        break;
    }
    return true;
  }
}
