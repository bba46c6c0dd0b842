/*
 * Base presenter that keeps its view and the user read from AppCache under the key user, then
 * registers itself with that view.
 */
package com.rallabex.sdwapp.base.mvp;

import android.widget.Toast;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;

// Presenter基类，构造时从缓存取出当前用户并与View绑定
public class BasePresenter<View extends IBaseView> implements IBasePresenter {

    protected View view;
    protected User user = null;

    /**
     * view must be non-null; setPresenter runs before any subclass constructor body, so subclass
     * fields are still unset when the view receives this.
     */
    public BasePresenter(View view) {
        this.view = view;
        this.user = (User)AppCache.get("user");
        // 绑定Presenter
        view.setPresenter(this);
    }

    //使用应用上下文弹出toast，子类无需处理上下文
    @Override
    public void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
