/*
 * Maps MOut entities to rows of the SQLite table MOUT through greenDAO's AbstractDao, keyed by a
 * nullable Long stored in the "_id" column. Properties gives each column its ordinal, Java type
 * and column name. createTable builds the table with the same column order plus four single-column
 * indexes, and the bind and read methods convert between entity fields and statement or cursor
 * slots in that order. Statement bind slots are one-based, so the field with ordinal n goes to
 * slot n+1, while cursor reads use offset plus n. The session given to the two-argument
 * constructor is kept so that every entity this DAO attaches receives it.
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
 * DAO for table "MOUT".
 */
public class MOutDao extends AbstractDao<MOut, Long> {

    /**
     * The same name is also written literally into the SQL of createTable, its index statements
     * and dropTable, so changing this constant alone does not rename the table.
     */
    public static final String TABLENAME = "MOUT";

    /**
     * Properties of entity MOut.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (the true flag) and maps to "_id". Each ordinal must
         * match the column position in createTable and the cursor offset read in readEntity, so
         * inserting a column in the middle means renumbering all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Docno = new Property(1, String.class, "docno", false, "DOCNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Doctype = new Property(3, String.class, "doctype", false, "DOCTYPE");
        public final static Property Store = new Property(4, String.class, "store", false, "STORE");
        public final static Property StoreId = new Property(5, Long.class, "storeId", false, "STORE_ID");
        public final static Property Destname = new Property(6, String.class, "destname", false, "DESTNAME");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Portalid = new Property(8, Long.class, "portalid", false, "PORTALID");
        public final static Property Polletno = new Property(9, String.class, "polletno", false, "POLLETNO");
        /**
         * Short values are bound with bindLong as INTEGER and read back with getShort; UPSTATUS
         * below is handled the same way.
         */
        public final static Property Status = new Property(10, Short.class, "status", false, "STATUS");
        public final static Property Upstatus = new Property(11, Short.class, "upstatus", false, "UPSTATUS");
        public final static Property Totqtyout = new Property(12, Integer.class, "totqtyout", false, "TOTQTYOUT");
        public final static Property Totqty = new Property(13, Integer.class, "totqty", false, "TOTQTY");
        public final static Property Totcnt = new Property(14, Long.class, "totcnt", false, "TOTCNT");
        public final static Property TotcntItem = new Property(15, Long.class, "totcntItem", false, "TOTCNT_ITEM");
        public final static Property Isbase = new Property(16, String.class, "isbase", false, "ISBASE");
        /**
         * Dates are stored as INTEGER holding Date.getTime() milliseconds, so a Date one second
         * after the epoch is stored as 1000 and read back as new Date(1000).
         */
        public final static Property Udate = new Property(17, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(18, java.util.Date.class, "cdate", false, "CDATE");
        /**
         * Booleans are stored as 1 or 0, and readEntity turns any nonzero value into true.
         */
        public final static Property Isauto = new Property(19, Boolean.class, "isauto", false, "ISAUTO");
        public final static Property Isactive = new Property(20, Boolean.class, "isactive", false, "ISACTIVE");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null to each
     * entity it attaches.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session.
     */
    public MOutDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity hands it to every attached
     * entity.
     */
    public MOutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, every statement below gets "IF NOT EXISTS ", so running
        // createTable on a database that already has the table and indexes does not fail. With
        // false, a second run fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions that readEntity reads. "_id" is INTEGER
        // PRIMARY KEY, which SQLite treats as the row id, so inserting with a null id makes SQLite
        // choose a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"MOUT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOCNO\" TEXT," + // 1: docno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"DOCTYPE\" TEXT," + // 3: doctype
                "\"STORE\" TEXT," + // 4: store
                "\"STORE_ID\" INTEGER," + // 5: storeId
                "\"DESTNAME\" TEXT," + // 6: destname
                "\"REMARK\" TEXT," + // 7: remark
                "\"PORTALID\" INTEGER," + // 8: portalid
                "\"POLLETNO\" TEXT," + // 9: polletno
                "\"STATUS\" INTEGER," + // 10: status
                "\"UPSTATUS\" INTEGER," + // 11: upstatus
                "\"TOTQTYOUT\" INTEGER," + // 12: totqtyout
                "\"TOTQTY\" INTEGER," + // 13: totqty
                "\"TOTCNT\" INTEGER," + // 14: totcnt
                "\"TOTCNT_ITEM\" INTEGER," + // 15: totcntItem
                "\"ISBASE\" TEXT," + // 16: isbase
                "\"UDATE\" INTEGER," + // 17: udate
                "\"CDATE\" INTEGER," + // 18: cdate
                "\"ISAUTO\" INTEGER," + // 19: isauto
                "\"ISACTIVE\" INTEGER);"); // 20: isactive
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_DOCNO ON MOUT" +
                " (\"DOCNO\");");
        // Like the DOCNO index above, this covers one column only, and it carries the same
        // optional IF NOT EXISTS prefix as the table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_BILLDATE ON MOUT" +
                " (\"BILLDATE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_STATUS ON MOUT" +
                " (\"STATUS\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_UPSTATUS ON MOUT" +
                " (\"UPSTATUS\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes along with it, so a later createTable call rebuilds both
        // the table and its four indexes. With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOUT\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into a greenDAO statement for insert or update, in createTable
     * column order; the SQLiteStatement overload below must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MOut entity) {
        // The statement object is reused across entities and null fields are skipped rather than
        // bound, so without this clear a null field would keep the value bound for the previous
        // entity. After clearing, an unbound slot is NULL.
        stmt.clearBindings();
 
        // Left unbound when id is null, so the "_id" value is NULL and SQLite assigns a row id on
        // insert.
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
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(6, storeId);
        }
 
        String destname = entity.getDestname();
        if (destname != null) {
            stmt.bindString(7, destname);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        String polletno = entity.getPolletno();
        if (polletno != null) {
            stmt.bindString(10, polletno);
        }
 
        Short status = entity.getStatus();
        if (status != null) {
            // The Short is widened to long for binding; a status of 3 binds as 3L.
            stmt.bindLong(11, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(12, upstatus);
        }
 
        Integer totqtyout = entity.getTotqtyout();
        if (totqtyout != null) {
            // Integer totals are widened to long in the same way; TOTQTY follows.
            stmt.bindLong(13, totqtyout);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(14, totqty);
        }
 
        Long totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(15, totcnt);
        }
 
        Long totcntItem = entity.getTotcntItem();
        if (totcntItem != null) {
            stmt.bindLong(16, totcntItem);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(17, isbase);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Bound as epoch milliseconds, the inverse of the new Date(long) used in readEntity.
            stmt.bindLong(18, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(19, cdate.getTime());
        }
 
        Boolean isauto = entity.getIsauto();
        if (isauto != null) {
            // true binds as 1 and false as 0; a null Boolean stays NULL rather than false.
            stmt.bindLong(20, isauto ? 1L: 0L);
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            stmt.bindLong(21, isactive ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; slot
     * numbers and null handling must match there and createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MOut entity) {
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
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(6, storeId);
        }
 
        String destname = entity.getDestname();
        if (destname != null) {
            stmt.bindString(7, destname);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        String polletno = entity.getPolletno();
        if (polletno != null) {
            stmt.bindString(10, polletno);
        }
 
        Short status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(12, upstatus);
        }
 
        Integer totqtyout = entity.getTotqtyout();
        if (totqtyout != null) {
            stmt.bindLong(13, totqtyout);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(14, totqty);
        }
 
        Long totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(15, totcnt);
        }
 
        Long totcntItem = entity.getTotcntItem();
        if (totcntItem != null) {
            stmt.bindLong(16, totcntItem);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(17, isbase);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(18, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(19, cdate.getTime());
        }
 
        Boolean isauto = entity.getIsauto();
        if (isauto != null) {
            stmt.bindLong(20, isauto ? 1L: 0L);
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            stmt.bindLong(21, isactive ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(MOut entity) {
        // After the base class registers the entity, the entity gets this DAO's session, which is
        // null if the DAO was built without one.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in the row, for example after
        // another entity's columns in a joined query. With offset 5, the id comes from cursor
        // column 5 and isactive from column 25.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MOut readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that SQL NULL becomes a Java null instead of
        // 0, false or a Date at the epoch. Constructor argument order must match the column
        // ordinals.
        MOut entity = new MOut( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // doctype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // storeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // destname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // portalid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // polletno
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11), // upstatus
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totqtyout
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // totqty
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // totcnt
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // totcntItem
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isbase
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // udate
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // cdate
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isauto
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0 // isactive
        );
        // A new instance is returned on every call; any caching of entities is left to
        // AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MOut entity, int offset) {
        // Refills an existing instance instead of creating one, with the same offsets and null
        // rules as the other readEntity; both must change together when a column is added.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStoreId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDestname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortalid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPolletno(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10));
        entity.setUpstatus(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11));
        entity.setTotqtyout(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTotqty(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTotcnt(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setTotcntItem(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setIsbase(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // NULL stays a null Date; otherwise the stored milliseconds are wrapped in a new Date, as
        // for CDATE below.
        entity.setUdate(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setCdate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        // Any nonzero stored value reads as true, so a stored 2 becomes true.
        entity.setIsauto(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsactive(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MOut entity, long rowId) {
        // Writes the row id SQLite assigned during the insert back into the entity, so later
        // update, delete and refresh calls can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MOut entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MOut entity) {
        // Unlike getKey, this reads the id without checking the entity for null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao accept update calls for MOut entities.
        return true;
    }
    
}
