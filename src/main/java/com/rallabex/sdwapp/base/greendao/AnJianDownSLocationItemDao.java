/*
 * Maps AnJianDownSLocationItem objects to the three-column AN_JIAN_DOWN_SLOCATION_ITEM table for
 * greenDAO and answers the AnJianDown to-many lookup by doc_id. The column order is id,
 * STORELOCATION, DOC_ID everywhere: in the Properties ordinals, the DDL, the bind indexes (one
 * higher) and the cursor offsets from the given start. Only DOC_ID is indexed and NOT NULL. id is
 * the SQLite rowid and is written back after an insert.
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
 * DAO for table "AN_JIAN_DOWN_SLOCATION_ITEM".
*/
public class AnJianDownSLocationItemDao extends AbstractDao<AnJianDownSLocationItem, Long> {

    public static final String TABLENAME = "AN_JIAN_DOWN_SLOCATION_ITEM";

    /**
     * Properties of entity AnJianDownSLocationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Storelocation = new Property(1, String.class, "storelocation", false, "STORELOCATION");
        /**
         * Ordinal 2 means cursor column offset + 2 and bind index 3.
         */
        public final static Property Doc_id = new Property(2, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Cached relationship query, created on the first lookup under the DAO's lock.
     */
    private Query<AnJianDownSLocationItem> anJianDown_AnJianDownSLocationItemListQuery;

    public AnJianDownSLocationItemDao(DaoConfig config) {
        super(config);
    }
    
    public AnJianDownSLocationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and its DOC_ID index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AN_JIAN_DOWN_SLOCATION_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STORELOCATION\" TEXT," + // 1: storelocation
                "\"DOC_ID\" INTEGER NOT NULL );"); // 2: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_JIAN_DOWN_SLOCATION_ITEM_DOC_ID ON AN_JIAN_DOWN_SLOCATION_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AN_JIAN_DOWN_SLOCATION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnJianDownSLocationItem entity) {
        // Clearing keeps a null storelocation from reusing the string bound for the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
        // Always bound; a doc_id that was never set is stored as 0.
        stmt.bindLong(3, entity.getDoc_id());
    }

    /**
     * Must match the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AnJianDownSLocationItem entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads three columns from offset; doc_id needs no null check because its column is NOT NULL.
     */
    @Override
    public AnJianDownSLocationItem readEntity(Cursor cursor, int offset) {
        AnJianDownSLocationItem entity = new AnJianDownSLocationItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storelocation
            cursor.getLong(offset + 2) // doc_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnJianDownSLocationItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStorelocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoc_id(cursor.getLong(offset + 2));
     }
    
    /**
     * Writes the rowid back so that later updates and deletes address the inserted row.
     */
    @Override
    protected final Long updateKeyAfterInsert(AnJianDownSLocationItem entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnJianDownSLocationItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(AnJianDownSLocationItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "anJianDownSLocationItemList" to-many relationship of AnJianDown. */
    public List<AnJianDownSLocationItem> _queryAnJianDown_AnJianDownSLocationItemList(long doc_id) {
        synchronized (this) {
            if (anJianDown_AnJianDownSLocationItemListQuery == null) {
                QueryBuilder<AnJianDownSLocationItem> queryBuilder = queryBuilder();
                // Placeholder parameter 0, set to doc_id on each call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                anJianDown_AnJianDownSLocationItemListQuery = queryBuilder.build();
            }
        }
        // Per-thread copy of the cached query, so concurrent callers each set their own doc_id.
        Query<AnJianDownSLocationItem> query = anJianDown_AnJianDownSLocationItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
