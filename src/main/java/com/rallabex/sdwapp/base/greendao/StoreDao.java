/*
 * Maps Store objects to the STORE table by filling in the hooks of greenDAO's AbstractDao, which
 * runs inserts, loads and updates and calls back into these methods. createTable and dropTable
 * issue the schema SQL, bindValues copies an entity's fields into a prepared statement, and
 * readKey and the readEntity methods turn a cursor row back into a key or a Store. Every method
 * relies on one column order: Property ordinal n, the n-th column in createTable, bind index n + 1
 * and cursor column offset + n all name the same field. A new or moved column therefore has to be
 * changed in each of these places together.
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
 * DAO for table "STORE".
*/
public class StoreDao extends AbstractDao<Store, Long> {

    public static final String TABLENAME = "STORE";

    /**
     * Properties of entity Store.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Only
         * Id is flagged as the key, and its column is _id rather than an upper-case field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property C_customer_id = new Property(5, Long.class, "c_customer_id", false, "C_CUSTOMER_ID");
        public final static Property C_customerup_id = new Property(6, Long.class, "c_customerup_id", false, "C_CUSTOMERUP_ID");
    }


    public StoreDao(DaoConfig config) {
        super(config);
    }
    
    public StoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL valid: true yields CREATE TABLE IF NOT EXISTS "STORE"
        // (...), which does nothing when the table exists, while false makes a second call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PID\" INTEGER," + // 1: pid
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"C_CUSTOMER_ID\" INTEGER," + // 5: c_customer_id
                "\"C_CUSTOMERUP_ID\" INTEGER);"); // 6: c_customerup_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Store entity) {
        // The base class may reuse one statement for many rows, so old values are cleared first.
        // Any field skipped below as null is then written as NULL instead of the previous row's
        // value.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a null id lets SQLite choose the row id on insert.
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
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Long c_customer_id = entity.getC_customer_id();
        if (c_customer_id != null) {
            stmt.bindLong(6, c_customer_id);
        }
 
        Long c_customerup_id = entity.getC_customerup_id();
        if (c_customerup_id != null) {
            stmt.bindLong(7, c_customerup_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Store entity) {
        // This overload repeats the DatabaseStatement one for Android's SQLiteStatement; a change
        // to one must be made to the other.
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
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        Long c_customer_id = entity.getC_customer_id();
        if (c_customer_id != null) {
            stmt.bindLong(6, c_customer_id);
        }
 
        Long c_customerup_id = entity.getC_customerup_id();
        if (c_customerup_id != null) {
            stmt.bindLong(7, c_customerup_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain select. With two
        // other columns first it would be 2, and the key would be read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Store readEntity(Cursor cursor, int offset) {
        // Each read is guarded by isNull because getLong can give 0 for a NULL column, which would
        // turn a missing pid or customer id into a real-looking 0.
        Store entity = new Store( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // c_customer_id
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // c_customerup_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Store entity, int offset) {
        // Overwrites every field of the given instance, nulls included, using the same offsets as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setC_customer_id(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setC_customerup_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Store entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so holds the SQLite row id. Copying it back means an
        // entity inserted with a null id as the first row of an empty table afterwards has id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Store entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Store entity) {
        // Unlike getKey, this reads the id directly, so it needs a non-null entity; false means
        // the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
