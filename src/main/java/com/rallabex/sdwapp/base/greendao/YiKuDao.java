/*
 * Maps YiKu objects to rows of the SQLite table YI_KU and back, for greenDAO's AbstractDao, which
 * drives these methods on insert, load and refresh. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions and the cursor offsets in both readEntity methods are
 * one shared order: ordinal n is bind position n+1 and cursor column offset+n. Dates are stored as
 * INTEGER epoch milliseconds and read back into new Date objects. A null field is written as SQL
 * NULL and read back as null. After an insert the new row id is written into the entity.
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
 * DAO for table "YI_KU".
*/
public class YiKuDao extends AbstractDao<YiKu, Long> {

    /**
     * Table name used in the DDL below and by the base class for the SQL it builds.
     */
    public static final String TABLENAME = "YI_KU";

    /**
     * Properties of entity YiKu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, the bind position minus one and the
         * cursor offset, e.g. Status is 12, bound at 13, read at offset+12; the last argument is
         * the quoted column name in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Storeid = new Property(3, Integer.class, "storeid", false, "STOREID");
        public final static Property Storename = new Property(4, String.class, "storename", false, "STORENAME");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Storelocation_from = new Property(6, String.class, "storelocation_from", false, "STORELOCATION_FROM");
        public final static Property Storelocation_to = new Property(7, String.class, "storelocation_to", false, "STORELOCATION_TO");
        public final static Property Totcnt_from = new Property(8, Integer.class, "totcnt_from", false, "TOTCNT_FROM");
        public final static Property Totqty_from = new Property(9, Integer.class, "totqty_from", false, "TOTQTY_FROM");
        public final static Property Totcnt_to = new Property(10, Integer.class, "totcnt_to", false, "TOTCNT_TO");
        public final static Property Totqty_to = new Property(11, Integer.class, "totqty_to", false, "TOTQTY_TO");
        public final static Property Status = new Property(12, Integer.class, "status", false, "STATUS");
        public final static Property Updatetime = new Property(13, java.util.Date.class, "updatetime", false, "UPDATETIME");
        public final static Property Createtime = new Property(14, java.util.Date.class, "createtime", false, "CREATETIME");
    }

    /**
     * Handed to every entity in attachEntity; stays null when the one-argument constructor was
     * used.
     */
    private DaoSession daoSession;


    /**
     * With this constructor daoSession stays null, so attached entities receive a null session.
     */
    public YiKuDao(DaoConfig config) {
        super(config);
    }
    
    public YiKuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the prefix apart from the table name; with ifNotExists set, a
        // second call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals; "_id" INTEGER PRIMARY KEY is
        // SQLite's rowid alias, so inserting a null id makes SQLite assign one, which
        // updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"YI_KU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"STOREID\" INTEGER," + // 3: storeid
                "\"STORENAME\" TEXT," + // 4: storename
                "\"REMARK\" TEXT," + // 5: remark
                "\"STORELOCATION_FROM\" TEXT," + // 6: storelocation_from
                "\"STORELOCATION_TO\" TEXT," + // 7: storelocation_to
                "\"TOTCNT_FROM\" INTEGER," + // 8: totcnt_from
                "\"TOTQTY_FROM\" INTEGER," + // 9: totqty_from
                "\"TOTCNT_TO\" INTEGER," + // 10: totcnt_to
                "\"TOTQTY_TO\" INTEGER," + // 11: totqty_to
                "\"STATUS\" INTEGER," + // 12: status
                "\"UPDATETIME\" INTEGER," + // 13: updatetime
                "\"CREATETIME\" INTEGER);"); // 14: createtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YI_KU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YiKu entity) {
        // Clearing first matters because the statement is reused: a field skipped below for being
        // null must end up as NULL, not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so the insert gets NULL and SQLite picks the row id.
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
            // Integer columns are widened to long for binding and read back with getInt in
            // readEntity.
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
 
        String storelocation_from = entity.getStorelocation_from();
        if (storelocation_from != null) {
            stmt.bindString(7, storelocation_from);
        }
 
        String storelocation_to = entity.getStorelocation_to();
        if (storelocation_to != null) {
            stmt.bindString(8, storelocation_to);
        }
 
        Integer totcnt_from = entity.getTotcnt_from();
        if (totcnt_from != null) {
            stmt.bindLong(9, totcnt_from);
        }
 
        Integer totqty_from = entity.getTotqty_from();
        if (totqty_from != null) {
            stmt.bindLong(10, totqty_from);
        }
 
        Integer totcnt_to = entity.getTotcnt_to();
        if (totcnt_to != null) {
            stmt.bindLong(11, totcnt_to);
        }
 
        Integer totqty_to = entity.getTotqty_to();
        if (totqty_to != null) {
            stmt.bindLong(12, totqty_to);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            // Stored as milliseconds since the epoch, e.g. a Date with getTime() 1000 is stored as
            // 1000 and read back as new Date(1000).
            stmt.bindLong(14, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            // Position 15 is the last column, CREATETIME, ordinal 14.
            stmt.bindLong(15, createtime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YiKu entity) {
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
 
        String storelocation_from = entity.getStorelocation_from();
        if (storelocation_from != null) {
            stmt.bindString(7, storelocation_from);
        }
 
        String storelocation_to = entity.getStorelocation_to();
        if (storelocation_to != null) {
            stmt.bindString(8, storelocation_to);
        }
 
        Integer totcnt_from = entity.getTotcnt_from();
        if (totcnt_from != null) {
            stmt.bindLong(9, totcnt_from);
        }
 
        Integer totqty_from = entity.getTotqty_from();
        if (totqty_from != null) {
            stmt.bindLong(10, totqty_from);
        }
 
        Integer totcnt_to = entity.getTotcnt_to();
        if (totcnt_to != null) {
            stmt.bindLong(11, totcnt_to);
        }
 
        Integer totqty_to = entity.getTotqty_to();
        if (totqty_to != null) {
            stmt.bindLong(12, totqty_to);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(14, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(15, createtime.getTime());
        }
    }

    @Override
    protected final void attachEntity(YiKu entity) {
        // The base class does its own attach step first; then the entity gets this DAO's session,
        // which is null without a session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row window starting at offset; a NULL _id yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public YiKu readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong and getInt return 0 for NULL;
        // the check keeps NULL distinct from a stored 0.
        YiKu entity = new YiKu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // storeid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // storename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // storelocation_from
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // storelocation_to
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // totcnt_from
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // totqty_from
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // totcnt_to
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // totqty_to
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // updatetime
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)) // createtime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, YiKu entity, int offset) {
        // Refreshes an existing object in place with the same column offsets as the constructor
        // path, overwriting every field, including with nulls.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStoreid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setStorename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStorelocation_from(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStorelocation_to(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTotcnt_from(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTotqty_from(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTotcnt_to(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTotqty_to(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setUpdatetime(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setCreatetime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(YiKu entity, long rowId) {
        // rowId is the value SQLite assigned on insert; writing it into the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(YiKu entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YiKu entity) {
        // True once the entity has an id, e.g. after an insert has run updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that YiKu objects may be changed after loading, so
        // readEntity into an existing object and updates apply to them.
        return true;
    }
    
}
