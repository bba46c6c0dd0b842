/*
 * Maps Sale entities to and from the SQLite table SALE for the greenDAO base class, and adds
 * "deep" loading that fetches each sale and its Emp row in one joined query. Properties fixes each
 * field's ordinal and column name. createTable lays out the columns in that same order, bindValues
 * writes to parameter ordinal+1, and readEntity reads cursor offset+ordinal, so all four must stay
 * in step. Deep reads build and cache a SELECT over SALE left-joined to EMP, read the sale columns
 * first, and then read the Emp columns that follow them in the row. The join and the relation
 * handling use the DaoSession given to the two-argument constructor.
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

/** 
 * DAO for table "SALE".
*/
public class SaleDao extends AbstractDao<Sale, Long> {

    public static final String TABLENAME = "SALE";

    /**
     * Properties of entity Sale.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 21 and double as each column's cursor offset; Id is the only
         * primary-key property and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Orderno = new Property(1, String.class, "orderno", false, "ORDERNO");
        public final static Property Billdate = new Property(2, String.class, "billdate", false, "BILLDATE");
        public final static Property Store_pid = new Property(3, Integer.class, "store_pid", false, "STORE_PID");
        public final static Property Dest_pid = new Property(4, Integer.class, "dest_pid", false, "DEST_PID");
        public final static Property Storename = new Property(5, String.class, "storename", false, "STORENAME");
        public final static Property Destname = new Property(6, String.class, "destname", false, "DESTNAME");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property Price_payed = new Property(8, Double.class, "price_payed", false, "PRICE_PAYED");
        public final static Property Freight_price = new Property(9, Double.class, "freight_price", false, "FREIGHT_PRICE");
        public final static Property Tot_price = new Property(10, Double.class, "tot_price", false, "TOT_PRICE");
        public final static Property Tot_sale_cnt = new Property(11, Integer.class, "tot_sale_cnt", false, "TOT_SALE_CNT");
        public final static Property Tot_sale_price = new Property(12, Double.class, "tot_sale_price", false, "TOT_SALE_PRICE");
        public final static Property Tot_ret_cnt = new Property(13, Integer.class, "tot_ret_cnt", false, "TOT_RET_CNT");
        public final static Property Tot_ret_price = new Property(14, Double.class, "tot_ret_price", false, "TOT_RET_PRICE");
        public final static Property Tot_del_qty = new Property(15, Integer.class, "tot_del_qty", false, "TOT_DEL_QTY");
        public final static Property Tot_del_price = new Property(16, Double.class, "tot_del_price", false, "TOT_DEL_PRICE");
        public final static Property Status = new Property(17, Integer.class, "status", false, "STATUS");
        public final static Property Remark = new Property(18, String.class, "remark", false, "REMARK");
        /**
         * Date properties are kept in INTEGER columns as epoch milliseconds, not as text.
         */
        public final static Property Updatetime = new Property(19, java.util.Date.class, "updatetime", false, "UPDATETIME");
        public final static Property Createtime = new Property(20, java.util.Date.class, "createtime", false, "CREATETIME");
        /**
         * Emp_id is declared with primitive long, matching the NOT NULL EMP_ID column, and it is
         * the join key to EMP in getSelectDeep.
         */
        public final static Property Emp_id = new Property(21, long.class, "emp_id", false, "EMP_ID");
    }

    /**
     * Only the two-argument constructor sets this field; getSelectDeep and loadCurrentDeep
     * dereference it, so deep loading needs that constructor.
     */
    private DaoSession daoSession;


    public SaleDao(DaoConfig config) {
        super(config);
    }
    
    public SaleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "SALE" (...), so
        // calling it when the table already exists does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here equals the Properties ordinals. Declaring _id as INTEGER PRIMARY KEY
        // makes it the SQLite rowid, which updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"SALE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDERNO\" TEXT," + // 1: orderno
                "\"BILLDATE\" TEXT," + // 2: billdate
                "\"STORE_PID\" INTEGER," + // 3: store_pid
                "\"DEST_PID\" INTEGER," + // 4: dest_pid
                "\"STORENAME\" TEXT," + // 5: storename
                "\"DESTNAME\" TEXT," + // 6: destname
                "\"TYPE\" INTEGER," + // 7: type
                "\"PRICE_PAYED\" REAL," + // 8: price_payed
                "\"FREIGHT_PRICE\" REAL," + // 9: freight_price
                "\"TOT_PRICE\" REAL," + // 10: tot_price
                "\"TOT_SALE_CNT\" INTEGER," + // 11: tot_sale_cnt
                "\"TOT_SALE_PRICE\" REAL," + // 12: tot_sale_price
                "\"TOT_RET_CNT\" INTEGER," + // 13: tot_ret_cnt
                "\"TOT_RET_PRICE\" REAL," + // 14: tot_ret_price
                "\"TOT_DEL_QTY\" INTEGER," + // 15: tot_del_qty
                "\"TOT_DEL_PRICE\" REAL," + // 16: tot_del_price
                "\"STATUS\" INTEGER," + // 17: status
                "\"REMARK\" TEXT," + // 18: remark
                "\"UPDATETIME\" INTEGER," + // 19: updatetime
                "\"CREATETIME\" INTEGER," + // 20: createtime
                "\"EMP_ID\" INTEGER NOT NULL );"); // 21: emp_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sale entity) {
        // The statement is reused across entities, and null fields are skipped below. Clearing
        // first makes a skipped parameter bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the Properties ordinal: Id (ordinal 0)
            // binds to 1 and Emp_id (ordinal 21) binds to 22.
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        Integer store_pid = entity.getStore_pid();
        if (store_pid != null) {
            // Integer values widen to long for bindLong and are stored in the INTEGER column.
            stmt.bindLong(4, store_pid);
        }
 
        Integer dest_pid = entity.getDest_pid();
        if (dest_pid != null) {
            stmt.bindLong(5, dest_pid);
        }
 
        String storename = entity.getStorename();
        if (storename != null) {
            stmt.bindString(6, storename);
        }
 
        String destname = entity.getDestname();
        if (destname != null) {
            stmt.bindString(7, destname);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        Double price_payed = entity.getPrice_payed();
        if (price_payed != null) {
            stmt.bindDouble(9, price_payed);
        }
 
        Double freight_price = entity.getFreight_price();
        if (freight_price != null) {
            stmt.bindDouble(10, freight_price);
        }
 
        Double tot_price = entity.getTot_price();
        if (tot_price != null) {
            stmt.bindDouble(11, tot_price);
        }
 
        Integer tot_sale_cnt = entity.getTot_sale_cnt();
        if (tot_sale_cnt != null) {
            stmt.bindLong(12, tot_sale_cnt);
        }
 
        Double tot_sale_price = entity.getTot_sale_price();
        if (tot_sale_price != null) {
            stmt.bindDouble(13, tot_sale_price);
        }
 
        Integer tot_ret_cnt = entity.getTot_ret_cnt();
        if (tot_ret_cnt != null) {
            stmt.bindLong(14, tot_ret_cnt);
        }
 
        Double tot_ret_price = entity.getTot_ret_price();
        if (tot_ret_price != null) {
            stmt.bindDouble(15, tot_ret_price);
        }
 
        Integer tot_del_qty = entity.getTot_del_qty();
        if (tot_del_qty != null) {
            stmt.bindLong(16, tot_del_qty);
        }
 
        Double tot_del_price = entity.getTot_del_price();
        if (tot_del_price != null) {
            stmt.bindDouble(17, tot_del_price);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            // Dates are bound as getTime() milliseconds, and readEntity rebuilds them with new
            // Date(long), so a round trip keeps millisecond precision.
            stmt.bindLong(20, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(21, createtime.getTime());
        }
        // Bound with no null check, matching the NOT NULL EMP_ID column.
        stmt.bindLong(22, entity.getEmp_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sale entity) {
        // Performs the same binding as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement; when a column is added, both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderno = entity.getOrderno();
        if (orderno != null) {
            stmt.bindString(2, orderno);
        }
 
        String billdate = entity.getBilldate();
        if (billdate != null) {
            stmt.bindString(3, billdate);
        }
 
        Integer store_pid = entity.getStore_pid();
        if (store_pid != null) {
            stmt.bindLong(4, store_pid);
        }
 
        Integer dest_pid = entity.getDest_pid();
        if (dest_pid != null) {
            stmt.bindLong(5, dest_pid);
        }
 
        String storename = entity.getStorename();
        if (storename != null) {
            stmt.bindString(6, storename);
        }
 
        String destname = entity.getDestname();
        if (destname != null) {
            stmt.bindString(7, destname);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
 
        Double price_payed = entity.getPrice_payed();
        if (price_payed != null) {
            stmt.bindDouble(9, price_payed);
        }
 
        Double freight_price = entity.getFreight_price();
        if (freight_price != null) {
            stmt.bindDouble(10, freight_price);
        }
 
        Double tot_price = entity.getTot_price();
        if (tot_price != null) {
            stmt.bindDouble(11, tot_price);
        }
 
        Integer tot_sale_cnt = entity.getTot_sale_cnt();
        if (tot_sale_cnt != null) {
            stmt.bindLong(12, tot_sale_cnt);
        }
 
        Double tot_sale_price = entity.getTot_sale_price();
        if (tot_sale_price != null) {
            stmt.bindDouble(13, tot_sale_price);
        }
 
        Integer tot_ret_cnt = entity.getTot_ret_cnt();
        if (tot_ret_cnt != null) {
            stmt.bindLong(14, tot_ret_cnt);
        }
 
        Double tot_ret_price = entity.getTot_ret_price();
        if (tot_ret_price != null) {
            stmt.bindDouble(15, tot_ret_price);
        }
 
        Integer tot_del_qty = entity.getTot_del_qty();
        if (tot_del_qty != null) {
            stmt.bindLong(16, tot_del_qty);
        }
 
        Double tot_del_price = entity.getTot_del_price();
        if (tot_del_price != null) {
            stmt.bindDouble(17, tot_del_price);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        java.util.Date updatetime = entity.getUpdatetime();
        if (updatetime != null) {
            stmt.bindLong(20, updatetime.getTime());
        }
 
        java.util.Date createtime = entity.getCreatetime();
        if (createtime != null) {
            stmt.bindLong(21, createtime.getTime());
        }
        stmt.bindLong(22, entity.getEmp_id());
    }

    @Override
    protected final void attachEntity(Sale entity) {
        // The base class attaches the entity first. The entity then receives the session stored at
        // construction, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; offset is nonzero when this table's columns follow
        // other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Sale readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because the cursor's primitive
        // getters cannot express NULL. EMP_ID is the last argument and is read directly because
        // its column is NOT NULL. For a deep row, offset is 0 because the SALE columns come first.
        Sale entity = new Sale( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // billdate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // store_pid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dest_pid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // storename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // destname
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // price_payed
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // freight_price
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // tot_price
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // tot_sale_cnt
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // tot_sale_price
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // tot_ret_cnt
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // tot_ret_price
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // tot_del_qty
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // tot_del_price
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // status
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // updatetime
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // createtime
            cursor.getLong(offset + 21) // emp_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Sale entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null rules as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBilldate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStore_pid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDest_pid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStorename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDestname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPrice_payed(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setFreight_price(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setTot_price(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setTot_sale_cnt(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTot_sale_price(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setTot_ret_cnt(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTot_ret_price(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setTot_del_qty(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTot_del_price(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdatetime(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setCreatetime(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        // EMP_ID is read without an isNull check because the column is declared NOT NULL.
        entity.setEmp_id(cursor.getLong(offset + 21));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Sale entity, long rowId) {
        // The rowid returned by the insert is written into the entity, so an entity inserted with
        // a null id has its id set afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Sale entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Sale entity) {
        // Expects a non-null entity; a null id means the entity has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Fixed at true, telling the base class that entities of this type may be modified in
        // place.
        return true;
    }
    
    /**
     * A lazily built, cached SQL prefix for deep queries; once set, it is never reset.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Sale columns get alias T and come first, so the Emp columns start at index
            // getAllColumns().length, which is 22 here.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getEmpDao().getAllColumns());
            builder.append(" FROM SALE T");
            // A LEFT JOIN keeps sales whose EMP_ID matches no EMP row; in that case every Emp
            // column in the row is NULL.
            builder.append(" LEFT JOIN EMP T0 ON T.\"EMP_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a clause such as "WHERE ..." directly onto
            // the prefix.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Sale loadCurrentDeep(Cursor cursor, boolean lock) {
        // Loads the sale from cursor offset 0; lock tells the base class whether to lock the
        // identity scope for this one row.
        Sale entity = loadCurrent(cursor, 0, lock);
        // The Emp columns follow the 22 SALE columns, so the Emp read starts at cursor index 22.
        int offset = getAllColumns().length;

        Emp emp = loadCurrentOther(daoSession.getEmpDao(), cursor, offset);
         // If loadCurrentOther yields null, as can happen when the LEFT JOIN matched no employee,
         // setEmp is skipped and the sale's Emp stays unset.
         if(emp != null) {
            entity.setEmp(emp);
        }

        return entity;    
    }

    public Sale loadDeep(Long key) {
        // Loading by a single key value requires exactly one primary-key column, which Id
        // provides.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key comparison with alias T and a ? placeholder, which is bound from
        // keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes only String arguments, so the key is passed as its decimal string; for
        // example, 42L becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row for the key gives null. More than one row is treated as an error, because the
            // lookup is by primary key.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single row is loaded outside the locked loop used for
            // lists.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ImageTO objects. */
    public List<Sale> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count. An empty cursor gives an empty list and never
        // touches the identity scope.
        int count = cursor.getCount();
        List<Sale> list = new ArrayList<Sale>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, with room reserved for count
            // entries, which is why each row is loaded below with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failure partway through the loop from leaving the
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading, even if loading throws; loadAllDeepFromCursor, by contrast,
     * leaves closing to the caller.
     */
    protected List<Sale> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Sale> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly to the cached prefix, so it must begin with a
        // keyword such as WHERE and name columns through alias T or T0, for example WHERE
        // T."STATUS"=? with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
