/*
 * Maps AnXiangDoc objects to rows of the AN_XIANG_DOC table and back, on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. Both bindValues overloads turn an
 * entity into statement parameters for inserts and updates. The two readEntity methods and readKey
 * turn a cursor row into an entity or its key. Each Date is stored as an INTEGER of epoch
 * milliseconds. When an entity is attached, attachEntity hands it the session, which its lazy item
 * lists and its delete, update and refresh methods rely on.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "AN_XIANG_DOC".
*/
public class AnXiangDocDao extends AbstractDao<AnXiangDoc, Long> {

    public static final String TABLENAME = "AN_XIANG_DOC";

    /**
     * Properties of entity AnXiangDoc.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property must match the column's position in createTable, the
         * parameter index in bindValues minus one, and the cursor offset in readEntity. Changing
         * one without the others misreads columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Storeid = new Property(3, Integer.class, "storeid", false, "STOREID");
        public final static Property Storename = new Property(4, String.class, "storename", false, "STORENAME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Storelocation = new Property(6, String.class, "storelocation", false, "STORELOCATION");
        public final static Property Totcnt = new Property(7, Integer.class, "totcnt", false, "TOTCNT");
        public final static Property Totqty = new Property(8, Integer.class, "totqty", false, "TOTQTY");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        /**
         * Both Date properties map to INTEGER columns that hold milliseconds since the epoch, not
         * text dates.
         */
        public final static Property Updatetime = new Property(10, java.util.Date.class, "updatetime", false, "UPDATETIME");
        public final static Property Createtime = new Property(11, java.util.Date.class, "createtime", false, "CREATETIME");
    }

    /**
     * Only the two-argument constructor sets this field. With the one-argument constructor it
     * stays null, so attachEntity passes null to the entity. The entity's myDao then stays null,
     * and its relation getters, delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public AnXiangDocDao(DaoConfig config) {
        super(config);
    }
    
    public AnXiangDocDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running it
        // on a database that already has the table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite a column declared "INTEGER PRIMARY KEY" is an alias of the rowid. Inserting a
        // row with a NULL _id gets a fresh id, which updateKeyAfterInsert then copies back into
        // the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"AN_XIANG_DOC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"STOREID\" INTEGER," + // 3: storeid
                "\"STORENAME\" TEXT," + // 4: storename
                "\"REMARK\" TEXT," + // 5: remark
                "\"STORELOCATION\" TEXT," + // 6: storelocation
                "\"TOTCNT\" INTEGER," + // 7: totcnt
                "\"TOTQTY\" INTEGER," + // 8: totqty
                "\"STATUS\" INTEGER," + // 9: status
                "\"UPDATETIME\" INTEGER," + // 10: updatetime
                "\"CREATETIME\" INTEGER);"); // 11: createtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AN_XIANG_DOC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnXiangDoc entity) {
        // The compiled statement is reused across entities, and null fields below are skipped
        // rather than bound. Without clearing, a value left from the previous entity would stay at
        // that index. After clearing, unbound parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each field binds at its Property ordinal plus one,
            // here 0 + 1 = 1.
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        Integer storeid = entity.getStoreid();
        if (storeid != null) {
            stmt.bindLong(4, storeid);
        }
 
        String storename = entity.getStorename();
        if (storename != null) {
            stmt.bindString(5, storename);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(7, storelocation);
        }
 
        Integer totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(8, totcnt);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(9, totqty);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            // Dates are bound as getTime() milliseconds. For example, a Date 1500 ms after the
            // epoch is stored as 1500, and readEntity turns it back into an equal Date.
            stmt.bindLong(11, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(12, createtime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnXiangDoc entity) {
        // This overload repeats the DatabaseStatement version for Android's SQLiteStatement. A
        // column change must be made in both overloads with the same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        Integer storeid = entity.getStoreid();
        if (storeid != null) {
            stmt.bindLong(4, storeid);
        }
 
        String storename = entity.getStorename();
        if (storename != null) {
            stmt.bindString(5, storename);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String storelocation = entity.getStorelocation();
        if (storelocation != null) {
            stmt.bindString(7, storelocation);
        }
 
        Integer totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(8, totcnt);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(9, totqty);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(11, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(12, createtime.getTime());
        }
    }

    @Override
    protected final void attachEntity(AnXiangDoc entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity receives this DAO's session. The entity uses it
        // to resolve anXiangDocItemList and anXiangDocSLocationItemList, and it gets its own DAO
        // from it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor. A NULL there yields a
        // null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AnXiangDoc readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals the column order. The
        // offset lets the entity be read from a cursor whose columns for this table do not start
        // at 0. Each isNull check keeps a SQL NULL as a Java null instead of 0 or an epoch Date.
        AnXiangDoc entity = new AnXiangDoc( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // storeid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storelocation
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // totcnt
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // totqty
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // updatetime
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)) // createtime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AnXiangDoc entity, int offset) {
        // Overwrites every field of an existing instance in place, including id, using the same
        // offsets and null rules as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStorename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStorelocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotcnt(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTotqty(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUpdatetime(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setCreatetime(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AnXiangDoc entity, long rowId) {
        // Stores the rowid that SQLite assigned. For example, inserting an entity with a null id
        // into a table whose highest _id is 6 normally gives rowId 7, and the entity's id becomes
        // 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AnXiangDoc entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnXiangDoc entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. An entity
        // whose id has not been set reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing rows of this entity.
        return true;
    }
    
}
