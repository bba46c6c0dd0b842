/*
 * Maps PanDian objects to rows of the PAN_DIAN SQLite table through the hooks that greenDAO's
 * AbstractDao calls during insert, update, load, refresh and delete. bindValues writes the
 * entity's fields into statement parameters 1 to 17. readKey and readEntity read them back from a
 * cursor, starting at a given column offset. Properties, createTable, bindValues and readEntity
 * all use the same column order. attachEntity passes the shared DaoSession into each entity, which
 * PanDian needs for its relation getters and for delete, update and refresh. createTable must have
 * run on the database before any of these calls.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PAN_DIAN".
 */
public class PanDianDao extends AbstractDao<PanDian, Long> {

    /**
     * createTable and dropTable write the same name as a literal instead of using this constant,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "PAN_DIAN";

    /**
     * Properties of entity PanDian.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and the offset that readEntity
         * adds. It is one less than the parameter index used in bindValues, so reordering any of
         * these alone puts values in the wrong columns. Only Id is flagged as the primary key, and
         * it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Docno = new Property(1, String.class, "docno", false, "DOCNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Doctype = new Property(3, String.class, "doctype", false, "DOCTYPE");
        public final static Property Store = new Property(4, String.class, "store", false, "STORE");
        public final static Property Persion = new Property(5, String.class, "persion", false, "PERSION");
        public final static Property StoreId = new Property(6, Long.class, "storeId", false, "STORE_ID");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Portalid = new Property(8, Long.class, "portalid", false, "PORTALID");
        public final static Property Isbase = new Property(9, String.class, "isbase", false, "ISBASE");
        public final static Property Status = new Property(10, Short.class, "status", false, "STATUS");
        public final static Property Upstatus = new Property(11, Short.class, "upstatus", false, "UPSTATUS");
        public final static Property Totqtycan = new Property(12, Integer.class, "totqtycan", false, "TOTQTYCAN");
        public final static Property Totqty = new Property(13, Integer.class, "totqty", false, "TOTQTY");
        /**
         * Dates are stored as INTEGER epoch milliseconds, written with getTime and read back with
         * new Date(long).
         */
        public final static Property Udate = new Property(14, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(15, java.util.Date.class, "cdate", false, "CDATE");
        /**
         * Stored as INTEGER 1 or 0, and a null value stays SQL NULL.
         */
        public final static Property Isactive = new Property(16, Boolean.class, "isactive", false, "ISACTIVE");
    }

    /**
     * This field is used only to hand the session to entities in attachEntity. It stays null with
     * the one-argument constructor, so entities attached through such a DAO get a null session,
     * and their relation getters and delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    public PanDianDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class and is also kept here for attachEntity.
     */
    public PanDianDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, every CREATE below gets IF NOT EXISTS, so rerunning on an
        // existing schema does not fail. When it is false, the call fails if the table or any of
        // its indexes already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DOCNO is UNIQUE, so inserting a second row with the same docno fails with a constraint
        // error. SQLite treats NULLs as distinct, so several rows may have a null docno.
        db.execSQL("CREATE TABLE " + constraint + "\"PAN_DIAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOCNO\" TEXT UNIQUE ," + // 1: docno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"DOCTYPE\" TEXT," + // 3: doctype
                "\"STORE\" TEXT," + // 4: store
                "\"PERSION\" TEXT," + // 5: persion
                "\"STORE_ID\" INTEGER," + // 6: storeId
                "\"REMARK\" TEXT," + // 7: remark
                "\"PORTALID\" INTEGER," + // 8: portalid
                "\"ISBASE\" TEXT," + // 9: isbase
                "\"STATUS\" INTEGER," + // 10: status
                "\"UPSTATUS\" INTEGER," + // 11: upstatus
                "\"TOTQTYCAN\" INTEGER," + // 12: totqtycan
                "\"TOTQTY\" INTEGER," + // 13: totqty
                "\"UDATE\" INTEGER," + // 14: udate
                "\"CDATE\" INTEGER," + // 15: cdate
                "\"ISACTIVE\" INTEGER);"); // 16: isactive
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_DOCNO ON PAN_DIAN" +
                " (\"DOCNO\");");
        // BILLDATE is a TEXT column, so this index orders bill dates as strings, character by
        // character.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_BILLDATE ON PAN_DIAN" +
                " (\"BILLDATE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_STATUS ON PAN_DIAN" +
                " (\"STATUS\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PAN_DIAN_UPSTATUS ON PAN_DIAN" +
                " (\"UPSTATUS\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAN_DIAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PanDian entity) {
        // Clearing first matters because a compiled statement can be reused. A field that is null
        // here is simply not bound, so its parameter must already be NULL and not the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the column ordinal plus one. If id is null, _id is bound as
            // NULL and SQLite assigns a rowid, which updateKeyAfterInsert then copies back into
            // the entity.
            stmt.bindLong(1, id);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(2, docno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        String doctype = entity.getDoctype();
        if (doctype != null) {
            stmt.bindString(4, doctype);
        }
 
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(5, store);
        }
 
        String persion = entity.getPersion();
        if (persion != null) {
            stmt.bindString(6, persion);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(7, storeId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(10, isbase);
        }
 
        Short status = entity.getStatus();
        if (status != null) {
            // Short and Integer fields widen to long for binding; for example, a status of 2 is
            // bound as 2L in an INTEGER column.
            stmt.bindLong(11, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(12, upstatus);
        }
 
        Integer totqtycan = entity.getTotqtycan();
        if (totqtycan != null) {
            stmt.bindLong(13, totqtycan);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(14, totqty);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // The Date is stored as epoch milliseconds from getTime.
            stmt.bindLong(15, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(16, cdate.getTime());
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            // Booleans are bound as 1 for true and 0 for false, matching the non-zero test in
            // readEntity.
            stmt.bindLong(17, isactive ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PanDian entity) {
        // Binds the same values in the same order as the DatabaseStatement overload, but on the
        // platform SQLiteStatement. Any column change must be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(2, docno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        String doctype = entity.getDoctype();
        if (doctype != null) {
            stmt.bindString(4, doctype);
        }
 
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(5, store);
        }
 
        String persion = entity.getPersion();
        if (persion != null) {
            stmt.bindString(6, persion);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(7, storeId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(10, isbase);
        }
 
        Short status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(12, upstatus);
        }
 
        Integer totqtycan = entity.getTotqtycan();
        if (totqtycan != null) {
            stmt.bindLong(13, totqtycan);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(14, totqty);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(15, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(16, cdate.getTime());
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            stmt.bindLong(17, isactive ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PanDian entity) {
        // Giving the entity this DAO's session is what lets PanDian resolve its item lists and run
        // delete, update and refresh.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, and a NULL _id comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PanDian readEntity(Cursor cursor, int offset) {
        // The offset lets the same reader work when PAN_DIAN's columns do not start at column 0.
        // For example, with offset 5, docno is read from column 6 and isactive from column 21.
        // isactive is read as a short, and any non-zero value becomes true.
        PanDian entity = new PanDian( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // doctype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // persion
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // storeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // portalid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isbase
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11), // upstatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totqtycan
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // totqty
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // udate
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // cdate
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // isactive
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PanDian entity, int offset) {
        // Fills an object that already exists using the same offsets as the constructing overload.
        // Every field is overwritten, and NULL columns set the field to null, so no earlier value
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPersion(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortalid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setIsbase(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10));
        entity.setUpstatus(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11));
        entity.setTotqtycan(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotqty(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUdate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setCdate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setIsactive(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PanDian entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so the new rowId is the entity's
        // id. For example, inserting with a null id and getting rowId 42 leaves getId() returning
        // 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PanDian entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PanDian entity) {
        // Unlike getKey, this method does not check for null, so a null entity throws
        // NullPointerException. It returns false only for an entity that has not yet been given an
        // id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for PanDian rows.
        return true;
    }
}
