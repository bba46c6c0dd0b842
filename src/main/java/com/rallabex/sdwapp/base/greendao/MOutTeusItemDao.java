/*
 * Maps MOutTeusItem objects to the MOUT_TEUS_ITEM table's seven columns: id, teusno, qty, qtyout,
 * udate, cdate and doc_id. That order is shared by Properties, createTable, the statement bind
 * indexes (ordinal plus one) and the cursor offsets, so adding or moving a column means changing
 * all four. The base DAO calls bindValues for writes, updateKeyAfterInsert after inserts and
 * readEntity for reads. Rows of one parent come from a cached doc_id query.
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
 * DAO for table "MOUT_TEUS_ITEM".
 */
public class MOutTeusItemDao extends AbstractDao<MOutTeusItem, Long> {

    public static final String TABLENAME = "MOUT_TEUS_ITEM";

    /**
     * Properties of entity MOutTeusItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Teusno = new Property(1, String.class, "teusno", false, "TEUSNO");
        public final static Property Qty = new Property(2, Integer.class, "qty", false, "QTY");
        public final static Property Qtyout = new Property(3, Integer.class, "qtyout", false, "QTYOUT");
        public final static Property Udate = new Property(4, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(5, java.util.Date.class, "cdate", false, "CDATE");
        /**
         * A primitive long, so doc_id is always present, which suits the NOT NULL column.
         */
        public final static Property Doc_id = new Property(6, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built lazily on the first call and then shared; this DAO's monitor guards its creation.
     */
    private Query<MOutTeusItem> mOut_MOutTeusItemListQuery;

    public MOutTeusItemDao(DaoConfig config) {
        super(config);
    }
    
    public MOutTeusItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to the two index statements as well, so a repeat call with true does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOUT_TEUS_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEUSNO\" TEXT," + // 1: teusno
                "\"QTY\" INTEGER," + // 2: qty
                "\"QTYOUT\" INTEGER," + // 3: qtyout
                "\"UDATE\" INTEGER," + // 4: udate
                "\"CDATE\" INTEGER," + // 5: cdate
                "\"DOC_ID\" INTEGER NOT NULL );"); // 6: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_TEUS_ITEM_TEUSNO ON MOUT_TEUS_ITEM" +
                " (\"TEUSNO\");");
        // Supports the per-parent lookup in _queryMOut_MOutTeusItemList.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_TEUS_ITEM_DOC_ID ON MOUT_TEUS_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOUT_TEUS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MOutTeusItem entity) {
        // The statement is reused, so clearing first makes each skipped null field bind as SQL
        // NULL instead of keeping the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound so SQLite assigns the rowid; updateKeyAfterInsert copies it
        // back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String teusno = entity.getTeusno();
        if (teusno != null) {
            stmt.bindString(2, teusno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            // qty and qtyout are Integers widened to long here and read back with getInt.
            stmt.bindLong(3, qty);
        }
 
        Integer qtyout = entity.getQtyout();
        if (qtyout != null) {
            stmt.bindLong(4, qtyout);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // udate and cdate are stored as epoch milliseconds: a getTime() of 2000 is written as
            // 2000 and restored as new Date(2000).
            stmt.bindLong(5, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(6, cdate.getTime());
        }
        // Always bound, because the field is a primitive and the column is NOT NULL.
        stmt.bindLong(7, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MOutTeusItem entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; the two
        // must stay in step.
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
 
        Integer qtyout = entity.getQtyout();
        if (qtyout != null) {
            stmt.bindLong(4, qtyout);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(5, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(6, cdate.getTime());
        }
        stmt.bindLong(7, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row, so with offset 0 the key is
        // read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MOutTeusItem readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull so SQL NULL becomes a Java null; with offset
        // 1, cdate is read from column 6 and doc_id from column 7.
        MOutTeusItem entity = new MOutTeusItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teusno
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // qty
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qtyout
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // udate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // cdate
            cursor.getLong(offset + 6) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MOutTeusItem entity, int offset) {
        // Overwrites every field of the given instance, using the same offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeusno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQty(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setQtyout(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUdate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setCdate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setDoc_id(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MOutTeusItem entity, long rowId) {
        // Gives the entity the rowid SQLite chose, which later updates or deletes by key need.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MOutTeusItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MOutTeusItem entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mOut_MOutTeusItemList" to-many relationship of MOut. */
    public List<MOutTeusItem> _queryMOut_MOutTeusItemList(long doc_id) {
        // Only the building of the shared query is locked, so it is built once even with
        // concurrent callers.
        synchronized (this) {
            if (mOut_MOutTeusItemListQuery == null) {
                QueryBuilder<MOutTeusItem> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0, which setParameter fills with doc_id on each
                // call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                mOut_MOutTeusItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back the calling thread's own query instance, so concurrent
        // callers can set different doc_id values.
        Query<MOutTeusItem> query = mOut_MOutTeusItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
