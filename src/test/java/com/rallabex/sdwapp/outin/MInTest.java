/*
 * Robolectric tests for the settings switches and the goods-receipt flow: search, local list, item
 * screen, product and SKU summary, box codes and behaviour without a server. Each test logs in
 * before it runs and moves through screens with cell, AppHarness.next, menu and clickRow. It
 * checks local state through the greenDAO session from db() and server state through harness.sql
 * and harness.server. The click helper idles the main looper after each tap so that posted work
 * has run before the assertions. ShadowToast is reset before an action, so the latest toast
 * belongs to that action.
 */
package com.rallabex.sdwapp.outin;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.db;
import static com.rallabex.sdwapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.adapter.list.ListViewAdapter;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.sound.Sound;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.outin.ruku.MInActivity;
import com.rallabex.sdwapp.outin.ruku.MInItemActivity;
import com.rallabex.sdwapp.outin.ruku.MInTeusItemActivity;
import com.rallabex.sdwapp.outin.ruku.MinDetailActivity;
import com.rallabex.sdwapp.outin.ruku.MinPdtActivity;
import com.rallabex.sdwapp.outin.ruku.MinSkuActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The in/out settings and the goods receipt (MIn), each job started from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MInTest {

    /**
     * Per-test harness: sql changes server rows before the screens read them, server reads a value
     * back, and portal.stop takes the server down.
     */
    @Rule
    public AppHarness harness = new AppHarness();

    /**
     * Main screen of the logged-in user, reused by the helpers. The settings test replaces it
     * after a restart.
     */
    private Activity main;

    @Before
    public void login() {
        main = AppHarness.login("admin@example.com", "admin123");
    }

    /** Search screen → query from 2024 on → the local list. */
    private Activity search() {
        // The date is set before the query so the seeded receipts fall inside the searched range.
        Activity search = cell(main, "入库");
        assertTrue(search instanceof MInActivity);
        ((TextView) search.findViewById(R.id.query_date_beg)).setText("20240101");
        // Reset before the query, so a later check of the latest toast sees only what the search
        // or the list showed.
        ShadowToast.reset();
        click(search.findViewById(R.id.local_query_btn));
        return AppHarness.next(search);
    }

    /** From the list, the receipt with that docno: its lines come down when needed, then its item screen. */
    private Activity open(Activity list, String docno) {
        // Linear search by docno through the adapter. Each row is cast to MIn, so the list must
        // hold receipts only.
        ListView lv = list.findViewById(R.id.listView);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((MIn) lv.getAdapter().getItem(i)).getDocno().equals(docno)) {
                ShadowToast.reset();
                // Tapping the row downloads the receipt's lines before its item screen starts.
                shadowOf(lv).performItemClick(i);
                return AppHarness.next(list);
            }
        }
        // Names the missing docno in the failure.
        throw new AssertionError(docno);
    }

    /**
     * Types the code into the alias field and taps OK, which is the same path a hardware scanner's
     * text takes.
     */
    private static void scan(Activity item, String code) {
        ((TextView) item.findViewById(R.id.item_alias_et)).setText(code);
        click(item.findViewById(R.id.item_ok_btn));
    }

    /**
     * Looks a line up by alias over all stored receipts; unique() returns null when there is none.
     */
    private static MInItem line(String aliasno) {
        return db().getMInItemDao().queryBuilder().where(MInItemDao.Properties.Aliasno.eq(aliasno)).unique();
    }

    private static MIn doc(String docno) {
        return db().getMInDao().queryBuilder().where(MInDao.Properties.Docno.eq(docno)).unique();
    }

    /**
     * Sets three switches and saves. mout_iscw_switch is left as it is.
     */
    private void settings(boolean qtyRemex, boolean auto, boolean tranAdd) {
        Activity settings = cell(main, "设置");
        ((Switch) settings.findViewById(R.id.qtyremex_switch)).setChecked(qtyRemex);
        ((Switch) settings.findViewById(R.id.min_mout_auto_switch)).setChecked(auto);
        ((Switch) settings.findViewById(R.id.mout_tran_isadd_switch)).setChecked(tranAdd);
        click(settings.findViewById(com.rallabex.sdwapp.sdw.R.id.setting_ok_btn));
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debounce ends there). */
    private static void click(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A menu item chosen, then the screen it opens. */
    private static Activity menu(Activity a, int id) {
        ShadowToast.reset();
        a.onOptionsItemSelected(new RoboMenuItem(id));
        return AppHarness.next(a);
    }

    /**
     * The most recent dialog, cast to the AppCompat AlertDialog; the cast fails if a different
     * dialog type was shown last.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Activity clickRow(Activity a, int listId, int position) {
        ListView lv = a.findViewById(listId);
        // For ListViewAdapter the tap goes to a freshly built row view (no convertView) for that
        // position. Other adapters go through the list's item click.
        if (lv.getAdapter() instanceof ListViewAdapter) {
            lv.getAdapter().getView(position, null, lv).performClick(); // its rows take the taps
        } else {
            shadowOf(lv).performItemClick(position);
        }
        // Reset between the tap and the next screen, so toasts from opening the new screen are the
        // ones checked.
        ShadowToast.reset();
        return AppHarness.next(a);
    }

    @Test
    public void settingsSwitchesAreSavedAndInForceAfterARestart() {
        // Three switches saved first; the fourth is saved on a second visit, so both saves must
        // persist together.
        settings(true, true, true);
        Activity settings = cell(main, "设置");
        ((Switch) settings.findViewById(R.id.mout_iscw_switch)).setChecked(true);
        click(settings.findViewById(com.rallabex.sdwapp.sdw.R.id.setting_ok_btn));

        // restart drops in-memory state. The PortalUtil getters must therefore read the stored
        // values back.
        AppHarness.restart();
        assertTrue(PortalUtil.getQtyRemex());
        assertTrue(PortalUtil.getMInMOutAuto());
        assertTrue(PortalUtil.getMOutTranIsAdd());
        assertTrue(PortalUtil.getMOutISCW());
        // The old main screen is gone after the restart, so the test logs in again before opening
        // the settings.
        main = AppHarness.login("admin@example.com", "admin123");
        Activity again = cell(main, "设置");
        assertTrue(((Switch) again.findViewById(R.id.qtyremex_switch)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.mout_iscw_switch)).isChecked());
    }

    @Test
    public void searchPagesTheServersReceiptsIntoTheLocalList() throws Exception {
        // Adds 120 receipts with ids 101 to 220, docnos IN101 to IN220, all dated inside the
        // search range and active.
        harness.sql("INSERT INTO m_in (id, docno, billdate, c_dest_id, description, billtype, status, modifieddate, creationdate,"
                + " tot_qtyout, origname) SELECT 100 + x, 'IN' || (100 + x), 20240120, 1, '批量', '采购入库', 1,"
                + " CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, 0, '供应商甲' FROM SYSTEM_RANGE(1, 120)");
        Activity list = search();
        assertTrue(list instanceof MinDetailActivity);
        // 122 stored = 2 seeded receipts + 120 inserted, so every row the server returns must
        // reach the local table.
        assertEquals(122, db().getMInDao().count());
        // listed: active, not submitted (IN0002 is), not uploaded (the spinner's default)
        assertEquals("121", text(list, R.id.doc_cnt_tv));
        // The fields mapped from the server row: document type, total quantity and origin name.
        MIn in1 = doc("IN0001");
        assertEquals("调拨入库", in1.getDoctype());
        assertEquals(Integer.valueOf(15), in1.getTotqty());
        assertEquals("二号店", in1.getOrigname());
    }

    @Test
    public void theListFiltersByRemarkTakesAScanAndDeletesALocalDocument() {
        Activity list = search();
        SearchView sv = list.findViewById(R.id.searchView);
        ListView lv = list.findViewById(R.id.listView);
        // Filters by remark text. Passing submit as true runs the filter at once.
        sv.setQuery("调回", true);
        AppHarness.waitFor(() -> "1".equals(text(list, R.id.doc_cnt_tv)));
        assertEquals("IN0001", ((MIn) lv.getAdapter().getItem(0)).getDocno());

        click(list.findViewById(R.id.mainButton));
        // mainButton started a scanner activity. Its result is fed back with the text under
        // extra_string, and the list uses that text as its search query.
        Intent scanner = shadowOf(list).getNextStartedActivity();
        shadowOf(list).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("extra_string", "找不到"));
        AppHarness.waitFor(() -> "0".equals(text(list, R.id.doc_cnt_tv)));
        assertEquals("找不到", sv.getQuery().toString());

        // Clearing the query brings back the full list of 1.
        sv.setQuery("", false);
        AppHarness.waitFor(() -> "1".equals(text(list, R.id.doc_cnt_tv)));
        // Opening the receipt downloads its 2 lines into the local table.
        Activity item = open(list, "IN0001");
        assertEquals(2, db().getMInItemDao().count());
        // The item screen is closed so the list is the screen in front again.
        item.finish();

        // Deletes the receipt from row 0 and confirms in the dialog. The receipt and both of its
        // lines must be gone locally.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.del_doc_ruku_btn));
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(doc("IN0001"));
        assertEquals(0, db().getMInItemDao().count());
        assertEquals("0", text(list, R.id.doc_cnt_tv));
    }

    @Test
    public void openingAReceiptDownloadsItsLinesAndScansThem() throws Exception {
        // Aliases are downloaded first so scanned codes can be resolved to lines.
        AppHarness.downloadAliases();
        Activity item = open(search(), "IN0001");
        assertTrue(item instanceof MInItemActivity);
        assertEquals("明细更新成功", ShadowToast.getTextOfLatestToast());
        // 15 = the line of 10 + the line of 5.
        assertEquals("15", text(item, R.id.tot_qty_tv));
        assertEquals(2, ((ListView) item.findViewById(R.id.item_listView)).getAdapter().getCount());

        scan(item, "6901000000011");
        scan(item, "6901000000011");
        // Two accepted scans of one code give a total and a line quantity of 2.
        assertEquals("2", text(item, R.id.tot_qtyin_tv));
        assertEquals(Integer.valueOf(2), line("6901000000011").getQtyin());

        // an alias of another document, an unknown code: refused with the error sound
        scan(item, "6901000000028");
        assertEquals("条码【6901000000028】在明细中不存在！", ShadowToast.getTextOfLatestToast());
        scan(item, "NOPE");
        assertEquals("条码【NOPE】不存在！", ShadowToast.getTextOfLatestToast());
        // Sound keeps its SoundPool in a private field sp, so it is read by reflection to check
        // that the error sound was played.
        Field sp = Sound.class.getDeclaredField("sp");
        sp.setAccessible(true);
        assertTrue(shadowOf((SoundPool) sp.get(Sound.getInstance(item))).wasResourcePlayed(com.rallabex.sdwapp.base.R.raw.sound_err_1));
        // Refused scans leave the total at 2.
        assertEquals("2", text(item, R.id.tot_qtyin_tv));

        // fill all from the menu
        item.onOptionsItemSelected(new RoboMenuItem(R.id.main_inout_auto));
        // Fill sets every line's quantity in to its quantity: 10 + 5 = 15, and the line of 5 gets
        // 5.
        assertEquals("15", text(item, R.id.tot_qtyin_tv));
        assertEquals(Integer.valueOf(5), line("6901000000035").getQtyin());
    }

    @Test
    public void aQuantityOverTheLimitIsRefusedForTheRowBeingEdited() throws Exception {
        AppHarness.downloadAliases();
        Activity item = open(search(), "IN0001");
        ListView lv = item.findViewById(R.id.item_listView);
        // Row order is not fixed, so tx is the row holding the line of 10 and 1 - tx is the row
        // holding the line of 5.
        int tx = ((MInItem) lv.getAdapter().getItem(0)).getQty() == 10 ? 0 : 1;
        // the first edit is of the line of 10; the next one, of the line of 5, must be held to 5
        clickRow(item, R.id.item_listView, tx);
        // The first dialog is cancelled. The second dialog must then check against its own row's
        // limit, not the one opened first.
        click(dialog().findViewById(R.id.pd_dg_cancel_btn));
        clickRow(item, R.id.item_listView, 1 - tx);
        ((TextView) dialog().findViewById(R.id.pd_dg_qty_et)).setText("6");
        click(dialog().findViewById(R.id.pd_dg_ok_btn));
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), line("6901000000035").getQtyin());
        ((TextView) dialog().findViewById(R.id.pd_dg_qty_et)).setText("5");
        click(dialog().findViewById(R.id.pd_dg_ok_btn));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(5), line("6901000000035").getQtyin());

        // Six scans on a line already at its 5 are each refused, and the quantity stays at 5.
        for (int i = 0; i < 6; i++) {
            scan(item, "6901000000035");
        }
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(5), line("6901000000035").getQtyin());
    }

    @Test
    public void withTheQtyremexSettingTheServersQtyremexIsTheLimit() throws Exception {
        harness.sql("UPDATE m_initem SET qtyremex = 3 WHERE id = 2"); // JK001 white M, qty 5
        AppHarness.downloadAliases();
        // With qtyremex on, the server's qtyremex (3) is the limit instead of qty (5).
        settings(true, false, false);
        Activity item = open(search(), "IN0001");
        assertEquals(Integer.valueOf(3), line("6901000000035").getQtyremex());
        // Four scans: the first 3 are accepted and the fourth is refused.
        for (int i = 0; i < 4; i++) {
            scan(item, "6901000000035");
        }
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), line("6901000000035").getQtyin());
    }

    @Test
    public void transferInAddsLinesOfTheDocumentsProductsWithoutLimit() throws Exception {
        AppHarness.downloadAliases();
        // Transfer add on: a transfer receipt accepts codes beyond its lines and beyond the line
        // quantities.
        settings(false, false, true);
        Activity item = open(search(), "IN0001"); // 调拨入库
        scan(item, "6901000000028"); // TX001 in black M: the product is in the document, the alias is not
        MInItem added = line("6901000000028");
        // The added line carries quantity 0 and one unit in.
        assertEquals(Integer.valueOf(0), added.getQty());
        assertEquals(Integer.valueOf(1), added.getQtyin());
        // 11 scans on the line of 10 are all accepted, since there is no limit in this mode.
        for (int i = 0; i < 11; i++) {
            scan(item, "6901000000011");
        }
        assertEquals(Integer.valueOf(11), line("6901000000011").getQtyin());
        scan(item, "6901000000059"); // KZ001 is not in the document
        assertEquals("商品【KZ001】在明细中不存在！", ShadowToast.getTextOfLatestToast());
        // 1 on the added line + 11 = 12; the refused scan adds nothing.
        assertEquals("12", text(item, R.id.tot_qtyin_tv));
    }

    @Test
    public void saveExportsTheLinesAndUploadStoresThemSubmittingWhenAutoIsOn() throws Exception {
        AppHarness.downloadAliases();
        Activity item = open(search(), "IN0001");
        scan(item, "6901000000011");
        ((TextView) item.findViewById(R.id.item_remark_et)).setText("到货");
        ((TextView) item.findViewById(R.id.item_pallet_et)).setText("P01");
        ((android.widget.Spinner) item.findViewById(R.id.logs_spinner)).setSelection(1);
        // Idles the looper so the spinner's selection callback runs before saving.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Save writes <docno>.txt under MIN_FILE_PATH, one "alias quantity " line per item ending
        // in CRLF, including lines still at 0.
        click(item.findViewById(R.id.save_btn));
        AppHarness.waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6901000000011 1 \r\n6901000000035 0 \r\n", new String(Files.readAllBytes(new File(Const.MIN_FILE_PATH, "IN0001.txt").toPath()), StandardCharsets.UTF_8));

        // auto submit off (the setting's default): uploaded, not submitted
        assertFalse(((Switch) item.findViewById(R.id.switch_auto)).isChecked());
        ShadowToast.reset();
        // Upload sends the quantity, remark, pallet and the logs value at array position 1. Status
        // stays 1, and the local upload status becomes 1.
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) harness.server("SELECT qtyin FROM m_initem WHERE id = 1")).intValue());
        assertEquals("到货", harness.server("SELECT description FROM m_in WHERE id = 1"));
        assertEquals("P01", harness.server("SELECT polletno FROM m_in WHERE id = 1"));
        assertEquals(item.getResources().getStringArray(R.array.in_logs_state_value)[1], harness.server("SELECT logs FROM m_in WHERE id = 1"));
        assertEquals(1, ((Number) harness.server("SELECT status FROM m_in WHERE id = 1")).intValue());
        assertEquals(Short.valueOf((short) 1), doc("IN0001").getUpstatus());

        // auto submit on: uploaded, then submitted
        scan(item, "6901000000011");
        ((Switch) item.findViewById(R.id.switch_auto)).setChecked(true);
        ShadowToast.reset();
        click(item.findViewById(R.id.upload_btn));
        // The test waits for the showing AlertDialog that reports the submit.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing()
                && "入库单提交成功".equals(((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString()));
        assertEquals(2, ((Number) harness.server("SELECT qtyin FROM m_initem WHERE id = 1")).intValue());
        assertEquals(2, ((Number) harness.server("SELECT status FROM m_in WHERE id = 1")).intValue());

        // the server refuses an upload to a submitted receipt
        ShadowToast.reset();
        // The server's refusal reason is passed into the failure toast.
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传失败：单据已提交,不能再上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productSummaryAndSkuEdit() throws Exception {
        AppHarness.downloadAliases();
        Activity item = open(search(), "IN0001");
        // The product summary lists the receipt's two products.
        Activity pdt = menu(item, R.id.main_pdt_item);
        assertTrue(pdt instanceof MinPdtActivity);
        ListView lv = pdt.findViewById(R.id.listView);
        assertEquals(2, lv.getAdapter().getCount());
        // Product order is not fixed, so the test finds the JK001 row by its description.
        int jk = "JK001".equals(((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.desc)).getText().toString()) ? 0 : 1;
        Activity sku = clickRow(pdt, R.id.listView, jk);
        assertTrue(sku instanceof MinSkuActivity);
        // The first SKU row opens the edit dialog for the 6901000000035 line, whose quantity is 5.
        // 7 is refused and 3 is accepted.
        clickRow(sku, R.id.listView, 0);
        ((TextView) dialog().findViewById(R.id.pd_dg_qty_et)).setText("7");
        click(dialog().findViewById(R.id.pd_dg_ok_btn));
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog().findViewById(R.id.pd_dg_qty_et)).setText("3");
        click(dialog().findViewById(R.id.pd_dg_ok_btn));
        assertEquals(Integer.valueOf(3), line("6901000000035").getQtyin());
    }

    @Test
    public void boxCodeLinesAreDownloadedScannedAndUploaded() throws Exception {
        AppHarness.downloadAliases();
        // Marks the receipt on the server as one using box codes before it is downloaded.
        harness.sql("UPDATE m_in SET is_bas = 'Y' WHERE id = 1");
        Activity settings = cell(main, "设置");
        click(settings.findViewById(com.rallabex.sdwapp.sdw.R.id.matchsize_upload)); // box codes (TEUS)
        // The box-code download runs in the background, so the test waits until rows are stored.
        AppHarness.waitFor(() -> db().getTeusDao().count() > 0);

        Activity item = open(search(), "IN0001");
        // Builds the options menu on a RoboMenu so the test can check that the box-code item is
        // offered.
        RoboMenu options = new RoboMenu(item);
        item.onCreateOptionsMenu(options);
        assertNotNull(options.findItem(R.id.main_teus_item)); // the document is a box-code (IS_BAS) one
        Activity teus = menu(item, R.id.main_teus_item);
        assertTrue(teus instanceof MInTeusItemActivity);
        // Box lines are downloaded when the screen opens, so the test waits for the total of 1.
        AppHarness.waitFor(() -> "1".equals(text(teus, R.id.tot_qty_tv)));
        ((TextView) teus.findViewById(R.id.item_alias_et)).setText("xm0001");
        click(teus.findViewById(R.id.item_ok_btn));
        assertEquals("1", text(teus, R.id.tot_qtyin_tv));
        ((TextView) teus.findViewById(R.id.item_alias_et)).setText("XM0001");
        click(teus.findViewById(R.id.item_ok_btn));
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        // Upload on the box screen closes it and returns to the item screen.
        click(teus.findViewById(R.id.upload_btn));
        assertTrue(teus.isFinishing());

        // with box codes scanned, lines are not scanned and the upload sends the boxes
        scan(item, "6901000000011");
        // Once boxes were scanned, line scans are refused.
        assertEquals("已经使用箱码扫描，不允许明细扫描!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The upload sends the box quantity, which the server stores in m_teusin_item.
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) harness.server("SELECT qtyin FROM m_teusin_item WHERE id = 1")).intValue());
    }

    @Test
    public void withoutTheServerTheSearchAndTheLineDownloadEndWithAMessage() {
        Activity list = search();
        // The server is stopped after the list was filled, so only the line download fails. The
        // item screen still opens and shows the failure toast.
        harness.portal.stop();
        Activity item = open(list, "IN0001");
        assertTrue(item instanceof MInItemActivity);
        assertTrue(ShadowToast.showedToast("明细更新失败"));

        // A new search with the server down ends in a toast starting with the query-failure
        // prefix.
        Activity search = cell(main, "入库");
        ShadowToast.reset();
        click(search.findViewById(R.id.local_query_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("查询失败："));
    }
}
