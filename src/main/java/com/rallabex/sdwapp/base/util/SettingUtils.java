/*
 * Keeps one static registry of settings sections, each a SettingSubView subclass that inflates its
 * own layout once and supplies bind and doSave. Callers register sections with addSubView, iterate
 * getViews and empty the list with clear; the list is shared by every caller.
 */
package com.rallabex.sdwapp.base.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 设置工具类
 * </p>
 */
public class SettingUtils {

    /**
     * 子view
     */
    private static List<SettingSubView> views = new ArrayList<>();

    public SettingUtils() {

    }

    public static void clear() {
        views.clear();
    }

    /**
     * 注册view
     *
     * @param
     */
    public static void addSubView(SettingSubView view) {
        // contains relies on SettingSubView.equals, so a second instance of an already registered
        // class is ignored.
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public static List<SettingSubView> getViews() {
        return views;
    }

    public static abstract class SettingSubView {

        private View view;

        protected Context context;

        /**
         * Inflates the layout on first use and reuses it afterwards; a reused view is first
         * removed from its old parent, because Android refuses to add a view that already has one.
         * The context field is updated on every call.
         */
        public View getView(Context context) {
            this.context = context;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(
                        getLayoutResId(), null);
            } else if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeView(view);
            }
            return view;
        };

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            // Equality is by class name alone, so all instances of one subclass count as equal.
            return getClass().getName().equals(obj.getClass().getName());
        }

        public abstract int getLayoutResId();

        public abstract void bind();

        public abstract void doSave();
    }
}
