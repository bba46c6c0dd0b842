/*
 * Walks the stock-count screens through their UI: the document query, the new-document screen, the
 * counting screen, the product and alias totals, and the box-code screen. It checks each step
 * against the local PanDian tables, the export file and the server's m_inventory tables.
 * pandianScreen logs in, downloads the aliases, optionally downloads the box codes through
 * Settings, and opens the query screen. newDocument builds on it to create a document and return
 * its counting screen. The click helper idles the main looper and re-arms ButterKnife's static
 * debounce flag after each tap, so taps can follow one another. AppCache switches set inside a
 * test change how later scans are checked.
 */
package com.rallabex.sdwapp.sdw;

import static com.rallabex.sdwapp.AppHarness.db;
import static com.rallabex.sdwapp.sdw.StockAndPdtUpdateTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianAliasItemActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianDetailActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianItemActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianNewActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianSkuItemActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianTeusItemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The stock count, from the document query to the upload. */
@RunWith(RobolectricTestRunner.class)
public class PandianTest {

    @Rule
    public AppHarness harness = new AppHarness();

    /**
     * Barcode that resolves to a downloaded product; the tests scan it and build the unique codes
     * from it.
     */
    private static final String ALIAS = "6901000000011";

    /**
     * The harness returns a numeric server result, which this narrows to an int.
     */
    private int serverInt(String sql) throws Exception {
        return ((Number) harness.server(sql)).intValue();
    }

    /**
     * Logged in (store 二号店) with the products in place, and with boxes the box codes downloaded
     * in the settings; the stock-count query screen.
     */
    private static Activity pandianScreen(boolean boxes) throws Exception {
        // This login's store is the one the new documents and the seeded documents belong to,
        // store id 2 on the server.
        Activity main = AppHarness.login("plain@example.com", "plain123");
        AppHarness.downloadAliases();
        if (boxes) {
            Activity settings = open(main, R.string.main_setting_value);
            click(settings.findViewById(R.id.matchsize_upload));
            // The stock-count screen is opened only once both box rows are local.
            AppHarness.waitFor(() -> db().getTeusDao().count() == 2);
        }
        Activity screen = open(main, R.string.main_pandian_value);
        assertTrue(screen instanceof PandianActivity);
        return screen;
    }

    /** A new document made through the new-document screen; returns the counting screen it opens. */
    private static Activity newDocument(boolean boxes) throws Exception {
        Activity query = pandianScreen(boxes);
        shadowOf(query).clickMenuItem(R.id.main_add);
        Activity create = AppHarness.next(query);
        assertTrue(create instanceof PandianNewActivity);
        ((android.widget.Switch) create.findViewById(R.id.new_isbas)).setChecked(boxes);
        // Clearing toasts before OK means any toast seen afterwards comes from the document
        // creation.
        ShadowToast.reset();
        click(create.findViewById(R.id.new_ok_btn));
        return AppHarness.next(create);
    }

    /**
     * A tap, and the main looper run as after a tap. ButterKnife then lets the next tap through: a
     * post on the tapped view sets its static flag again, which a dialog's button, gone with the
     * dialog here, never runs; so the flag is set as that post would.
     */
    private static void click(android.view.View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is a static field, so it is set with a null receiver and affects every
        // debounced listener.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    private static void scan(Activity screen, String code) {
        AppHarness.enter(screen, R.id.item_alias_et, code);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog has been dismissed, which lets a test assert that a
        // scan raised no new dialog.
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private static PanDian doc(Activity counting) {
        // The counting screen carries the local document id as the "id" extra; the document is
        // reloaded each time so that upstatus changes are seen.
        return db().getPanDianDao().load(counting.getIntent().getLongExtra("id", 0));
    }

    @Test
    public void theQueryStoresEveryPageOfDocumentsAndTheListOpensOne() throws Exception {
        // 150 documents of the user's store: two pages of 100
        harness.sql("INSERT INTO m_inventory (id, docno, billdate, c_store_id, doctype, status, modifieddate, creationdate)"
                + " SELECT 1000 + x, 'PD' || x, 20240201, 2, 'INR', 1, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP"
                + " FROM SYSTEM_RANGE(1, 150)");
        Activity query = pandianScreen(false);
        ((TextView) query.findViewById(R.id.query_date_beg)).setText("20240201");
        ((TextView) query.findViewById(R.id.query_date_end)).setText("20240201");
        click(query.findViewById(R.id.local_query_btn));
        Activity list = AppHarness.next(query);
        assertTrue(list instanceof PandianDetailActivity);
        // All 150 documents stored locally shows that the query fetched both the page of 100 and
        // the page of 50, not just the first.
        assertEquals(150, db().getPanDianDao().queryBuilder().where(PanDianDao.Properties.Billdate.eq("20240201")).count());
        assertEquals("150", ((TextView) list.findViewById(R.id.doc_count_tv)).getText().toString());

        ListView docs = list.findViewById(R.id.listView);
        PanDian picked = (PanDian) docs.getAdapter().getItem(3);
        // The item id is taken from the adapter, so the click handler receives the same row that
        // getItem returned.
        docs.performItemClick(null, 3, docs.getAdapter().getItemId(3));
        Activity counting = AppHarness.next(list);
        assertTrue(counting instanceof PandianItemActivity);
        assertEquals(picked.getDocno(), doc(counting).getDocno());
        // A document opened from the list starts counting on shelf 1.
        assertEquals("1", ((TextView) counting.findViewById(R.id.cur_sheft_tv)).getText().toString());
    }

    @Test
    public void aNewDocumentIsCountedEditedExportedAndUploaded() throws Exception {
        Activity counting = newDocument(false);
        assertTrue(counting instanceof PandianItemActivity);
        PanDian doc = doc(counting);
        // Creating the document also created its server row, under the user's store.
        assertEquals(2, serverInt("SELECT c_store_id FROM m_inventory WHERE id = " + doc.getPortalid()));

        scan(counting, ALIAS);
        scan(counting, ALIAS);
        ListView items = counting.findViewById(R.id.item_listView);
        // Scanning the same code twice adds to one line rather than making two: one line, total 2.
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("2", ((TextView) counting.findViewById(R.id.item_totqty_tv)).getText().toString());

        items.performItemClick(null, 0, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("5");
        // The edited quantity replaces the line's quantity, so the total goes from 2 to 5, not 7.
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        assertEquals("5", ((TextView) counting.findViewById(R.id.item_totqty_tv)).getText().toString());

        ShadowToast.reset();
        click(counting.findViewById(R.id.save_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        File export = new File(com.rallabex.sdwapp.base.util.Const.PANDAIN_FILE_PATH, doc.getDocno() + ".txt");
        // The export is named after the docno, with one line per item of the form shelf, code,
        // quantity: here "1 6901000000011 5".
        assertEquals("1 " + ALIAS + " 5", new String(Files.readAllBytes(export.toPath())).trim());

        ShadowToast.reset();
        click(counting.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // After a successful upload, upstatus is 1 and the shelf-1 rows on the server sum to the
        // edited 5.
        assertEquals(Short.valueOf((short) 1), doc(counting).getUpstatus());
        assertEquals(5, serverInt("SELECT SUM(qty) FROM m_inventory_shelfitem WHERE shelfno = '1' AND m_inventory_id = "
                + doc.getPortalid()));
    }

    @Test
    public void unknownAndRepeatedUniqueCodesAreRefusedAndASubmittedDocumentIsNotTakenUp() throws Exception {
        Activity counting = newDocument(false);
        // unique codes: the barcode followed by 4 characters of its own (as the settings screen keeps them)
        AppCache.put("ALIAS_ONE", "4");
        // With unique codes on, each code is the 13-character barcode plus 4 characters, and each
        // code may be counted only once.
        AppCache.put("PANDIAN_UNION_SWITCH", true);

        scan(counting, "NO-SUCH-CODE");
        assertEquals("条码【NO-SUCH-CODE】不存在!", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // The 17-character code's prefix is the known barcode, so it is accepted and no dialog is
        // shown.
        scan(counting, ALIAS + "0001");
        assertNull(dialogMessage());
        scan(counting, ALIAS + "0001");
        assertEquals("唯一吗【" + ALIAS + "0001】已经存在!", dialogMessage());
        // The refused repeat did not add to the total, which stays at 1.
        assertEquals("1", ((TextView) counting.findViewById(R.id.item_totqty_tv)).getText().toString());

        // Marking the server document as submitted (status 2) makes the upload refuse it.
        harness.sql("UPDATE m_inventory SET status = 2 WHERE id = " + doc(counting).getPortalid());
        ShadowToast.reset();
        click(counting.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("上传失败：单据已提交,不能再上传", ShadowToast.getTextOfLatestToast());
        // A refused upload leaves upstatus unset and writes no shelf rows on the server.
        assertNull(doc(counting).getUpstatus());
        assertEquals(0, serverInt("SELECT COUNT(*) FROM m_inventory_shelfitem WHERE m_inventory_id = "
                + doc(counting).getPortalid()));
    }

    @Test
    public void productTotalsSumTheShelvesAndTheAliasScreenEditsAQuantity() throws Exception {
        Activity counting = newDocument(false);
        scan(counting, ALIAS);
        scan(counting, "6901000000028");
        // Switching to shelf A2 makes the third scan a separate line, even though its code repeats
        // the first one.
        AppHarness.enter(counting, R.id.sheftno_et, "A2");
        scan(counting, ALIAS);

        shadowOf(counting).clickMenuItem(R.id.main_menu_piandian_product_btn);
        Activity totals = AppHarness.next(counting);
        assertTrue(totals instanceof PandianSkuItemActivity);
        ListView products = totals.findViewById(R.id.list_item);
        // Both barcodes belong to one product, so the totals screen shows one row with 1 + 1 + 1 =
        // 3.
        assertEquals(1, products.getAdapter().getCount());
        android.view.View row = products.getAdapter().getView(0, null, products);
        assertEquals("3", ((TextView) row.findViewById(R.id.qty)).getText().toString());

        row.performClick();
        Activity aliases = AppHarness.next(totals);
        assertTrue(aliases instanceof PandianAliasItemActivity);
        ListView lines = aliases.findViewById(R.id.list_item);
        // The alias screen lists each counted line on its own: two lines on shelf 1 and one on
        // shelf A2.
        assertEquals(3, lines.getAdapter().getCount());
        PanDianItem first = (PanDianItem) lines.getAdapter().getItem(0);
        lines.getAdapter().getView(0, null, lines).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.pd_dg_qty_et)).setText("7");
        click(edit.findViewById(R.id.pd_dg_ok_btn));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // The edit is written to the local item row that was tapped.
        assertEquals(Integer.valueOf(7), db().getPanDianItemDao().load(first.getId()).getQty());
    }

    @Test
    public void boxCodesAreCountedAgainstTheDownloadedBoxesAndUploadedWithTheItems() throws Exception {
        Activity counting = newDocument(true);
        scan(counting, ALIAS);

        shadowOf(counting).clickMenuItem(R.id.main_teus_item);
        Activity boxes = AppHarness.next(counting);
        assertTrue(boxes instanceof PandianTeusItemActivity);
        scan(boxes, "xm0001");
        // The lower- and upper-case codes both match the same downloaded box, so the box total
        // becomes 2.
        scan(boxes, "XM0001");
        scan(boxes, "NOBOX");
        // An unknown box code gives a toast, not a dialog, and does not change the total.
        assertEquals("箱码不存在！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) boxes.findViewById(R.id.tot_qty_tv)).getText().toString());

        // a quantity that is not a number is not taken
        ListView list = boxes.findViewById(R.id.item_listView);
        list.getAdapter().getView(0, null, list).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.qty_et)).setText("x");
        // The non-numeric quantity is rejected, and the total stays at 2.
        click(edit.findViewById(R.id.ok_btn));
        assertEquals("2", ((TextView) boxes.findViewById(R.id.tot_qty_tv)).getText().toString());
        // The box screen's own upload button is pressed before the document upload on the counting
        // screen.
        click(boxes.findViewById(R.id.upload_btn));

        ShadowToast.reset();
        click(counting.findViewById(R.id.upload_btn));
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        long id = doc(counting).getPortalid();
        // The box line is stored on the server under the upper-case code with quantity 2, next to
        // the single scanned item on its shelf.
        assertEquals(2, serverInt("SELECT qty FROM m_inventory_teusitem WHERE teus_no = 'XM0001' AND m_inventory_id = " + id));
        assertEquals(1, serverInt("SELECT qty FROM m_inventory_shelfitem WHERE m_inventory_id = " + id));
    }
}
