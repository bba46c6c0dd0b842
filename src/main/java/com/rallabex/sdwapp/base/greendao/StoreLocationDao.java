/*
 * Maps StoreLocation objects to the STORE_LOCATION table through the hooks that greenDAO's
 * AbstractDao calls while it inserts, loads and updates rows. The schema comes from createTable
 * and dropTable. bindValues moves the twelve fields into statement parameters, and the readEntity
 * methods move them back out of a cursor. Field order is the contract that ties these together:
 * the Property ordinal, the column's place in the CREATE TABLE text, the bind index minus one and
 * the cursor column minus offset are the same number. For instance, cargotype_name is ordinal 11,
 * bind index 12 and cursor column offset + 11.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "STORE_LOCATION".
*/
public class StoreLocationDao extends AbstractDao<StoreLocation, Long> {

    /**
     * This is the same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "STORE_LOCATION";

    /**
     * Properties of entity StoreLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 11 in column order. Id is the only key and maps to _id, and
         * Priority is the one Integer field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Priority = new Property(4, Integer.class, "priority", false, "PRIORITY");
        public final static Property Actlocation = new Property(5, String.class, "actlocation", false, "ACTLOCATION");
        public final static Property Area_pid = new Property(6, Long.class, "area_pid", false, "AREA_PID");
        public final static Property Area_name = new Property(7, String.class, "area_name", false, "AREA_NAME");
        public final static Property Store_pid = new Property(8, Long.class, "store_pid", false, "STORE_PID");
        public final static Property Store_name = new Property(9, String.class, "store_name", false, "STORE_NAME");
        public final static Property Cargotype_pid = new Property(10, Long.class, "cargotype_pid", false, "CARGOTYPE_PID");
        public final static Property Cargotype_name = new Property(11, String.class, "cargotype_name", false, "CARGOTYPE_NAME");
    }


    public StoreLocationDao(DaoConfig config) {
        super(config);
    }
    
    public StoreLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This yields "IF NOT EXISTS " with its trailing space, or nothing. Repeating the call
        // succeeds only when ifNotExists is true; with false, SQLite reports that the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE_LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PID\" INTEGER," + // 1: pid
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"PRIORITY\" INTEGER," + // 4: priority
                "\"ACTLOCATION\" TEXT," + // 5: actlocation
                "\"AREA_PID\" INTEGER," + // 6: area_pid
                "\"AREA_NAME\" TEXT," + // 7: area_name
                "\"STORE_PID\" INTEGER," + // 8: store_pid
                "\"STORE_NAME\" TEXT," + // 9: store_name
                "\"CARGOTYPE_PID\" INTEGER," + // 10: cargotype_pid
                "\"CARGOTYPE_NAME\" TEXT);"); // 11: cargotype_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE_LOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoreLocation entity) {
        // Bindings from the previous entity are cleared because the statement may be reused. Null
        // fields are skipped below and so end up as NULL.
        stmt.clearBindings();
 
        // An unbound id makes SQLite assign the row id when inserting.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            // The Integer is widened to long for bindLong. SQLite keeps it in the INTEGER column,
            // and readEntity narrows it back with getInt.
            stmt.bindLong(5, priority);
        }
 
        String actlocation = entity.getActlocation();
        if (actlocation != null) {
            stmt.bindString(6, actlocation);
        }
 
        Long area_pid = entity.getArea_pid();
        if (area_pid != null) {
            stmt.bindLong(7, area_pid);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(8, area_name);
        }
 
        Long store_pid = entity.getStore_pid();
        if (store_pid != null) {
            stmt.bindLong(9, store_pid);
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(10, store_name);
        }
 
        Long cargotype_pid = entity.getCargotype_pid();
        if (cargotype_pid != null) {
            stmt.bindLong(11, cargotype_pid);
        }
 
        String cargotype_name = entity.getCargotype_name();
        if (cargotype_name != null) {
            stmt.bindString(12, cargotype_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StoreLocation entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, index for index;
        // the two must stay identical when columns are added.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Integer priority = entity.getPriority();
        if (priority != null) {
            stmt.bindLong(5, priority);
        }
 
        String actlocation = entity.getActlocation();
        if (actlocation != null) {
            stmt.bindString(6, actlocation);
        }
 
        Long area_pid = entity.getArea_pid();
        if (area_pid != null) {
            stmt.bindLong(7, area_pid);
        }
 
        String area_name = entity.getArea_name();
        if (area_name != null) {
            stmt.bindString(8, area_name);
        }
 
        Long store_pid = entity.getStore_pid();
        if (store_pid != null) {
            stmt.bindLong(9, store_pid);
        }
 
        String store_name = entity.getStore_name();
        if (store_name != null) {
            stmt.bindString(10, store_name);
        }
 
        Long cargotype_pid = entity.getCargotype_pid();
        if (cargotype_pid != null) {
            stmt.bindLong(11, cargotype_pid);
        }
 
        // The last field, ordinal 11, binds at index 12; a new column would follow at index 13
        // with ordinal 12.
        String cargotype_name = entity.getCargotype_name();
        if (cargotype_name != null) {
            stmt.bindString(12, cargotype_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset, which is nonzero when other
        // columns come before them in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoreLocation readEntity(Cursor cursor, int offset) {
        // isNull guards every read because a NULL column can read as 0 through getLong or getInt,
        // which would turn a missing priority or pid into 0.
        StoreLocation entity = new StoreLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // priority
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // actlocation
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // area_pid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // area_name
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // store_pid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // store_name
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // cargotype_pid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // cargotype_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StoreLocation entity, int offset) {
        // Fills a caller-supplied instance from the same offsets as the method above. It
        // overwrites all twelve fields, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPriority(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setActlocation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArea_pid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setArea_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStore_pid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStore_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCargotype_pid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCargotype_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StoreLocation entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the row id returned by the insert is the key, and writing
        // it into the entity lets later updates and deletes find the row. For example, with rows 1
        // to 6 present, an insert with a null id comes back with 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoreLocation entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoreLocation entity) {
        // This needs a non-null entity, since it calls getId directly. It returns true once an id
        // has been set or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
