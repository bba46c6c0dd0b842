/*
 * Runs put-away by piece, pick-down by piece and put-away by box through their screens, from the
 * home cell to the upload. Each test logs in with start() and opens a new document with
 * newDocument(). It then types codes as a scanner would and checks three things: the screen, the
 * local document, and the stock the portal replacement keeps. The server counts show the upload's
 * effect: a put-away of 2 turns the stock row at A0101 from 10 into 12, and a pick-down of 1 turns
 * it into 9. The refusal tests check the messages and that nothing changes where a step is
 * refused.
 */
package com.rallabex.sdwapp.chuwei;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.Store;
import com.rallabex.sdwapp.base.util.Const;
import com.rallabex.sdwapp.chuwei.anjian.AnJianDetailActivity;
import com.rallabex.sdwapp.chuwei.anjian.AnJianItemActivity;
import com.rallabex.sdwapp.chuwei.anjian.AnJianNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Put-away and pick-down by piece, put-away by box: the put-away by piece job by job, what the other
 * two do otherwise, and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PutAwayTest extends ChuWeiScreens {

    /** From the home cell through the query form and the New screen to a new document's item screen. */
    private Activity newDocument(Activity main, String cell) {
        // The cell opens the query form; its add item opens the New screen, and OK there, with the
        // fields left as they are, saves the document and opens its item screen.
        Activity query = cell(main, cell);
        Activity created = menu(query, R.id.main_add);
        created.findViewById(R.id.new_ok_btn).performClick();
        return AppHarness.next(created);
    }

    private static int rows(Activity screen) {
        // Counted from the adapter, so lines that are not laid out on screen are counted too.
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void newDocumentTakesTheNextNumberAndOpensItsItemScreen() throws Exception {
        Activity query = cell(start(), "按件上架");
        Activity created = menu(query, R.id.main_add);
        assertTrue(created instanceof AnJianNewActivity);
        String orderno = text(created, R.id.new_docno);
        // The number itself is the assertion's message, so a failure shows what was given.
        assertTrue(orderno, orderno.startsWith("AJS") && orderno.endsWith("0001"));
        ((EditText) created.findViewById(R.id.new_remark)).setText("first");
        created.findViewById(R.id.new_ok_btn).performClick();
        Activity item = AppHarness.next(created);

        assertTrue(item instanceof AnJianItemActivity);
        assertEquals("一号仓", text(item, R.id.dest_store_tv));
        AnJianDoc doc = MyApp.getInstance().getDaoSession().getAnJianDocDao().loadAll().get(0);
        assertEquals(orderno, doc.getOrderno());
        assertEquals("first", doc.getRemark());
        // 0 is the state before upload; the upload test shows it turn to 1.
        assertEquals(Integer.valueOf(0), doc.getStatus());
        // Opening the New screen again gives the next number, so saving the first document has
        // moved the counter on.
        assertTrue(text(menu(query, R.id.main_add), R.id.new_docno).endsWith("0002"));
    }

    @Test
    public void listShowsTheDocumentsOfTheDatesAndDeletesOneNotUploaded() throws Exception {
        Activity main = start();
        Activity query = cell(main, "按件上架");
        Activity created = menu(query, R.id.main_add);
        created.findViewById(R.id.new_ok_btn).performClick();
        // The item screen this opens is not used; only the saved document is needed for the list.
        AppHarness.next(created);

        // The query runs with the form's dates as they stand, and these cover the document just
        // made.
        query.findViewById(R.id.local_query_btn).performClick();
        Activity list = AppHarness.next(query);
        assertTrue(list instanceof AnJianDetailActivity);
        assertEquals("1", text(list, R.id.doc_count_tv));
        RecyclerView rc = list.findViewById(R.id.rc_list);
        // Deleting asks first; confirm() below taps OK on that question.
        rc.getChildAt(0).findViewById(R.id.del_doc_btn).performClick();
        AppHarness.waitFor(() -> true);
        confirm();

        assertEquals("0", text(list, R.id.doc_count_tv));
        assertEquals(0, MyApp.getInstance().getDaoSession().getAnJianDocDao().count());
    }

    @Test
    public void itemScreenTakesStoreLocationAndScansAndEditsLines() throws Exception {
        Activity item = newDocument(start(), "按件上架");
        click(item, R.id.store_query_btn);
        android.app.AlertDialog stores = ShadowAlertDialog.getLatestAlertDialog();
        // Two stores are offered, the user's store and store 2.
        assertEquals(2, stores.getListView().getAdapter().getCount());
        // The test does not rely on the list's order; it picks the row by its name.
        int first = ((Store) stores.getListView().getAdapter().getItem(0)).getName().equals("一号仓") ? 0 : 1;
        shadowOf(stores).clickOnItem(first);
        AppHarness.waitFor(() -> true);
        assertEquals("一号仓", text(item, R.id.dest_store_tv));

        enter(item, R.id.et_storelocation, "A0101");
        // The code typed is shown in the location's display form.
        assertEquals("A-01-01", text(item, R.id.tv_store_location));
        enter(item, R.id.et_alias, "6901000000011");
        enter(item, R.id.et_alias, "6901000000028");
        enter(item, R.id.et_alias, "6901000000011");
        // Scanning 6901000000011 twice adds to its line instead of making a new one: 2 lines, 1 +
        // 1 + 1 = 3 pieces.
        assertEquals(2, rows(item));
        assertEquals("3", text(item, R.id.tv_tot_qty));

        // tap the top line (6901000000011, 2) and set it to 5
        RecyclerView rv = item.findViewById(R.id.rv_list);
        rv.getChildAt(0).performClick();
        AppHarness.waitFor(() -> true);
        Dialog modify = ShadowDialog.getLatestDialog();
        ((EditText) modify.findViewById(R.id.qty_et)).setText("5");
        modify.findViewById(R.id.ok_btn).performClick();
        AppHarness.waitFor(() -> true);
        // 5 for the edited line plus 1 for 6901000000028 gives 6.
        assertEquals("6", text(item, R.id.tv_tot_qty));

        rv.getChildAt(1).findViewById(R.id.item_del_btn).performClick();
        AppHarness.waitFor(() -> true);
        confirm();
        assertEquals(1, rows(item));
        // With the 6901000000028 line (1 piece) gone, 6 - 1 = 5.
        assertEquals("5", text(item, R.id.tv_tot_qty));
        AnJianDoc doc = MyApp.getInstance().getDaoSession().getAnJianDocDao().loadAll().get(0);
        // The document's own totals follow the lines: 1 line, 5 pieces.
        assertEquals(Integer.valueOf(1), doc.getTotcnt());
        assertEquals(Integer.valueOf(5), doc.getTotqty());
    }

    @Test
    public void exportWritesTheLinesAndUploadPutsTheStockAtTheLocation() throws Exception {
        Activity item = newDocument(start(), "按件上架");
        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        enter(item, R.id.et_alias, "6901000000011");
        AnJianDoc doc = MyApp.getInstance().getDaoSession().getAnJianDocDao().loadAll().get(0);

        click(item, R.id.save_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("文件生成成功!"));
        List<String> lines = Files.readAllLines(new File(Const.ANJIAN_FILE_PATH, doc.getOrderno() + ".txt").toPath());
        // One line per item: location, code and quantity, each followed by a space, so the line
        // ends with one.
        assertEquals("[A-01-01 6901000000011 2 ]", lines.toString());

        click(item, R.id.upload_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertEquals(Integer.valueOf(1), MyApp.getInstance().getDaoSession().getAnJianDocDao().load(doc.getId()).getStatus());
        // The bottom buttons are hidden once the document is uploaded.
        assertEquals(View.GONE, item.findViewById(R.id.layout_bottom_btn).getVisibility());
        // 10 at A0101 before, plus the 2 pieces put away, gives 12.
        assertEquals(12, serverQty("select qty from c_store_location_stock where c_store_location_id = 1 and m_productalias_id = 1"));
    }

    @Test
    public void pickDownAsksForTheMoveOutLocationAndTakesTheStockAway() throws Exception {
        Activity item = newDocument(start(), "按件下架");
        enter(item, R.id.et_alias, "6901000000011");
        // In pick-down, the location scanned is the one the goods leave, and a product is refused
        // until it is given.
        assertEquals("请输入移出货位", dialogMessage());

        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        click(item, R.id.upload_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传成功"));
        // 10 - 1 = 9: the piece is taken from A0101's stock on the server.
        assertEquals(9, serverQty("select qty from c_store_location_stock where c_store_location_id = 1 and m_productalias_id = 1"));
    }

    @Test
    public void boxPutAwayChecksEachNewBoxOnTheServer() throws Exception {
        Activity item = newDocument(start(), "按箱上架");
        enter(item, R.id.et_storelocation, "A0102");
        enter(item, R.id.et_alias, "box0001");
        // Each new box is checked on the server before its line is added, so the test waits for
        // the row instead of reading it at once.
        AppHarness.waitFor(() -> rows(item) == 1);
        enter(item, R.id.et_alias, "BOX9999");
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("箱码【BOX9999】不存在", dialogMessage());
        // An unknown box leaves the lines as they were.
        assertEquals(1, rows(item));

        click(item, R.id.upload_btn);
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传成功"));
        // One box is now kept at A0102, the location with id 2.
        assertEquals(1, serverQty("select qty from c_store_location_box where c_store_location_id = 2 and boxno = 'BOX0001'"));
    }

    @Test
    public void locationAndScanAndStoreChangeAreRefusedWhereTheyDoNotFit() throws Exception {
        Activity item = newDocument(start(), "按件上架");
        enter(item, R.id.et_alias, "6901000000011");
        // Put-away also refuses a product until a target location is given.
        assertEquals("请输入目标货位", dialogMessage());
        enter(item, R.id.et_storelocation, "B0101");
        assertEquals("储位不存在！", dialogMessage());
        // B0101 belongs to store 2, not to the document's store, so it is refused and no location
        // is shown.
        assertEquals("", text(item, R.id.tv_store_location));

        enter(item, R.id.et_storelocation, "A0101");
        enter(item, R.id.et_alias, "6901000000011");
        click(item, R.id.store_query_btn);
        // Once a line exists, the store can no longer change, because the lines' locations belong
        // to it.
        assertEquals("存在明细不允许修改店仓，请删除明细再修改！", dialogMessage());
    }

    @Test
    public void anUploadTheServerRefusesLeavesTheDocumentOpen() throws Exception {
        Activity item = newDocument(start(), "按件下架");
        enter(item, R.id.et_storelocation, "A0102");
        enter(item, R.id.et_alias, "6901000000011");

        click(item, R.id.upload_btn);
        // A0102 has no stock of this product, so the server refuses, and its message is shown
        // after the failure prefix.
        AppHarness.waitFor(() -> ShadowToast.showedToast("上传失败：储位【A-01-02】库存不足"));
        // Pick-down documents are kept by their own DAO; the refused document stays at status 0.
        assertEquals(Integer.valueOf(0), MyApp.getInstance().getDaoSession().getAnJianDownDao().loadAll().get(0).getStatus());
        // The bottom buttons stay, so the document can still be changed and uploaded again.
        assertEquals(View.VISIBLE, item.findViewById(R.id.layout_bottom_btn).getVisibility());
    }
}
