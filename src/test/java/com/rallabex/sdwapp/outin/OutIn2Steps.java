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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.greendao.DaoSession;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

/** Steps the goods-issue, pickup and pallet tests share: opening a main-screen cell, aliases, dialogs, server rows. */
final class OutIn2Steps {

    static final String USER = "admin@example.com";
    static final String PASSWORD = "admin123";

    private OutIn2Steps() {
    }

    static DaoSession db() {
        return MyApp.getInstance().getDaoSession();
    }

    /** Taps the main screen's cell with this title and returns the screen it opens. */
    static Activity cell(Activity main, String title) {
        List<MainCell> cells = MyApp.getInstance().getMainCells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getTitle().equals(title)) {
                ShadowToast.reset();
                ((GridView) main.findViewById(com.rallabex.sdwapp.sdw.R.id.gview)).performItemClick(null, i, i);
                return next(main);
            }
        }
        throw new AssertionError("no cell " + title);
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
        try (Cursor c = db().getDatabase().rawQuery(sql, args)) {
            return c.moveToFirst() && !c.isNull(0) ? c.getInt(0) : null;
        }
    }

    static void sql(AppHarness harness, String sql) throws Exception {
        try (Statement st = harness.portal.db().createStatement()) {
            st.execute(sql);
        }
    }

    /** The first column of the first row of a query on the server's database. */
    static Object server(AppHarness harness, String sql) throws Exception {
        Connection db = harness.portal.db();
        try (Statement st = db.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
