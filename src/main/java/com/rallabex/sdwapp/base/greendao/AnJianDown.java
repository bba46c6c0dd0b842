package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * daoSession and myDao are transient. A deserialized instance is therefore detached until
 * __setDaoSession runs again, and relation getters and delete/update/refresh throw DaoException
 * until then.
 */
public class AnJianDown implements Serializable {
    private Long id;
    private String orderno;
    private String billdate;
    private Integer storeid;
    private String storename;
    private String remark;
    private String storelocation;
    private Integer totcnt;
    private Integer totqty;
    private Integer status;
    
    private Date updatetime;
    
    private Date createtime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AnJianDownDao myDao;
    private List<AnJianDownItem> anJianDownItemList;
    private List<AnJianDownSLocationItem> anJianDownSLocationItemList;

    public AnJianDown() {
    }

    public AnJianDown(Long id) {
        this.id = id;
    }

    public AnJianDown(Long id, String orderno, String billdate, Integer storeid, String storename, String remark, String storelocation, Integer totcnt, Integer totqty, Integer status, Date updatetime, Date createtime) {
        this.id = id;
        this.orderno = orderno;
        this.billdate = billdate;
        this.storeid = storeid;
        this.storename = storename;
        this.remark = remark;
        this.storelocation = storelocation;
        this.totcnt = totcnt;
        this.totqty = totqty;
        this.status = status;
        this.updatetime = updatetime;
        this.createtime = createtime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and every active operation throws.
        myDao = daoSession != null ? daoSession.getAnJianDownDao() : null;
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

    public Integer getStoreid() {
        return storeid;
    }

    public void setStoreid(Integer storeid) {
        this.storeid = storeid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStorelocation() {
        return storelocation;
    }

    public void setStorelocation(String storelocation) {
        this.storelocation = storelocation;
    }

    public Integer getTotcnt() {
        return totcnt;
    }

    public void setTotcnt(Integer totcnt) {
        this.totcnt = totcnt;
    }

    public Integer getTotqty() {
        return totqty;
    }

    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AnJianDownItem> getAnJianDownItemList() {
        if (anJianDownItemList == null) {
            // Only myDao is checked, but __setDaoSession sets it together with daoSession, so a
            // non-null myDao implies a usable session.
            __throwIfDetached();
            AnJianDownItemDao targetDao = daoSession.getAnJianDownItemDao();
            // id unboxes to a long parameter, so an entity whose id is still null throws
            // NullPointerException here.
            List<AnJianDownItem> anJianDownItemListNew = targetDao._queryAnJianDown_AnJianDownItemList(id);
            // The query runs outside the lock. The second check keeps the first stored list if two
            // threads race, so every caller gets the same instance.
            synchronized (this) {
                if(anJianDownItemList == null) {
                    anJianDownItemList = anJianDownItemListNew;
                }
            }
        }
        return anJianDownItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnJianDownItemList() {
        // Synchronized with the getter's assignment block, so a reset is not lost between that
        // block's check and its assignment.
        anJianDownItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AnJianDownSLocationItem> getAnJianDownSLocationItemList() {
        if (anJianDownSLocationItemList == null) {
            __throwIfDetached();
            AnJianDownSLocationItemDao targetDao = daoSession.getAnJianDownSLocationItemDao();
            // Same rule as the item list: id must be non-null before this relation is read.
            List<AnJianDownSLocationItem> anJianDownSLocationItemListNew = targetDao._queryAnJianDown_AnJianDownSLocationItemList(id);
            synchronized (this) {
                if(anJianDownSLocationItemList == null) {
                    anJianDownSLocationItemList = anJianDownSLocationItemListNew;
                }
            }
        }
        return anJianDownSLocationItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnJianDownSLocationItemList() {
        anJianDownSLocationItemList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao doubles as the attached flag; it is null until __setDaoSession receives a session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
