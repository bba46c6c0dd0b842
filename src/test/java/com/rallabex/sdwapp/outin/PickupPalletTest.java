/*
 * Robolectric tests that drive the pickup and pallet screens from login onwards. They check each
 * step through screen text, toasts and dialogs, the local SQLite rows, and the server rows read
 * through the harness. The pickup test goes from the search screen to the pickup list, then to a
 * pickup's shelf list, then to one shelf's scan screen. There it scans, edits, completes and
 * uploads, then checks that a second upload is refused and deletes the pickup locally. The pallet
 * test looks up a pallet number, opens it and submits it twice. Results from finished sub-screens
 * are handed back by hand with receiveResult.
 */
package com.rallabex.sdwapp.outin;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.db;
import static com.rallabex.sdwapp.outin.OutIn2Steps.PASSWORD;
import static com.rallabex.sdwapp.outin.OutIn2Steps.USER;
import static com.rallabex.sdwapp.outin.OutIn2Steps.click;
import static com.rallabex.sdwapp.outin.OutIn2Steps.confirm;
import static com.rallabex.sdwapp.outin.OutIn2Steps.dialogMessage;
import static com.rallabex.sdwapp.outin.OutIn2Steps.local;
import static com.rallabex.sdwapp.outin.OutIn2Steps.next;
import static com.rallabex.sdwapp.outin.OutIn2Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.outin.outpickup.PickupDetailActivity;
import com.rallabex.sdwapp.outin.outpickup.PickupItem2Activity;
import com.rallabex.sdwapp.outin.outpickup.PickupItemActivity;
import com.rallabex.sdwapp.outin.pallet.PalletItemActivity;
import com.rallabex.sdwapp.outin.pallet.PalletListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pickup and pallet. */
@RunWith(RobolectricTestRunner.class)
public class PickupPalletTest {

    /**
     * Each test gets a fresh harness; its server(...) queries are how the submitted rows on the
     * server side are checked.
     */
    @Rule
    public AppHarness harness = new AppHarness();

    /**
     * Five scans of this code fill its line exactly (qty 5), so a sixth scan is the over-count
     * case.
     */
    private static final String A1 = "6901000000011"; // PK0001: shelf A-01-01, qty 5
    /**
     * This code is a line of the same pickup but on the other shelf, so scanning it on the A-01-01
     * screen must be refused.
     */
    private static final String A2 = "6901000000028"; // PK0001: shelf A-01-02, qty 2

    /** Row pos of a RecyclerView as laid out on the screen. */
    private static View row(RecyclerView list, int pos) {
        // The list needs a measure and layout pass before it creates child views: the width is
        // exactly 480 and the height at most 2000. Without this pass, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // getChildAt counts laid-out children, not adapter positions, so it matches pos only while
        // the list sits unscrolled and every row up to pos fits in the 2000 height.
        return list.getChildAt(pos);
    }

    /** 拣货 → search (dates around the seed pickups) → the local list. */
    private static Activity pickups(Activity main) {
        // The search screen is reached through the main screen's 拣货 cell; the two dates span the
        // seeded pickups.
        Activity search = cell(main, "拣货");
        ((TextView) search.findViewById(R.id.query_date_beg)).setText("20240101");
        ((TextView) search.findViewById(R.id.query_date_end)).setText("20241231");
        click(search.findViewById(R.id.local_query_btn));
        // next waits until the search screen has started another activity, so a slow query makes
        // the test wait rather than fail.
        Activity list = next(search);
        assertTrue(list instanceof PickupDetailActivity);
        return list;
    }

    private static Activity openRow(Activity from, int list, int pos) {
        // Clearing toasts first means any toast asserted later comes from the screen opened here.
        ShadowToast.reset();
        click(row(from.findViewById(list), pos));
        return next(from);
    }

    /**
     * Each scan clears toasts first, so the latest toast after a scan is that scan's own, as the
     * sixth-scan check relies on.
     */
    private static void scan(Activity shelf, String code) {
        ShadowToast.reset();
        type(shelf, R.id.item_alias_et, code, R.id.item_ok_btn);
    }

    /** Ends a screen opened for a result and hands the result back, as returning to it does. */
    private static void back(Activity from, Activity to) {
        // Under Robolectric, finishing the child does not call the parent's result callback by
        // itself, so that callback is fired here.
        from.finish();
        // The pending start-for-result intent supplies the matching request code; the result is
        // RESULT_OK with no data, which is enough for the parent to reload its list.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void searchListOpenPickScanEditCompleteUploadAndSubmit() throws Exception {
        Activity main = AppHarness.login(USER, PASSWORD);
        AppHarness.downloadAliases();
        Activity list = pickups(main);
        // Two pickups are stored locally, but the counter shows only one, so the list counts fewer
        // documents than the table holds.
        assertEquals(2, db().getPickupDao().count()); // both of this picker's pickups stored, the draft listed
        assertEquals("1", ((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString());

        Activity shelves = openRow(list, R.id.listView, 0);
        assertTrue(shelves instanceof PickupItemActivity);
        assertEquals(2, db().getPickupItemDao().count());
        RecyclerView shelfList = shelves.findViewById(R.id.item_listView);
        assertEquals(2, shelfList.getAdapter().getItemCount());
        // the list opens a pickup again after coming back
        back(shelves, list);
        shelves = openRow(list, R.id.listView, 0);
        assertTrue(shelves instanceof PickupItemActivity);
        shelfList = shelves.findViewById(R.id.item_listView);

        // Position 1 is A-01-01 because the shelves are shown in descending order, with A-01-02 at
        // position 0.
        Activity shelf = openRow(shelves, R.id.item_listView, 1); // A-01-01 (shelves in descending order)
        assertTrue(shelf instanceof PickupItem2Activity);
        for (int i = 0; i < 5; i++) {
            scan(shelf, A1);
        }
        // The sixth scan would make 6 of 5. It gives the toast and leaves QTYSCAN at 5.
        scan(shelf, A1);
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(5), local("SELECT QTYSCAN FROM PICKUP_ITEM WHERE ALIASNO = ?", A1));
        // A2 is on the pickup but not on this shelf, so it is reported in a dialog rather than a
        // toast.
        scan(shelf, A2); // a line of the pickup, but at another shelf
        assertEquals("条码【" + A2 + "】在明细中不存在！", dialogMessage());
        RecyclerView lines = shelf.findViewById(R.id.item_listView);
        assertEquals(A1, ((TextView) row(lines, 0).findViewById(R.id.no)).getText().toString());

        // Tapping the line opens the quantity dialog; setting 4 and confirming writes 4 straight
        // to QTYSCAN.
        click(row(lines, 0));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.qtyscan_et)).setText("4");
        click(edit.findViewById(R.id.ok_btn));
        assertEquals(Integer.valueOf(4), local("SELECT QTYSCAN FROM PICKUP_ITEM WHERE ALIASNO = ?", A1));

        // With 4 of 5 scanned, completing the shelf asks for confirmation; confirming finishes the
        // scan screen.
        click(shelf.findViewById(R.id.upload_btn));
        assertEquals("存在\"数量\"与\"扫描量\"不等的商品，是否捡货完成？", dialogMessage());
        confirm();
        assertTrue(shelf.isFinishing());
        back(shelf, shelves);
        // The completed shelf's row now has STATUS 1, read after its result has been handed back
        // to the shelf list.
        assertEquals(Integer.valueOf(1), local("SELECT STATUS FROM PICKUP_SLOCATION_ITEM WHERE SLOCATION = ?", "A-01-01"));

        // A-01-02 was never picked, so uploading the pickup asks whether to upload with unpicked
        // lines.
        click(shelves.findViewById(R.id.upload_btn));
        assertEquals("存在还未\"未捡货\"的明细，是否确认上传？", dialogMessage());
        confirm();
        // Success shows as a dialog titled 提交成功, not as a toast, so the wait polls the latest
        // dialog's title.
        AppHarness.waitFor(() -> "提交成功".equals(title()));
        // The server holds the edited count of 4, not the scanned 5, and the pickup's status is 2.
        assertEquals(4, ((Number) harness.server("SELECT qtyscan FROM m_out_pickupitem WHERE id = 1")).intValue());
        assertEquals(2, ((Number) harness.server("SELECT status FROM m_out_pickup WHERE id = 1")).intValue());

        // a submitted pickup is no longer a draft: the server refuses the next upload
        ShadowToast.reset();
        // The same upload again is refused by the server, which shows as a toast starting with
        // 上传失败.
        click(shelves.findViewById(R.id.upload_btn));
        confirm();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("上传失败"));

        // delete the local pickup from the list, with its lines and shelves
        back(shelves, list);
        // Deleting the draft from the list drops the counter to 0. The other pickup stays in
        // PICKUP, while all item and shelf rows go.
        click(row(list.findViewById(R.id.listView), 0).findViewById(R.id.del_btn));
        assertEquals("0", ((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString());
        assertEquals(1, db().getPickupDao().count());
        assertEquals(Integer.valueOf(0), local("SELECT COUNT(*) FROM PICKUP_ITEM"));
        assertEquals(Integer.valueOf(0), local("SELECT COUNT(*) FROM PICKUP_SLOCATION_ITEM"));
    }

    /**
     * Returns the latest dialog's title only for a support AlertDialog that has a title view, and
     * null otherwise. This lets the wait at the success check poll until the titled dialog
     * appears.
     */
    private static String title() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView t = d instanceof AlertDialog ? d.findViewById(android.support.v7.appcompat.R.id.alertTitle) : null;
        return t == null ? null : t.getText().toString();
    }

    /**
     * An unknown pallet number gives a 没有数据 toast and starts no screen; PL0001 opens the list,
     * then the pallet, whose first line's document is IN0001.
     */
    @Test
    public void palletFindViewAndSubmit() throws Exception {
        Activity main = AppHarness.login(USER, PASSWORD);
        Activity find = cell(main, "栈板");
        ShadowToast.reset();
        type(find, R.id.query_palletno, "PL9999", R.id.local_query_btn);
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("查询失败：没有数据", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the failed lookup stays on the search screen.
        assertNull(shadowOf(find).getNextStartedActivity());

        type(find, R.id.query_palletno, "PL0001", R.id.local_query_btn);
        Activity pallets = next(find);
        assertTrue(pallets instanceof PalletListActivity);
        Activity pallet = openRow(pallets, R.id.rv_list, 0);
        assertTrue(pallet instanceof PalletItemActivity);
        assertEquals("PL0001", ((TextView) pallet.findViewById(R.id.pallet_tv)).getText().toString());
        RecyclerView lines = pallet.findViewById(R.id.item_listView);
        assertEquals("IN0001", ((TextView) row(lines, 0).findViewById(R.id.min_docno_tv)).getText().toString());

        ShadowToast.reset();
        // The first submit succeeds and sets the server row's status to 2; a second submit must
        // not report success.
        click(pallet.findViewById(R.id.submit_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
        assertEquals(2, ((Number) harness.server("SELECT status FROM m_pallet_out WHERE id = 1")).intValue());

        // submitted already: the server refuses it
        ShadowToast.reset();
        click(pallet.findViewById(R.id.submit_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
    }
}
