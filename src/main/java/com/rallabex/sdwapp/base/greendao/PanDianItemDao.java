/*
 * Maps PanDianItem entities to and from rows of the PAN_DIAN_ITEM SQLite table through greenDAO's
 * AbstractDao, which calls the bind, read and key callbacks defined here. Writes go from entity to
 * statement through bindValues, and reads go from cursor to entity through readEntity; both keep
 * the column order given by Properties. A separate deep path joins each row with PDT_ALIAS on
 * ALIAS_ID, so one cursor row yields the item plus its PdtAlias. The deep path and attachEntity
 * both use the DaoSession passed to the two-argument constructor. A cached, per-thread query lists
 * the items of one doc_id.
 */
package com.rallabex.sdwapp.base.greendao;

import java.util.List;
import java.util.ArrayList;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PAN_DIAN_ITEM".
*/
public class PanDianItemDao extends AbstractDao<PanDianItem, Long> {

    public static final String TABLENAME = "PAN_DIAN_ITEM";

    /**
     * Properties of entity PanDianItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the zero-based cursor position used by readKey and readEntity; ordinal
         * plus one is the statement bind index. The last argument is the column name, so Id is
         * stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SHELFNO = new Property(1, String.class, "SHELFNO", false, "SHELFNO");
        public final static Property Aliasno = new Property(2, String.class, "aliasno", false, "ALIASNO");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Docno = new Property(4, String.class, "docno", false, "DOCNO");
        public final static Property Qty = new Property(5, Integer.class, "qty", false, "QTY");
        public final static Property Portalid = new Property(6, Long.class, "portalid", false, "PORTALID");
        public final static Property Udate = new Property(7, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(8, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Alias_portalid = new Property(9, Long.class, "alias_portalid", false, "ALIAS_PORTALID");
        public final static Property Doc_portalid = new Property(10, Long.class, "doc_portalid", false, "DOC_PORTALID");
        public final static Property Doc_id = new Property(11, long.class, "doc_id", false, "DOC_ID");
        public final static Property Alias_id = new Property(12, long.class, "alias_id", false, "ALIAS_ID");
    }

    /**
     * Set only by the two-argument constructor and left null by the one-argument one; the deep
     * reads and attachEntity read it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first _queryPanDian_PanDianItemList call and reused for every later call.
     */
    private Query<PanDianItem> panDian_PanDianItemListQuery;

    public PanDianItemDao(DaoConfig config) {
        super(config);
    }
    
    public PanDianItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must stay in step with the Properties ordinals, the bindValues indices and
        // the readEntity offsets; DOC_ID and ALIAS_ID are NOT NULL to match their primitive long
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PAN_DIAN_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHELFNO\" TEXT," + // 1: SHELFNO
                "\"ALIASNO\" TEXT," + // 2: aliasno
                "\"DESC\" TEXT," + // 3: desc
                "\"DOCNO\" TEXT," + // 4: docno
                "\"QTY\" INTEGER," + // 5: qty
                "\"PORTALID\" INTEGER," + // 6: portalid
                "\"UDATE\" INTEGER," + // 7: udate
                "\"CDATE\" INTEGER," + // 8: cdate
                "\"ALIAS_PORTALID\" INTEGER," + // 9: alias_portalid
                "\"DOC_PORTALID\" INTEGER," + // 10: doc_portalid
                "\"DOC_ID\" INTEGER NOT NULL ," + // 11: doc_id
                "\"ALIAS_ID\" INTEGER NOT NULL );"); // 12: alias_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAN_DIAN_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PanDianItem entity) {
        // Clears earlier bindings so any column skipped below for a null value is written as NULL
        // rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are one-based, so each one is the Properties ordinal plus one; with a
            // null id the INTEGER PRIMARY KEY column is left for SQLite to assign.
            stmt.bindLong(1, id);
        }
 
        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(2, SHELFNO);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(5, docno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(6, qty);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(7, portalid);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Dates are stored as epoch milliseconds from getTime and are rebuilt with new Date in
            // readEntity.
            stmt.bindLong(8, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(9, cdate.getTime());
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(10, alias_portalid);
        }
 
        Long doc_portalid = entity.getDoc_portalid();
        if (doc_portalid != null) {
            stmt.bindLong(11, doc_portalid);
        }
        // doc_id and alias_id are primitives, so they are always bound, as 0 when never set.
        stmt.bindLong(12, entity.getDoc_id());
        stmt.bindLong(13, entity.getAlias_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PanDianItem entity) {
        // Binds the same way as the DatabaseStatement overload but for the platform
        // SQLiteStatement; any column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(2, SHELFNO);
        }
 
        String aliasno = entity.getAliasno();
        if (aliasno != null) {
            stmt.bindString(3, aliasno);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(5, docno);
        }
 
        Integer qty = entity.getQty();
        if (qty != null) {
            stmt.bindLong(6, qty);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(7, portalid);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(8, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(9, cdate.getTime());
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(10, alias_portalid);
        }
 
        Long doc_portalid = entity.getDoc_portalid();
        if (doc_portalid != null) {
            stmt.bindLong(11, doc_portalid);
        }
        stmt.bindLong(12, entity.getDoc_id());
        stmt.bindLong(13, entity.getAlias_id());
    }

    @Override
    protected final void attachEntity(PanDianItem entity) {
        super.attachEntity(entity);
        // Hands this DAO's session to the entity after the base attach; with the one-argument
        // constructor the value passed is null.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row start partway into the cursor, as in the deep join where the item's
        // columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PanDianItem readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first so a NULL stays null instead of turning
        // into a number; doc_id and alias_id are read directly.
        PanDianItem entity = new PanDianItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SHELFNO
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aliasno
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // docno
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // qty
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // portalid
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // udate
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // cdate
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // alias_portalid
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // doc_portalid
            cursor.getLong(offset + 11), // doc_id
            cursor.getLong(offset + 12) // alias_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PanDianItem entity, int offset) {
        // Refills an existing instance in place with the same column mapping, overwriting every
        // field including the key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSHELFNO(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAliasno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDocno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQty(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPortalid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUdate(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCdate(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setAlias_portalid(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDoc_portalid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDoc_id(cursor.getLong(offset + 11));
        entity.setAlias_id(cursor.getLong(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PanDianItem entity, long rowId) {
        // Copies the row id of a fresh insert into the entity, so it then carries the key SQLite
        // assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PanDianItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PanDianItem entity) {
        // Requires a non-null entity; returns true once an id is set, for example after
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "panDianItemList" to-many relationship of PanDian. */
    public List<PanDianItem> _queryPanDian_PanDianItemList(long doc_id) {
        // The first build is synchronized on the DAO so concurrent first calls share one cached
        // query.
        synchronized (this) {
            if (panDian_PanDianItemListQuery == null) {
                QueryBuilder<PanDianItem> queryBuilder = queryBuilder();
                // The doc_id condition is built once with a parameter at index 0, which each call
                // fills below.
                queryBuilder.where(Properties.Doc_id.eq(null));
                panDian_PanDianItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb other threads that use the cached query.
        Query<PanDianItem> query = panDian_PanDianItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

    /**
     * Cached text of the deep SELECT, built on first use by getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Item columns under alias T come first and PdtAlias columns under T0 follow;
            // loadCurrentDeep relies on this order for its offsets.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPdtAliasDao().getAllColumns());
            builder.append(" FROM PAN_DIAN_ITEM T");
            builder.append(" LEFT JOIN PDT_ALIAS T0 ON T.\"ALIAS_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected PanDianItem loadCurrentDeep(Cursor cursor, boolean lock) {
        PanDianItem entity = loadCurrent(cursor, 0, lock);
        // PdtAlias columns start right after the item's own columns; with the 13 item columns they
        // begin at cursor index 13.
        int offset = getAllColumns().length;

        // When this returns null, setPdtAlias is skipped and the entity keeps whatever pdtAlias it
        // already had.
        PdtAlias pdtAlias = loadCurrentOther(daoSession.getPdtAliasDao(), cursor, offset);
         if(pdtAlias != null) {
            entity.setPdtAlias(pdtAlias);
        }

        return entity;    
    }

    public PanDianItem loadDeep(Long key) {
        // A deep load by key needs a single-column primary key; a null key returns null without
        // running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on the primary-key column of T, bound from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows gives null. More than one row, detected when the first row is not also the
            // last, throws IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no batch lock on the identity scope is held.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including after the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<PanDianItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<PanDianItem> list = new ArrayList<PanDianItem>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for count rows, so
            // each row is loaded with lock false; the finally block releases the lock even if a
            // row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<PanDianItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor after reading, whether or not reading succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<PanDianItem> queryDeep(String where, String... selectionArg) {
        // where is appended directly after the join, so it should begin with WHERE and refer to
        // columns through T or T0; selectionArg fills its ? marks in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
