/*
 * Stand-in for MigrationHelper of the GreenDaoUpgradeHelper library (com.github.yuweiguocn), which
 * no package registry serves. It keeps the library's class and the one method MyOpenHelper calls,
 * and migrates as the library does: each listed table is copied to a temporary table, all listed
 * tables are dropped and created anew from their DAOs, then the columns that both the old and the
 * new table have are copied back.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        // tables of the old file that got a temporary copy; a table the old file lacks has none
        List<DaoConfig> copied = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + "_TEMP";
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            try {
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                copied.add(config);
            } catch (SQLException e) {
                Log.w(TAG, "no copy of " + config.tablename, e);
            }
        }
        callStatic(db, daoClasses, "dropTable", true);
        callStatic(db, daoClasses, "createTable", false);
        for (DaoConfig config : copied) {
            String temp = config.tablename + "_TEMP";
            List<String> columns = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM \"" + temp + "\" LIMIT 0", null);
            try {
                columns.addAll(Arrays.asList(cursor.getColumnNames()));
            } finally {
                cursor.close();
            }
            columns.retainAll(Arrays.asList(config.allColumns));
            if (!columns.isEmpty()) {
                String names = "\"" + TextUtils.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + names + ") SELECT " + names
                        + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void callStatic(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses, String method,
                                   boolean flag) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(method + " of " + daoClass.getName(), e);
            }
        }
    }
}
