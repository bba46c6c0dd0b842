/*
 * Maps PickupItem objects to rows of the PICKUP_ITEM SQLite table for greenDAO's AbstractDao. It
 * creates and drops the table and its indexes, writes an entity's seventeen fields into statement
 * parameters, and rebuilds entities from cursor columns. Each method addresses columns by
 * position, not by name. So the Properties ordinals, the CREATE TABLE column order, the bind
 * indexes (ordinal plus one) and the cursor offsets (offset plus ordinal) must all stay in the
 * same order. The _id column holds the Long key, and a cached query fetches items by DOC_ID for a
 * to-many relationship.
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
 * DAO for table "PICKUP_ITEM".
*/
public class PickupItemDao extends AbstractDao<PickupItem, Long> {

    public static final String TABLENAME = "PICKUP_ITEM";

    /**
     * Properties of entity PickupItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key column; its SQL name is _id, not
         * ID, so queries should use this Property rather than a literal column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aliasno = new Property(1, String.class, "aliasno", false, "ALIASNO");
        public final static Property Pdtname = new Property(2, String.class, "pdtname", false, "PDTNAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Qty = new Property(4, Integer.class, "qty", false, "QTY");
        public final static Property Qtyscan = new Property(5, Integer.class, "qtyscan", false, "QTYSCAN");
        public final static Property Slocation = new Property(6, String.class, "slocation", false, "SLOCATION");
        public final static Property Docno = new Property(7, String.class, "docno", false, "DOCNO");
        /**
         * Both dates are stored as INTEGER epoch milliseconds, not text, so conditions on these
         * properties need Date or millisecond values.
         */
        public final static Property Udate = new Property(8, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(9, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Pid = new Property(10, Long.class, "pid", false, "PID");
        public final static Property AliasPid = new Property(11, Long.class, "aliasPid", false, "ALIAS_PID");
        public final static Property PdtPid = new Property(12, Long.class, "pdtPid", false, "PDT_PID");
        public final static Property DocPid = new Property(13, Long.class, "docPid", false, "DOC_PID");
        public final static Property SlocationPid = new Property(14, Long.class, "slocationPid", false, "SLOCATION_PID");
        public final static Property Aliasdesc = new Property(15, String.class, "aliasdesc", false, "ALIASDESC");
        /**
         * Declared with primitive long.class to match the NOT NULL DOC_ID column; an entity whose
         * docId was never set writes 0 here, not NULL.
         */
        public final static Property DocId = new Property(16, long.class, "docId", false, "DOC_ID");
    }

    /**
     * Built on first use by the to-many lookup and then shared. The build is guarded by the DAO's
     * monitor, and each thread sets parameters on its own copy.
     */
    private Query<PickupItem> pickup_PickupItemListQuery;

    public PickupItemDao(DaoConfig config) {
        super(config);
    }
    
    public PickupItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on every index, so with ifNotExists true the whole
        // call can run again on an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions used by bindValues and readEntity. Because _id is
        // INTEGER PRIMARY KEY, it is SQLite's rowid, which is why updateKeyAfterInsert can copy
        // the insert row id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PICKUP_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ALIASNO\" TEXT," + // 1: aliasno
                "\"PDTNAME\" TEXT," + // 2: pdtname
                "\"DESC\" TEXT," + // 3: desc
                "\"QTY\" INTEGER," + // 4: qty
                "\"QTYSCAN\" INTEGER," + // 5: qtyscan
                "\"SLOCATION\" TEXT," + // 6: slocation
                "\"DOCNO\" TEXT," + // 7: docno
                "\"UDATE\" INTEGER," + // 8: udate
                "\"CDATE\" INTEGER," + // 9: cdate
                "\"PID\" INTEGER," + // 10: pid
                "\"ALIAS_PID\" INTEGER," + // 11: aliasPid
                "\"PDT_PID\" INTEGER," + // 12: pdtPid
                "\"DOC_PID\" INTEGER," + // 13: docPid
                "\"SLOCATION_PID\" INTEGER," + // 14: slocationPid
                "\"ALIASDESC\" TEXT," + // 15: aliasdesc
                "\"DOC_ID\" INTEGER NOT NULL );"); // 16: docId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_ITEM_PID ON PICKUP_ITEM" +
                " (\"PID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_ITEM_ALIAS_PID ON PICKUP_ITEM" +
                " (\"ALIAS_PID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_ITEM_PDT_PID ON PICKUP_ITEM" +
                " (\"PDT_PID\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_ITEM_DOC_PID ON PICKUP_ITEM" +
                " (\"DOC_PID\");");
        // The DOC_ID index serves the WHERE DOC_ID lookup in _queryPickup_PickupItemList; the
        // other indexes each cover one id column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PICKUP_ITEM_DOC_ID ON PICKUP_ITEM" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's indexes along with it; with ifExists false, a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PICKUP_ITEM\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PickupItem entity) {
        // The statement is reused across entities, so old bindings are cleared first. Any field
        // left unbound below then goes in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the Property ordinal. A null id leaves the
            // key unbound, so SQLite assigns a new rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(2, aliasno);
        }
 
        String pdtname = entity.getPdtname();
        if (pdtname != null) {
            stmt.bindString(3, pdtname);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            // Integer quantities are widened to long because the statement binds only 64-bit
            // integers.
            stmt.bindLong(5, qty);
        }
 
        Integer qtyscan = entity.getQtyscan();
        if (qtyscan != null) {
            stmt.bindLong(6, qtyscan);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(7, slocation);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(8, docno);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Example: a Date 1000 ms after the epoch is stored as the integer 1000; readEntity
            // reverses this with new Date(long).
            stmt.bindLong(9, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(10, cdate.getTime());
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(11, pid);
        }
 
        Long aliasPid = entity.getAliasPid();
        if (aliasPid != null) {
            stmt.bindLong(12, aliasPid);
        }
 
        Long pdtPid = entity.getPdtPid();
        if (pdtPid != null) {
            stmt.bindLong(13, pdtPid);
        }
 
        Long docPid = entity.getDocPid();
        if (docPid != null) {
            stmt.bindLong(14, docPid);
        }
 
        Long slocationPid = entity.getSlocationPid();
        if (slocationPid != null) {
            stmt.bindLong(15, slocationPid);
        }
 
        String aliasdesc = entity.getAliasdesc();
        if (aliasdesc != null) {
            stmt.bindString(16, aliasdesc);
        }
        // docId is primitive, so it is always bound, which keeps the NOT NULL constraint
        // satisfied.
        stmt.bindLong(17, entity.getDocId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PickupItem entity) {
        // Same mapping as the DatabaseStatement variant above, but for the raw Android
        // SQLiteStatement; both must change together when a column is added or reordered.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(2, aliasno);
        }
 
        String pdtname = entity.getPdtname();
        if (pdtname != null) {
            stmt.bindString(3, pdtname);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(5, qty);
        }
 
        Integer qtyscan = entity.getQtyscan();
        if (qtyscan != null) {
            stmt.bindLong(6, qtyscan);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(7, slocation);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(8, docno);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(9, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(10, cdate.getTime());
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(11, pid);
        }
 
        Long aliasPid = entity.getAliasPid();
        if (aliasPid != null) {
            stmt.bindLong(12, aliasPid);
        }
 
        Long pdtPid = entity.getPdtPid();
        if (pdtPid != null) {
            stmt.bindLong(13, pdtPid);
        }
 
        Long docPid = entity.getDocPid();
        if (docPid != null) {
            stmt.bindLong(14, docPid);
        }
 
        Long slocationPid = entity.getSlocationPid();
        if (slocationPid != null) {
            stmt.bindLong(15, slocationPid);
        }
 
        String aliasdesc = entity.getAliasdesc();
        if (aliasdesc != null) {
            stmt.bindString(16, aliasdesc);
        }
        stmt.bindLong(17, entity.getDocId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset plus 0, so the key is available without building
        // the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PickupItem readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets it be read from a
        // wider result such as a join. For offset 5, id comes from column 5 and docId from column
        // 21. Each nullable column is checked with isNull first, so that SQL NULL becomes Java
        // null rather than a number.
        PickupItem entity = new PickupItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aliasno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pdtname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // qty
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // qtyscan
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // slocation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // docno
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // udate
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // cdate
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // pid
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // aliasPid
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // pdtPid
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // docPid
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // slocationPid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aliasdesc
            cursor.getLong(offset + 16) // docId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PickupItem entity, int offset) {
        // Refills an existing instance using the same column positions as the constructor form;
        // every field is overwritten, including ones that become null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAliasno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPdtname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setQtyscan(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSlocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDocno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUdate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setCdate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setPid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setAliasPid(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPdtPid(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDocPid(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setSlocationPid(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setAliasdesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // DOC_ID is read without an isNull check because the column is NOT NULL.
        entity.setDocId(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PickupItem entity, long rowId) {
        // rowId is the value SQLite assigned, and since _id is the INTEGER PRIMARY KEY it equals
        // the new key; writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PickupItem entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PickupItem entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; a null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on these entities.
        return true;
    }
    
    /** Internal query to resolve the "pickup_PickupItemList" to-many relationship. */
    public List<PickupItem> _queryPickup_PickupItemList(long docId) {
        // Only the lazy build is locked; without it, two threads arriving together could both
        // build and overwrite the shared query.
        synchronized (this) {
            if (pickup_PickupItemListQuery == null) {
                QueryBuilder<PickupItem> queryBuilder = queryBuilder();
                // eq(null) creates parameter 0 without a value; each call below fills it with the
                // real docId.
                queryBuilder.where(Properties.DocId.eq(null));
                pickup_PickupItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread copy, so setting the parameter here cannot alter
        // another thread's query. Example: docId 7 returns every row whose DOC_ID is 7, and an
        // unmatched id returns an empty list.
        Query<PickupItem> query = pickup_PickupItemListQuery.forCurrentThread();
        query.setParameter(0, docId);
        return query.list();
    }

}
