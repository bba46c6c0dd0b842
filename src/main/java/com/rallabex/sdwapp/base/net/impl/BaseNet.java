/*
 * Base for network tasks that keeps the given context, the DAO session taken from it and the user
 * cached under "user"; subclasses supply Run.
 */
package com.rallabex.sdwapp.base.net.impl;

import android.content.Context;

import com.rallabex.sdwapp.base.activity.BaseActivity;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;

public abstract class BaseNet {
    protected Context context;
    protected DaoSession session;
    protected User sysUser;

    public BaseNet(Context context) {
        this.context = context;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        this.session = activity.getSession();
        sysUser = (User) AppCache.get("user");
    }
    public abstract void Run();

}
