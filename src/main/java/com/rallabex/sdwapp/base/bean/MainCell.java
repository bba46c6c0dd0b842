package com.rallabex.sdwapp.base.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One cell of the main screen: a title, an icon, and either a screen to open or a click listener.
 */
public class MainCell {
    private String title;
    private int icon;
    private Class<? extends Activity> target;
    private OnClickListener listener;

    public MainCell(String title, int icon, Class<? extends Activity> target) {
        this.title = title;
        this.icon = icon;
        this.target = target;
    }

    public MainCell(String title, int icon, OnClickListener listener) {
        this.title = title;
        this.icon = icon;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The listener wins; otherwise the target screen is started from context.
     */
    public void clickItem(Context context) {
        if (listener != null) {
            listener.onClick(context, this);
        } else if (target != null) {
            context.startActivity(new Intent(context, target));
        }
    }

    public interface OnClickListener {
        void onClick(Context context, MainCell cell);
    }
}
