/*
 * Maps PickupSlocationItem entities to rows of the PICKUP_SLOCATION_ITEM SQLite table for
 * greenDAO. createTable and dropTable manage the schema. bindValues writes entity fields into a
 * statement, and readKey and readEntity read them back from a cursor at an offset, so the
 * Properties ordinals, the CREATE TABLE column order, the bind indexes (ordinal + 1) and the
 * cursor offsets (offset + ordinal) must stay aligned. After an insert, updateKeyAfterInsert
 * copies the new row id onto the entity. A query built once and cached returns every item with a
 * given DOC_ID, which resolves a to-many relation.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PICKUP_SLOCATION_ITEM".
*/
public class PickupSlocationItemDao extends AbstractDao<PickupSlocationItem, Long> {

    public static final String TABLENAME = "PICKUP_SLOCATION_ITEM";

    /**
     * Properties of entity PickupSlocationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position in the table, and the fourth marks the
         * primary key, so only Id, mapped to "_id", is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Slocation = new Property(1, String.class, "slocation", false, "SLOCATION");
        public final static Property SlocationPid = new Property(2, Long.class, "slocationPid", false, "SLOCATION_PID");
        public final static Property Qty = new Property(3, Integer.class, "qty", false, "QTY");
        public final static Property Qtyscan = new Property(4, Integer.class, "qtyscan", false, "QTYSCAN");
        public final static Property DocPid = new Property(5, Long.class, "docPid", false, "DOC_PID");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Udate = new Property(7, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(8, java.util.Date.class, "cdate", false, "CDATE");
        /**
         * DocId alone uses primitive long, so it can never be null; this matches the NOT NULL
         * column and the unconditional bind and read of index 9.
         */
        public final static Property DocId = new Property(9, long.class, "docId", false, "DOC_ID");
    }

    /**
     * Built on the first call of _queryPickup_PickupSlocationItemList and reused afterwards;
     * access is guarded by synchronized (this).
     */
    private Query<PickupSlocationItem> pickup_PickupSlocationItemListQuery;

    public PickupSlocationItemDao(DaoConfig config) {
        super(config);
    }
    
    public PickupSlocationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true both statements start "CREATE TABLE IF NOT EXISTS" and "CREATE
        // INDEX IF NOT EXISTS", so running them again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads use cursor positions
        // rather than names; DOC_ID gets an index because the relation query filters on it.
        db.execSQL("CREATE TABLE " + constraint + "\"PICKUP_SLOCATION_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLOCATION\" TEXT," + // 1: slocation
                "\"SLOCATION_PID\" INTEGER," + // 2: slocationPid
                "\"QTY\" INTEGER," + // 3: qty
                "\"QTYSCAN\" INTEGER," + // 4: qtyscan
                "\"DOC_PID\" INTEGER," + // 5: docPid
                "\"STATUS\" INTEGER," + // 6: status
                "\"UDATE\" INTEGER," + // 7: udate
                "\"CDATE\" INTEGER," + // 8: cdate
                "\"DOC_ID\" INTEGER NOT NULL );"); // 9: docId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_SLOCATION_ITEM_DOC_ID" +
                " ON PICKUP_SLOCATION_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICKUP_SLOCATION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PickupSlocationItem entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into
        // NULL; without it a reused statement would keep the previous entity's values at those
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so ordinal 0 binds at index 1; a null id leaves _id
            // as NULL, letting SQLite assign the INTEGER PRIMARY KEY on insert.
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
 
        Long slocationPid = entity.getSlocationPid();
        if (slocationPid != null) {
            stmt.bindLong(3, slocationPid);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        Integer qtyscan = entity.getQtyscan();
        if (qtyscan != null) {
            stmt.bindLong(5, qtyscan);
        }
 
        Long docPid = entity.getDocPid();
        if (docPid != null) {
            stmt.bindLong(6, docPid);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Dates are stored as epoch milliseconds from getTime, and readEntity rebuilds them
            // with new Date(long).
            stmt.bindLong(8, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(9, cdate.getTime());
        }
        // docId is a primitive, so it is always bound; a value of 0 is stored as 0, not NULL.
        stmt.bindLong(10, entity.getDocId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PickupSlocationItem entity) {
        // Same mapping as the DatabaseStatement overload above; a column change must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
 
        Long slocationPid = entity.getSlocationPid();
        if (slocationPid != null) {
            stmt.bindLong(3, slocationPid);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        Integer qtyscan = entity.getQtyscan();
        if (qtyscan != null) {
            stmt.bindLong(5, qtyscan);
        }
 
        Long docPid = entity.getDocPid();
        if (docPid != null) {
            stmt.bindLong(6, docPid);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(8, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(9, cdate.getTime());
        }
        stmt.bindLong(10, entity.getDocId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // All reads are shifted by offset, so with offset 3 the key comes from cursor column 3 and
        // docId from column 12.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PickupSlocationItem readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first so that NULL becomes a null field
        // rather than a number; only docId, declared NOT NULL, is read directly.
        PickupSlocationItem entity = new PickupSlocationItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // slocation
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // slocationPid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qty
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // qtyscan
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // docPid
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // udate
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // cdate
            cursor.getLong(offset + 9) // docId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PickupSlocationItem entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form,
        // overwriting every field, including those set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSlocationPid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setQty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setQtyscan(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDocPid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUdate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCdate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDocId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PickupSlocationItem entity, long rowId) {
        // Gives the entity the SQLite row id produced by the insert, so a later update or delete
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PickupSlocationItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PickupSlocationItem entity) {
        // An entity counts as already stored only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table, not just insert them.
        return true;
    }
    
    /** Internal query to resolve the "pickup_PickupSlocationItemList" to-many relationship. */
    public List<PickupSlocationItem> _queryPickup_PickupSlocationItemList(long docId) {
        // Locking on the DAO stops two threads from both building the query on first use.
        synchronized (this) {
            if (pickup_PickupSlocationItemListQuery == null) {
                QueryBuilder<PickupSlocationItem> queryBuilder = queryBuilder();
                // The condition on DOC_ID becomes parameter 0 of the built query and is given a
                // value on each call below.
                queryBuilder.where(Properties.DocId.eq(null));
                pickup_PickupSlocationItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy of the query, so setting the parameter here
        // does not affect another thread using the shared query at the same time.
        Query<PickupSlocationItem> query = pickup_PickupSlocationItemListQuery.forCurrentThread();
        query.setParameter(0, docId);
        // Returns all items whose DOC_ID equals docId, or an empty list when none match.
        return query.list();
    }

}
