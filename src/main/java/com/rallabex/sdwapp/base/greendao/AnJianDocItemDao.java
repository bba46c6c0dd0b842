/*
 * Maps AnJianDocItem objects to the AN_JIAN_DOC_ITEM SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and the two bindValues overloads copy an entity's
 * fields into statements. readEntity and readKey turn cursor rows back into objects. Each column's
 * position is fixed by the Properties ordinals, so the CREATE TABLE column order, the bind indexes
 * (ordinal plus one) and the cursor offsets must change together. A cached query loads all rows
 * that share one doc_id.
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
 * DAO for table "AN_JIAN_DOC_ITEM".
*/
public class AnJianDocItemDao extends AbstractDao<AnJianDocItem, Long> {

    public static final String TABLENAME = "AN_JIAN_DOC_ITEM";

    /**
     * Properties of entity AnJianDocItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset that readKey reads and bind index 1. A null id lets
         * SQLite assign the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Storelocation = new Property(1, String.class, "storelocation", false, "STORELOCATION");
        public final static Property Aliasno = new Property(2, String.class, "aliasno", false, "ALIASNO");
        public final static Property Qty = new Property(3, Integer.class, "qty", false, "QTY");
        /**
         * Dates are kept as an INTEGER count of epoch milliseconds.
         */
        public final static Property Createtime = new Property(4, Date.class, "createtime", false, "CREATETIME");
        /**
         * Declared as a primitive long, so DOC_ID is never null and is bound on every write.
         */
        public final static Property Doc_id = new Property(5, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built on the first call to _queryAnJianDoc_AnJianDocItemList and reused afterwards; creation
     * is guarded by synchronized(this).
     */
    private Query<AnJianDocItem> anJianDoc_AnJianDocItemListQuery;

    public AnJianDocItemDao(DaoConfig config) {
        super(config);
    }
    
    public AnJianDocItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on every index, so calling with true on an
        // existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AN_JIAN_DOC_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STORELOCATION\" TEXT," + // 1: storelocation
                "\"ALIASNO\" TEXT," + // 2: aliasno
                "\"QTY\" INTEGER," + // 3: qty
                "\"CREATETIME\" INTEGER," + // 4: createtime
                "\"DOC_ID\" INTEGER NOT NULL );"); // 5: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_JIAN_DOC_ITEM_STORELOCATION ON AN_JIAN_DOC_ITEM" +
                " (\"STORELOCATION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_JIAN_DOC_ITEM_ALIASNO ON AN_JIAN_DOC_ITEM" +
                " (\"ALIASNO\");");
        // This index serves the per-document query at the end of this class.
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_JIAN_DOC_ITEM_DOC_ID ON AN_JIAN_DOC_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AN_JIAN_DOC_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnJianDocItem entity) {
        // Statements are reused, so clearing first makes a null field become NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so an insert gets a new row id that updateKeyAfterInsert
            // copies back.
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        Date createtime = entity.getCreatetime();
        if (createtime != null) {
            // For example, a Date 1000 ms after the epoch is written as 1000 and rebuilt by
            // readEntity as new Date(1000).
            stmt.bindLong(5, createtime.getTime());
        }
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnJianDocItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(5, createtime.getTime());
        }
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so rows that carry
        // other columns before it still read correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnJianDocItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, because getLong or getInt on NULL
        // returns 0, not null.
        AnJianDocItem entity = new AnJianDocItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storelocation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aliasno
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qty
            cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // createtime
            cursor.getLong(offset + 5) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnJianDocItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStorelocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAliasno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreatetime(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setDoc_id(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnJianDocItem entity, long rowId) {
        // The row id SQLite reports becomes the entity's id. For example, an item stored as row 12
        // then returns 12 from getId(), so later updates and deletes can find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnJianDocItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnJianDocItem entity) {
        // An entity counts as having a key only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "anJianDocItemList" to-many relationship of AnJianDoc. */
    public List<AnJianDocItem> _queryAnJianDoc_AnJianDocItemList(long doc_id) {
        synchronized (this) {
            if (anJianDoc_AnJianDocItemListQuery == null) {
                QueryBuilder<AnJianDocItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real doc_id is set on each call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                anJianDoc_AnJianDocItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setParameter here does not
        // disturb callers on other threads.
        Query<AnJianDocItem> query = anJianDoc_AnJianDocItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        // Returns every row whose DOC_ID equals doc_id, or an empty list when none match.
        return query.list();
    }

}
