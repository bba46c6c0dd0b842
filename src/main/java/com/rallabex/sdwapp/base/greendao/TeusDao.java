/*
 * Maps Teus objects to the TEUS SQLite table through greenDAO's AbstractDao. createTable and
 * dropTable manage the table, and the bindValues overloads write an entity's twelve fields into a
 * statement. readEntity and readKey rebuild entities from cursor rows, and updateKeyAfterInsert
 * stores the new row id back into the entity. The column order in the CREATE TABLE text, the
 * Property ordinals, the bind indexes and the cursor offsets all follow the same 0 to 11 sequence,
 * so they must be changed together.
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
 * Long is the key type, matching the nullable Teus id and the INTEGER PRIMARY KEY _id column.
 */
public class TeusDao extends AbstractDao<Teus, Long> {

    /**
     * Table name without quotes. The SQL below repeats it in quoted form, so a rename must touch
     * both places.
     */
    public static final String TABLENAME = "TEUS";

    /**
     * Property descriptors used for building queries. Each gives the ordinal, the Java type, the
     * field name, whether it is the primary key, and the column name.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key; its column _id maps to the Teus id
         * field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property No = new Property(1, String.class, "no", false, "NO");
        public final static Property Pdt_id = new Property(2, Long.class, "pdt_id", false, "PDT_ID");
        public final static Property Pdt_name = new Property(3, String.class, "pdt_name", false, "PDT_NAME");
        public final static Property Col_id = new Property(4, Long.class, "col_id", false, "COL_ID");
        public final static Property Col_name = new Property(5, String.class, "col_name", false, "COL_NAME");
        public final static Property Sizegroup_id = new Property(6, Long.class, "sizegroup_id", false, "SIZEGROUP_ID");
        public final static Property Sizegroup_name = new Property(7, String.class, "sizegroup_name", false, "SIZEGROUP_NAME");
        public final static Property Matchsize_id = new Property(8, Long.class, "matchsize_id", false, "MATCHSIZE_ID");
        public final static Property Matchsize_name = new Property(9, String.class, "matchsize_name", false, "MATCHSIZE_NAME");
        /**
         * Declared Integer while the other numeric properties are Long, which is why readEntity
         * uses getInt for column 10.
         */
        public final static Property Totqty = new Property(10, Integer.class, "totqty", false, "TOTQTY");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
    }


    public TeusDao(DaoConfig config) {
        super(config);
    }

    public TeusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with a NULL id gets a new id assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"TEUS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NO\" TEXT," + // 1: no
                "\"PDT_ID\" INTEGER," + // 2: pdt_id
                "\"PDT_NAME\" TEXT," + // 3: pdt_name
                "\"COL_ID\" INTEGER," + // 4: col_id
                "\"COL_NAME\" TEXT," + // 5: col_name
                "\"SIZEGROUP_ID\" INTEGER," + // 6: sizegroup_id
                "\"SIZEGROUP_NAME\" TEXT," + // 7: sizegroup_name
                "\"MATCHSIZE_ID\" INTEGER," + // 8: matchsize_id
                "\"MATCHSIZE_NAME\" TEXT," + // 9: matchsize_name
                "\"TOTQTY\" INTEGER," + // 10: totqty
                "\"REMARK\" TEXT);"); // 11: remark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Teus entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value at that index instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indexes are 1-based, one more than the Property ordinal. For example, No has
        // ordinal 1 and binds at index 2.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }

        Long pdt_id = entity.getPdt_id();
        if (pdt_id != null) {
            stmt.bindLong(3, pdt_id);
        }

        String pdt_name = entity.getPdt_name();
        if (pdt_name != null) {
            stmt.bindString(4, pdt_name);
        }

        Long col_id = entity.getCol_id();
        if (col_id != null) {
            stmt.bindLong(5, col_id);
        }

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(6, col_name);
        }

        Long sizegroup_id = entity.getSizegroup_id();
        if (sizegroup_id != null) {
            stmt.bindLong(7, sizegroup_id);
        }

        String sizegroup_name = entity.getSizegroup_name();
        if (sizegroup_name != null) {
            stmt.bindString(8, sizegroup_name);
        }

        Long matchsize_id = entity.getMatchsize_id();
        if (matchsize_id != null) {
            stmt.bindLong(9, matchsize_id);
        }

        String matchsize_name = entity.getMatchsize_name();
        if (matchsize_name != null) {
            stmt.bindString(10, matchsize_name);
        }

        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            // The Integer is widened to long for binding. A null total leaves index 11 unbound,
            // which SQLite stores as NULL.
            stmt.bindLong(11, totqty);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Teus entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two overloads must stay in step field by field.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(2, no);
        }

        Long pdt_id = entity.getPdt_id();
        if (pdt_id != null) {
            stmt.bindLong(3, pdt_id);
        }

        String pdt_name = entity.getPdt_name();
        if (pdt_name != null) {
            stmt.bindString(4, pdt_name);
        }

        Long col_id = entity.getCol_id();
        if (col_id != null) {
            stmt.bindLong(5, col_id);
        }

        String col_name = entity.getCol_name();
        if (col_name != null) {
            stmt.bindString(6, col_name);
        }

        Long sizegroup_id = entity.getSizegroup_id();
        if (sizegroup_id != null) {
            stmt.bindLong(7, sizegroup_id);
        }

        String sizegroup_name = entity.getSizegroup_name();
        if (sizegroup_name != null) {
            stmt.bindString(8, sizegroup_name);
        }

        Long matchsize_id = entity.getMatchsize_id();
        if (matchsize_id != null) {
            stmt.bindLong(9, matchsize_id);
        }

        String matchsize_name = entity.getMatchsize_name();
        if (matchsize_name != null) {
            stmt.bindString(10, matchsize_name);
        }

        Integer totqty = entity.getTotqty();
        if (totqty != null) {
            stmt.bindLong(11, totqty);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block and is returned as null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Teus readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, and each field is read at
        // offset plus its ordinal. With offset 3, for example, remark (ordinal 11) comes from
        // column 14. Each column is checked with isNull first, so a NULL column becomes a null
        // field.
        Teus entity = new Teus( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // no
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pdt_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pdt_name
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // col_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // col_name
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sizegroup_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sizegroup_name
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // matchsize_id
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // matchsize_name
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // totqty
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // remark
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Teus entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructing readEntity, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPdt_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPdt_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCol_id(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCol_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSizegroup_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSizegroup_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMatchsize_id(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setMatchsize_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTotqty(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Teus entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Because _id aliases the row id, this
        // value is the entity's key, and writing it back lets hasKey and later updates find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Teus entity) {
        // A null entity gives a null key instead of throwing.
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
    public boolean hasKey(Teus entity) {
        // Unlike getKey, this needs a non-null entity. An entity whose id is still null counts as
        // having no key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update operations be used on Teus rows.
        return true;
    }

}
