/*
 * Maps PanDianShelfNo objects to the PAN_DIAN_SHELF_NO SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues pair writes an entity
 * into statement parameters, and readKey and the readEntity pair rebuild entities from cursor
 * columns; all of them follow the column order _id, SHELFNO, DOC_ID. A query built once and then
 * used per thread loads every shelf row that belongs to one doc_id.
 */
package com.rallabex.sdwapp.base.greendao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PAN_DIAN_SHELF_NO".
*/
public class PanDianShelfNoDao extends AbstractDao<PanDianShelfNo, Long> {

    public static final String TABLENAME = "PAN_DIAN_SHELF_NO";

    /**
     * Properties of entity PanDianShelfNo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position relative to the cursor offset. The statement
         * bind index is that number plus one, because SQLite parameters start at 1; for example,
         * SHELFNO has ordinal 1 and is bound at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SHELFNO = new Property(1, String.class, "SHELFNO", false, "SHELFNO");
        public final static Property Doc_id = new Property(2, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * This query is built on first use and then shared, under the lock on this DAO.
     */
    private Query<PanDianShelfNo> panDian_PanDianShelfNoListQuery;

    public PanDianShelfNoDao(DaoConfig config) {
        super(config);
    }
    
    public PanDianShelfNoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, it is the SQLite rowid, so an insert with no id gets
        // one assigned. The DOC_ID index created next serves the per-document lookup.
        db.execSQL("CREATE TABLE " + constraint + "\"PAN_DIAN_SHELF_NO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHELFNO\" TEXT," + // 1: SHELFNO
                "\"DOC_ID\" INTEGER NOT NULL );"); // 2: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_SHELF_NO_DOC_ID ON PAN_DIAN_SHELF_NO" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAN_DIAN_SHELF_NO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PanDianShelfNo entity) {
        // The statement is reused from one entity to the next, so its bindings are cleared first.
        // A null field is then left unbound and is written as SQL NULL, not as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(2, SHELFNO);
        }
        // doc_id is always bound; an entity whose doc_id was never set is stored with 0.
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PanDianShelfNo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(2, SHELFNO);
        }
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at
        // offset+0. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PanDianShelfNo readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order. DOC_ID is read without a null check because the
        // column is NOT NULL.
        PanDianShelfNo entity = new PanDianShelfNo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SHELFNO
            cursor.getLong(offset + 2) // doc_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PanDianShelfNo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSHELFNO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoc_id(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PanDianShelfNo entity, long rowId) {
        // The row id that SQLite assigned is copied into the entity, so later updates or deletes
        // by key reach the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PanDianShelfNo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PanDianShelfNo entity) {
        // Unlike getKey, this method dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "panDianShelfNoList" to-many relationship of PanDian. */
    public List<PanDianShelfNo> _queryPanDian_PanDianShelfNoList(long doc_id) {
        synchronized (this) {
            if (panDian_PanDianShelfNoListQuery == null) {
                QueryBuilder<PanDianShelfNo> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder for parameter 0; each call replaces it with the
                // real doc_id.
                queryBuilder.where(Properties.Doc_id.eq(null));
                panDian_PanDianShelfNoListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance bound to the calling thread, so setting parameter 0
        // does not disturb another thread's use of the query. For doc_id 42 the list holds every
        // row with DOC_ID = 42, or is empty if there are none.
        Query<PanDianShelfNo> query = panDian_PanDianShelfNoListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
