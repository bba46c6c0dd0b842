/*
 * Maps MInTeusItem to the MIN_TEUS_ITEM table on top of greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, and bindValues writes an entity into a statement. readKey and
 * readEntity turn a cursor row back into an entity, and updateKeyAfterInsert stores the SQLite row
 * id. All of these share one column order: Properties ordinals 0 to 6 are cursor offsets, and
 * statement indexes are the same plus one.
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
 * DAO for table "MIN_TEUS_ITEM".
*/
public class MInTeusItemDao extends AbstractDao<MInTeusItem, Long> {

    public static final String TABLENAME = "MIN_TEUS_ITEM";

    /**
     * Properties of entity MInTeusItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the positions used in bindValues
         * and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Teusno = new Property(1, String.class, "teusno", false, "TEUSNO");
        public final static Property Qty = new Property(2, Integer.class, "qty", false, "QTY");
        public final static Property Qtyin = new Property(3, Integer.class, "qtyin", false, "QTYIN");
        public final static Property Udate = new Property(4, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(5, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Doc_id = new Property(6, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built on first use and then reused; guarded by this DAO's monitor.
     */
    private Query<MInTeusItem> mIn_MInTeusItemListQuery;

    public MInTeusItemDao(DaoConfig config) {
        super(config);
    }
    
    public MInTeusItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the table and both indexes are created only when missing, so the
        // call can repeat safely on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns it when it is left NULL on insert; DOC_ID
        // is the only NOT NULL column, matching the primitive doc_id field.
        db.execSQL("CREATE TABLE " + constraint + "\"MIN_TEUS_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TEUSNO\" TEXT," + // 1: teusno
                "\"QTY\" INTEGER," + // 2: qty
                "\"QTYIN\" INTEGER," + // 3: qtyin
                "\"UDATE\" INTEGER," + // 4: udate
                "\"CDATE\" INTEGER," + // 5: cdate
                "\"DOC_ID\" INTEGER NOT NULL );"); // 6: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_TEUS_ITEM_TEUSNO ON MIN_TEUS_ITEM" +
                " (\"TEUSNO\");");
        // Indexes DOC_ID, the column the doc_id query filters on.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_TEUS_ITEM_DOC_ID ON MIN_TEUS_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIN_TEUS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MInTeusItem entity) {
        // The statement is reused, so clearing matters: a field that is null now is left unbound
        // and binds NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1, so ordinal 0 binds at 1; a null id leaves _id NULL for
            // SQLite to assign.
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
 
        Integer qtyin = entity.getQtyin();
        if (qtyin != null) {
            stmt.bindLong(4, qtyin);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Dates are stored as epoch milliseconds from getTime, and readEntity rebuilds them
            // with new Date(long).
            stmt.bindLong(5, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(6, cdate.getTime());
        }
        // Always bound, with 0 when doc_id was never set.
        stmt.bindLong(7, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MInTeusItem entity) {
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
 
        Integer qtyin = entity.getQtyin();
        if (qtyin != null) {
            stmt.bindLong(4, qtyin);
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
        // A NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MInTeusItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. Each nullable column is checked
        // with isNull first, so NULL becomes null.
        MInTeusItem entity = new MInTeusItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // teusno
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // qty
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qtyin
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // udate
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // cdate
            cursor.getLong(offset + 6) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MInTeusItem entity, int offset) {
        // Overwrites every field of an existing instance, using the same order and null handling
        // as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeusno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQty(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setQtyin(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUdate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setCdate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setDoc_id(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MInTeusItem entity, long rowId) {
        // The SQLite rowId becomes the id, so an entity inserted with a null id has its id set
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MInTeusItem entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MInTeusItem entity) {
        // Unlike getKey, it dereferences the entity without a null check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mIn_MInTeusItemList" to-many relationship of MIn. */
    public List<MInTeusItem> _queryMIn_MInTeusItemList(long doc_id) {
        // Locking the DAO stops two threads from building the shared query at once; only the first
        // call builds it.
        synchronized (this) {
            if (mIn_MInTeusItemListQuery == null) {
                QueryBuilder<MInTeusItem> queryBuilder = queryBuilder();
                // The condition's value is supplied on each call through parameter 0 below.
                queryBuilder.where(Properties.Doc_id.eq(null));
                mIn_MInTeusItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query, so setting the parameter does not
        // disturb other threads that use the shared query.
        Query<MInTeusItem> query = mIn_MInTeusItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        // Returns all rows with this doc_id, and an empty list when there are none.
        return query.list();
    }

}
