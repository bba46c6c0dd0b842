/*
 * Base for the sale screens. onCreate sets the layout, binds views, and only then runs the
 * presenter, data and widget setup hooks, in that order. It also adds an "add" menu that opens
 * SaleNewActivity for subclasses that allow adding. Subclasses supply the layout id, the presenter
 * setup and the add permission. setPresenter is where the presenter field is filled.
 */
package com.rallabex.sdwapp.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.base.mvp.IBaseView;
import com.rallabex.sdwapp.base.util.RequestCode;
import com.rallabex.sdwapp.sale.view.SaleNewActivity;

public abstract class BaseActivity<Presenter extends IBasePresenter> extends BarActivity implements IBaseView<Presenter> {
    protected Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        // Views are bound right after setContentView, so the setup hooks below can use the bound
        // fields. The unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        // When initArags returns false, the presenter, data and widgets are never set up. The
        // subclass then has to handle the rest, for example by finishing the activity.
        if (initArags(getIntent())) {
            initPersenter();
            initData();
            initWeiget();
        }
    }

    protected void initWeiget() {
    }

    protected void initData() {
    }

    protected boolean initArags(Intent intent) {
        return true;
    }


    protected abstract int getContentLayoutId();

    protected abstract IBasePresenter initPersenter();

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When adding is allowed, the parent menu is built first and the add menu is inflated on
        // top of it.
        if (isCanAdd()) {
            super.onCreateOptionsMenu(menu);
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_pifa, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    protected abstract boolean isCanAdd();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent runs first, but its result is ignored: this method returns true for every
        // item. Only main_add has an effect here, and only when adding is allowed.
        super.onOptionsItemSelected(item);
        // Handle item selection
        if (isCanAdd()) {
            int id = item.getItemId();
            if (id == R.id.main_add) {
                SaleNewActivity.show(this, RequestCode.Request_Code_Open);
            }
        }
        return true;
    }
}
