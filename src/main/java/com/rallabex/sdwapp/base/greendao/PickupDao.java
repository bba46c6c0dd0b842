/*
 * Maps Pickup entities to and from the SQLite table PICKUP for greenDAO's AbstractDao base class.
 * createTable and dropTable manage the schema. Writes pass through bindValues, which places each
 * field at bind index ordinal + 1, and reads pass through readKey and readEntity, which take each
 * field from cursor column offset + ordinal. The column order in CREATE TABLE, the Properties
 * ordinals, the bind indices and the cursor offsets must all agree, so a column that is added or
 * moved has to be changed in each of them. The DaoSession given to the two-argument constructor is
 * passed on to every entity the base class attaches.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PICKUP".*/
public class PickupDao extends AbstractDao<Pickup, Long> {

    /**
     * The SQL in createTable, dropTable and the index statements spells this same name literally,
     * so renaming the table means changing all of them.
     */
    public static final String TABLENAME = "PICKUP";

    /**
     * Properties of entity Pickup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * and a column name. The ordinal is the cursor column relative to the read offset and one
         * less than the bind index, so OutDocno at ordinal 2 is read from offset + 2 and bound at
         * index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OutBilldate = new Property(1, String.class, "outBilldate", false, "OUT_BILLDATE");
        public final static Property OutDocno = new Property(2, String.class, "outDocno", false, "OUT_DOCNO");
        public final static Property OutPid = new Property(3, Long.class, "outPid", false, "OUT_PID");
        public final static Property StorePid = new Property(4, Long.class, "storePid", false, "STORE_PID");
        public final static Property StoreName = new Property(5, String.class, "storeName", false, "STORE_NAME");
        public final static Property Doc_no = new Property(6, String.class, "doc_no", false, "DOC_NO");
        public final static Property Pid = new Property(7, Long.class, "pid", false, "PID");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Pickerid = new Property(9, Long.class, "pickerid", false, "PICKERID");
        public final static Property Totqty = new Property(10, Integer.class, "totqty", false, "TOTQTY");
        public final static Property Totcnt = new Property(11, Integer.class, "totcnt", false, "TOTCNT");
        public final static Property Status = new Property(12, Short.class, "status", false, "STATUS");
        public final static Property Upstatus = new Property(13, Short.class, "upstatus", false, "UPSTATUS");
        /**
         * Dates are kept as INTEGER millisecond counts taken from Date.getTime, and Isactive as
         * INTEGER 1 or 0, so queries on these properties compare numbers, not text.
         */
        public final static Property Udate = new Property(14, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(15, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Isactive = new Property(16, Boolean.class, "isactive", false, "ISACTIVE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * the entity.
     */
    private DaoSession daoSession;


    public PickupDao(DaoConfig config) {
        super(config);
    }
    
    public PickupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix goes on the table and on all four indexes, so calling
        // createTable again on an existing schema does not fail. Without it, a second call fails
        // on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY it is SQLite's rowid alias, so an insert with a null
        // id gets a generated value. PID is UNIQUE: a second row with the same non-null pid
        // violates the constraint, while any number of NULL pids are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"PICKUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OUT_BILLDATE\" TEXT," + // 1: outBilldate
                "\"OUT_DOCNO\" TEXT," + // 2: outDocno
                "\"OUT_PID\" INTEGER," + // 3: outPid
                "\"STORE_PID\" INTEGER," + // 4: storePid
                "\"STORE_NAME\" TEXT," + // 5: storeName
                "\"DOC_NO\" TEXT," + // 6: doc_no
                "\"PID\" INTEGER UNIQUE ," + // 7: pid
                "\"REMARK\" TEXT," + // 8: remark
                "\"PICKERID\" INTEGER," + // 9: pickerid
                "\"TOTQTY\" INTEGER," + // 10: totqty
                "\"TOTCNT\" INTEGER," + // 11: totcnt
                "\"STATUS\" INTEGER," + // 12: status
                "\"UPSTATUS\" INTEGER," + // 13: upstatus
                "\"UDATE\" INTEGER," + // 14: udate
                "\"CDATE\" INTEGER," + // 15: cdate
                "\"ISACTIVE\" INTEGER);"); // 16: isactive
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_OUT_DOCNO ON PICKUP" +
                " (\"OUT_DOCNO\");");
        // OUT_DOCNO, DOC_NO, STATUS and UPSTATUS each get their own index, and SQLite drops all
        // four together with the table when dropTable runs.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_DOC_NO ON PICKUP" +
                " (\"DOC_NO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_STATUS ON PICKUP" +
                " (\"STATUS\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_UPSTATUS ON PICKUP" +
                " (\"UPSTATUS\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICKUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Pickup entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // parameter left over from the previously bound entity would be written into this row.
        // After clearing, every skipped index is stored as NULL.
        stmt.clearBindings();
 
        // Bind indices start at 1 and equal the Properties ordinal + 1. A null id leaves _id NULL,
        // so SQLite assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String outBilldate = entity.getOutBilldate();
        if (outBilldate != null) {
            stmt.bindString(2, outBilldate);
        }
 
        String outDocno = entity.getOutDocno();
        if (outDocno != null) {
            stmt.bindString(3, outDocno);
        }
 
        Long outPid = entity.getOutPid();
        if (outPid != null) {
            stmt.bindLong(4, outPid);
        }
 
        Long storePid = entity.getStorePid();
        if (storePid != null) {
            stmt.bindLong(5, storePid);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(6, storeName);
        }
 
        String doc_no = entity.getDoc_no();
        if (doc_no != null) {
            stmt.bindString(7, doc_no);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(8, pid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Long pickerid = entity.getPickerid();
        if (pickerid != null) {
            stmt.bindLong(10, pickerid);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(11, totqty);
        }
 
        Integer totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(12, totcnt);
        }
 
        // Short and Integer values widen to long for bindLong, and readEntity narrows them back
        // with getShort and getInt.
        Short status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(14, upstatus);
        }
 
        // Dates are written as milliseconds since the epoch. For example, a Date whose getTime()
        // is 1000 is stored as 1000 and read back as new Date(1000).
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
            // true is stored as 1 and false as 0, and readEntity turns any non-zero value back
            // into true.
            stmt.bindLong(17, isactive ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Pickup entity) {
        // Does the same binding as the DatabaseStatement overload, but against Android's
        // SQLiteStatement. Both must be edited together, or rows written through the two paths
        // will disagree.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String outBilldate = entity.getOutBilldate();
        if (outBilldate != null) {
            stmt.bindString(2, outBilldate);
        }
 
        String outDocno = entity.getOutDocno();
        if (outDocno != null) {
            stmt.bindString(3, outDocno);
        }
 
        Long outPid = entity.getOutPid();
        if (outPid != null) {
            stmt.bindLong(4, outPid);
        }
 
        Long storePid = entity.getStorePid();
        if (storePid != null) {
            stmt.bindLong(5, storePid);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(6, storeName);
        }
 
        String doc_no = entity.getDoc_no();
        if (doc_no != null) {
            stmt.bindString(7, doc_no);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(8, pid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        Long pickerid = entity.getPickerid();
        if (pickerid != null) {
            stmt.bindLong(10, pickerid);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(11, totqty);
        }
 
        Integer totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(12, totcnt);
        }
 
        Short status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(14, upstatus);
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
    protected final void attachEntity(Pickup entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, giving it this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, so it is read at offset itself. Checking isNull
        // first keeps a NULL _id as null instead of reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Pickup readEntity(Cursor cursor, int offset) {
        // offset is the column where this entity's fields start, so the same reader works when the
        // cursor holds other columns first. For example, with offset 3, id comes from column 3 and
        // isactive from column 19. The constructor arguments follow the Properties order.
        Pickup entity = new Pickup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // outBilldate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // outDocno
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // outPid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // storePid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // storeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // doc_no
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // pid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // pickerid
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // totqty
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // totcnt
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13), // upstatus
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // udate
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // cdate
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // isactive
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Pickup entity, int offset) {
        // Refills an existing instance instead of building a new one, using the same columns and
        // conversions as the constructor-based reader, so the two readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOutBilldate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOutDocno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOutPid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStorePid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setStoreName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDoc_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPid(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPickerid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTotqty(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTotcnt(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12));
        entity.setUpstatus(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13));
        entity.setUdate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setCdate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        // isactive is null when the column is NULL, otherwise true for any non-zero value, so a
        // stored 1 gives true and 0 gives false.
        entity.setIsactive(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Pickup entity, long rowId) {
        // Since _id is the rowid alias, the rowId SQLite returns for the insert is the row's _id.
        // Writing it back into the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Pickup entity) {
        // A null entity gives null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Pickup entity) {
        // Only the id field counts here: an entity with a null id reports no key, whatever its
        // other fields hold.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
