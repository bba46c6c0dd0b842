/*
 * Maps AnXiangDocItem objects to the AN_XIANG_DOC_ITEM table and back, following the same
 * bind-and-read pattern as the parent document's DAO. The table is created with indexes on store
 * location, box number and DOC_ID. The class adds a cached query that loads every item of one
 * document by its DOC_ID. AnXiangDoc calls that query the first time its item list is read. The
 * query is built once, on first use, and shared by all later calls.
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
 * DAO for table "AN_XIANG_DOC_ITEM".
*/
public class AnXiangDocItemDao extends AbstractDao<AnXiangDocItem, Long> {

    public static final String TABLENAME = "AN_XIANG_DOC_ITEM";

    /**
     * Properties of entity AnXiangDocItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Storelocation = new Property(1, String.class, "storelocation", false, "STORELOCATION");
        public final static Property Boxno = new Property(2, String.class, "boxno", false, "BOXNO");
        public final static Property Qty = new Property(3, Integer.class, "qty", false, "QTY");
        public final static Property Createtime = new Property(4, java.util.Date.class, "createtime", false, "CREATETIME");
        /**
         * Declared with the primitive long type, so DOC_ID is always bound and read without a null
         * check.
         */
        public final static Property Doc_id = new Property(5, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built lazily by _queryAnXiangDoc_AnXiangDocItemList and then reused. Guarded by
     * synchronizing on this DAO.
     */
    private Query<AnXiangDocItem> anXiangDoc_AnXiangDocItemListQuery;

    public AnXiangDocItemDao(DaoConfig config) {
        super(config);
    }
    
    public AnXiangDocItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOC_ID is NOT NULL, so every item row must carry a document id. The primitive doc_id
        // field always supplies one.
        db.execSQL("CREATE TABLE " + constraint + "\"AN_XIANG_DOC_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STORELOCATION\" TEXT," + // 1: storelocation
                "\"BOXNO\" TEXT," + // 2: boxno
                "\"QTY\" INTEGER," + // 3: qty
                "\"CREATETIME\" INTEGER," + // 4: createtime
                "\"DOC_ID\" INTEGER NOT NULL );"); // 5: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_XIANG_DOC_ITEM_STORELOCATION ON AN_XIANG_DOC_ITEM" +
                " (\"STORELOCATION\");");
        // Each index uses the same optional "IF NOT EXISTS" prefix as the table, so createTable
        // can run again without failing on the indexes.
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_XIANG_DOC_ITEM_BOXNO ON AN_XIANG_DOC_ITEM" +
                " (\"BOXNO\");");
        // The relation query filters on DOC_ID, so this index serves loads of a document's items.
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_XIANG_DOC_ITEM_DOC_ID ON AN_XIANG_DOC_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AN_XIANG_DOC_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnXiangDocItem entity) {
        // Cleared first because null fields are skipped, and a value bound for the previous entity
        // would otherwise stay in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
 
        String boxno = entity.getBoxno();
        if (boxno != null) {
            stmt.bindString(3, boxno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            // Stored as epoch milliseconds, the same encoding readEntity turns back into a Date.
            stmt.bindLong(5, createtime.getTime());
        }
        // Bound without a null check because the field is a primitive long. A never-set doc_id is
        // written as 0.
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnXiangDocItem entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
        // must use the same column indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
 
        String boxno = entity.getBoxno();
        if (boxno != null) {
            stmt.bindString(3, boxno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(5, createtime.getTime());
        }
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AnXiangDocItem readEntity(Cursor cursor, int offset) {
        // Columns are read in Property order from offset. Only doc_id, at offset + 5, is read
        // without an isNull check because its column is NOT NULL.
        AnXiangDocItem entity = new AnXiangDocItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storelocation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // boxno
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qty
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // createtime
            cursor.getLong(offset + 5) // doc_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnXiangDocItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStorelocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoxno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreatetime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        // Fills an existing instance in place. doc_id is read straight into the primitive setter.
        entity.setDoc_id(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AnXiangDocItem entity, long rowId) {
        // Copies the SQLite rowid of the new row into the entity's id so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnXiangDocItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnXiangDocItem entity) {
        // The entity must not be null. It reports false until an id is assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "anXiangDocItemList" to-many relationship of AnXiangDoc. */
    public List<AnXiangDocItem> _queryAnXiangDoc_AnXiangDocItemList(long doc_id) {
        // The lock ensures only one thread builds and stores the shared query when two threads
        // call this method at the same time.
        synchronized (this) {
            if (anXiangDoc_AnXiangDocItemListQuery == null) {
                QueryBuilder<AnXiangDocItem> queryBuilder = queryBuilder();
                // eq(null) creates a parameter slot for DOC_ID. The real value is set per call, so
                // one built query serves every document id.
                queryBuilder.where(Properties.Doc_id.eq(null));
                anXiangDoc_AnXiangDocItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns the query instance belonging to the calling thread, so setting
        // the parameter here does not race with other threads using the same shared query.
        Query<AnXiangDocItem> query = anXiangDoc_AnXiangDocItemListQuery.forCurrentThread();
        // Parameter 0 is the single DOC_ID slot. For example, doc_id 42 makes the query return
        // every item whose DOC_ID is 42.
        query.setParameter(0, doc_id);
        // Runs the query. A document with no items gives an empty list.
        return query.list();
    }

}
