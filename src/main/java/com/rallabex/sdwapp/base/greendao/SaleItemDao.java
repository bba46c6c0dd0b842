/*
 * Maps SaleItem entities to and from SALE_ITEM for the greenDAO base class, using the same layout
 * as SaleDao: Properties ordinal, CREATE TABLE column order, bind index ordinal+1 and cursor
 * offset+ordinal must all line up. It adds a cached query that lists the items whose DOC_ID equals
 * a given value, which serves the saleItemList relationship of Sale. An index on DOC_ID backs that
 * lookup. Unlike SaleDao, it keeps no session reference and has no deep loading.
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
 * DAO for table "SALE_ITEM".
*/
public class SaleItemDao extends AbstractDao<SaleItem, Long> {

    public static final String TABLENAME = "SALE_ITEM";

    /**
     * Properties of entity SaleItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Doc_id is the only non-key property declared NOT NULL, so it is the one field always
         * bound and read without a null check.
         */
        public final static Property Doc_id = new Property(1, long.class, "doc_id", false, "DOC_ID");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Sku = new Property(3, String.class, "sku", false, "SKU");
        public final static Property Sku_pid = new Property(4, Long.class, "sku_pid", false, "SKU_PID");
        public final static Property Sku_name = new Property(5, String.class, "sku_name", false, "SKU_NAME");
        public final static Property Qty = new Property(6, Integer.class, "qty", false, "QTY");
        public final static Property Price = new Property(7, Double.class, "price", false, "PRICE");
        public final static Property Createtime = new Property(8, java.util.Date.class, "createtime", false, "CREATETIME");
        public final static Property Updatetime = new Property(9, java.util.Date.class, "updatetime", false, "UPDATETIME");
    }

    /**
     * Built on the first call to _querySale_SaleItemList and reused on every later call.
     */
    private Query<SaleItem> sale_SaleItemListQuery;

    public SaleItemDao(DaoConfig config) {
        super(config);
    }
    
    public SaleItemDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO does not keep it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements get IF NOT EXISTS, so
        // re-running against an existing schema raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here equals the Properties ordinals, and _id as INTEGER PRIMARY KEY is the
        // SQLite rowid that updateKeyAfterInsert copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"SALE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOC_ID\" INTEGER NOT NULL ," + // 1: doc_id
                "\"TYPE\" INTEGER," + // 2: type
                "\"SKU\" TEXT," + // 3: sku
                "\"SKU_PID\" INTEGER," + // 4: sku_pid
                "\"SKU_NAME\" TEXT," + // 5: sku_name
                "\"QTY\" INTEGER," + // 6: qty
                "\"PRICE\" REAL," + // 7: price
                "\"CREATETIME\" INTEGER," + // 8: createtime
                "\"UPDATETIME\" INTEGER);"); // 9: updatetime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SALE_ITEM_DOC_ID ON SALE_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes the IDX_SALE_ITEM_DOC_ID index built on it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaleItem entity) {
        // The statement is reused, so clearing first makes each skipped null field bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound because doc_id is primitive; a value that was never set is stored as 0.
        stmt.bindLong(2, entity.getDoc_id());
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(4, sku);
        }
 
        Long sku_pid = entity.getSku_pid();
        if (sku_pid != null) {
            stmt.bindLong(5, sku_pid);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(6, sku_name);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(7, qty);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(8, price);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(9, createtime.getTime());
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            // Dates are bound as getTime() milliseconds, and readEntity turns them back into Date
            // objects.
            stmt.bindLong(10, updatetime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaleItem entity) {
        // Performs the same binding as the DatabaseStatement overload, for a plain Android
        // SQLiteStatement; both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDoc_id());
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(4, sku);
        }
 
        Long sku_pid = entity.getSku_pid();
        if (sku_pid != null) {
            stmt.bindLong(5, sku_pid);
        }
 
        String sku_name = entity.getSku_name();
        if (sku_name != null) {
            stmt.bindString(6, sku_name);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(7, qty);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(8, price);
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(9, createtime.getTime());
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(10, updatetime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaleItem readEntity(Cursor cursor, int offset) {
        // Every column except DOC_ID gets an isNull check; DOC_ID is read directly because it is
        // NOT NULL.
        SaleItem entity = new SaleItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // doc_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sku
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sku_pid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sku_name
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // qty
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // price
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // createtime
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // updatetime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaleItem entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null rules as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoc_id(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSku(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSku_pid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSku_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQty(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCreatetime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setUpdatetime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaleItem entity, long rowId) {
        // The insert's rowid is written into the entity, so an entity inserted with a null id has
        // its id set afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaleItem entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaleItem entity) {
        // Expects a non-null entity; a null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true, telling the base class that entities of this type may be modified in
        // place.
        return true;
    }
    
    /** Internal query to resolve the "saleItemList" to-many relationship of Sale. */
    public List<SaleItem> _querySale_SaleItemList(long doc_id) {
        // Synchronizing on the DAO ensures that concurrent first calls build only one query
        // object.
        synchronized (this) {
            if (sale_SaleItemListQuery == null) {
                QueryBuilder<SaleItem> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; the real value is set on each call at
                // parameter index 0.
                queryBuilder.where(Properties.Doc_id.eq(null));
                sale_SaleItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setParameter here
        // cannot change the value another thread is using.
        Query<SaleItem> query = sale_SaleItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        // Runs the query as SELECT ... WHERE DOC_ID = ?; for example, doc_id 7 returns every item
        // whose DOC_ID is 7, or an empty list if there are none.
        return query.list();
    }

}
