package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity for a document header with two to-many child lists. delete, update, refresh and
 * list loading need the entity attached to a DaoSession. The session and DAO are transient, so a
 * deserialized copy is detached.
 */
public class AnJianDoc implements Serializable {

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
    private transient AnJianDocDao myDao;

    /**
     * Cached child lists. null means not yet loaded, or reset since the last load.
     */
    private List<AnJianDocItem> anJianDocItemList;

    private List<AnJianDocSLocationItem> anJianDocSLocationItemList;

    public AnJianDoc() {
    }

    public AnJianDoc(Long id) {
        this.id = id;
    }

    /**
     * Sets only the columns. The relations and the session stay unset until the entity is
     * attached.
     */
    public AnJianDoc(Long id, String orderno, String billdate, Integer storeid, String storename, String remark, String storelocation, Integer totcnt, Integer totqty, Integer status, Date updatetime, Date createtime) {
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
        // A null session detaches the entity, and the calls that check myDao then throw.
        myDao = daoSession != null ? daoSession.getAnJianDocDao() : null;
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
    public List<AnJianDocItem> getAnJianDocItemList() {
        if (anJianDocItemList == null) {
            // Runs only while nothing is cached. A cached list is returned even from a detached
            // entity.
            __throwIfDetached();
            AnJianDocItemDao targetDao = daoSession.getAnJianDocItemDao();
            // The query runs outside the lock. If two threads load at once, the synchronized check
            // keeps the first result.
            List<AnJianDocItem> anJianDocItemListNew = targetDao._queryAnJianDoc_AnJianDocItemList(id);
            synchronized (this) {
                if(anJianDocItemList == null) {
                    anJianDocItemList = anJianDocItemListNew;
                }
            }
        }
        return anJianDocItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnJianDocItemList() {
        // The next get re-queries. Any list already handed out is left unchanged.
        anJianDocItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AnJianDocSLocationItem> getAnJianDocSLocationItemList() {
        if (anJianDocSLocationItemList == null) {
            // Same rule as the item list: this throws only when nothing is cached and the entity
            // is detached.
            __throwIfDetached();
            AnJianDocSLocationItemDao targetDao = daoSession.getAnJianDocSLocationItemDao();
            List<AnJianDocSLocationItem> anJianDocSLocationItemListNew = targetDao._queryAnJianDoc_AnJianDocSLocationItemList(id);
            synchronized (this) {
                if(anJianDocSLocationItemList == null) {
                    anJianDocSLocationItemList = anJianDocSLocationItemListNew;
                }
            }
        }
        return anJianDocSLocationItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnJianDocSLocationItemList() {
        anJianDocSLocationItemList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so a new instance must be attached first.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Checks only myDao. daoSession is set together with it in __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
