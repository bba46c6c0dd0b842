/*
 * Maps PandianUnion objects to the PANDIAN_UNION table through greenDAO's AbstractDao, with the
 * long id as key. createTable makes the table and one index per non-key column. The two bindValues
 * overloads write the six fields into statement slots, and the readEntity overloads read them
 * back, in the order fixed by Properties. The Boolean isave is stored as 1, 0 or NULL, and the
 * inserted row id becomes the entity's id. No relationships or custom queries are defined.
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
 * DAO for table "PANDIAN_UNION".
 */
public class PandianUnionDao extends AbstractDao<PandianUnion, Long> {

    public static final String TABLENAME = "PANDIAN_UNION";

    /**
     * Properties of entity PandianUnion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the column positions in createTable and the cursor offsets in readEntity;
         * keep all three aligned when changing columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property No = new Property(1, String.class, "no", false, "NO");
        public final static Property Docno = new Property(2, String.class, "docno", false, "DOCNO");
        public final static Property Pdtno = new Property(3, String.class, "pdtno", false, "PDTNO");
        public final static Property SHELFNO = new Property(4, String.class, "SHELFNO", false, "SHELFNO");
        public final static Property Isave = new Property(5, Boolean.class, "isave", false, "ISAVE");
    }


    public PandianUnionDao(DaoConfig config) {
        super(config);
    }

    public PandianUnionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to the table and to all five indexes, so with ifNotExists true a
        // repeated setup does not fail on objects that already exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PANDIAN_UNION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NO\" TEXT," + // 1: no
                "\"DOCNO\" TEXT," + // 2: docno
                "\"PDTNO\" TEXT," + // 3: pdtno
                "\"SHELFNO\" TEXT," + // 4: SHELFNO
                "\"ISAVE\" INTEGER);"); // 5: isave
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PANDIAN_UNION_NO ON PANDIAN_UNION" +
                " (\"NO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PANDIAN_UNION_DOCNO ON PANDIAN_UNION" +
                " (\"DOCNO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PANDIAN_UNION_PDTNO ON PANDIAN_UNION" +
                " (\"PDTNO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PANDIAN_UNION_SHELFNO ON PANDIAN_UNION" +
                " (\"SHELFNO\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PANDIAN_UNION_ISAVE ON PANDIAN_UNION" +
                " (\"ISAVE\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PANDIAN_UNION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PandianUnion entity) {
        // Clearing resets every slot to NULL first, so a null field is stored as NULL instead of
        // keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based, one above each Properties ordinal; a null id leaves the key for
            // SQLite to assign on insert.
            stmt.bindLong(1, id);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }

        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(3, docno);
        }

        String pdtno = entity.getPdtno();
        if (pdtno != null) {
            stmt.bindString(4, pdtno);
        }

        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(5, SHELFNO);
        }

        Boolean isave = entity.getIsave();
        if (isave != null) {
            // SQLite has no boolean type, so true is stored as 1 and false as 0, while null stays
            // NULL, keeping the three states apart.
            stmt.bindLong(6, isave ? 1L : 0L);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; keep both in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PandianUnion entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }

        String docno = entity.getDocno();
        if (docno != null) {
            stmt.bindString(3, docno);
        }

        String pdtno = entity.getPdtno();
        if (pdtno != null) {
            stmt.bindString(4, pdtno);
        }

        String SHELFNO = entity.getSHELFNO();
        if (SHELFNO != null) {
            stmt.bindString(5, SHELFNO);
        }

        Boolean isave = entity.getIsave();
        if (isave != null) {
            stmt.bindLong(6, isave ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PandianUnion readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 2 the id comes from column 2 and
        // isave from column 7. Any non-zero ISAVE reads as true, so a stored 2 gives true, 0 gives
        // false and NULL gives null.
        PandianUnion entity = new PandianUnion( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // no
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // docno
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pdtno
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SHELFNO
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0 // isave
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PandianUnion entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocno(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPdtno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSHELFNO(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Same decoding as the constructor path, applied to an existing instance in place.
        entity.setIsave(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PandianUnion entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and so aliases the SQLite row id, which is why the insert's
        // row id becomes the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PandianUnion entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PandianUnion entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite existing rows for this entity.
        return true;
    }

}
