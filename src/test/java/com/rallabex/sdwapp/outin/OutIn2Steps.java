package com.rallabex.sdwapp.outin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;

import org.robolectric.shadows.ShadowDialog;


/** Steps the goods-issue, pickup and pallet tests share: screens, taps, dialogs, scans, local rows. */
final class OutIn2Steps {

    static final String USER = "admin@example.com";
    static final String PASSWORD = "admin123";

    private OutIn2Steps() {
    }

    /** The screen this one opened (created and resumed), waiting for it rather than for a toast. */
    static Activity next(Activity from) {
        AppHarness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHarness.next(from);
    }

    /** Types into a field and taps a button, as the user does; idles the main looper. */
    static void type(Activity a, int field, String text, int button) {
        type(a.getWindow().getDecorView(), field, text, button);
    }

    static void type(View a, int field, String text, int button) {
        ((TextView) a.findViewById(field)).setText(text);
        click(a.findViewById(button));
    }

    /** Row pos of a list as laid out on the screen (a row made apart from the list would hold a click back). */
    static View row(ListView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** A tap; the main looper runs before (ButterKnife drops a click until it has) and after. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest message dialog ("确定"). */
    static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest dialog. */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Answers the camera scan the screen started with this code, as the scanner returns it. */
    static void scanResult(Activity a, String code) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("extra_string", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An int of the first row of a query on the local database, or null. */
    static Integer local(String sql, String... args) {
        try (Cursor c = AppHarness.db().getDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : null;
        }
    }
}
