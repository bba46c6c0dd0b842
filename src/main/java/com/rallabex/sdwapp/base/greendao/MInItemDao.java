/*
 * Maps MInItem objects to the MIN_ITEM table through greenDAO's AbstractDao, and adds deep loads
 * that fetch each item together with its PdtAlias through one LEFT JOIN. Eighteen properties map
 * to eighteen columns, which are bound as parameters 1 to 18 and read back from cursor offsets 0
 * to 17. Dates travel as epoch milliseconds, and doc_id and alias_id are primitive longs in NOT
 * NULL columns. The session from the two-argument constructor is handed to attached entities and
 * gives the deep queries their PdtAliasDao. _queryMIn_MInItemList returns the items with a given
 * DOC_ID.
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
 * DAO for table "MIN_ITEM".
*/
public class MInItemDao extends AbstractDao<MInItem, Long> {

    public static final String TABLENAME = "MIN_ITEM";

    /**
     * Properties of entity MInItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, column order in createTable and cursor index in readEntity all agree; the bind
         * parameter is the ordinal plus one, so Id binds to 1 and Alias_id to 18.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Aliasno = new Property(1, String.class, "aliasno", false, "ALIASNO");
        public final static Property Pdtname = new Property(2, String.class, "pdtname", false, "PDTNAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Qty = new Property(4, Integer.class, "qty", false, "QTY");
        public final static Property Qtyin = new Property(5, Integer.class, "qtyin", false, "QTYIN");
        public final static Property Qtyremex = new Property(6, Integer.class, "qtyremex", false, "QTYREMEX");
        public final static Property Docno = new Property(7, String.class, "docno", false, "DOCNO");
        public final static Property Portalid = new Property(8, Long.class, "portalid", false, "PORTALID");
        public final static Property Udate = new Property(9, java.util.Date.class, "udate", false, "UDATE");
        public final static Property Cdate = new Property(10, java.util.Date.class, "cdate", false, "CDATE");
        public final static Property Alias_portalid = new Property(11, Long.class, "alias_portalid", false, "ALIAS_PORTALID");
        public final static Property Pdt_portalid = new Property(12, Long.class, "pdt_portalid", false, "PDT_PORTALID");
        public final static Property Attr_portalid = new Property(13, Long.class, "attr_portalid", false, "ATTR_PORTALID");
        public final static Property Doc_portalid = new Property(14, Long.class, "doc_portalid", false, "DOC_PORTALID");
        public final static Property Aliasdesc = new Property(15, String.class, "aliasdesc", false, "ALIASDESC");
        /**
         * Doc_id and Alias_id are primitive long, so the entity cannot hold null for them and
         * their columns are NOT NULL. They are the only fields bound and read without a null
         * check.
         */
        public final static Property Doc_id = new Property(16, long.class, "doc_id", false, "DOC_ID");
        public final static Property Alias_id = new Property(17, long.class, "alias_id", false, "ALIAS_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * all rely on it.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call to _queryMIn_MInItemList and reused by every later call.
     */
    private Query<MInItem> mIn_MInItemListQuery;

    public MInItemDao(DaoConfig config) {
        super(config);
    }
    
    public MInItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id becomes SQLite's row id and is assigned on insert when left NULL; DOC_ID and
        // ALIAS_ID reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MIN_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ALIASNO\" TEXT," + // 1: aliasno
                "\"PDTNAME\" TEXT," + // 2: pdtname
                "\"DESC\" TEXT," + // 3: desc
                "\"QTY\" INTEGER," + // 4: qty
                "\"QTYIN\" INTEGER," + // 5: qtyin
                "\"QTYREMEX\" INTEGER," + // 6: qtyremex
                "\"DOCNO\" TEXT," + // 7: docno
                "\"PORTALID\" INTEGER," + // 8: portalid
                "\"UDATE\" INTEGER," + // 9: udate
                "\"CDATE\" INTEGER," + // 10: cdate
                "\"ALIAS_PORTALID\" INTEGER," + // 11: alias_portalid
                "\"PDT_PORTALID\" INTEGER," + // 12: pdt_portalid
                "\"ATTR_PORTALID\" INTEGER," + // 13: attr_portalid
                "\"DOC_PORTALID\" INTEGER," + // 14: doc_portalid
                "\"ALIASDESC\" TEXT," + // 15: aliasdesc
                "\"DOC_ID\" INTEGER NOT NULL ," + // 16: doc_id
                "\"ALIAS_ID\" INTEGER NOT NULL );"); // 17: alias_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MIN_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MInItem entity) {
        // Clearing first makes each null field below go in as SQL NULL instead of keeping a value
        // from a previous binding of this statement.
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
            // Integer quantities are widened and bound with bindLong; readEntity reads them back
            // with getInt.
            stmt.bindLong(5, qty);
        }
 
        Integer qtyin = entity.getQtyin();
        if (qtyin != null) {
            stmt.bindLong(6, qtyin);
        }
 
        Integer qtyremex = entity.getQtyremex();
        if (qtyremex != null) {
            stmt.bindLong(7, qtyremex);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(8, docno);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            // Dates are bound as getTime() milliseconds, so a Date 2500 ms after the epoch is
            // stored as 2500, and readEntity rebuilds it with new Date(2500).
            stmt.bindLong(10, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(11, cdate.getTime());
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(12, alias_portalid);
        }
 
        Long pdt_portalid = entity.getPdt_portalid();
        if (pdt_portalid != null) {
            stmt.bindLong(13, pdt_portalid);
        }
 
        Long attr_portalid = entity.getAttr_portalid();
        if (attr_portalid != null) {
            stmt.bindLong(14, attr_portalid);
        }
 
        Long doc_portalid = entity.getDoc_portalid();
        if (doc_portalid != null) {
            stmt.bindLong(15, doc_portalid);
        }
 
        String aliasdesc = entity.getAliasdesc();
        if (aliasdesc != null) {
            stmt.bindString(16, aliasdesc);
        }
        // Bound unconditionally because the getters return primitives, so an insert from this DAO
        // never leaves DOC_ID or ALIAS_ID NULL.
        stmt.bindLong(17, entity.getDoc_id());
        stmt.bindLong(18, entity.getAlias_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MInItem entity) {
        // Same parameter order as the DatabaseStatement overload, for the platform SQLiteStatement
        // type; a column change must be made in both.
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
 
        Integer qtyin = entity.getQtyin();
        if (qtyin != null) {
            stmt.bindLong(6, qtyin);
        }
 
        Integer qtyremex = entity.getQtyremex();
        if (qtyremex != null) {
            stmt.bindLong(7, qtyremex);
        }
 
        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(8, docno);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(9, portalid);
        }
 
        java.util.Date udate = entity.getUdate();
        if (udate != null) {
            stmt.bindLong(10, udate.getTime());
        }
 
        java.util.Date cdate = entity.getCdate();
        if (cdate != null) {
            stmt.bindLong(11, cdate.getTime());
        }
 
        Long alias_portalid = entity.getAlias_portalid();
        if (alias_portalid != null) {
            stmt.bindLong(12, alias_portalid);
        }
 
        Long pdt_portalid = entity.getPdt_portalid();
        if (pdt_portalid != null) {
            stmt.bindLong(13, pdt_portalid);
        }
 
        Long attr_portalid = entity.getAttr_portalid();
        if (attr_portalid != null) {
            stmt.bindLong(14, attr_portalid);
        }
 
        Long doc_portalid = entity.getDoc_portalid();
        if (doc_portalid != null) {
            stmt.bindLong(15, doc_portalid);
        }
 
        String aliasdesc = entity.getAliasdesc();
        if (aliasdesc != null) {
            stmt.bindString(16, aliasdesc);
        }
        stmt.bindLong(17, entity.getDoc_id());
        stmt.bindLong(18, entity.getAlias_id());
    }

    @Override
    protected final void attachEntity(MInItem entity) {
        // After the base hook runs, each attached entity receives this DAO's session; with the
        // one-argument constructor that reference is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, 0 for a plain query and later in a
        // joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MInItem readEntity(Cursor cursor, int offset) {
        // Reads 18 consecutive columns starting at offset; nullable columns pass null through
        // their isNull checks, while doc_id and alias_id at offset + 16 and offset + 17 are read
        // directly.
        MInItem entity = new MInItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aliasno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pdtname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // qty
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // qtyin
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // qtyremex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // docno
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // portalid
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // udate
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // cdate
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // alias_portalid
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // pdt_portalid
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // attr_portalid
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // doc_portalid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // aliasdesc
            cursor.getLong(offset + 16), // doc_id
            cursor.getLong(offset + 17) // alias_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MInItem entity, int offset) {
        // Overwrites an existing instance from the same 18 columns, in the same order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAliasno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPdtname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQty(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setQtyin(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setQtyremex(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDocno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPortalid(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setUdate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setCdate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setAlias_portalid(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPdt_portalid(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setAttr_portalid(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setDoc_portalid(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setAliasdesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDoc_id(cursor.getLong(offset + 16));
        entity.setAlias_id(cursor.getLong(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MInItem entity, long rowId) {
        // The row id SQLite assigned becomes the entity's key, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MInItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MInItem entity) {
        // Dereferences the entity, so null must not be passed, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mInItemList" to-many relationship of MIn. */
    public List<MInItem> _queryMIn_MInItemList(long doc_id) {
        // The null check and the build run under this DAO's lock, so two first callers cannot each
        // build and store a query.
        synchronized (this) {
            if (mIn_MInItemListQuery == null) {
                QueryBuilder<MInItem> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder as parameter 0; each call fills it with
                // setParameter, so one built query serves every doc_id.
                queryBuilder.where(Properties.Doc_id.eq(null));
                mIn_MInItemListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setting parameter 0 here
        // does not change the value another thread is using.
        Query<MInItem> query = mIn_MInItemListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        // For doc_id 7 this returns every MIN_ITEM row whose DOC_ID is 7, or an empty list if
        // there are none.
        return query.list();
    }

    /**
     * SQL prefix for the deep queries, built once by getSelectDeep and cached.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // MIN_ITEM columns come first under alias T, then PDT_ALIAS columns under T0;
            // loadCurrentDeep depends on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPdtAliasDao().getAllColumns());
            builder.append(" FROM MIN_ITEM T");
            // LEFT JOIN keeps items whose ALIAS_ID matches no PDT_ALIAS row; their T0 columns come
            // back NULL.
            builder.append(" LEFT JOIN PDT_ALIAS T0 ON T.\"ALIAS_ID\"=T0.\"_id\"");
            // Trailing space lets callers append a clause such as WHERE directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MInItem loadCurrentDeep(Cursor cursor, boolean lock) {
        MInItem entity = loadCurrent(cursor, 0, lock);
        // The item fills columns 0 to 17, so the alias columns start at 18, which is the length of
        // getAllColumns().
        int offset = getAllColumns().length;

        PdtAlias pdtAlias = loadCurrentOther(daoSession.getPdtAliasDao(), cursor, offset);
         // The alias is null when the left join found no matching row; the item's alias is then
         // left unset.
         if(pdtAlias != null) {
            entity.setPdtAlias(pdtAlias);
        }

        return entity;    
    }

    public MInItem loadDeep(Long key) {
        // Deep load by key needs a primary key of exactly one column, here _id.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T."_id"=? to the shared prefix, and the key is passed as a string argument, so key
        // 42 becomes the argument "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws with the row count; exactly one row is
            // read with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<MInItem> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MInItem> list = new ArrayList<MInItem>(count);
        
        // An empty cursor returns the empty list without ever locking the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for count entries,
            // so each row is read with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure partway through from leaving the identity
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MInItem> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor even when reading throws; the caller hands over ownership of it.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MInItem> queryDeep(String where, String... selectionArg) {
        // where is appended as given after the prefix, so it must start with a clause such as
        // WHERE. Columns must be qualified with T or T0, since both tables have _id. For example,
        // queryDeep("WHERE T.\"DOC_ID\"=?", "7") fills the ? from selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
