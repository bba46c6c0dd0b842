/*
 * Maps UpdateRecord objects to the three-column UPDATE_RECORD table for greenDAO's AbstractDao,
 * which calls these methods as it writes and reads rows. bindValues and readEntity share the
 * column order id, type, cdate, with bind indexes one higher than the Property ordinals and cursor
 * positions. The Date field has no SQL date type behind it. It travels as a long of milliseconds,
 * converted with getTime on the way in and with new Date on the way out.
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
 * DAO for table "UPDATE_RECORD".
*/
public class UpdateRecordDao extends AbstractDao<UpdateRecord, Long> {

    public static final String TABLENAME = "UPDATE_RECORD";

    /**
     * Properties of entity UpdateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Cdate = new Property(2, java.util.Date.class, "cdate", false, "CDATE");
    }


    public UpdateRecordDao(DaoConfig config) {
        super(config);
    }
    
    public UpdateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS "UPDATE_RECORD", which does nothing when the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UPDATE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"CDATE\" INTEGER);"); // 2: cdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UPDATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateRecord entity) {
        // Bindings are cleared first because the statement can be reused; null fields stay unbound
        // and so are written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            // getTime gives milliseconds since the Unix epoch, so a Date one second past the epoch
            // is stored as 1000.
            stmt.bindLong(3, cdate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateRecord entity) {
        // These are the same three bindings for Android's SQLiteStatement; they must be kept in
        // step with the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(3, cdate.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first of this entity's columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UpdateRecord readEntity(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL cdate becomes null rather than a Date at the epoch,
        // and a NULL type becomes null rather than 0.
        UpdateRecord entity = new UpdateRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // cdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UpdateRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // A stored 1000, for example, comes back as a Date one second past the epoch.
        entity.setCdate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UpdateRecord entity, long rowId) {
        // The insert's row id becomes the key, since _id is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UpdateRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpdateRecord entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
