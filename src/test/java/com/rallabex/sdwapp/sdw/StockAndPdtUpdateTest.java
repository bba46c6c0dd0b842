/*
 * Signs in as a plain user and drives the stock lookup and product download screens against the
 * harness portal, whose tables each test first extends with harness.sql. A stock lookup pages
 * through the server's rows into one list. The product download screen first shows how many
 * products changed, then the device authorisation refuses the download. The later tests get past
 * that refusal by taking the PdtUpdate the screen prepared, from its private field or from
 * AppCache, and running it directly. They then count PdtAlias and UpdateRecord rows in the local
 * greenDAO database through db().
 */
package com.rallabex.sdwapp.sdw;

import static com.rallabex.sdwapp.AppHarness.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.UpdateRecord;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.sdw.activity.PdtUpdateActivity;
import com.rallabex.sdwapp.sdw.activity.StockActivity;
import com.rallabex.sdwapp.sdw.net.impl.pdt.PdtUpdate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stock lookup and the product data download, with the device authorisation in front of it. */
@RunWith(RobolectricTestRunner.class)
public class StockAndPdtUpdateTest {

    /**
     * Its portal's database is what harness.sql alters before each test acts.
     */
    @Rule
    public AppHarness harness = new AppHarness();

    /**
     * An alias number present in the seeded data; the stock and download tests look it up by this
     * number.
     */
    private static final String ALIAS = "6901000000011";

    /** Taps the main screen's cell with the given title; returns the screen it opens. */
    static Activity open(Activity main, int title) {
        // Cells are found by their displayed title, so the title string resource must match the
        // main screen's text.
        return AppHarness.cell(main, main.getString(title));
    }

    /** The product download's screen once it shows the count of changed products. */
    private static Activity pdtScreen(Activity main) {
        Activity screen = open(main, R.string.main_pdt_value);
        // Polls until update_info holds text, meaning the count of changed products has arrived.
        AppHarness.waitFor(() -> ((TextView) screen.findViewById(R.id.update_info)).getText().length() > 0);
        return screen;
    }

    @Test
    public void stockLookupPagesThroughAllRowsAndAnUnknownBarcodeEmptiesTheList() throws Exception {
        // 151 stock rows of one alias: two pages of the server's 100
        harness.sql("INSERT INTO fa_storage SELECT 100 + x, 1, 1, 1, x FROM SYSTEM_RANGE(1, 149)");
        // The 149 inserted rows plus the two already seeded for the alias make the 151 expected
        // below.
        Activity stock = open(AppHarness.login("plain@example.com", "plain123"), R.string.main_storage_value);
        assertTrue(stock instanceof StockActivity);
        TextView alias = stock.findViewById(R.id.item_alias_et);
        TextView title = stock.findViewById(R.id.stock_title);
        ListView list = stock.findViewById(R.id.item_listView);

        AppHarness.enter(stock, R.id.item_alias_et, ALIAS);
        // The lookup clears the input when it is done, so an empty field signals that the reply
        // has been handled.
        AppHarness.waitFor(() -> alias.getText().length() == 0);
        assertEquals(ALIAS, title.getText().toString());
        // All 151 rows are listed although the server pages by 100, so both pages were fetched.
        assertEquals(151, list.getAdapter().getCount());

        AppHarness.enter(stock, R.id.item_alias_et, "NO-SUCH-CODE");
        AppHarness.waitFor(() -> alias.getText().length() == 0);
        // An unknown code clears both the title and the list rather than keeping the previous
        // result.
        assertEquals("", title.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void productDownloadIsRefusedByTheDeviceAuthorisation() {
        Activity screen = pdtScreen(AppHarness.login("plain@example.com", "plain123"));
        assertTrue(screen instanceof PdtUpdateActivity);
        // The seeded data has 6 changed products.
        assertEquals("6", ((TextView) screen.findViewById(R.id.update_info)).getText().toString());

        // Cleared so that the awaited toast is the one raised by this click.
        ShadowToast.reset();
        screen.findViewById(R.id.update_btn).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请联系相关人员,对你的设备授权!", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is stored: no aliases and no UpdateRecord.
        assertEquals(0, db().getPdtAliasDao().count());
        assertEquals(0, db().getUpdateRecordDao().count());
    }

    @Test
    public void behindTheCheckTheIncrementalUpdateStoresThePagesInPdtAlias() throws Exception {
        // 250 more changed aliases: three pages of Query (changed before the window's second-truncated upper bound)
        harness.sql("INSERT INTO m_product_alias (id, no, m_product_id, m_attributesetinstance_id, modifieddate) "
                + "SELECT 100 + x, 'N' || x, 1, 1, TIMESTAMP '2024-01-04 08:00:00' FROM SYSTEM_RANGE(1, 250)");
        // The 250 inserted aliases plus the 6 seeded ones give the 256 expected, which is three
        // pages of 100.
        AppHarness.login("plain@example.com", "plain123");
        // A successful incremental download leaves exactly one UpdateRecord.
        AppHarness.downloadAliases();
        assertEquals(256, db().getPdtAliasDao().count());
        assertEquals(1, db().getUpdateRecordDao().count());
        PdtAlias alias = db().getPdtAliasDao().queryBuilder().where(PdtAliasDao.Properties.No.eq(ALIAS)).unique();
        assertEquals("TX001", alias.getPdtname());
        assertEquals("S", alias.getSize_value());

        // the alias changed on the server after the last download (dated 2024-01-05): downloaded
        // again, its one local row carries the new name
        UpdateRecord last = db().getUpdateRecordDao().loadAll().get(0);
        // Moving the record's date back sets where the next incremental window starts, so the
        // alias whose modifieddate is set later falls inside it and is fetched again.
        last.setCdate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-01-05"));
        db().getUpdateRecordDao().update(last);
        harness.sql("UPDATE m_product SET name = 'TX001B' WHERE id = 1");
        harness.sql("UPDATE m_product_alias SET modifieddate = TIMESTAMP '2024-01-06 08:00:00' WHERE id = 1");
        AppHarness.downloadAliases();
        // The count stays 256: the changed alias replaces its one local row instead of adding a
        // second.
        assertEquals(256, db().getPdtAliasDao().count());
        alias = db().getPdtAliasDao().queryBuilder().where(PdtAliasDao.Properties.No.eq(ALIAS)).unique();
        assertEquals("TX001B", alias.getPdtname());
    }

    @Test
    public void behindTheCheckTheFullPackageIsBuiltDownloadedUnpackedAndStored() throws Exception {
        Activity screen = pdtScreen(AppHarness.login("plain@example.com", "plain123"));
        screen.findViewById(R.id.updateall_btn).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);

        // the update the screen prepared, driven on from the point after the (refused) check
        Field prepared = PdtUpdateActivity.class.getDeclaredField("pdtupdate");
        prepared.setAccessible(true);
        PdtUpdate update = (PdtUpdate) prepared.get(screen);
        update.setAll(true);
        Method start = PdtUpdate.class.getDeclaredMethod("start");
        start.setAccessible(true);
        ShadowToast.reset();
        start.invoke(update);
        // Waits for the success text itself, not just any toast, since earlier toasts may still be
        // pending.
        AppHarness.waitFor(() -> "条码更新成功!".equals(ShadowToast.getTextOfLatestToast()));
        // the active aliases of the package (OLD0001 is inactive)
        assertEquals(5, db().getPdtAliasDao().count());
        // The full download also records exactly one UpdateRecord.
        assertEquals(1, db().getUpdateRecordDao().count());
        PdtAlias alias = db().getPdtAliasDao().queryBuilder().where(PdtAliasDao.Properties.No.eq("6901000000035")).unique();
        assertEquals("JK001", alias.getPdtname());
    }

    @Test
    public void behindTheCheckAPageTheServerFailsStopsTheUpdateUnrecorded() throws Exception {
        // Renaming pricelist makes the server's product query fail on that column, which is the
        // error the app must surface.
        harness.sql("ALTER TABLE m_product ALTER COLUMN pricelist RENAME TO price_x");
        Activity screen = pdtScreen(AppHarness.login("plain@example.com", "plain123"));
        screen.findViewById(R.id.update_btn).performClick();
        // The click leaves its update in AppCache under "pdt_update_handle"; it is taken before
        // the refusal arrives.
        PdtUpdate update = (PdtUpdate) AppCache.get("pdt_update_handle");
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        ShadowToast.reset();
        // Running it through a NetManager for PDT_UPDATE sends the page request without the
        // authorisation check.
        new NetManager(NetEnum.PDT_UPDATE).run(update);
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("column selection error:M_PRODUCT_ID;PRICELIST", ShadowToast.getTextOfLatestToast());
        // The failed page leaves no aliases and no UpdateRecord, so a later download starts from
        // the same point.
        assertEquals(0, db().getPdtAliasDao().count());
        assertEquals(0, db().getUpdateRecordDao().count());
    }
}
