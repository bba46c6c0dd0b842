package com.rallabex.sdwapp.outin;

import com.rallabex.sdwapp.base.mvp.IBasePresenter;
import com.rallabex.sdwapp.chuwei.CWBase2Activity;

/**
 * Base activity of the in/out module's MVP screens: the same base as the storage-location
 * module's screens (layout, ButterKnife binding, then the setup hooks).
 */
public abstract class BaseActivity<Presenter extends IBasePresenter> extends CWBase2Activity<Presenter> {
}
