/*
 * Stand-in for the crash-report client, whose server cannot be reached: it only writes to the
 * local log; nothing leaves the machine.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean debug) {
        Log.i(TAG, "crash reports stay local (app id " + appId + ", debug " + debug + ")");
    }

    public static void postCatchedException(Throwable e) {
        Log.w(TAG, "caught exception", e);
    }
}
