/*
 * Checks the local database as MyOpenHelper opens it. The first test writes a file in the previous
 * schema by hand, marks it one version behind and opens it through the helper, so the upgrade path
 * runs; then it reads the old rows back through the DAOs. The second test builds a fresh file and
 * follows a document's lines and each line's product through the session's relations. Each test
 * uses its own file name, so neither sees the other's rows.
 */
package com.rallabex.sdwapp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rallabex.sdwapp.base.greendao.DaoMaster;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInDao;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.MInItemDao;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.User;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The local database: opened through MyOpenHelper, documents with their lines, rows kept across an upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyOpenHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void upgradeKeepsRowsOfTheOlderSchema() {
        // a file of the previous schema: USER still has a column since dropped and lacks STORE_ID/STORE_NAME,
        // the document tables are as now, the PICKUP tables do not exist yet
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // The old USER table is written by hand because its columns differ from the current DAO's;
        // the document tables below can come from the DAOs as they stand.
        old.execSQL("CREATE TABLE \"USER\" (\"_id\" INTEGER PRIMARY KEY ,\"EMAIL\" TEXT,\"SIGN\" TEXT,"
                + "\"PORTALID\" INTEGER,\"PASSWORD\" TEXT);");
        old.execSQL("INSERT INTO USER (_id, EMAIL, SIGN, PORTALID, PASSWORD) VALUES (?, ?, ?, ?, ?)",
                new Object[]{7, "clerk@shop", "s1gn", 42, "secret"});
        MInDao.createTable(new StandardDatabase(old), false);
        MInItemDao.createTable(new StandardDatabase(old), false);
        old.execSQL("INSERT INTO MIN (_id, DOCNO, STATUS) VALUES (?, ?, ?)", new Object[]{3, "IN-001", 1});
        // Both lines point at document 3 through DOC_ID, so the relation must find two lines after
        // the upgrade.
        old.execSQL("INSERT INTO MIN_ITEM (ALIASNO, QTY, DOC_ID, ALIAS_ID) VALUES (?, ?, ?, ?)",
                new Object[]{"A1", 5, 3, 0});
        old.execSQL("INSERT INTO MIN_ITEM (ALIASNO, QTY, DOC_ID, ALIAS_ID) VALUES (?, ?, ?, ?)",
                new Object[]{"A2", 2, 3, 0});
        // One below the current version, so opening through the helper takes the upgrade path
        // rather than creating the tables anew.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        // Closed here so the helper opens the file itself and sees the older version.
        old.close();

        // getWritableDb opens old.db and upgrades it from SCHEMA_VERSION - 1 before the session is
        // built.
        DaoSession session = new DaoMaster(new MyOpenHelper(context, "old.db", null).getWritableDb()).newSession();

        User user = session.getUserDao().load(7L);
        assertEquals("clerk@shop", user.getEmail());
        assertEquals("s1gn", user.getSign());
        assertEquals(Long.valueOf(42), user.getPortalid());
        // STORE_NAME did not exist in the old table, so the kept row has no value there.
        assertNull(user.getStoreName());
        MIn doc = session.getMInDao().load(3L);
        assertEquals("IN-001", doc.getDocno());
        assertEquals(2, doc.getMInItemList().size());
        assertEquals(Integer.valueOf(5), doc.getMInItemList().get(0).getQty());
        // tables the old file lacked are there after the upgrade
        assertEquals(0, session.getPickupDao().count());
        // The version stored in the file is raised to the current one, so the next open does not
        // upgrade again.
        assertEquals(DaoMaster.SCHEMA_VERSION, ((SQLiteDatabase) session.getDatabase().getRawDatabase()).getVersion());
    }

    @Test
    public void documentLinesResolveThroughTheSession() {
        DaoSession session = new DaoMaster(new MyOpenHelper(context, "new.db", null).getWritableDb()).newSession();
        PdtAlias alias = new PdtAlias();
        alias.setNo("6900001");
        alias.setPdtname("Shirt");
        session.getPdtAliasDao().insert(alias);
        MIn doc = new MIn();
        doc.setDocno("IN-002");
        session.getMInDao().insert(doc);
        for (int qty = 1; qty <= 2; qty++) {
            MInItem item = new MInItem();
            item.setDoc_id(doc.getId());
            item.setAlias_id(alias.getId());
            item.setQty(qty);
            session.getMInItemDao().insert(item);
        }
        // Clearing the session's cache makes the load below read the document and its lines from
        // the file instead of returning the objects inserted above.
        session.clear();

        List<MInItem> lines = session.getMInDao().load(doc.getId()).getMInItemList();
        assertEquals(2, lines.size());
        // The second line (qty 2) reaches its product through ALIAS_ID, which shows the to-one
        // relation resolves as well.
        assertEquals("Shirt", lines.get(1).getPdtAlias().getPdtname());
    }
}
