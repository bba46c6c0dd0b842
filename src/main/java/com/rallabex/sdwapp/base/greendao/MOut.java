package com.rallabex.sdwapp.base.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for one outbound document header. Its four child lists are loaded lazily from their DAOs
 * using this entity's id. daoSession and myDao are transient, so a deserialized copy must be
 * reattached through __setDaoSession before relations or delete, update and refresh can be used.
 */
public class MOut implements java.io.Serializable {

    private Long id;
    private String docno;
    private String billdate;
    private String doctype;
    private String store;
    private Long storeId;
    private String destname;
    private String remark;
    private Long portalid;
    private String polletno;
    private Short status;
    private Short upstatus;
    private Integer totqtyout;
    private Integer totqty;
    private Long totcnt;
    private Long totcntItem;
    private String isbase;
    private java.util.Date udate;
    private java.util.Date cdate;
    private Boolean isauto;
    private Boolean isactive;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MOutDao myDao;

    /**
     * Each list stays null until its getter first runs and goes back to null only through its
     * reset method. Adding to or removing from a cached list never writes to the database.
     */
    private List<MOutItem> mOutItemList;
    private List<MOutSlocation> mOutSlocationList;
    private List<MOutSLocationItem> mOutSLocationItemList;
    private List<MOutTeusItem> mOutTeusItemList;

    public MOut() {
    }

    public MOut(Long id) {
        this.id = id;
    }

    public MOut(Long id, String docno, String billdate, String doctype, String store, Long storeId, String destname, String remark, Long portalid, String polletno, Short status, Short upstatus, Integer totqtyout, Integer totqty, Long totcnt, Long totcntItem, String isbase, java.util.Date udate, java.util.Date cdate, Boolean isauto, Boolean isactive) {
        this.id = id;
        this.docno = docno;
        this.billdate = billdate;
        this.doctype = doctype;
        this.store = store;
        this.storeId = storeId;
        this.destname = destname;
        this.remark = remark;
        this.portalid = portalid;
        this.polletno = polletno;
        this.status = status;
        this.upstatus = upstatus;
        this.totqtyout = totqtyout;
        this.totqty = totqty;
        this.totcnt = totcnt;
        this.totcntItem = totcntItem;
        this.isbase = isbase;
        this.udate = udate;
        this.cdate = cdate;
        this.isauto = isauto;
        this.isactive = isactive;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, and every relation getter that still has to load will
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getMOutDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getDoctype() {
        return doctype;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getDestname() {
        return destname;
    }

    public void setDestname(String destname) {
        this.destname = destname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getPortalid() {
        return portalid;
    }

    public void setPortalid(Long portalid) {
        this.portalid = portalid;
    }

    public String getPolletno() {
        return polletno;
    }

    public void setPolletno(String polletno) {
        this.polletno = polletno;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getUpstatus() {
        return upstatus;
    }

    public void setUpstatus(Short upstatus) {
        this.upstatus = upstatus;
    }

    public Integer getTotqtyout() {
        return totqtyout;
    }

    public void setTotqtyout(Integer totqtyout) {
        this.totqtyout = totqtyout;
    }

    public Integer getTotqty() {
        return totqty;
    }

    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
    }

    public Long getTotcnt() {
        return totcnt;
    }

    public void setTotcnt(Long totcnt) {
        this.totcnt = totcnt;
    }

    public Long getTotcntItem() {
        return totcntItem;
    }

    public void setTotcntItem(Long totcntItem) {
        this.totcntItem = totcntItem;
    }

    public String getIsbase() {
        return isbase;
    }

    public void setIsbase(String isbase) {
        this.isbase = isbase;
    }

    public java.util.Date getUdate() {
        return udate;
    }

    public void setUdate(java.util.Date udate) {
        this.udate = udate;
    }

    public java.util.Date getCdate() {
        return cdate;
    }

    public void setCdate(java.util.Date cdate) {
        this.cdate = cdate;
    }

    public Boolean getIsauto() {
        return isauto;
    }

    public void setIsauto(Boolean isauto) {
        this.isauto = isauto;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MOutItem> getMOutItemList() {
        // The query runs outside the lock and the field is checked again inside it. If two threads
        // load at the same time, the first assignment wins and both return that same list.
        if (mOutItemList == null) {
            __throwIfDetached();
            MOutItemDao targetDao = daoSession.getMOutItemDao();
            // The query uses the id held at this moment. If id changes later, the cached list
            // still reflects the old id until resetMOutItemList is called.
            List<MOutItem> mOutItemListNew = targetDao._queryMOut_MOutItemList(id);
            synchronized (this) {
                if(mOutItemList == null) {
                    mOutItemList = mOutItemListNew;
                }
            }
        }
        // This returns the cached instance itself, so every caller shares it until the next reset.
        return mOutItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMOutItemList() {
        // This is synchronized on the same monitor as the assignment in the getter, so a reset
        // cannot be lost in the middle of that assignment.
        mOutItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MOutSlocation> getMOutSlocationList() {
        // Follows the same lazy, double-checked loading as getMOutItemList.
        if (mOutSlocationList == null) {
            __throwIfDetached();
            MOutSlocationDao targetDao = daoSession.getMOutSlocationDao();
            List<MOutSlocation> mOutSlocationListNew = targetDao._queryMOut_MOutSlocationList(id);
            synchronized (this) {
                if(mOutSlocationList == null) {
                    mOutSlocationList = mOutSlocationListNew;
                }
            }
        }
        return mOutSlocationList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMOutSlocationList() {
        mOutSlocationList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MOutSLocationItem> getMOutSLocationItemList() {
        // Follows the same lazy, double-checked loading as getMOutItemList.
        if (mOutSLocationItemList == null) {
            __throwIfDetached();
            MOutSLocationItemDao targetDao = daoSession.getMOutSLocationItemDao();
            List<MOutSLocationItem> mOutSLocationItemListNew = targetDao._queryMOut_MOutSLocationItemList(id);
            synchronized (this) {
                if(mOutSLocationItemList == null) {
                    mOutSLocationItemList = mOutSLocationItemListNew;
                }
            }
        }
        return mOutSLocationItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMOutSLocationItemList() {
        mOutSLocationItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MOutTeusItem> getMOutTeusItemList() {
        // Follows the same lazy, double-checked loading as getMOutItemList.
        if (mOutTeusItemList == null) {
            __throwIfDetached();
            MOutTeusItemDao targetDao = daoSession.getMOutTeusItemDao();
            List<MOutTeusItem> mOutTeusItemListNew = targetDao._queryMOut_MOutTeusItemList(id);
            synchronized (this) {
                if(mOutTeusItemList == null) {
                    mOutTeusItemList = mOutTeusItemListNew;
                }
            }
        }
        return mOutTeusItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMOutTeusItemList() {
        mOutTeusItemList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The child lists cached on this object are not cleared here.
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
        // Only the reset methods clear the cached child lists, so call them after refresh if the
        // child rows may have changed.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
