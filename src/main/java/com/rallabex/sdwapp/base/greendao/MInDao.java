/*
 * Maps MIn objects to and from the SQLite table MIN using greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. Both bindValues overloads write the 22 fields into statement
 * parameters 1 to 22, and the readEntity overloads read them back from cursor columns offset+0 to
 * offset+21. Both follow the Properties ordinals and the CREATE TABLE column order, so a new
 * column must be added at the same position in all of them. attachEntity hands the session to each
 * entity, which the entity needs for update, delete, refresh and its lazy item lists. Dates are
 * stored as epoch milliseconds and Booleans as 0 or 1.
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

/** 
 * DAO for table "MIN".
*/
public class MInDao extends AbstractDao<MIn, Long> {

    /**
     * Same name as the quoted table in createTable, dropTable and the index statements; changing
     * one without the others splits the schema.
     */
    public static final String TABLENAME = "MIN";

    /**
     * Properties of entity MIn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: the cursor column relative to offset, and the bind
         * index minus one. The true flag marks the primary key, whose column is named _id rather
         * than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Docno = new Property(1, String.class, "docno", false, "DOCNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Doctype = new Property(3, String.class, "doctype", false, "DOCTYPE");
        public final static Property Store = new Property(4, String.class, "store", false, "STORE");
        public final static Property Origname = new Property(5, String.class, "origname", false, "ORIGNAME");
        public final static Property StoreId = new Property(6, Long.class, "storeId", false, "STORE_ID");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Portalid = new Property(8, Long.class, "portalid", false, "PORTALID");
        /**
         * A Short property held in an INTEGER column; bindValues widens it to long and readEntity
         * narrows it back with getShort.
         */
        public final static Property Status = new Property(9, Short.class, "status", false, "STATUS");
        public final static Property Upstatus = new Property(10, Short.class, "upstatus", false, "UPSTATUS");
        public final static Property Totqtyin = new Property(11, Integer.class, "totqtyin", false, "TOTQTYIN");
        public final static Property Totqty = new Property(12, Integer.class, "totqty", false, "TOTQTY");
        public final static Property Polletno = new Property(13, String.class, "polletno", false, "POLLETNO");
        public final static Property Logs = new Property(14, String.class, "logs", false, "LOGS");
        public final static Property Totcnt = new Property(15, Long.class, "totcnt", false, "TOTCNT");
        public final static Property TotcntItem = new Property(16, Long.class, "totcntItem", false, "TOTCNT_ITEM");
        public final static Property Isbase = new Property(17, String.class, "isbase", false, "ISBASE");
        /**
         * A Date property held in an INTEGER column as milliseconds since the epoch, not as text.
         */
        public final static Property Udate = new Property(18, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(19, java.util.Date.class, "cdate", false, "CDATE");
        /**
         * A Boolean property held in an INTEGER column as 0 or 1.
         */
        public final static Property Isauto = new Property(20, Boolean.class, "isauto", false, "ISAUTO");
        public final static Property Isactive = new Property(21, Boolean.class, "isactive", false, "ISACTIVE");
    };

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, so attachEntity gives entities a null session and their update, delete, refresh and
     * list getters throw DaoException.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null, so loaded entities stay detached.
     */
    public MInDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it on to every entity this DAO loads.
     */
    public MInDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the table and all four indexes. For example, ifNotExists
        // true gives CREATE TABLE IF NOT EXISTS "MIN" and CREATE INDEX IF NOT EXISTS
        // IDX_MIN_DOCNO, so running it on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, INTEGER PRIMARY KEY makes _id the rowid. An insert with a null id therefore
        // gets a fresh number, which updateKeyAfterInsert copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"MIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOCNO\" TEXT," + // 1: docno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"DOCTYPE\" TEXT," + // 3: doctype
                "\"STORE\" TEXT," + // 4: store
                "\"ORIGNAME\" TEXT," + // 5: origname
                "\"STORE_ID\" INTEGER," + // 6: storeId
                "\"REMARK\" TEXT," + // 7: remark
                "\"PORTALID\" INTEGER," + // 8: portalid
                "\"STATUS\" INTEGER," + // 9: status
                "\"UPSTATUS\" INTEGER," + // 10: upstatus
                "\"TOTQTYIN\" INTEGER," + // 11: totqtyin
                "\"TOTQTY\" INTEGER," + // 12: totqty
                "\"POLLETNO\" TEXT," + // 13: polletno
                "\"LOGS\" TEXT," + // 14: logs
                "\"TOTCNT\" INTEGER," + // 15: totcnt
                "\"TOTCNT_ITEM\" INTEGER," + // 16: totcntItem
                "\"ISBASE\" TEXT," + // 17: isbase
                "\"UDATE\" INTEGER," + // 18: udate
                "\"CDATE\" INTEGER," + // 19: cdate
                "\"ISAUTO\" INTEGER," + // 20: isauto
                "\"ISACTIVE\" INTEGER);"); // 21: isactive
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_DOCNO ON MIN" +
                " (\"DOCNO\");");
        // Together with the DOCNO index, these give SQLite indexes on the four columns named, so
        // queries filtering on them can avoid a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_BILLDATE ON MIN" +
                " (\"BILLDATE\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_STATUS ON MIN" +
                " (\"STATUS\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_MIN_UPSTATUS ON MIN" +
                " (\"UPSTATUS\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this runs DROP TABLE "MIN", which SQLite rejects if the table is
        // missing. Indexes on the table are dropped with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MIn entity) {
        // The statement is reused for many entities, and null fields below are skipped rather than
        // bound. Clearing first makes each skipped parameter NULL; without it, the previous
        // entity's value would carry over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters count from 1, so each field binds at its Properties ordinal plus
            // one: id (ordinal 0) goes to 1, isactive (ordinal 21) to 22.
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
 
        String origname = entity.getOrigname();
        if (origname != null) {
            stmt.bindString(6, origname);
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
 
        Short status = entity.getStatus();
        if (status != null) {
            // The Short widens to long for bindLong. For example, status 3 is stored as the
            // integer 3 and read back with getShort.
            stmt.bindLong(10, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(11, upstatus);
        }
 
        Integer totqtyin = entity.getTotqtyin();
        if (totqtyin != null) {
            stmt.bindLong(12, totqtyin);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(13, totqty);
        }
 
        String polletno = entity.getPolletno();
        if (polletno != null) {
            stmt.bindString(14, polletno);
        }
 
        String logs = entity.getLogs();
        if (logs != null) {
            stmt.bindString(15, logs);
        }
 
        Long totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(16, totcnt);
        }
 
        Long totcntItem = entity.getTotcntItem();
        if (totcntItem != null) {
            stmt.bindLong(17, totcntItem);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(18, isbase);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Stores milliseconds since the epoch. readEntity rebuilds the same instant with new
            // Date(long), and time zone is not involved.
            stmt.bindLong(19, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(20, cdate.getTime());
        }
 
        Boolean isauto = entity.getIsauto();
        if (isauto != null) {
            // true is stored as 1 and false as 0. On reading, any nonzero value becomes true, so 2
            // written by other code would also load as true.
            stmt.bindLong(21, isauto ? 1L: 0L);
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            stmt.bindLong(22, isactive ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MIn entity) {
        // Does the same work as the DatabaseStatement overload but for Android's SQLiteStatement.
        // The two bodies must keep identical indexes and conversions, or inserts would behave
        // differently depending on the path used.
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
 
        String origname = entity.getOrigname();
        if (origname != null) {
            stmt.bindString(6, origname);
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
 
        Short status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
 
        Short upstatus = entity.getUpstatus();
        if (upstatus != null) {
            stmt.bindLong(11, upstatus);
        }
 
        Integer totqtyin = entity.getTotqtyin();
        if (totqtyin != null) {
            stmt.bindLong(12, totqtyin);
        }
 
        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(13, totqty);
        }
 
        String polletno = entity.getPolletno();
        if (polletno != null) {
            stmt.bindString(14, polletno);
        }
 
        String logs = entity.getLogs();
        if (logs != null) {
            stmt.bindString(15, logs);
        }
 
        Long totcnt = entity.getTotcnt();
        if (totcnt != null) {
            stmt.bindLong(16, totcnt);
        }
 
        Long totcntItem = entity.getTotcntItem();
        if (totcntItem != null) {
            stmt.bindLong(17, totcntItem);
        }
 
        String isbase = entity.getIsbase();
        if (isbase != null) {
            stmt.bindString(18, isbase);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(19, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(20, cdate.getTime());
        }
 
        Boolean isauto = entity.getIsauto();
        if (isauto != null) {
            stmt.bindLong(21, isauto ? 1L: 0L);
        }
 
        Boolean isactive = entity.getIsactive();
        if (isactive != null) {
            stmt.bindLong(22, isactive ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(MIn entity) {
        // Keeps the base class's attach step before adding MIn's own wiring.
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which also sets its own DAO reference. If
        // daoSession is null, the entity is left detached.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. A NULL there yields null instead of 0, which
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MIn readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column holding the first MIn column. It is nonzero when MIn
        // columns follow other columns, for example offset 5 reads docno from column 6. Each
        // argument follows the full constructor's parameter order.
        MIn entity = new MIn( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // doctype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // origname
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // storeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // portalid
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10), // upstatus
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // totqtyin
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // totqty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // polletno
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // logs
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // totcnt
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // totcntItem
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isbase
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // udate
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // cdate
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isauto
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0 // isactive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MIn entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // version. It does not reset mInItemList or mInTeusItemList, so cached lists stay until
        // their reset methods are called.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrigname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStoreId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortalid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9));
        entity.setUpstatus(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10));
        entity.setTotqtyin(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTotqty(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPolletno(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLogs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotcnt(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setTotcntItem(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIsbase(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Rebuilds the Date from stored milliseconds. A NULL column sets the field to null rather
        // than keeping the old date.
        entity.setUdate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setCdate(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setIsauto(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setIsactive(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MIn entity, long rowId) {
        // Copies SQLite's row id into the entity after insert. For example, inserting with id null
        // into a table whose highest _id is 41 usually returns 42, and getId() then gives 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MIn entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MIn entity) {
        // A null id means the entity has no row yet. Unlike getKey, this reads entity without
        // checking it, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that loaded MIn objects may be changed in place. The setters and
        // the three-argument readEntity are what make that possible.
        return true;
    }
    
}
