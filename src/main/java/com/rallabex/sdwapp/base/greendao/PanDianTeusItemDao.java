/*
 * Maps PanDianTeusItem objects to rows of the PAN_DIAN_TEUS_ITEM table through greenDAO's
 * AbstractDao, with the long id as key. createTable builds the table and indexes on TEUSNO and
 * DOC_ID. The bindValues overloads write an entity's fields into six statement slots, and the
 * readEntity overloads read them back from a cursor, both in the column order fixed by Properties.
 * After an insert, the row id is copied back into the entity. A cached query returns the items
 * whose DOC_ID equals a given value, which resolves the item list of a PanDian.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "PAN_DIAN_TEUS_ITEM".
*/
public class PanDianTeusItemDao extends AbstractDao<PanDianTeusItem, Long> {

    public static final String TABLENAME = "PAN_DIAN_TEUS_ITEM";

    /**
     * Properties of entity PanDianTeusItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column position in createTable and the cursor offset used by
         * readKey and readEntity, so a column must be added or moved in all three places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Teusno = new Property(1, String.class, "teusno", false, "TEUSNO");
        public final static Property Qty = new Property(2, Integer.class, "qty", false, "QTY");
        public final static Property Udate = new Property(3, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(4, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Doc_id = new Property(5, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built on the first relationship lookup and reused after that; it is created under the DAO's
     * own monitor.
     */
    private Query<PanDianTeusItem> panDian_PanDianTeusItemListQuery;

    public PanDianTeusItemDao(DaoConfig config) {
        super(config);
    }
    
    public PanDianTeusItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and both indexes, so with ifNotExists true a repeated
        // call on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PAN_DIAN_TEUS_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEUSNO\" TEXT," + // 1: teusno
                "\"QTY\" INTEGER," + // 2: qty
                "\"UDATE\" INTEGER," + // 3: udate
                "\"CDATE\" INTEGER," + // 4: cdate
                "\"DOC_ID\" INTEGER NOT NULL );"); // 5: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_TEUS_ITEM_TEUSNO ON PAN_DIAN_TEUS_ITEM" +
                " (\"TEUSNO\");");
        // Backs the DOC_ID lookup in _queryPanDian_PanDianTeusItemList.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_TEUS_ITEM_DOC_ID ON PAN_DIAN_TEUS_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAN_DIAN_TEUS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PanDianTeusItem entity) {
        // Statements are reused across entities; clearing first resets every slot to NULL, so a
        // null field here does not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based while ordinals are 0-based, so ordinal n binds at n+1; a null id
            // leaves the key for SQLite to assign on insert.
            stmt.bindLong(1, id);
        }
 
        String teusno = entity.getTeusno();
        if (teusno != null) {
            stmt.bindString(2, teusno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(3, qty);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Dates are stored as epoch milliseconds: a Date 1500 ms after the epoch binds as
            // 1500, and readEntity rebuilds it with new Date(1500).
            stmt.bindLong(4, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(5, cdate.getTime());
        }
        // doc_id is a primitive long, so it is bound every time, matching the NOT NULL column.
        stmt.bindLong(6, entity.getDoc_id());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement; the
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PanDianTeusItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String teusno = entity.getTeusno();
        if (teusno != null) {
            stmt.bindString(2, teusno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(3, qty);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(4, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(5, cdate.getTime());
        }
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PanDianTeusItem readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the id comes from column 3 and
        // doc_id from column 8.
        PanDianTeusItem entity = new PanDianTeusItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teusno
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // qty
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // udate
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // cdate
            cursor.getLong(offset + 5) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PanDianTeusItem entity, int offset) {
        // Overwrites every field of an existing instance instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeusno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQty(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUdate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setCdate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDoc_id(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PanDianTeusItem entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases the SQLite row id, which is why the insert's
        // row id becomes the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PanDianTeusItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PanDianTeusItem entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "panDianTeusItemList" to-many relationship of PanDian. */
    public List<PanDianTeusItem> _queryPanDian_PanDianTeusItemList(long doc_id) {
        synchronized (this) {
            if (panDian_PanDianTeusItemListQuery == null) {
                QueryBuilder<PanDianTeusItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real doc_id is set on each call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                panDian_PanDianTeusItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the shared query, so setting the
        // parameter does not affect a call on another thread; for doc_id 7 the list holds every
        // row with DOC_ID 7, or is empty if there are none.
        Query<PanDianTeusItem> query = panDian_PanDianTeusItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
