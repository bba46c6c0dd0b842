/*
 * Defines the greenDAO schema for a local SQLite database of forty-one entity tables, each handled
 * by its own generated DAO class. The static create and drop methods apply the whole schema in one
 * pass. The open helpers tie that schema to Android's versioned open/upgrade cycle. A DaoMaster is
 * built on an open database and registers every DAO's configuration; sessions are then made from
 * that shared configuration map. The usual order is to open a database through a helper, wrap it
 * in a DaoMaster, then call newSession to get DAO access.
 */
package com.rallabex.sdwapp.base.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper and to the base class; Android compares it with the version stored in
     * the database file. For example, a file stored at 66 opened with 67 makes the helper call
     * onUpgrade(db, 66, 67), while a missing file triggers onCreate.
     */
    public static final int SCHEMA_VERSION = 67;

    /**
     * Delegates to each DAO's own DDL, one table per DAO. With ifNotExists false, a plain CREATE
     * TABLE fails on a table that already exists, so callers pass false only when the database is
     * known to be empty.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UpdateRecordDao.createTable(db, ifNotExists);
        ParamsDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        PdtAliasDao.createTable(db, ifNotExists);
        BoxnoDao.createTable(db, ifNotExists);
        StoreLocationDao.createTable(db, ifNotExists);
        LogsDao.createTable(db, ifNotExists);
        TeusDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        EmpDao.createTable(db, ifNotExists);
        StoreDao.createTable(db, ifNotExists);
        SaleItemDao.createTable(db, ifNotExists);
        SaleDao.createTable(db, ifNotExists);
        AnJianDocItemDao.createTable(db, ifNotExists);
        AnJianDocSLocationItemDao.createTable(db, ifNotExists);
        AnJianDocDao.createTable(db, ifNotExists);
        AnXiangDocItemDao.createTable(db, ifNotExists);
        AnXiangDocSLocationItemDao.createTable(db, ifNotExists);
        AnXiangDocDao.createTable(db, ifNotExists);
        YiKuItemFromDao.createTable(db, ifNotExists);
        YiKuItemToDao.createTable(db, ifNotExists);
        YiKuDao.createTable(db, ifNotExists);
        AnJianDownItemDao.createTable(db, ifNotExists);
        AnJianDownSLocationItemDao.createTable(db, ifNotExists);
        AnJianDownDao.createTable(db, ifNotExists);
        PanDianItemDao.createTable(db, ifNotExists);
        PandianUnionDao.createTable(db, ifNotExists);
        PanDianShelfNoDao.createTable(db, ifNotExists);
        PanDianTeusItemDao.createTable(db, ifNotExists);
        PanDianDao.createTable(db, ifNotExists);
        MInItemDao.createTable(db, ifNotExists);
        MInTeusItemDao.createTable(db, ifNotExists);
        MInDao.createTable(db, ifNotExists);
        MOutItemDao.createTable(db, ifNotExists);
        MOutSlocationDao.createTable(db, ifNotExists);
        MOutSLocationItemDao.createTable(db, ifNotExists);
        MOutTeusItemDao.createTable(db, ifNotExists);
        MOutDao.createTable(db, ifNotExists);
        PickupItemDao.createTable(db, ifNotExists);
        PickupSlocationItemDao.createTable(db, ifNotExists);
        PickupDao.createTable(db, ifNotExists);
    }

    /**
     * Mirrors createAllTables table by table. Passing ifExists true lets the drop succeed even
     * when some tables were never created, such as tables added in a newer schema than the file
     * holds.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        UpdateRecordDao.dropTable(db, ifExists);
        ParamsDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        PdtAliasDao.dropTable(db, ifExists);
        BoxnoDao.dropTable(db, ifExists);
        StoreLocationDao.dropTable(db, ifExists);
        LogsDao.dropTable(db, ifExists);
        TeusDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        EmpDao.dropTable(db, ifExists);
        StoreDao.dropTable(db, ifExists);
        SaleItemDao.dropTable(db, ifExists);
        SaleDao.dropTable(db, ifExists);
        AnJianDocItemDao.dropTable(db, ifExists);
        AnJianDocSLocationItemDao.dropTable(db, ifExists);
        AnJianDocDao.dropTable(db, ifExists);
        AnXiangDocItemDao.dropTable(db, ifExists);
        AnXiangDocSLocationItemDao.dropTable(db, ifExists);
        AnXiangDocDao.dropTable(db, ifExists);
        YiKuItemFromDao.dropTable(db, ifExists);
        YiKuItemToDao.dropTable(db, ifExists);
        YiKuDao.dropTable(db, ifExists);
        AnJianDownItemDao.dropTable(db, ifExists);
        AnJianDownSLocationItemDao.dropTable(db, ifExists);
        AnJianDownDao.dropTable(db, ifExists);
        PanDianItemDao.dropTable(db, ifExists);
        PandianUnionDao.dropTable(db, ifExists);
        PanDianShelfNoDao.dropTable(db, ifExists);
        PanDianTeusItemDao.dropTable(db, ifExists);
        PanDianDao.dropTable(db, ifExists);
        MInItemDao.dropTable(db, ifExists);
        MInTeusItemDao.dropTable(db, ifExists);
        MInDao.dropTable(db, ifExists);
        MOutItemDao.dropTable(db, ifExists);
        MOutSlocationDao.dropTable(db, ifExists);
        MOutSLocationItemDao.dropTable(db, ifExists);
        MOutTeusItemDao.dropTable(db, ifExists);
        MOutDao.dropTable(db, ifExists);
        PickupItemDao.dropTable(db, ifExists);
        PickupSlocationItemDao.dropTable(db, ifExists);
        PickupDao.dropTable(db, ifExists);
    }

    /**
     * Binds SQLiteOpenHelper-style creation to this schema's version. It is abstract, so the
     * subclass decides how onUpgrade treats older files.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs only when the database file has no schema yet, which is why tables are created
         * without the IF NOT EXISTS guard.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, so onCreate or the destructive onUpgrade runs
        // here, before the DaoMaster exists.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Adapts a raw Android SQLiteDatabase to greenDAO's Database interface so the main constructor
     * can be used.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call fills daoConfigMap with that DAO's table and column metadata. A
     * DAO left out here gets no configuration, so sessions made later would not offer it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UpdateRecordDao.class);
        registerDaoClass(ParamsDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(PdtAliasDao.class);
        registerDaoClass(BoxnoDao.class);
        registerDaoClass(StoreLocationDao.class);
        registerDaoClass(LogsDao.class);
        registerDaoClass(TeusDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(EmpDao.class);
        registerDaoClass(StoreDao.class);
        registerDaoClass(SaleItemDao.class);
        registerDaoClass(SaleDao.class);
        registerDaoClass(AnJianDocItemDao.class);
        registerDaoClass(AnJianDocSLocationItemDao.class);
        registerDaoClass(AnJianDocDao.class);
        registerDaoClass(AnXiangDocItemDao.class);
        registerDaoClass(AnXiangDocSLocationItemDao.class);
        registerDaoClass(AnXiangDocDao.class);
        registerDaoClass(YiKuItemFromDao.class);
        registerDaoClass(YiKuItemToDao.class);
        registerDaoClass(YiKuDao.class);
        registerDaoClass(AnJianDownItemDao.class);
        registerDaoClass(AnJianDownSLocationItemDao.class);
        registerDaoClass(AnJianDownDao.class);
        registerDaoClass(PanDianItemDao.class);
        registerDaoClass(PandianUnionDao.class);
        registerDaoClass(PanDianShelfNoDao.class);
        registerDaoClass(PanDianTeusItemDao.class);
        registerDaoClass(PanDianDao.class);
        registerDaoClass(MInItemDao.class);
        registerDaoClass(MInTeusItemDao.class);
        registerDaoClass(MInDao.class);
        registerDaoClass(MOutItemDao.class);
        registerDaoClass(MOutSlocationDao.class);
        registerDaoClass(MOutSLocationItemDao.class);
        registerDaoClass(MOutTeusItemDao.class);
        registerDaoClass(MOutDao.class);
        registerDaoClass(PickupItemDao.class);
        registerDaoClass(PickupSlocationItemDao.class);
        registerDaoClass(PickupDao.class);
    }

    /**
     * Uses Session identity scope, so within one session, loading the same row twice through a DAO
     * returns the same cached entity object.
     */
    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers choose the identity scope, for example None to skip entity caching; the DAO
     * configurations are still the ones registered in the constructor.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables and recreates them on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Ignores both version numbers, so every upgrade, whatever its size, deletes all stored
         * rows. Dropping before onCreate matters because onCreate creates tables without IF NOT
         * EXISTS and would fail on tables that still exist.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
