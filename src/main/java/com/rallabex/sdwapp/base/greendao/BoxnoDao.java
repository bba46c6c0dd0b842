/*
 * Maps Boxno objects to and from the BOXNO table for greenDAO's AbstractDao. Static methods create
 * and drop the table, bindValues fills a statement from an entity, and readKey and readEntity turn
 * a cursor row back into a key or an object. Columns are matched by position, _id then NO, in the
 * Properties ordinals, the CREATE TABLE text and every cursor read.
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
 * DAO for table "BOXNO".
*/
public class BoxnoDao extends AbstractDao<Boxno, Long> {

    public static final String TABLENAME = "BOXNO";

    /**
     * Properties of entity Boxno.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, and it is stored in the column _id rather
         * than in a column named after the field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property No = new Property(1, String.class, "no", false, "NO");
    }


    public BoxnoDao(DaoConfig config) {
        super(config);
    }
    
    public BoxnoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOXNO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NO\" TEXT);"); // 1: no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOXNO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Boxno entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // stored as NULL rather than keeping a value bound earlier to this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id bound as NULL, so on insert SQLite picks a new rowid for this
        // INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Boxno entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Boxno readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column; with offset 3, id is read from column 3
        // and no from column 4.
        Boxno entity = new Boxno( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // no
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Boxno entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Boxno entity, long rowId) {
        // SQLite's rowid is the _id, since an INTEGER PRIMARY KEY column aliases the rowid;
        // writing it back gives a Boxno inserted with a null id its new key, for example rowId 7
        // sets id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Boxno entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Boxno entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
