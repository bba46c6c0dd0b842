/*
 * Maps PdtAlias objects to the twenty-column PDT_ALIAS SQLite table. createTable lays out the
 * columns plus an index on NO, and dropTable removes the table. The two bindValues overloads copy
 * each field into statement parameters 1 to 20, and the readEntity pair reads cursor columns
 * offset to offset+19 back in the same order. readKey, getKey, hasKey and updateKeyAfterInsert
 * touch only _id, which is the SQLite rowid. Every column after _id is nullable, and each one gets
 * the same null check on write and on read.
 */
package com.rallabex.sdwapp.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "PDT_ALIAS".
*/
public class PdtAliasDao extends AbstractDao<PdtAlias, Long> {

    public static final String TABLENAME = "PDT_ALIAS";

    /**
     * Properties of entity PdtAlias.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 19 give each field's cursor column relative to offset, and a field's
         * statement parameter is its ordinal plus one. For example, Price has ordinal 9, is read
         * from offset+9 and is bound at parameter 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Only Id is flagged as the primary key. The last argument of each Property is the column
         * name used in the SQL below.
         */
        public final static Property Portalid = new Property(1, Long.class, "portalid", false, "PORTALID");
        public final static Property No = new Property(2, String.class, "no", false, "NO");
        public final static Property Pdtname = new Property(3, String.class, "pdtname", false, "PDTNAME");
        public final static Property Pdtvalue = new Property(4, String.class, "pdtvalue", false, "PDTVALUE");
        public final static Property Color = new Property(5, String.class, "color", false, "COLOR");
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        public final static Property Color_value = new Property(7, String.class, "color_value", false, "COLOR_VALUE");
        public final static Property Size_value = new Property(8, String.class, "size_value", false, "SIZE_VALUE");
        /**
         * Double maps to the REAL column, and a NULL price reads back as null rather than 0.0.
         */
        public final static Property Price = new Property(9, Double.class, "price", false, "PRICE");
        /**
         * C1 to C10 take ordinals 10 to 19, and therefore parameters 11 to 20.
         */
        public final static Property C1 = new Property(10, String.class, "c1", false, "C1");
        public final static Property C2 = new Property(11, String.class, "c2", false, "C2");
        public final static Property C3 = new Property(12, String.class, "c3", false, "C3");
        public final static Property C4 = new Property(13, String.class, "c4", false, "C4");
        public final static Property C5 = new Property(14, String.class, "c5", false, "C5");
        public final static Property C6 = new Property(15, String.class, "c6", false, "C6");
        public final static Property C7 = new Property(16, String.class, "c7", false, "C7");
        public final static Property C8 = new Property(17, String.class, "c8", false, "C8");
        public final static Property C9 = new Property(18, String.class, "c9", false, "C9");
        public final static Property C10 = new Property(19, String.class, "c10", false, "C10");
    }


    /**
     * This constructor is used without a session; the one below also passes a DaoSession up to
     * AbstractDao.
     */
    public PdtAliasDao(DaoConfig config) {
        super(config);
    }
    
    public PdtAliasDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The constraint becomes "IF NOT EXISTS " or empty, and it applies to both the table and
        // the NO index. Called with true on an existing schema, createTable leaves the schema as
        // it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because PORTALID is UNIQUE, an insert that repeats a non-null portalid fails with a
        // constraint error, while any number of rows may leave it null. PRICE is REAL, and every
        // other data column is TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PDT_ALIAS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PORTALID\" INTEGER UNIQUE ," + // 1: portalid
                "\"NO\" TEXT," + // 2: no
                "\"PDTNAME\" TEXT," + // 3: pdtname
                "\"PDTVALUE\" TEXT," + // 4: pdtvalue
                "\"COLOR\" TEXT," + // 5: color
                "\"SIZE\" TEXT," + // 6: size
                "\"COLOR_VALUE\" TEXT," + // 7: color_value
                "\"SIZE_VALUE\" TEXT," + // 8: size_value
                "\"PRICE\" REAL," + // 9: price
                "\"C1\" TEXT," + // 10: c1
                "\"C2\" TEXT," + // 11: c2
                "\"C3\" TEXT," + // 12: c3
                "\"C4\" TEXT," + // 13: c4
                "\"C5\" TEXT," + // 14: c5
                "\"C6\" TEXT," + // 15: c6
                "\"C7\" TEXT," + // 16: c7
                "\"C8\" TEXT," + // 17: c8
                "\"C9\" TEXT," + // 18: c9
                "\"C10\" TEXT);"); // 19: c10
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PDT_ALIAS_NO ON PDT_ALIAS" +
                " (\"NO\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the NO index together with the table, so no separate DROP INDEX is issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDT_ALIAS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PdtAlias entity) {
        // The statement is reused for many entities. Clearing it first is what turns every field
        // skipped below for being null into SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the INTEGER PRIMARY KEY column receives a
            // fresh rowid on insert.
            stmt.bindLong(1, id);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(2, portalid);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }
 
        String pdtname = entity.getPdtname();
        // Text fields are bound with bindString at their ordinal plus one; for example, pdtname
        // has ordinal 3 and goes to parameter 4.
        if (pdtname != null) {
            stmt.bindString(4, pdtname);
        }
 
        String pdtvalue = entity.getPdtvalue();
        if (pdtvalue != null) {
            stmt.bindString(5, pdtvalue);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(7, size);
        }
 
        String color_value = entity.getColor_value();
        if (color_value != null) {
            stmt.bindString(8, color_value);
        }
 
        String size_value = entity.getSize_value();
        if (size_value != null) {
            stmt.bindString(9, size_value);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            // The null check comes first because unboxing a null Double would throw; the value
            // goes in as a double at parameter 10.
            stmt.bindDouble(10, price);
        }
 
        String c1 = entity.getC1();
        if (c1 != null) {
            // Parameters 11 to 20 carry c1 to c10 in order. Moving one of them here without also
            // moving its column in createTable and readEntity would store the value in the wrong
            // column.
            stmt.bindString(11, c1);
        }
 
        String c2 = entity.getC2();
        if (c2 != null) {
            stmt.bindString(12, c2);
        }
 
        String c3 = entity.getC3();
        if (c3 != null) {
            stmt.bindString(13, c3);
        }
 
        String c4 = entity.getC4();
        if (c4 != null) {
            stmt.bindString(14, c4);
        }
 
        String c5 = entity.getC5();
        if (c5 != null) {
            stmt.bindString(15, c5);
        }
 
        String c6 = entity.getC6();
        if (c6 != null) {
            stmt.bindString(16, c6);
        }
 
        String c7 = entity.getC7();
        if (c7 != null) {
            stmt.bindString(17, c7);
        }
 
        String c8 = entity.getC8();
        if (c8 != null) {
            stmt.bindString(18, c8);
        }
 
        String c9 = entity.getC9();
        if (c9 != null) {
            stmt.bindString(19, c9);
        }
 
        String c10 = entity.getC10();
        if (c10 != null) {
            stmt.bindString(20, c10);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PdtAlias entity) {
        // This binds the same values as the DatabaseStatement overload above, on the platform's
        // SQLiteStatement. Both overloads must stay in step with the column list.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long portalid = entity.getPortalid();
        if (portalid != null) {
            stmt.bindLong(2, portalid);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(3, no);
        }
 
        String pdtname = entity.getPdtname();
        if (pdtname != null) {
            stmt.bindString(4, pdtname);
        }
 
        String pdtvalue = entity.getPdtvalue();
        if (pdtvalue != null) {
            stmt.bindString(5, pdtvalue);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(6, color);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(7, size);
        }
 
        String color_value = entity.getColor_value();
        if (color_value != null) {
            stmt.bindString(8, color_value);
        }
 
        String size_value = entity.getSize_value();
        if (size_value != null) {
            stmt.bindString(9, size_value);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(10, price);
        }
 
        String c1 = entity.getC1();
        if (c1 != null) {
            stmt.bindString(11, c1);
        }
 
        String c2 = entity.getC2();
        if (c2 != null) {
            stmt.bindString(12, c2);
        }
 
        String c3 = entity.getC3();
        if (c3 != null) {
            stmt.bindString(13, c3);
        }
 
        String c4 = entity.getC4();
        if (c4 != null) {
            stmt.bindString(14, c4);
        }
 
        String c5 = entity.getC5();
        if (c5 != null) {
            stmt.bindString(15, c5);
        }
 
        String c6 = entity.getC6();
        if (c6 != null) {
            stmt.bindString(16, c6);
        }
 
        String c7 = entity.getC7();
        if (c7 != null) {
            stmt.bindString(17, c7);
        }
 
        String c8 = entity.getC8();
        if (c8 != null) {
            stmt.bindString(18, c8);
        }
 
        String c9 = entity.getC9();
        if (c9 != null) {
            stmt.bindString(19, c9);
        }
 
        String c10 = entity.getC10();
        if (c10 != null) {
            stmt.bindString(20, c10);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at
        // offset+0. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PdtAlias readEntity(Cursor cursor, int offset) {
        // Each argument reads the column at offset plus the field's ordinal and turns SQL NULL
        // into a Java null. For example, a row whose PRICE is NULL produces a PdtAlias whose
        // getPrice returns null.
        PdtAlias entity = new PdtAlias( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // portalid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pdtname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pdtvalue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // color
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // size
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // color_value
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // size_value
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // price
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // c1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // c2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // c3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // c4
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // c5
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // c6
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // c7
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // c8
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // c9
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // c10
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PdtAlias entity, int offset) {
        // This refills an existing object in place, using the same offsets as the constructor form
        // above. Every field is overwritten, with null where the column is NULL, so nothing from
        // the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPortalid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPdtname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPdtvalue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setColor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColor_value(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSize_value(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getDouble is reached only when the column is not NULL, so a missing price stays null
        // instead of becoming 0.0.
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setC1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setC2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setC3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setC4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setC5(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setC6(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setC7(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setC8(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setC9(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // c10 is at offset+19, the last of the twenty columns this entity occupies in the row.
        entity.setC10(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PdtAlias entity, long rowId) {
        // The rowid that SQLite assigned is stored in the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PdtAlias entity) {
        if(entity != null) {
            // This returns null both for a null entity and for one that has not been inserted yet.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PdtAlias entity) {
        // The entity is dereferenced directly, so the argument must not be null. The result is
        // true once the entity has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
