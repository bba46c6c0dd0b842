/*
 * Robolectric tests that drive the stock-move screens and the storage query, starting from the
 * main screen, with start, enter, confirm, click, menu, dialogMessage and serverQty inherited from
 * ChuWeiScreens. A move test opens a new document through newMove, sets the move-out location and
 * scans in step one, then saves to reach step two. There it sets a target location, scans again
 * and uploads. It then checks the server's stock per location id and the YiKu row stored in the
 * local DAO session. Toasts are read through ShadowToast, and AppHarness.waitFor lets posted and
 * background work finish before an assertion.
 */
package com.rallabex.sdwapp.chuwei;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.chuwei.storage.QueryStorage;
import com.rallabex.sdwapp.chuwei.yiku.YKDetailActivity;
import com.rallabex.sdwapp.chuwei.yiku.YKItemActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The stock move between two locations of the user's store, and the storage query. */
@RunWith(RobolectricTestRunner.class)
public class StockMoveTest extends ChuWeiScreens {

    /**
     * Opens the move cell, picks main_add from its menu, accepts the new-document screen with
     * new_ok_btn and returns the screen started next. The instanceof check makes the test fail
     * here if that screen is not the move item screen.
     */
    private Activity newMove(Activity main) {
        Activity created = menu(cell(main, "移库"), R.id.main_add);
        created.findViewById(R.id.new_ok_btn).performClick();
        Activity item = AppHarness.next(created);
        assertTrue(item instanceof YKItemActivity);
        return item;
    }

    /**
     * Counts the adapter's items rather than the child views, so the count is right even before
     * the list has been laid out.
     */
    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    /**
     * Stock on the server of product alias 1 at one location id. The id is joined into the SQL
     * text as a number.
     */
    private int serverQty(long location) throws Exception {
        return serverQty("select qty from c_store_location_stock where m_productalias_id = 1 and c_store_location_id = " + location);
    }

    @Test
    public void moveTakesLinesFromOneLocationAndPutsThemAtAnother() throws Exception {
        Activity main = start();
        Activity item = newMove(main);
        // Step one: move-out location A0102, then two scans of the same code.
        enter(item, R.id.et_storelocation, "A0102");
        enter(item, R.id.et_alias, "6901000000011");
        enter(item, R.id.et_alias, "6901000000011");
        // changing the move-out location, confirmed, takes the lines along
        enter(item, R.id.et_storelocation, "A0101");
        // Accepts the dialog raised by changing the location while lines exist; the header then
        // shows the new location and still counts both scans.
        confirm();
        // The location is typed without dashes but shown in its stored dashed form.
        assertEquals("A-01-01", text(item, R.id.tv_store_location));
        assertEquals("2", text(item, R.id.tv_tot_qty));

        // Saving moves the screen to step two, whose list starts empty because it holds target
        // lines only.
        click(item, R.id.save_btn);
        assertEquals(0, rows(item));
        enter(item, R.id.et_storelocation, "A0102");
        assertEquals("A-01-02", text(item, R.id.tv_store_location));
        enter(item, R.id.et_alias, "6901000000011");
        enter(item, R.id.et_alias, "6901000000011");
        click(item, R.id.upload_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传成功"));

        // Worked numbers: location 1 starts at 10 (see storageQueryShowsTheStockHeldAtALocation),
        // and the two units moved out leave 8; location 2 gains the same 2.
        assertEquals(8, serverQty(1));
        assertEquals(2, serverQty(2));
        // The first stored move document must be marked with status 1 and must keep the location
        // the lines left from.
        YiKu doc = MyApp.getInstance().getDaoSession().getYiKuDao().loadAll().get(0);
        assertEquals(Integer.valueOf(1), doc.getStatus());
        assertEquals("A-01-01", doc.getStorelocation_from());

        // Opening the move cell again gives its query screen. Spinner position 2 picks the status
        // filter under which the uploaded document is listed.
        Activity query = cell(main, "移库");
        ((Spinner) query.findViewById(R.id.spinner_state)).setSelection(2);
        // A condition that is always true, used only so the spinner's selection callback runs
        // before the query button is tapped.
        AppHarness.waitFor(() -> true);
        query.findViewById(R.id.local_query_btn).performClick();
        Activity list = AppHarness.next(query);
        assertTrue(list instanceof YKDetailActivity);
        assertEquals("1", text(list, R.id.doc_count_tv));
    }

    @Test
    public void targetMustDifferFromTheSourceAndStepTwoNeedsLines() throws Exception {
        Activity item = newMove(start());
        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        // Save with one line, so the screen is in step two with no target lines yet.
        click(item, R.id.save_btn);

        // Uploading in step two with no target lines is refused with a toast.
        click(item, R.id.upload_btn);
        assertTrue(ShadowToast.showedToast("请添加明细再上传！"));
        // The source location entered again as the target is refused by a dialog, and the target
        // header stays empty.
        enter(item, R.id.et_storelocation, "A0101");
        assertEquals("目标储位【A0101】不能和移除储位一致！", dialogMessage());
        assertEquals("", text(item, R.id.tv_store_location));
    }

    @Test
    public void aScanWhileTheListIsDraggedShowsInItsRow() throws Exception {
        Activity item = newMove(start());
        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        RecyclerView rv = item.findViewById(R.id.rv_list);
        long t = SystemClock.uptimeMillis();
        // A press at y=10 followed by a move to y=300 puts the list into the dragging state before
        // the second scan arrives.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, rv.getScrollState());
        enter(item, R.id.et_alias, "6901000000011");
        // The drag ends only after the scan. The row must still show 2 after the main looper runs,
        // so an update made during a drag is not lost.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, 300, 0));
        AppHarness.waitFor(() -> true);
        assertEquals("2", ((TextView) rv.getChildAt(0).findViewById(R.id.item_qty)).getText().toString());
    }

    @Test
    public void stepTwoOfARecreatedScreenStillMovesTheLinesOut() throws Exception {
        // One scan saved into step two, after which the activity is rebuilt from its own intent
        // and a saved instance bundle, as happens after a process or configuration change.
        Activity item = newMove(start());
        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        click(item, R.id.save_btn);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(item, state);
        // setup(state) passes the bundle to onCreate, so step two and its moved-out line must be
        // restored from it.
        Activity again = Robolectric.buildActivity(YKItemActivity.class, item.getIntent()).setup(state).get();
        enter(again, R.id.et_storelocation, "A0102");
        enter(again, R.id.et_alias, "6901000000011");
        click(again, R.id.upload_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传成功"));
        // One unit moved: location 1 goes from 10 to 9 and location 2 gets 1.
        assertEquals(9, serverQty(1));
        assertEquals(1, serverQty(2));
    }

    @Test
    public void aLocationOutsideTheUsersStoreIsRefused() throws Exception {
        Activity item = newMove(start());
        // A location of another store is refused by a dialog, the same as one that does not exist.
        enter(item, R.id.et_storelocation, "B0101");
        assertEquals("储位不存在！", dialogMessage());
    }

    @Test
    public void storageQueryShowsTheStockHeldAtALocation() throws Exception {
        Activity query = cell(start(), "储位查询");
        assertTrue(query instanceof QueryStorage);
        enter(query, R.id.et_storelocation, "A0101");
        // The lookup runs in the background, so the test waits for the single row before reading
        // the header.
        AppHarness.waitFor(() -> rows(query) == 1);
        assertEquals("A-01-01", text(query, R.id.tv_store_location));
        assertEquals("10", text(query, R.id.tv_tot_qty));
        RecyclerView rv = query.findViewById(R.id.rv_list);
        // Child views exist only after layout, so the test waits for one before reading its item
        // number.
        AppHarness.waitFor(() -> rv.getChildCount() == 1);
        assertEquals("6901000000011", ((TextView) rv.getChildAt(0).findViewById(R.id.item_no)).getText().toString());
    }

    @Test
    public void storageQueryTellsOfAnEmptyLocationAndRefusesOneOfAnotherStore() throws Exception {
        Activity query = cell(start(), "储位查询");
        // A location of the user's store with no stock gives a toast naming it in dashed form, an
        // empty list and a total of "0".
        enter(query, R.id.et_storelocation, "A0102");
        AppHarness.waitFor(() -> ShadowToast.showedToast("储位【A-01-02】没有库存！"));
        assertEquals(0, rows(query));
        assertEquals("0", text(query, R.id.tv_tot_qty));

        enter(query, R.id.et_storelocation, "B0101");
        assertEquals("储位不存在！", dialogMessage());
    }
}
