/*
 * Turns a view supplied by SheftSpinnerAdapter into a spinner-like picker of shelf numbers. The
 * constructor fills the adapter's label with the first item's SHELFNO and makes the action view
 * open a PopupWindow list below itself. Picking a row asks the adapter's own item listener. Only
 * when that listener returns true is the label set to the row's SHELFNO and the popup closed.
 * While the popup is open the host Activity window is dimmed to 0.7 alpha, and dismissal resets it
 * to 1.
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
import com.rallabex.sdwapp.base.adapter.SheftSpinnerAdapter;
import com.rallabex.sdwapp.base.greendao.PanDianShelfNo;

public class SheftSpinnerView {

    Context context;
    View actionView;
    SheftSpinnerAdapter adapter;
    View popuplayoutContent;
    PopupWindow popupWindow;
    ListView listView;

    public SheftSpinnerView(Context context, SheftSpinnerAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        this.actionView = adapter.getActionView();

        popuplayoutContent = LayoutInflater.from(context).inflate(R.layout.pandian_myspinner_dropdown, null);
        listView = (ListView) popuplayoutContent.findViewById(R.id.spinner_listView);

        listView.setAdapter(this.adapter);
        // With an empty adapter the label keeps whatever text the layout gives it.
        if(adapter.getCount()>0){
            adapter.getActionOfActionView().setText(((PanDianShelfNo)adapter.getItem(0)).getSHELFNO());
        }
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(SheftSpinnerView.this.adapter.getCount() > 0){
                }
                showWindow();
            }
        });
    }

    private void showWindow(){
        // Each click builds a new PopupWindow around the same inflated content view, sized to the
        // action view's current width.
        popupWindow = new PopupWindow(actionView); // 指定popuwindow索要显示的view
        popupWindow.setWidth(actionView.getWidth()); // 指定popuwindow的宽度
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT); // 指定popuwindow的高度
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pop_bg));// 指定popuwindow的背景

        popupWindow.setOutsideTouchable(true);// 设置点击PopupWindow其他区域消失
        popupWindow.setFocusable(true);// popup_anjian获取焦点
        popupWindow.setContentView(popuplayoutContent);// 指定popuwindow索要显示的内容
        popupWindow.showAsDropDown(actionView, 0, 0);// 显示方位信息
        // Registered after showing, yet it still runs on any dismissal, including touches outside
        // the popup, and undoes the dimming.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });

        backgroundAlpha(0.7f);

        // The item listener is set again on each opening; the row's object is fetched from the
        // adapter first so the label can be updated with the chosen item.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PanDianShelfNo obj = (PanDianShelfNo) adapter.getItem(position);
                // With no listener, or one that returns false, the tap changes nothing and the
                // popup stays open.
                if(adapter.getOnItemClickListener() != null){
                    if(adapter.getOnItemClickListener().onItemClick(parent, view, position, id)){
                        adapter.getActionOfActionView().setText(obj.getSHELFNO());
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            }
        });
    }

    /**
     * 设置屏幕背景透明效果
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
