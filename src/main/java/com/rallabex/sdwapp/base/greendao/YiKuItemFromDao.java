/*
 * Maps YiKuItemFrom objects to the YI_KU_ITEM_FROM SQLite table through greenDAO's AbstractDao,
 * which calls the hooks here. bindValues writes an entity's six fields into an insert or update
 * statement, readEntity and readKey turn a cursor row back into an object, and
 * updateKeyAfterInsert stores the row id SQLite returned. The Properties ordinals, the column
 * order in createTable, the bind indices and the cursor offsets all follow one sequence, so a new
 * column must go at the same position in each. _queryYiKu_FromItems lists the rows that share one
 * DOC_ID, using a query built once and kept in a field.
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
 * DAO for table "YI_KU_ITEM_FROM".
*/
public class YiKuItemFromDao extends AbstractDao<YiKuItemFrom, Long> {

    public static final String TABLENAME = "YI_KU_ITEM_FROM";

    /**
     * Properties of entity YiKuItemFrom.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The ordinal is the column's position, used by every bind index and cursor offset below;
         * only Id is marked as the primary key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Slocation = new Property(1, String.class, "slocation", false, "SLOCATION");
        public final static Property Aliasno = new Property(2, String.class, "aliasno", false, "ALIASNO");
        public final static Property Qty = new Property(3, Integer.class, "qty", false, "QTY");
        public final static Property Createtime = new Property(4, Date.class, "createtime", false, "CREATETIME");
        /**
         * Its Java type is primitive long, so the entity can never hold a null doc_id, which
         * matches the NOT NULL column.
         */
        public final static Property Doc_id = new Property(5, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Built lazily on the first call of _queryYiKu_FromItems and reused after that; its creation
     * is guarded by synchronized(this).
     */
    private Query<YiKuItemFrom> yiKu_FromItemsQuery;

    public YiKuItemFromDao(DaoConfig config) {
        super(config);
    }
    
    public YiKuItemFromDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the table and its three indexes are created only when they are
        // absent, so the call does not fail on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid, so a row inserted with no id
        // is given one; CREATETIME is INTEGER because dates are stored as epoch milliseconds.
        db.execSQL("CREATE TABLE " + constraint + "\"YI_KU_ITEM_FROM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLOCATION\" TEXT," + // 1: slocation
                "\"ALIASNO\" TEXT," + // 2: aliasno
                "\"QTY\" INTEGER," + // 3: qty
                "\"CREATETIME\" INTEGER," + // 4: createtime
                "\"DOC_ID\" INTEGER NOT NULL );"); // 5: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_YI_KU_ITEM_FROM_SLOCATION ON YI_KU_ITEM_FROM" +
                " (\"SLOCATION\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_YI_KU_ITEM_FROM_ALIASNO ON YI_KU_ITEM_FROM" +
                " (\"ALIASNO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_YI_KU_ITEM_FROM_DOC_ID ON YI_KU_ITEM_FROM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YI_KU_ITEM_FROM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YiKuItemFrom entity) {
        // Null fields are skipped below and an unbound parameter is NULL, so clearing first stops
        // a reused statement from keeping the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so the column with ordinal n binds at index n+1.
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
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(4, qty);
        }
 
        Date createtime = entity.getCreatetime();
        if (createtime != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(5, createtime.getTime());
        }
        stmt.bindLong(6, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YiKuItemFrom entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's statement type;
        // the two overloads must change together.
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YiKuItemFrom readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull because getLong and getInt return 0 for NULL,
        // which would turn a missing id or qty into 0. With offset 2, id comes from column 2 and
        // doc_id from column 7.
        YiKuItemFrom entity = new YiKuItemFrom(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // slocation
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aliasno
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // qty
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // createtime
            cursor.getLong(offset + 5) // doc_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YiKuItemFrom entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAliasno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQty(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreatetime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setDoc_id(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(YiKuItemFrom entity, long rowId) {
        // rowId is the id of the inserted row, written back so the object now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YiKuItemFrom entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YiKuItemFrom entity) {
        // Unlike getKey, this calls a method on entity, so entity must not be null; a null id
        // means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "yiKu_FromItems" to-many relationship. */
    public List<YiKuItemFrom> _queryYiKu_FromItems(long doc_id) {
        synchronized (this) {
            if (yiKu_FromItemsQuery == null) {
                QueryBuilder<YiKuItemFrom> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder at parameter index 0, which each call fills, so
                // one built query serves every doc_id.
                queryBuilder.where(Properties.Doc_id.eq(null));
                yiKu_FromItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own instance, so setting the parameter here does
        // not disturb another thread using the shared query.
        Query<YiKuItemFrom> query = yiKu_FromItemsQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
