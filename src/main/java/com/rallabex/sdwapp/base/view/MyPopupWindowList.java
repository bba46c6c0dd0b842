/*
 * Shows an adapter-backed ListView in a PopupWindow dropped below an anchor view, and lets
 * subclasses decide what a row tap does. The constructor inflates the content layout once and
 * wires the adapter and item listener. show() then builds a fresh PopupWindow around that same
 * content and dims the host Activity window to 0.7 alpha. Its dismiss listener restores alpha 1
 * and drops the popup reference. A tap closes the popup only when clickItem returns true.
 */
package com.rallabex.sdwapp.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rallabex.sdwapp.base.R;
import com.rallabex.sdwapp.base.adapter.list.IDao;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;

public abstract class MyPopupWindowList<T extends IDao> {

    private PopupWindow popupWindow;
    private Context context;
    private View contextView;
    private View popupContentView;
    private ListView listView;

    public  MyPopupWindowList(View contextView, Context context, ListViewAdapter<T> adapter) {
        this.contextView = contextView;
        this.context = context;

        // Inflated with no parent, so the layout is built once here and reused by every popup that
        // show() creates.
        popupContentView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
        listView = (ListView) popupContentView.findViewById(getListViewResId());


        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // popupWindow is null before the first show() and after each dismiss, so this
                // check keeps a tap from failing when no popup is open.
                if(clickItem(parent,view,position,id)){
                    if(popupWindow != null)
                        popupWindow.dismiss();
                }
            }
        });
    }

    public void show(){
        popupWindow = new PopupWindow(contextView); // 指定popuwindow索要显示的view
        // Matches the anchor's current width; an anchor that has not been laid out yet reports 0.
        popupWindow.setWidth(contextView.getWidth()); // 指定popuwindow的宽度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT); // 指定popuwindow的高度
        popupWindow.setBackgroundDrawable(contextView.getResources().getDrawable(R.drawable.pop_bg));// 指定popuwindow的背景

        popupWindow.setOutsideTouchable(true);// 设置点击PopupWindow其他区域消失
        popupWindow.setFocusable(true);// popup_anjian获取焦点
        popupWindow.setContentView(popupContentView);// 指定popuwindow索要显示的内容

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
                // Clearing the reference here makes the null check in the item listener skip later
                // taps.
                popupWindow = null;
            }
        });
        popupWindow.showAsDropDown(contextView, 0, 0);// 显示方位信息

        backgroundAlpha(0.7f);
    }

    /**
     * 设置屏幕背景透明效果
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Only an Activity context has a window to dim; any other context leaves the screen
        // unchanged.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    int getListViewResId(){return R.id.listView;}

    int getLayoutResId() {
        return R.layout.mypopup_list;
    }

    public abstract boolean clickItem(AdapterView<?> parent, View view, int position, long id);
}
