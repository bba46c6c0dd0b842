/*
 * Maps MOutSlocation objects to the three-column MOUT_SLOCATION table: id, slocation and doc_id,
 * in that order across Properties, createTable, the bind indexes and the cursor offsets. Inserts
 * bind fields through bindValues and receive their key through updateKeyAfterInsert, while reads
 * go through readKey and readEntity. Rows of one parent are listed by doc_id with a lazily built,
 * shared query.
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
 * DAO for table "MOUT_SLOCATION".
 */
public class MOutSlocationDao extends AbstractDao<MOutSlocation, Long> {

    public static final String TABLENAME = "MOUT_SLOCATION";

    /**
     * Properties of entity MOutSlocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Slocation = new Property(1, String.class, "slocation", false, "SLOCATION");
        /**
         * Ordinal 2 means bind index 3 and cursor column offset + 2; the primitive long keeps the
         * NOT NULL column always filled.
         */
        public final static Property Doc_id = new Property(2, long.class, "doc_id", false, "DOC_ID");
    }

    /**
     * Created on first use under this DAO's monitor, then reused by all callers.
     */
    private Query<MOutSlocation> mOut_MOutSlocationListQuery;

    public MOutSlocationDao(DaoConfig config) {
        super(config);
    }
    
    public MOutSlocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The index statement gets the same prefix, so a repeat call with true does not fail on
        // the existing index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MOUT_SLOCATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SLOCATION\" TEXT," + // 1: slocation
                "\"DOC_ID\" INTEGER NOT NULL );"); // 2: doc_id
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MOUT_SLOCATION_DOC_ID ON MOUT_SLOCATION" +
                " (\"DOC_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOUT_SLOCATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MOutSlocation entity) {
        // Clearing stops a null slocation or id from keeping a value bound for a previous entity
        // on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving _id unbound lets SQLite pick the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MOutSlocation entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement; the two must stay in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String slocation = entity.getSlocation();
        if (slocation != null) {
            stmt.bindString(2, slocation);
        }
        stmt.bindLong(3, entity.getDoc_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MOutSlocation readEntity(Cursor cursor, int offset) {
        // With offset 4, id, slocation and doc_id come from columns 4, 5 and 6; nullable columns
        // map SQL NULL to a Java null.
        MOutSlocation entity = new MOutSlocation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // slocation
            cursor.getLong(offset + 2) // doc_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MOutSlocation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSlocation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDoc_id(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MOutSlocation entity, long rowId) {
        // Stores SQLite's rowid in the entity so it can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MOutSlocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MOutSlocation entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "mOut_MOutSlocationList" to-many relationship of MOut. */
    public List<MOutSlocation> _queryMOut_MOutSlocationList(long doc_id) {
        synchronized (this) {
            if (mOut_MOutSlocationListQuery == null) {
                QueryBuilder<MOutSlocation> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is filled with the requested
                // doc_id on each call.
                queryBuilder.where(Properties.Doc_id.eq(null));
                mOut_MOutSlocationListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setting the parameter affects only that
        // thread.
        Query<MOutSlocation> query = mOut_MOutSlocationListQuery.forCurrentThread();
        query.setParameter(0, doc_id);
        return query.list();
    }

}
