/*
 * Robolectric tests for the goods-issue flow: search and local list, scans with quantity edits and
 * fill, save, upload and auto submit, product and SKU edits, box codes, and issue by storage
 * location shown in a fragment. There is no shared setup. Each test logs in itself, and openFirst
 * chains the login, the alias download and the opening of the first listed document. Screen steps
 * use the static helpers of OutIn2Steps (click, confirm, next, row, type, scanResult, local).
 * Local rows are read through db() or plain SQL via local, and server rows through harness.server.
 */
package com.rallabex.sdwapp.outin;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.db;
import static com.rallabex.sdwapp.outin.OutIn2Steps.PASSWORD;
import static com.rallabex.sdwapp.outin.OutIn2Steps.USER;
import static com.rallabex.sdwapp.outin.OutIn2Steps.click;
import static com.rallabex.sdwapp.outin.OutIn2Steps.confirm;
import static com.rallabex.sdwapp.outin.OutIn2Steps.local;
import static com.rallabex.sdwapp.outin.OutIn2Steps.next;
import static com.rallabex.sdwapp.outin.OutIn2Steps.row;
import static com.rallabex.sdwapp.outin.OutIn2Steps.scanResult;
import static com.rallabex.sdwapp.outin.OutIn2Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutDao;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItemDao;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.outin.chuku.MOutDetailActivity;
import com.rallabex.sdwapp.outin.chuku.MOutItemActivity;
import com.rallabex.sdwapp.outin.chuku.MOutPdtActivity;
import com.rallabex.sdwapp.outin.chuku.MOutSkuActivity;
import com.rallabex.sdwapp.outin.chuku.MOutTeusItemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Goods issue (MOut), with the storage-location issue mode. */
@RunWith(RobolectricTestRunner.class)
public class MOutTest {

    /**
     * Per-test harness, used to change server rows (sql), read them back (server) and stop the
     * server (portal).
     */
    @Rule
    public AppHarness harness = new AppHarness();

    private static final String A1 = "6901000000011"; // line of OUT0001, qty 5
    private static final String A2 = "6901000000028"; // line of OUT0001, qty 2
    /**
     * An alias that resolves but has no line in OUT0001, unlike an unknown code, which gives a
     * different message.
     */
    private static final String NOT_IN_DOC = "6901000000035";

    /** Main screen → 出库 → the search (dates around the seed documents) → the local list. */
    private static Activity list(Activity main) {
        // Both date bounds are set so the seeded documents fall inside the query.
        Activity search = cell(main, "出库");
        ((TextView) search.findViewById(R.id.query_date_beg)).setText("20240101");
        ((TextView) search.findViewById(R.id.query_date_end)).setText("20241231");
        ShadowToast.reset();
        click(search.findViewById(R.id.local_query_btn));
        Activity list = next(search);
        assertTrue(list instanceof MOutDetailActivity);
        return list;
    }

    /** Taps the first document of the list and returns its item screen (lines downloaded first). */
    private static Activity open(Activity list) {
        ListView lv = list.findViewById(R.id.lv_list);
        ShadowToast.reset();
        // Calls the list's item click listener for position 0 directly, with no row view.
        lv.performItemClick(null, 0, 0);
        Activity item = next(list);
        assertTrue(item instanceof MOutItemActivity);
        return item;
    }

    /**
     * Aliases are downloaded before the document is opened, so the scans can resolve codes.
     */
    private static Activity openFirst() throws Exception {
        Activity main = AppHarness.login(USER, PASSWORD);
        AppHarness.downloadAliases();
        return open(list(main));
    }

    /** The stored quantity issued of a line (read from the table, not from the screen's entities). */
    private static Integer qtyout(String aliasno) {
        // Reads the column straight from the table, so the value reflects what the screen saved,
        // not a cached entity.
        return local("SELECT QTYOUT FROM MOUT_ITEM WHERE ALIASNO = ?", aliasno);
    }

    private static MOut doc() {
        return db().getMOutDao().queryBuilder().where(MOutDao.Properties.Docno.eq("OUT0001")).unique();
    }

    private static void scan(Activity item, String code) {
        // Reset before each scan, so the latest toast is the one this scan raised.
        ShadowToast.reset();
        type(item, R.id.item_alias_et, code, R.id.item_ok_btn);
    }

    @Test
    public void searchRefreshesTheDocumentsAndTheListFiltersScansAndDeletes() {
        Activity list = list(AppHarness.login(USER, PASSWORD));
        assertEquals(2, db().getMOutDao().count()); // both server documents stored, only the draft listed
        assertEquals("1", ((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString());

        // scan_bt starts a scanner. scanResult feeds text back, and the list filters on it: 0
        // matches, then 1.
        click(list.findViewById(R.id.scan_bt));
        scanResult(list, "没有这个备注");
        AppHarness.waitFor(() -> "0".equals(((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString()));
        click(list.findViewById(R.id.scan_bt));
        scanResult(list, "二号店");
        AppHarness.waitFor(() -> "1".equals(((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString()));

        ListView lv = list.findViewById(R.id.lv_list);
        // Deletes the listed document and confirms. It leaves the list and the local table, and
        // the other document stays stored.
        click(row(lv, 0).findViewById(R.id.del_doc_chuku_btn));
        confirm();
        assertEquals("0", ((TextView) list.findViewById(R.id.doc_cnt_tv)).getText().toString());
        assertEquals(1, db().getMOutDao().count());
    }

    @Test
    public void scanningChecksTheLineAndItsQuantityEditFillAndHeader() throws Exception {
        Activity item = openFirst();
        // Opening the document stored its 2 lines.
        assertEquals(2, db().getMOutItemDao().count());
        TextView tot = item.findViewById(R.id.tot_qtyout_tv);

        scan(item, A1);
        assertEquals("1", tot.getText().toString());
        assertEquals(Integer.valueOf(1), qtyout(A1));
        // A2's quantity is 2, so the third scan is refused and 2 stays stored.
        scan(item, A2);
        scan(item, A2);
        scan(item, A2);
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(2), qtyout(A2));
        scan(item, NOT_IN_DOC);
        assertEquals("条码【" + NOT_IN_DOC + "】在明细中不存在！", ShadowToast.getTextOfLatestToast());
        scan(item, "NOSUCHCODE");
        assertEquals("条码【NOSUCHCODE】不存在！", ShadowToast.getTextOfLatestToast());
        // 1 for A1 + 2 for A2 = 3; the refused and unknown codes add nothing.
        assertEquals("3", tot.getText().toString());

        // edit one line: the last scanned (A2) is on top
        ((ListView) item.findViewById(R.id.item_listView)).performItemClick(null, 0, 0);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("3");
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("1");
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        assertEquals(Integer.valueOf(1), qtyout(A2));

        // Fill brings every line to its quantity: 5 + 2 = 7.
        shadowOf(item).clickMenuItem(R.id.main_inout_auto);
        assertEquals("7", tot.getText().toString());
        assertEquals(Integer.valueOf(5), qtyout(A1));

        ((CompoundButton) item.findViewById(R.id.switch_auto)).setChecked(true);
        assertTrue(doc().getIsauto());
    }

    @Test
    public void saveExportsUploadSendsAndAutoSubmits() throws Exception {
        Activity item = openFirst();
        scan(item, A1);
        // Two scans of A1, so the exported file holds A1 with 2. The pallet is saved to the
        // document with the save.
        scan(item, A1);
        ((TextView) item.findViewById(R.id.item_pallet_et)).setText("P-9");
        click(item.findViewById(R.id.save_btn));
        AppHarness.waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(Const.MOUT_FILE_PATH, "OUT0001.txt");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains(A1 + " 2"));
        assertEquals("P-9", doc().getPolletno());

        ((CompoundButton) item.findViewById(R.id.switch_auto)).setChecked(false);
        ShadowToast.reset();
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((Number) harness.server("SELECT qtyout FROM m_outitem WHERE id = 1")).intValue());
        assertEquals("P-9", harness.server("SELECT polletno FROM m_out WHERE id = 1"));
        assertEquals(1, ((Number) harness.server("SELECT status FROM m_out WHERE id = 1")).intValue());
        assertEquals(Short.valueOf((short) 1), doc().getUpstatus());

        ((CompoundButton) item.findViewById(R.id.switch_auto)).setChecked(true);
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ((Number) harness.server("SELECT status FROM m_out WHERE id = 1")).intValue());

        // the submitted document is no longer a draft: the server refuses the next upload
        ShadowToast.reset();
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast text is also the failure message, so the server's refusal shows if the prefix
        // check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("上传失败"));
    }

    @Test
    public void productSummaryAndSkuEditGuardThisDocumentsBoxCodes() throws Exception {
        // server ids unlike the local ones, so a portal id passed as a local id shows
        harness.sql("UPDATE m_outitem SET m_out_id = 101 WHERE m_out_id = 1");
        harness.sql("UPDATE m_teusout_item SET m_out_id = 101 WHERE m_out_id = 1");
        harness.sql("UPDATE m_out SET id = 101 WHERE id = 1");
        Activity item = openFirst();
        shadowOf(item).clickMenuItem(R.id.main_pdt_item);
        Activity pdt = next(item);
        assertTrue(pdt instanceof MOutPdtActivity);
        ListView products = pdt.findViewById(R.id.listView);
        assertEquals(1, products.getAdapter().getCount()); // both lines are one product
        // The single product row opens the SKU screen with its two lines.
        click(row(products, 0));
        Activity sku = next(pdt);
        assertTrue(sku instanceof MOutSkuActivity);
        ListView skus = sku.findViewById(R.id.listView);
        assertEquals(2, skus.getAdapter().getCount());

        // With no box lines yet, the first SKU line can be set to 2.
        click(row(skus, 0));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("2");
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());

        // once box codes were scanned on this document, line edits are refused
        MOutTeusItem box = new MOutTeusItem();
        box.setDoc_id(doc().getId());
        box.setQty(1);
        box.setQtyout(1);
        db().getMOutTeusItemDao().insert(box);
        ShadowToast.reset();
        click(row(skus, 1));
        edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("1");
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        // Idles the looper so the refusal toast has been posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经使用箱码扫描，不允许明细扫描!", ShadowToast.getTextOfLatestToast());
        // The refused edit leaves the dialog open.
        assertTrue(edit.isShowing());
    }

    @Test
    public void boxCodeLinesDownloadScanAndUpload() throws Exception {
        // Marks the document as a box-code one, then downloads the box codes and waits for them in
        // the background.
        harness.sql("UPDATE m_out SET is_bas = 'Y' WHERE id = 1");
        Activity main = AppHarness.login(USER, PASSWORD);
        Activity settings = cell(main, "设置");
        click(settings.findViewById(R.id.matchsize_upload)); // box codes (TEUS)
        AppHarness.waitFor(() -> db().getTeusDao().count() > 0);
        // The settings screen is closed so the main screen is in front for the search.
        settings.finish();
        AppHarness.downloadAliases();
        Activity item = open(list(main));
        shadowOf(item).clickMenuItem(R.id.main_teus_item);
        Activity teus = next(item);
        assertTrue(teus instanceof MOutTeusItemActivity);
        // Box lines download when the box screen opens: one row is stored, with a total of 1.
        AppHarness.waitFor(() -> db().getMOutTeusItemDao().count() == 1);
        AppHarness.waitFor(() -> "1".equals(((TextView) teus.findViewById(R.id.tot_qty_tv)).getText().toString()));

        // The first scan counts 1 and the second goes over the box's 1.
        type(teus, R.id.item_alias_et, "XM0002", R.id.item_ok_btn);
        assertEquals("1", ((TextView) teus.findViewById(R.id.tot_qtyin_tv)).getText().toString());
        ShadowToast.reset();
        type(teus, R.id.item_alias_et, "XM0002", R.id.item_ok_btn);
        assertEquals("扫描数量不能超过明细数量!", ShadowToast.getTextOfLatestToast());

        // line scans are refused once box codes were scanned; the upload sends the box codes
        click(teus.findViewById(R.id.upload_btn));
        // The box screen was started for a result. The test delivers RESULT_OK to the item screen
        // by hand, as if the box screen had finished.
        shadowOf(item).receiveResult(shadowOf(item).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        scan(item, A1);
        assertEquals("已经使用箱码扫描，不允许明细扫描!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The upload sends the box quantity, which the server stores in m_teusout_item.
        click(item.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) harness.server("SELECT qtyout FROM m_teusout_item WHERE id = 1")).intValue());
    }

    @Test
    public void issueByStorageLocation() throws Exception {
        // Giving the alias a letter code lets the test check that a lowercase scan still matches
        // it.
        harness.sql("UPDATE m_product_alias SET no = 'TXBLKM' WHERE id = 2"); // line 2 of OUT0001, qty 2
        Activity main = AppHarness.login(USER, PASSWORD);
        Activity settings = cell(main, "设置");
        // Storage locations are downloaded before the switch turns on issue by location, and the
        // test waits for them.
        click(settings.findViewById(R.id.storelocation_upload));
        AppHarness.waitFor(() -> db().getStoreLocationDao().count() > 0);
        ((CompoundButton) settings.findViewById(R.id.mout_iscw_switch)).setChecked(true);
        click(settings.findViewById(R.id.setting_ok_btn));
        AppHarness.downloadAliases();
        Activity item = open(list(main));
        // Idles the looper so the fragment in main_layout is attached. Its view holds every
        // control used below.
        shadowOf(Looper.getMainLooper()).idle();
        View cw = ((FragmentActivity) item).getSupportFragmentManager().findFragmentById(R.id.main_layout).getView();
        TextView tot = cw.findViewById(R.id.tot_qtyout_tv);

        type(cw, R.id.sheftno_et, "B-01-01", R.id.sheftno_ok_btn); // a shelf of another store
        // A shelf outside the user's store is refused with a not-found toast.
        assertTrue(ShadowToast.showedToast("储位【B-01-01】不存在!"));
        type(cw, R.id.sheftno_et, "A-01-01", R.id.sheftno_ok_btn);
        assertEquals("A-01-01", ((TextView) cw.findViewById(R.id.storelocation_tv)).getText().toString());

        type(cw, R.id.item_alias_et, "txblkm", R.id.item_ok_btn); // found as the alias TXBLKM
        // Two scans reach the line's quantity of 2.
        type(cw, R.id.item_alias_et, "TXBLKM", R.id.item_ok_btn);
        assertEquals("2", tot.getText().toString());
        ShadowToast.reset();
        // The third is refused. The message ends with a full-width mark, unlike the item screen's
        // message.
        type(cw, R.id.item_alias_et, "TXBLKM", R.id.item_ok_btn);
        assertTrue(ShadowToast.showedToast("扫描数量不能超过明细数量！"));
        type(cw, R.id.item_alias_et, NOT_IN_DOC, R.id.item_ok_btn);
        assertTrue(ShadowToast.showedToast("条码【" + NOT_IN_DOC + "】在出库明细中不存在！"));
        // The refusals leave the total at 2.
        assertEquals("2", tot.getText().toString());

        // edit the shelf line's quantity
        ((ListView) cw.findViewById(R.id.item_listView)).performItemClick(null, 0, 0);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.qty_et)).setText("1");
        click(edit.findViewById(R.id.ok_btn));
        assertFalse(edit.isShowing());
        assertEquals("1", tot.getText().toString());
        assertEquals(Integer.valueOf(1), shelfQty("A-01-01", "TXBLKM"));

        // a second shelf: the line's quantity counts over all shelves
        type(cw, R.id.sheftno_et, "A-01-02", R.id.sheftno_ok_btn);
        // One more on A-01-02 makes 1 + 1 = 2 over both shelves, so the next scan is refused even
        // though this shelf holds only 1.
        type(cw, R.id.item_alias_et, "TXBLKM", R.id.item_ok_btn);
        ShadowToast.reset();
        type(cw, R.id.item_alias_et, "TXBLKM", R.id.item_ok_btn);
        assertTrue(ShadowToast.showedToast("扫描数量不能超过明细数量！"));

        // the fragment's camera scan returns into the fragment
        click(cw.findViewById(R.id.floatingActionButton));
        // The result goes to the activity and must reach the fragment. The test checks only that
        // the total is 2 afterwards.
        scanResult(item, A1);
        assertEquals("2", tot.getText().toString());

        // delete shelf A-01-02 and its lines; A-01-01 becomes current again
        click(cw.findViewById(R.id.spinnerid));
        ListView shelves = listIn(shadowOf(AppHarness.app()).getLatestPopupWindow().getContentView());
        assertEquals(2, shelves.getAdapter().getCount());
        // Deleting A-01-02 removes its shelf row and its line rows, and the total goes back to
        // A-01-01's 1.
        click(row(shelves, 1).findViewById(R.id.delbtn));
        confirm();
        assertEquals(1, db().getMOutSlocationDao().count());
        assertEquals(0, db().getMOutSLocationItemDao().queryBuilder()
                .where(MOutSLocationItemDao.Properties.Slocation.eq("A-01-02")).count());
        assertEquals("1", tot.getText().toString());

        ShadowToast.reset();
        click(cw.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) harness.server("SELECT qtyout FROM m_outitem WHERE id = 2")).intValue());
        assertEquals(Short.valueOf((short) 1), doc().getUpstatus());

        // the last shelf deleted (the list still open): its lines are gone from what the upload sends
        click(row(shelves, 0).findViewById(R.id.delbtn));
        confirm();
        ShadowToast.reset();
        click(cw.findViewById(R.id.upload_btn));
        // The refusal is shown at once, without a server call, so the test reads the toast without
        // waiting.
        assertEquals("请添加明细再上传！", ShadowToast.getTextOfLatestToast());
    }

    private static Integer shelfQty(String shelf, String aliasno) {
        // Quantity stored for one shelf and alias, read straight from the shelf item table.
        return local("SELECT QTY FROM MOUT_SLOCATION_ITEM WHERE SLOCATION = ? AND ALIASNO = ?", shelf, aliasno);
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null. Views that are
     * not groups fail the loop test and are skipped.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void withoutTheServerTheSearchAndTheLineDownloadEndWithAMessage() {
        Activity main = AppHarness.login(USER, PASSWORD);
        Activity list = list(main);
        // The server is stopped after the list was filled. Opening a document still works, and its
        // line download fails with a toast.
        harness.portal.stop();
        open(list);
        assertTrue(ShadowToast.showedToast("明细更新失败"));

        // A new search with the server down ends in a toast starting with the query-failure
        // prefix.
        Activity search = cell(main, "出库");
        ShadowToast.reset();
        click(search.findViewById(R.id.local_query_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("查询失败："));
    }
}
