/*
 * Wraps one private SharedPreferences file behind static methods. loader must run once with a
 * Context before save or getSharedPreferences, which otherwise dereference a null instance. The
 * preferences and a single editor are created lazily and reused, so edits from calls that skip
 * committing stay pending in that shared editor until a later commit.
 */
package com.rallabex.sdwapp.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharePreUtils {

    private SharedPreferences share;

    private SharedPreferences.Editor editor;

    private Context context;

    private static SharePreUtils instance;

    private static final String TAG = "SharePreUtils";

    /**
     * Double-checked creation: only the first call's Context is kept, and later calls do nothing.
     */
    public static void loader(Context context) {
        if (instance == null) {
            synchronized (SharePreUtils.class) {
                if (instance == null) {
                    instance = new SharePreUtils(context);
                }
            }
        }
    }

    private SharePreUtils(Context context) {
        this.context = context;
    }

    private SharedPreferences getSharePre() {
        if (share == null) {
            share = context.getSharedPreferences("perference",
                    Context.MODE_PRIVATE);
        }
        return share;
    }

    private SharedPreferences.Editor getSharePreEdit() {
        // The editor is cached, so every save call stages its change in this same editor.
        if (editor == null) {
            editor = getSharePre().edit();
        }
        return editor;
    }

    private static SharePreUtils getInstance() {
        return instance;
    }

    public static void save(String key, Object value) {
        save(key, value, true);
    }

    /**
     * Strings, booleans, integers, longs and floats use the matching typed put; any other object
     * is stored as its Gson JSON string. A null value writes nothing, yet isCommit still commits
     * whatever is pending. commit writes synchronously.
     */
    public static void save(String key, Object value, boolean isCommit) {
        SharedPreferences.Editor editor = getInstance()
                .getSharePreEdit();
        if (value != null) {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                Gson g = new Gson();
                editor.putString(key, g.toJson(value));
            }
        }
        if (isCommit) {
            editor.commit();
        }
    }

    public static SharedPreferences getSharedPreferences() {
        return getInstance().getSharePre();
    }

}
