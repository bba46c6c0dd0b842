/*
 * Robolectric tests of the wholesale module, starting from the login of a clerk of store 1 who has
 * only that module. They cover the query form and its filtered list, new documents and their
 * numbering, and the pickers for receiving store and employee. They also cover scanning codes into
 * priced sale and return lines, editing lines and totals, deleting lines by barcode or style,
 * upload, and deleting documents locally and on the server. Helpers lay out RecyclerView rows so
 * taps reach them, and hand sub-screen results back by hand. Other helpers flatten local and
 * server rows into strings, so each check is a single equality.
 */
package com.rallabex.sdwapp.sale;

import static com.rallabex.sdwapp.AppHarness.cell;
import static com.rallabex.sdwapp.AppHarness.db;
import static com.rallabex.sdwapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.SaleItemDao;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.sale.view.SaleDetailActivity;
import com.rallabex.sdwapp.sale.view.SaleItemActivity;
import com.rallabex.sdwapp.sale.view.SaleNewActivity;
import com.rallabex.sdwapp.sale.view.SaleQueryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The wholesale module, from the app's start (login of a user with 批发模块). */
@RunWith(RobolectricTestRunner.class)
public class SaleTest {

    /**
     * Each test gets a fresh harness. The tests change its server tables through sql(...) and read
     * them back through portal.db() in serverRow.
     */
    @Rule
    public AppHarness harness = new AppHarness();

    /** The first row of a query on the server's database, its columns joined by spaces. */
    private String serverRow(String sql) throws Exception {
        // The statement and result set are closed on every path, including when an assertion
        // fails.
        try (Statement st = harness.portal.db().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // The query must return at least one row; only the first row is read.
            assertTrue(rs.next());
            List<String> cells = new ArrayList<>();
            // JDBC columns are numbered from 1, so the loop runs 1 to the column count.
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                cells.add(rs.getString(i));
            }
            // For example, the upload check reads "orderno 1 2 1 billdate 首单"; a SQL NULL becomes
            // the word null.
            return String.join(" ", cells);
        }
    }

    /**
     * Runs the tasks queued on the main looper, such as click handlers and results posted back
     * from background work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in a clerk of store 1 (一号仓) whose modules are only 批发模块; returns the main screen. */
    private Activity login() {
        // Adds the user to the server first, so login() can run only once per test.
        harness.addUser(21, "clerk@shop", "pw", 1, "批发模块");
        return AppHarness.login("clerk@shop", "pw");
    }

    /** Chooses 新增 in a screen's options menu; returns the new-document screen. */
    private static Activity add(Activity screen) {
        // The menu item is fired directly on the shadow, without opening the options menu.
        shadowOf(screen).clickMenuItem(R.id.main_add);
        return AppHarness.next(screen);
    }

    /** The row view at position of a screen's list, laid out. */
    private static View row(Activity screen, int list, int position) {
        // measure(0, 0) measures unspecified in both directions; the layout then gives 480 by
        // 4000, so every row of these short lists gets a view holder.
        RecyclerView rv = screen.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        // Rows are looked up by adapter position; a row not laid out returns a null holder, and
        // this line then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of a screen's list. */
    private static void tapRow(Activity screen, int list, int position) {
        // The idle afterwards lets the row's handler finish, so a screen it starts or a result it
        // sets is visible to the caller.
        row(screen, list, position).performClick();
        idle();
    }

    /** Hands the finished sub-screen's result back to the screen that started it. */
    private static void result(Activity parent, Activity child) {
        // The child must already be finishing, which holds once a row tap or 完成 has set its
        // result.
        assertTrue(child.isFinishing());
        // The child's launch intent identifies the parent's pending request, so the parent gets
        // the right request code with the child's own result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A document as SaleNewActivity stores it, with a bill date and status. */
    private static Sale doc(String orderno, String billdate, int status) {
        // The store is 1 (一号仓), as for the logged-in clerk, and the creation time is now.
        Sale sale = new Sale();
        sale.setStore_pid(1);
        sale.setStorename("一号仓");
        sale.setCreatetime(new Date());
        sale.setOrderno(orderno);
        sale.setBilldate(billdate);
        sale.setStatus(status);
        // The document takes the first local employee, so login must already have loaded at least
        // one.
        sale.setEmp(db().getEmpDao().loadAll().get(0));
        // Saving assigns the local id, which uploaded() then uses to build the server ids.
        db().getSaleDao().save(sale);
        return sale;
    }

    /** A document uploaded before: stored locally with status 1 and on the server under its number. */
    private Sale uploaded(String orderno, String billdate) throws Exception {
        // Status 1 is what the list shows as uploaded.
        Sale sale = doc(orderno, billdate, 1);
        // Server ids are 900 plus the local id, e.g. local id 2 gives 902, so two uploaded
        // documents in one test never collide. The same number serves as the item's first two
        // values.
        harness.sql("INSERT INTO b_pda_sale (id, orderno, c_store_id, billdate) VALUES (" + (900 + sale.getId()) + ", '" + orderno + "', 1, '" + billdate + "')");
        harness.sql("INSERT INTO b_pda_saleitem VALUES (" + (900 + sale.getId()) + ", " + (900 + sale.getId()) + ", 1, '6901000000011', 1, 58, 0)");
        return sale;
    }

    /** Sets the query form and taps 查询; returns the list it opens. */
    private static Activity query(Activity query, String beg, int state) {
        ((TextView) query.findViewById(R.id.query_date_beg)).setText(beg);
        ((Spinner) query.findViewById(R.id.spinner_state)).setSelection(state);
        // Lets the spinner's selection take effect before the query runs.
        idle();
        query.findViewById(R.id.local_query_btn).performClick();
        idle();
        // The list opened by the query; calling query again on the same form opens another list.
        return AppHarness.next(query);
    }

    /** The list's count and its rows' order numbers, sorted. */
    private static String orderNos(Activity list) {
        List<String> nos = new ArrayList<>();
        // Reads every row the adapter holds, each one laid out through row().
        for (int i = 0; i < ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount(); i++) {
            nos.add(((TextView) row(list, R.id.rv_list, i).findViewById(R.id.doc_orderno)).getText().toString());
        }
        // Sorting keeps the check independent of the list's own order. For example, the default
        // query with only PF-A matching gives "1: PF-A".
        Collections.sort(nos);
        // An empty list gives "0: " with a trailing space.
        return text(list, R.id.doc_count_tv) + ": " + String.join(" ", nos);
    }

    /** From the main screen: 批发, 新增, 确定; returns the new document's item screen. */
    private static Activity newDocument(Activity main) {
        Activity form = add(cell(main, "批发"));
        // The form's defaults are accepted unchanged; 确定 saves the document and opens its item
        // screen.
        form.findViewById(R.id.new_ok_btn).performClick();
        return AppHarness.next(form);
    }

    /** Picks the receiving store: 选择, then the list's row at position. */
    private static void pickStore(Activity item, int position) {
        item.findViewById(R.id.dest_store_query_btn).performClick();
        Activity stores = AppHarness.next(item);
        // The chosen store row's result is handed back, which fills the item screen's receiving
        // store.
        tapRow(stores, R.id.rc_list, position);
        result(item, stores);
    }

    /**
     * A new document of the clerk, the products downloaded, its receiving store 二号店 picked (its
     * employee is the default one); returns its item screen.
     */
    private Activity documentToStore2() throws Exception {
        Activity main = login();
        // The aliases must be downloaded before scanning, or no code would be known.
        aliases();
        Activity item = newDocument(main);
        // Row 0 of the store list is 二号店 in the seed data; per the comment above, picking it also
        // sets the default employee.
        pickStore(item, 0);
        return item;
    }

    /** The product aliases (harness), up to the download screen's closing toast its poll shows. */
    private static void aliases() {
        AppHarness.downloadAliases();
    }

    /** The id of the only document. */
    private static long docId() {
        // greenDAO's unique() throws if more than one document matches and returns null if none
        // does, so exactly one document must exist.
        return db().getSaleDao().queryBuilder().unique().getId();
    }

    /** Picks the employee: 选择, the search, then the list's first row. */
    private static void pickEmployee(Activity item, String search) {
        item.findViewById(R.id.emp_query_btn).performClick();
        Activity emps = AppHarness.next(item);
        RecyclerView rv = emps.findViewById(R.id.rc_list);
        ((SearchView) emps.findViewById(R.id.searchView)).setQuery(search, true);
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tapRow(emps, R.id.rc_list, 0);
        result(item, emps);
    }

    /** Scans a code and waits for the line to be added (the price is asked from the server). */
    private static void scanAndWait(Activity item, String code) {
        // Without the reset, a toast from an earlier scan would end the wait at once.
        ShadowToast.reset();
        AppHarness.enter(item, R.id.alias_et, code);
        // The field is cleared once a line is added; a refusal leaves the text and shows a toast.
        // The wait ends on either.
        AppHarness.waitFor(() -> text(item, R.id.alias_et).isEmpty() || ShadowToast.getLatestToast() != null);
    }

    /** The document's lines in the local database, as "sku type qty price" sorted. */
    private static String lines(long docId) {
        List<String> lines = new ArrayList<>();
        for (SaleItem i : db().getSaleItemDao().queryBuilder().where(SaleItemDao.Properties.Doc_id.eq(docId)).list()) {
            // One entry per line as sku, type, qty and formatted price, e.g. "6901000000011 0 2
            // 58" for two sale scans at 58.
            lines.add(i.getSku() + " " + i.getType() + " " + i.getQty() + " " + Utils.formatPrice(i.getPrice()));
        }
        Collections.sort(lines);
        // A document with no lines gives the empty string.
        return String.join(", ", lines);
    }

    /** Types into a field and leaves it, as the user moves on to the next one. */
    private static void edit(View field, String text, View next) {
        // Focus is taken first, so moving it away afterwards counts as leaving the field and
        // triggers the save.
        field.requestFocus();
        ((TextView) field).setText(text);
        next.requestFocus();
        // The idle runs the save and the total update queued by the focus change.
        idle();
    }

    /** 删除明细, then the mode (0 by barcode, 1 by style); returns the delete screen. */
    private static Activity deleteScreen(Activity item, int mode) {
        item.findViewById(R.id.save_btn).performClick();
        idle();
        // The chooser's item 0 deletes by barcode and item 1 by style; the delete screen opens
        // from that choice.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(mode);
        return AppHarness.next(item);
    }

    /** Taps a list row's 删除 and confirms; waits for the local delete or the failure toast. */
    private static void deleteDocument(Activity list, int position) {
        ShadowToast.reset();
        // The row count is taken before the delete, because a local delete shows no toast; a drop
        // in the count is what ends the wait.
        int before = ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount();
        row(list, R.id.rv_list, position).findViewById(R.id.doc_delbtn).performClick();
        idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends on a shorter list or on a toast, such as the server's refusal in the last
        // test.
        AppHarness.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() < before
                || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void defaultEmployeeIsLoadedAfterLoginAndPutOnANewDocument() throws Exception {
        // Customer 1 on the server gets employee 2; after login, that id is stored locally as the
        // sale.default.emp parameter.
        harness.sql("UPDATE c_customer SET emp_id = 2 WHERE id = 1");
        Activity query = cell(login(), "批发");
        assertTrue(query instanceof SaleQueryActivity);
        assertEquals("2", Utils.getParam(db().getParamsDao(), "sale.default.emp"));

        Activity form = add(query);
        assertTrue(form instanceof SaleNewActivity);
        form.findViewById(R.id.new_ok_btn).performClick();
        Activity item = AppHarness.next(form);
        assertTrue(item instanceof SaleItemActivity);
        // The new document starts with employee 2, named 李四 in the seed data.
        assertEquals("李四", text(item, R.id.emp_tv));
    }

    @Test
    public void documentsAreListedByBillDateAndState() {
        Activity query = cell(login(), "批发");
        String today = Utils.billdate2str(new Date());
        String old = Utils.billdate2str(new Date(System.currentTimeMillis() - 20L * 24 * 3600 * 1000));
        doc("PF-A", today, 0);
        doc("PF-B", today, 1);
        // PF-C lies 20 days back, beyond the default 7-day start. PF-B has status 1 (uploaded),
        // PF-A status 0.
        doc("PF-C", old, 0);

        // the form starts at seven days back and 未上传
        assertEquals(1, ((Spinner) query.findViewById(R.id.spinner_state)).getSelectedItemPosition());
        query.findViewById(R.id.local_query_btn).performClick();
        idle();
        Activity list = AppHarness.next(query);
        assertTrue(list instanceof SaleDetailActivity);
        // Spinner position 1 (not uploaded) with the 7-day start keeps only PF-A.
        assertEquals("1: PF-A", orderNos(list));

        // From the old date, state 0 lists all three, 1 lists the two with status 0, and 2 lists
        // only PF-B.
        assertEquals("3: PF-A PF-B PF-C", orderNos(query(query, old, 0)));
        assertEquals("2: PF-A PF-C", orderNos(query(query, old, 1)));
        assertEquals("1: PF-B", orderNos(query(query, today, 2)));
    }

    @Test
    public void newDocumentGetsItsNumberBillDateAndRemarkAndOpens() {
        Activity query = cell(login(), "批发");
        Activity form = add(query);
        String today = Utils.billdate2str(new Date());
        // The number is PF, today's bill date, then a counter; the first document ends in 010001.
        assertEquals("PF" + today + "010001", text(form, R.id.new_docno));
        assertEquals(today, text(form, R.id.new_billdate));
        assertEquals("一号仓", text(form, R.id.new_store));
        ((TextView) form.findViewById(R.id.new_billdate)).setText("20240105");
        ((TextView) form.findViewById(R.id.new_remark)).setText("首单");
        // The edited bill date 20240105 and the remark are saved, and the form closes once the
        // item screen opens.
        form.findViewById(R.id.new_ok_btn).performClick();
        Activity item = AppHarness.next(form);
        assertTrue(item instanceof SaleItemActivity);
        assertTrue(form.isFinishing());
        assertEquals("首单", text(item, R.id.remark_et));

        Sale sale = db().getSaleDao().queryBuilder().unique();
        assertEquals("PF" + today + "010001 20240105 首单 1 一号仓 0", sale.getOrderno() + " " + sale.getBilldate() + " "
                + sale.getRemark() + " " + sale.getStore_pid() + " " + sale.getStorename() + " " + sale.getStatus());
        // the next document takes the next number
        assertEquals("PF" + today + "010002", text(add(query), R.id.new_docno));
    }

    @Test
    public void receivingStoreComesFromTheCustomersBelowTheOwnAndEmployeeFromTheSearch() throws Exception {
        // Customer 3 has parent customer 2. Of the added stores, only 五号店 belongs to another
        // customer (3) whose parent is customer 1, so it joins the seeded store in the list.
        harness.sql("INSERT INTO c_customer VALUES (3, 'C003', '三号客户', 2)");
        harness.sql("INSERT INTO c_store VALUES (3, 'S003', '三号店', '', 3, 2), (4, 'S004', '四号仓', '', 1, 1), (5, 'S005', '五号店', '', 3, 1)");
        Activity item = newDocument(login());
        item.findViewById(R.id.dest_store_query_btn).performClick();
        Activity stores = AppHarness.next(item);
        RecyclerView rv = stores.findViewById(R.id.rc_list);
        // only stores of another customer whose parent customer is the own store's (store 1, customer 1)
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) stores.findViewById(R.id.searchview)).setQuery("五号", true);
        // The search 五号 narrows the two to one row.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tapRow(stores, R.id.rc_list, 0);
        result(item, stores);
        assertEquals("五号店", text(item, R.id.dest_store_tv));

        pickEmployee(item, "李");
        assertEquals("李四", text(item, R.id.emp_tv));
        Sale sale = db().getSaleDao().queryBuilder().unique();
        // Store id 5, its name and the picked employee are all saved on the document.
        assertEquals("5 五号店 李四", sale.getDest_pid() + " " + sale.getDestname() + " " + sale.getEmp().getName());
    }

    @Test
    public void scannedCodesBecomeLinesPricedByTheServerPerKind() throws Exception {
        Activity item = documentToStore2();
        long doc = docId();
        scanAndWait(item, "6901000000011");
        // A second scan of the same code adds to the same line (qty 2) rather than adding a line;
        // 58 is its sale price.
        scanAndWait(item, "6901000000011");
        assertEquals("6901000000011 0 2 58", lines(doc));

        // a return: the type spinner, then the RETSALE price of the product
        ((Spinner) item.findViewById(R.id.state_spinner)).setSelection(1);
        idle();
        scanAndWait(item, "6901000000035");
        assertEquals("6901000000011 0 2 58, 6901000000035 1 1 170", lines(doc));
        // Sale totals are 2 pieces at 116 (2 × 58), return totals 1 piece at 170; the overall
        // figure is 286 (116 + 170).
        assertEquals("2 116 1 170 286", text(item, R.id.sale_totqty_tv) + " " + text(item, R.id.sale_totprice_tv) + " "
                + text(item, R.id.ret_totqty_tv) + " " + text(item, R.id.ret_totprice_tv) + " " + text(item, R.id.pdt_price));

        // a code that matches the style column C1 of several aliases: the user picks one of them
        for (PdtAlias a : db().getPdtAliasDao().loadAll()) {
            // With C1 set to each alias's product name, typing a product name matches every alias
            // of that product. Here two aliases match.
            a.setC1(a.getPdtname());
            db().getPdtAliasDao().update(a);
        }
        ((Spinner) item.findViewById(R.id.state_spinner)).setSelection(0);
        idle();
        AppHarness.enter(item, R.id.alias_et, "jk001");
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, pick.getListView().getCount());
        // Item 0 is the L size; its code, 6901000000042, is added as a sale line at 180.
        shadowOf(pick.getListView()).performItemClick(0); // 白色 L before 白色 M
        AppHarness.waitFor(() -> text(item, R.id.alias_et).isEmpty());
        assertEquals("6901000000011 0 2 58, 6901000000035 1 1 170, 6901000000042 0 1 180", lines(doc));
    }

    @Test
    public void quantityPriceRemarkAndFreightEditsAreKeptAndTheProductPictureComesFromTheServer() throws Exception {
        Activity item = documentToStore2();
        long doc = docId();
        scanAndWait(item, "6901000000011");
        View alias = item.findViewById(R.id.alias_et);
        // Each edit leaves the field by focusing the scan box, which saves it; qty 3 at 57.5 gives
        // 172.5.
        edit(row(item, R.id.item_listView, 0).findViewById(R.id.qty), "3", alias);
        edit(row(item, R.id.item_listView, 0).findViewById(R.id.price), "57.5", alias);
        assertEquals("6901000000011 0 3 57.5", lines(doc));
        assertEquals("172.5", text(item, R.id.sale_totprice_tv));
        edit(item.findViewById(R.id.remark_et), "月结", alias);
        // The freight of 12 is stored as 12.0; the document total stays 172.5, the line total
        // without freight.
        edit(item.findViewById(R.id.free_price_tv), "12", alias);
        Sale sale = db().getSaleDao().load(doc);
        assertEquals("月结 12.0 172.5", sale.getRemark() + " " + sale.getFreight_price() + " " + sale.getTot_price());

        // the picture of the line's product: <portal>/img/<product name>.jpg
        row(item, R.id.item_listView, 0).findViewById(R.id.alias_layout).performClick();
        idle();
        android.app.Dialog picture = ShadowDialog.getLatestDialog();
        // Tapping the line's code opens a picture dialog; the image is loaded from the server.
        assertTrue(picture.isShowing());
        ImageView image = picture.findViewById(com.rallabex.sdwapp.base.R.id.img);
        Drawable placeholder = image.getDrawable();
        // The drawable that is shown first is kept as a placeholder; the test ends once the loaded
        // image replaces it.
        AppHarness.waitFor(() -> image.getDrawable() != placeholder);
    }

    @Test
    public void linesAreDeletedByBarcodeOrByStyle() throws Exception {
        Activity item = documentToStore2();
        long doc = docId();
        scanAndWait(item, "6901000000011");
        scanAndWait(item, "6901000000028");
        scanAndWait(item, "6901000000035");
        ((Spinner) item.findViewById(R.id.state_spinner)).setSelection(1);
        idle();
        // Three sale lines and one return line (0042) make four rows in the delete list.
        scanAndWait(item, "6901000000042");

        // by barcode: the search narrows the list, a tap marks the line, 完成 deletes it
        Activity delete = deleteScreen(item, 0);
        RecyclerView rv = delete.findViewById(R.id.rc_list);
        assertEquals(4, rv.getAdapter().getItemCount());
        ((SearchView) delete.findViewById(R.id.searchView)).setQuery("0035", true);
        // The search 0035 leaves one row; tapping it marks it, and 完成 deletes it and returns to
        // the item screen.
        AppHarness.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tapRow(delete, R.id.rc_list, 0);
        delete.findViewById(R.id.btn_complete).performClick();
        result(item, delete);
        assertEquals("6901000000011 0 1 58, 6901000000028 0 1 58, 6901000000042 1 1 170", lines(doc));
        // The sale quantity drops from 3 to 2, with one each of 0011 and 0028.
        assertEquals("2", text(item, R.id.sale_totqty_tv));

        // by style: one row per product name and kind; TX001 as sale goes with both its sizes
        delete = deleteScreen(item, 1);
        // By style there are two rows: TX001 as sale (0011 and 0028) and the returned product.
        assertEquals(2, ((RecyclerView) delete.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        tapRow(delete, R.id.rc_list, 0);
        delete.findViewById(R.id.btn_complete).performClick();
        result(item, delete);
        // Deleting row 0 removes both TX001 sale lines, leaving only the return and a sale
        // quantity of 0.
        assertEquals("6901000000042 1 1 170", lines(doc));
        assertEquals("0 1", text(item, R.id.sale_totqty_tv) + " " + text(item, R.id.ret_totqty_tv));
    }

    @Test
    public void uploadStoresTheDocumentOnTheServerAndMarksItUploaded() throws Exception {
        Activity item = documentToStore2();
        Sale sale = db().getSaleDao().load(docId());
        edit(item.findViewById(R.id.remark_et), "首单", item.findViewById(R.id.alias_et));
        scanAndWait(item, "6901000000011");
        scanAndWait(item, "6901000000011");
        ((Spinner) item.findViewById(R.id.state_spinner)).setSelection(1);
        idle();
        scanAndWait(item, "6901000000035");

        ShadowToast.reset();
        item.findViewById(R.id.upload_btn).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        // After the success toast, the local status is 1 and the server holds the header and both
        // lines.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) db().getSaleDao().load(sale.getId()).getStatus());
        // The server's store ids are 1 (own) and 2 (二号店), and the employee is 1, with the local
        // bill date and remark.
        assertEquals(sale.getOrderno() + " 1 2 1 " + sale.getBilldate() + " 首单",
                serverRow("SELECT orderno, c_store_id, c_dest_id, emp_id, billdate, remark FROM b_pda_sale"));
        // LISTAGG joins the lines ordered by sku: the sale of two at 58 with type 0, and the
        // return of one at 170 with type 1.
        assertEquals("1 6901000000011 2 58.0 0, 3 6901000000035 1 170.0 1",
                serverRow("SELECT LISTAGG(m_productalias_id || ' ' || sku || ' ' || qty || ' ' || price || ' ' || type, ', ')"
                        + " WITHIN GROUP (ORDER BY sku) FROM b_pda_saleitem"));

        // the list, reached through the main menu's 批发, shows it as uploaded
        shadowOf(item).clickMenuItem(R.id.main_sale);
        // State 2 lists uploaded documents only; the row's switch is checked for status 1.
        Activity list = query(AppHarness.next(item), sale.getBilldate(), 2);
        assertEquals("1: " + sale.getOrderno(), orderNos(list));
        assertTrue(((Switch) row(list, R.id.rv_list, 0).findViewById(R.id.doc_state)).isChecked());
    }

    @Test
    public void aDocumentIsDeletedLocallyAndAnUploadedOneFirstOnTheServer() throws Exception {
        Activity query = cell(login(), "批发");
        String today = Utils.billdate2str(new Date());
        doc("PF-LOCAL", today, 0);
        uploaded("PF-UP", today);
        Activity list = query(query, today, 0);
        assertEquals("2: PF-LOCAL PF-UP", orderNos(list));

        // Row 0 is deleted twice because the list shrinks after each delete. The local document
        // goes at once; the uploaded one is removed on the server first.
        deleteDocument(list, 0);
        deleteDocument(list, 0);
        assertEquals("0: ", orderNos(list));
        assertEquals(0, db().getSaleDao().count());
        // Both local documents and the server header are gone.
        assertEquals("0", serverRow("SELECT COUNT(*) FROM b_pda_sale"));
    }

    @Test
    public void scanningNeedsStoreAndEmployeeAKnownCodeAndKeepsSaleAndReturnOfASkuApart() throws Exception {
        // Without a default employee, picking the store leaves the employee empty, so the employee
        // check comes into play.
        harness.sql("UPDATE c_customer SET emp_id = NULL");
        Activity main = login();
        aliases();
        Activity item = newDocument(main);
        long doc = db().getSaleDao().queryBuilder().unique().getId();
        scanAndWait(item, "6901000000011");
        // The checks run in order: receiving store, then employee, then whether the code is known.
        // None adds a line.
        assertEquals("请选择收货店仓", ShadowToast.getTextOfLatestToast());
        pickStore(item, 0);
        scanAndWait(item, "6901000000011");
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        pickEmployee(item, "E001");
        scanAndWait(item, "6901999999999");
        assertEquals("条码【6901999999999】不存在！", ShadowToast.getTextOfLatestToast());
        assertEquals("", lines(doc));

        scanAndWait(item, "6901000000011");
        ((Spinner) item.findViewById(R.id.state_spinner)).setSelection(1);
        idle();
        scanAndWait(item, "6901000000011");
        assertEquals("条码【6901000000011】 不能即有销售又有退货！", ShadowToast.getTextOfLatestToast());
        assertEquals("6901000000011 0 1 58", lines(doc));
    }

    @Test
    public void aProductTheServerHasNoPriceForAddsNoLine() throws Exception {
        // Both price sources for product 3 are removed, so the server has no price for it.
        harness.sql("DELETE FROM b_wholesale_price WHERE m_product_id = 3");
        harness.sql("UPDATE m_product SET pricelist = NULL WHERE id = 3");
        Activity item = documentToStore2();
        long doc = docId();
        scanAndWait(item, "6901000000059");
        assertEquals("价格查询失败：没有数据", ShadowToast.getTextOfLatestToast());
        // The refused code stays in the field, so the scan wait ends on the toast instead.
        assertEquals("6901000000059", text(item, R.id.alias_et));
        assertEquals("", lines(doc));
    }

    @Test
    public void anUploadedDocumentTheServerRefusesToDeleteStays() throws Exception {
        Activity query = cell(login(), "批发");
        String today = Utils.billdate2str(new Date());
        uploaded("PF-UP", today);
        // The server rows are removed behind the app's back, so its server-side delete fails.
        harness.sql("DELETE FROM b_pda_saleitem");
        harness.sql("DELETE FROM b_pda_sale");
        Activity list = query(query, today, 0);
        deleteDocument(list, 0);
        assertEquals("删除失败：单据【PF-UP】不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("1: PF-UP", orderNos(list));
        // The failure leaves the document both in the list and in the local table.
        assertEquals(1, db().getSaleDao().count());
    }
}
