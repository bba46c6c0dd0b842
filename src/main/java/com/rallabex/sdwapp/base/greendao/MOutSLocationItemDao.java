/*
 * Maps MOutSLocationItem objects to rows of the MOUT_SLOCATION_ITEM table for the greenDAO base
 * class, which drives reads and writes through these overrides. Properties, the CREATE TABLE
 * column list, the bind indexes and the cursor offsets all share one column order, id through
 * doc_id. So the bind index is the ordinal plus one, and the cursor index is the offset plus the
 * ordinal. Rows for one parent are fetched by doc_id through a single cached query that is built
 * once and shared by all callers.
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
 * DAO for table "MOUT_SLOCATION_ITEM".
 */
public class MOutSLocationItemDao extends AbstractDao<MOutSLocationItem, Long> {

    public static final String TABLENAME = "MOUT_SLOCATION_ITEM";

    /**
     * Properties of entity MOutSLocationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must match the column's place in
         * createTable, its bind index minus one and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Slocation = new Property(1, String.class, "slocation", false, "SLOCATION");
        public final static Property Aliasno = new Property(2, String.class, "aliasno", false, "ALIASNO");
        public final static Property Alias_portalid = new Property(3, Long.class, "alias_portalid", false, "ALIAS_PORTALID");
        public final static Property Qty = new Property(4, Integer.class, "qty", false, "QTY");
        public final static Property Createtime = new Property(5, java.util.Date.class, "createtime", false, "CREATETIME");
        /**
         * Declared with the primitive long type, so doc_id can never be null, which matches the
         * NOT NULL column.
         */
        public final static Property Doc_id = new Property(6, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built lazily on first use and then shared; this DAO's monitor guards its creation.
     */
    private Query<MOutSLocationItem> mOut_MOutSLocationItemListQuery;

    public MOutSLocationItemDao(DaoConfig config) {
        super(config);
    }
    
    public MOutSLocationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index statements too, so calling with true on an
        // existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOUT_SLOCATION_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLOCATION\" TEXT," + // 1: slocation
                "\"ALIASNO\" TEXT," + // 2: aliasno
                "\"ALIAS_PORTALID\" INTEGER," + // 3: alias_portalid
                "\"QTY\" INTEGER," + // 4: qty
                "\"CREATETIME\" INTEGER," + // 5: createtime
                "\"DOC_ID\" INTEGER NOT NULL );"); // 6: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_SLOCATION_ITEM_SLOCATION ON MOUT_SLOCATION_ITEM" +
                " (\"SLOCATION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_SLOCATION_ITEM_ALIASNO ON MOUT_SLOCATION_ITEM" +
                " (\"ALIASNO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_SLOCATION_ITEM_ALIAS_PORTALID ON MOUT_SLOCATION_ITEM" +
                " (\"ALIAS_PORTALID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_SLOCATION_ITEM_DOC_ID ON MOUT_SLOCATION_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOUT_SLOCATION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MOutSLocationItem entity) {
        // Prepared statements are reused across entities, so clearing first makes each null field
        // below bind as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so SQLite assigns the next rowid for this INTEGER PRIMARY
        // KEY column; updateKeyAfterInsert then copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(4, alias_portalid);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            // The Integer widens to long here; readEntity narrows it back with getInt.
            stmt.bindLong(5, qty);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            // Dates are stored as epoch milliseconds: a Date whose getTime() is 1500 is written as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(6, createtime.getTime());
        }
        // Bound unconditionally because doc_id is a primitive and the column is NOT NULL.
        stmt.bindLong(7, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MOutSLocationItem entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; a
        // change to one must be mirrored in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(4, alias_portalid);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(5, qty);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(6, createtime.getTime());
        }
        stmt.bindLong(7, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MOutSLocationItem readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and tests each nullable column with isNull first, so SQL NULL
        // becomes a Java null rather than 0; with offset 2, doc_id comes from column 8.
        MOutSLocationItem entity = new MOutSLocationItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // slocation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aliasno
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // alias_portalid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // qty
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // createtime
            cursor.getLong(offset + 6) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MOutSLocationItem entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAliasno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlias_portalid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreatetime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setDoc_id(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MOutSLocationItem entity, long rowId) {
        // Writes the rowid chosen by SQLite back into the entity so later updates and deletes by
        // key find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MOutSLocationItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MOutSLocationItem entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mOut_MOutSLocationItemList" to-many relationship of MOut. */
    public List<MOutSLocationItem> _queryMOut_MOutSLocationItemList(long doc_id) {
        // The lock covers only the building of the shared query, so two threads cannot both build
        // it.
        synchronized (this) {
            if (mOut_MOutSLocationItemListQuery == null) {
                QueryBuilder<MOutSLocationItem> queryBuilder = queryBuilder();
                // eq(null) creates placeholder parameter 0; setParameter below supplies its value
                // on each call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                mOut_MOutSLocationItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter does not disturb calls on other threads.
        Query<MOutSLocationItem> query = mOut_MOutSLocationItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
