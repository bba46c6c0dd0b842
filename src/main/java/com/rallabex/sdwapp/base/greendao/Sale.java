/*
 * Holds one SALE row as plain fields with getters and setters, plus links to greenDAO for
 * relations and active-record calls. __setDaoSession attaches the entity and caches its SaleDao.
 * getEmp loads the Emp whose id is emp_id and keeps it with the key it was loaded for.
 * getSaleItemList loads this sale's SaleItems once and keeps them until resetSaleItemList. delete,
 * update and refresh forward to SaleDao, and these calls, like any relation lookup that must reach
 * the database, throw DaoException while the entity is detached.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "SALE".
 */
public class Sale implements  Serializable   {

    /**
     * Nullable key; getSaleItemList passes it as the parent id when querying sale items.
     */
    private Long id;
    private String orderno;
    private String billdate;
    private Integer store_pid;
    private Integer dest_pid;
    private String storename;
    private String destname;
    private Integer type;
    private Double price_payed;
    private Double freight_price;
    private Double tot_price;
    private Integer tot_sale_cnt;
    private Double tot_sale_price;
    private Integer tot_ret_cnt;
    private Double tot_ret_price;
    private Integer tot_del_qty;
    private Double tot_del_price;
    private Integer status;
    private String remark;
    private java.util.Date updatetime;
    private java.util.Date createtime;
    /**
     * Primitive, so it always holds a number; this is why setEmp refuses a null Emp.
     */
    private long emp_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SaleDao myDao;

    /**
     * Cached Emp; valid only while emp__resolvedKey equals emp_id.
     */
    private Emp emp;
    /**
     * Records which emp_id the cached emp was loaded for; being transient, it is null after Java
     * deserialization, so the next getEmp loads again.
     */
    private transient Long emp__resolvedKey;

    /**
     * Null means not yet loaded; an empty list means it was loaded and no items matched.
     */
    private List<SaleItem> saleItemList;

    public Sale() {
    }

    public Sale(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the SALE column order, which the DAO depends on when it builds
     * entities from a cursor.
     */
    public Sale(Long id, String orderno, String billdate, Integer store_pid, Integer dest_pid, String storename, String destname, Integer type, Double price_payed, Double freight_price, Double tot_price, Integer tot_sale_cnt, Double tot_sale_price, Integer tot_ret_cnt, Double tot_ret_price, Integer tot_del_qty, Double tot_del_price, Integer status, String remark, java.util.Date updatetime, java.util.Date createtime, long emp_id) {
        this.id = id;
        this.orderno = orderno;
        this.billdate = billdate;
        this.store_pid = store_pid;
        this.dest_pid = dest_pid;
        this.storename = storename;
        this.destname = destname;
        this.type = type;
        this.price_payed = price_payed;
        this.freight_price = freight_price;
        this.tot_price = tot_price;
        this.tot_sale_cnt = tot_sale_cnt;
        this.tot_sale_price = tot_sale_price;
        this.tot_ret_cnt = tot_ret_cnt;
        this.tot_ret_price = tot_ret_price;
        this.tot_del_qty = tot_del_qty;
        this.tot_del_price = tot_del_price;
        this.status = status;
        this.remark = remark;
        this.updatetime = updatetime;
        this.createtime = createtime;
        this.emp_id = emp_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and every later active call throws.
        myDao = daoSession != null ? daoSession.getSaleDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public Integer getStore_pid() {
        return store_pid;
    }

    public void setStore_pid(Integer store_pid) {
        this.store_pid = store_pid;
    }

    public Integer getDest_pid() {
        return dest_pid;
    }

    public void setDest_pid(Integer dest_pid) {
        this.dest_pid = dest_pid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDestname() {
        return destname;
    }

    public void setDestname(String destname) {
        this.destname = destname;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Double getPrice_payed() {
        return price_payed;
    }

    public void setPrice_payed(Double price_payed) {
        this.price_payed = price_payed;
    }

    public Double getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(Double freight_price) {
        this.freight_price = freight_price;
    }

    public Double getTot_price() {
        return tot_price;
    }

    public void setTot_price(Double tot_price) {
        this.tot_price = tot_price;
    }

    public Integer getTot_sale_cnt() {
        return tot_sale_cnt;
    }

    public void setTot_sale_cnt(Integer tot_sale_cnt) {
        this.tot_sale_cnt = tot_sale_cnt;
    }

    public Double getTot_sale_price() {
        return tot_sale_price;
    }

    public void setTot_sale_price(Double tot_sale_price) {
        this.tot_sale_price = tot_sale_price;
    }

    public Integer getTot_ret_cnt() {
        return tot_ret_cnt;
    }

    public void setTot_ret_cnt(Integer tot_ret_cnt) {
        this.tot_ret_cnt = tot_ret_cnt;
    }

    public Double getTot_ret_price() {
        return tot_ret_price;
    }

    public void setTot_ret_price(Double tot_ret_price) {
        this.tot_ret_price = tot_ret_price;
    }

    public Integer getTot_del_qty() {
        return tot_del_qty;
    }

    public void setTot_del_qty(Integer tot_del_qty) {
        this.tot_del_qty = tot_del_qty;
    }

    public Double getTot_del_price() {
        return tot_del_price;
    }

    public void setTot_del_price(Double tot_del_price) {
        this.tot_del_price = tot_del_price;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public java.util.Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(java.util.Date updatetime) {
        this.updatetime = updatetime;
    }

    public java.util.Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(java.util.Date createtime) {
        this.createtime = createtime;
    }

    public long getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(long emp_id) {
        this.emp_id = emp_id;
    }

    /** To-one relationship, resolved on first access. */
    public Emp getEmp() {
        // Example: after emp_id 5 was loaded, setEmp_id(7) leaves emp__resolvedKey at 5, so 5 != 7
        // and the next call loads Emp 7.
        long __key = this.emp_id;
        if (emp__resolvedKey == null || !emp__resolvedKey.equals(__key)) {
            __throwIfDetached();
            EmpDao targetDao = daoSession.getEmpDao();
            // greenDAO's load returns null when no Emp row has this id, so getEmp may return null.
            Emp empNew = targetDao.load(__key);
            // emp and its key are set together under the lock, so another thread never sees one
            // updated without the other.
            synchronized (this) {
                emp = empNew;
            	emp__resolvedKey = __key;
            }
        }
        return emp;
    }

    public void setEmp(Emp emp) {
        if (emp == null) {
            // A null Emp is rejected because emp_id is a primitive and cannot record a missing
            // relation.
            throw new DaoException("To-one property 'emp_id' has not-null constraint; cannot set to-one to null");
        } 
        synchronized (this) {
            this.emp = emp;
            // Copying the id into emp_id means the link is saved on the next update, and setting
            // the resolved key makes getEmp return this object without a load.
            emp_id = emp.getId();
            emp__resolvedKey = emp_id;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SaleItem> getSaleItemList() {
        // Only a null field triggers a query, so an empty result is cached like any other.
        if (saleItemList == null) {
            __throwIfDetached();
            SaleItemDao targetDao = daoSession.getSaleItemDao();
            List<SaleItem> saleItemListNew = targetDao._querySale_SaleItemList(id);
            synchronized (this) {
                // Checked again under the lock: if another thread filled the list first, its list
                // is kept and this result is dropped.
                if(saleItemList == null) {
                    saleItemList = saleItemListNew;
                }
            }
        }
        return saleItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSaleItemList() {
        // After this, the next getSaleItemList queries the database again, so changes made through
        // SaleItem rows become visible.
        saleItemList = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        __throwIfDetached();
        // Requires an attached entity; the row is found through this entity's id.
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        __throwIfDetached();
        // Writes the current field values, including emp_id, back to this entity's row.
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        __throwIfDetached();
        // Reloads all fields from the database, replacing any unsaved changes.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is set only through __setDaoSession with a non-null session, so a constructed or
        // deserialized entity fails here until it is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
