/*
 * Holds a starting Activity class plus an array of further Activity classes, with plain getters
 * and setters for both.
 */
package com.rallabex.sdwapp.base.bean;

import android.app.Activity;

public class MeanClazz {

    private Class<? extends Activity> startActivity;


    /**
     * The varargs array is stored as given; calling with no extra classes yields an empty array.
     */
    public MeanClazz(Class<? extends Activity> startActivity, Class<? extends Activity>... activitys) {
        this.startActivity = startActivity;
        this.activitys = activitys;
    }

    public Class<? extends Activity> getStartActivity() {
        return startActivity;
    }

    public void setStartActivity(Class<? extends Activity> startActivity) {
        this.startActivity = startActivity;
    }

    /**
     * Returns the stored array itself, so writes to it change this object.
     */
    public Class<? extends Activity>[] getActivitys() {
        return activitys;
    }

    public void setActivitys(Class<? extends Activity>[] activitys) {
        this.activitys = activitys;
    }

    private Class<? extends Activity>[] activitys;


}
