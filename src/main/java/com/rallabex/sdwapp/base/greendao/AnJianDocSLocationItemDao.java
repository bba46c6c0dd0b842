/*
 * Maps AnJianDocSLocationItem objects to the three-column AN_JIAN_DOC_SLOCATION_ITEM table in
 * greenDAO's AbstractDao style. The schema methods create and drop the table and its DOC_ID index.
 * bindValues writes entity fields by position, and readEntity reads them back by cursor offset.
 * The Properties ordinals tie the column order, bind indexes (ordinal plus one) and cursor offsets
 * together, so adding a column means updating all three places. A lazily built, cached query
 * returns all rows for one doc_id.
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
 * DAO for table "AN_JIAN_DOC_SLOCATION_ITEM".
*/
public class AnJianDocSLocationItemDao extends AbstractDao<AnJianDocSLocationItem, Long> {

    public static final String TABLENAME = "AN_JIAN_DOC_SLOCATION_ITEM";

    /**
     * Properties of entity AnJianDocSLocationItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Storelocation = new Property(1, String.class, "storelocation", false, "STORELOCATION");
        /**
         * Declared as a primitive long and created NOT NULL, so it is bound on every write and
         * read back without a null check.
         */
        public final static Property Doc_id = new Property(2, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Created once on first use and shared; creation happens inside synchronized(this).
     */
    private Query<AnJianDocSLocationItem> anJianDoc_AnJianDocSLocationItemListQuery;

    public AnJianDocSLocationItemDao(DaoConfig config) {
        super(config);
    }
    
    public AnJianDocSLocationItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS to both the table and the index lets repeated setup run without
        // errors.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AN_JIAN_DOC_SLOCATION_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STORELOCATION\" TEXT," + // 1: storelocation
                "\"DOC_ID\" INTEGER NOT NULL );"); // 2: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_AN_JIAN_DOC_SLOCATION_ITEM_DOC_ID ON AN_JIAN_DOC_SLOCATION_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AN_JIAN_DOC_SLOCATION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnJianDocSLocationItem entity) {
        // Clearing prevents a null storelocation from keeping the string bound for the entity
        // written before it.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When the id is null, nothing is bound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(2, storelocation);
        }
        // Bind index 3 matches ordinal 2 of Doc_id.
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnJianDocSLocationItem entity) {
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
        // Reads the key from the first column of this entity's block in the cursor, starting at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnJianDocSLocationItem readEntity(Cursor cursor, int offset) {
        // For example, with offset 0 and a row (5, NULL, 9), the entity gets id 5, a null
        // storelocation and doc_id 9.
        AnJianDocSLocationItem entity = new AnJianDocSLocationItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storelocation
            cursor.getLong(offset + 2) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnJianDocSLocationItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStorelocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoc_id(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnJianDocSLocationItem entity, long rowId) {
        // Copies the new row id into the entity so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnJianDocSLocationItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AnJianDocSLocationItem entity) {
        // A null id means the entity has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "anJianDocSLocationItemList" to-many relationship of AnJianDoc. */
    public List<AnJianDocSLocationItem> _queryAnJianDoc_AnJianDocSLocationItemList(long doc_id) {
        synchronized (this) {
            if (anJianDoc_AnJianDocSLocationItemListQuery == null) {
                QueryBuilder<AnJianDocSLocationItem> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter that is filled in for each call below.
                queryBuilder.where(Properties.Doc_id.eq(null));
                anJianDoc_AnJianDocSLocationItemListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the cached query, so setParameter does not clash across
        // threads.
        Query<AnJianDocSLocationItem> query = anJianDoc_AnJianDocSLocationItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        // Returns every row with a matching DOC_ID, or an empty list when none exist.
        return query.list();
    }

}
