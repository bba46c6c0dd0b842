package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 入库单
 */
public class MIn implements Serializable {
    /**
     * Null until the row is inserted. The DAO treats a null id as no key and fills it from the
     * SQLite row id after insert.
     */
    private Long id;
    /**
     * 单据号
     */
    private String docno;
    /**
     * 日期
     */
    private String billdate;
    /**
     * 类型
     */
    private String doctype;
    /**
     * 仓库
     */
    private String store;
    /**
     * 原仓库名
     */
    private String origname;
    /**
     * 仓库ID
     */
    private Long storeId;
    /**
     * 备注
     */
    private String remark;
    /**
     * ID
     */
    private Long portalid;
    /**
     * 状态
     */
    private Short status;
    /**
     * 上传状态
     */
    private Short upstatus;
    /**
     * 总量导入
     */
    private Integer totqtyin;
    /**
     * 总量
     */
    private Integer totqty;
    private String polletno;
    /**
     * 日志
     */
    private String logs;
    /**
     * 托盘总数
     */
    private Long totcnt;
    /**
     * 总行数
     */
    private Long totcntItem;
    private String isbase;
    /**
     * 修改日期
     */
    private java.util.Date udate;
    /**
     * 创建日期
     */
    private java.util.Date cdate;
    private Boolean isauto;
    /**
     * 有效数据
     */
    private Boolean isactive;

    /**
     * Null means not loaded yet. Unlike the session fields these are not transient, so a loaded
     * list is serialized with the entity but the session is not. A deserialized copy therefore
     * throws DaoException on any lazy load or active operation.
     */
    private List<MInItem> mInItemList;
    private List<MInTeusItem> mInTeusItemList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MInDao myDao;

    public MIn() {
    }

    public MIn(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows column ordinals 0 to 21 in MInDao. readEntity passes values
     * positionally, so reordering parameters here silently swaps fields of the same type.
     */
    public MIn(Long id, String docno, String billdate, String doctype, String store, String origname, Long storeId, String remark, Long portalid, Short status, Short upstatus, Integer totqtyin, Integer totqty, String polletno, String logs, Long totcnt, Long totcntItem, String isbase, java.util.Date udate, java.util.Date cdate, Boolean isauto, Boolean isactive) {
        this.id = id;
        this.docno = docno;
        this.billdate = billdate;
        this.doctype = doctype;
        this.store = store;
        this.origname = origname;
        this.storeId = storeId;
        this.remark = remark;
        this.portalid = portalid;
        this.status = status;
        this.upstatus = upstatus;
        this.totqtyin = totqtyin;
        this.totqty = totqty;
        this.polletno = polletno;
        this.logs = logs;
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
        // Passing null detaches the entity: myDao becomes null, so delete, update, refresh and the
        // list getters then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMInDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 单据号
     */
    public String getDocno() {
        return docno;
    }

    /**
     * 单据号
     */
    public void setDocno(String docno) {
        this.docno = docno;
    }

    /**
     * 日期
     */
    public String getBilldate() {
        return billdate;
    }

    /**
     * 日期
     */
    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    /**
     * 类型
     */
    public String getDoctype() {
        return doctype;
    }

    /**
     * 类型
     */
    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    /**
     * 仓库
     */
    public String getStore() {
        return store;
    }

    /**
     * 仓库
     */
    public void setStore(String store) {
        this.store = store;
    }

    /**
     * 原仓库名
     */
    public String getOrigname() {
        return origname;
    }

    /**
     * 原仓库名
     */
    public void setOrigname(String origname) {
        this.origname = origname;
    }

    /**
     * 仓库ID
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 仓库ID
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * ID
     */
    public Long getPortalid() {
        return portalid;
    }

    /**
     * ID
     */
    public void setPortalid(Long portalid) {
        this.portalid = portalid;
    }

    /**
     * 状态
     */
    public Short getStatus() {
        return status;
    }

    /**
     * 状态
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * 上传状态
     */
    public Short getUpstatus() {
        return upstatus;
    }

    /**
     * 上传状态
     */
    public void setUpstatus(Short upstatus) {
        this.upstatus = upstatus;
    }

    /**
     * 总量导入
     */
    public Integer getTotqtyin() {
        return totqtyin;
    }

    /**
     * 总量导入
     */
    public void setTotqtyin(Integer totqtyin) {
        this.totqtyin = totqtyin;
    }

    /**
     * 总量
     */
    public Integer getTotqty() {
        return totqty;
    }

    /**
     * 总量
     */
    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
    }

    public String getPolletno() {
        return polletno;
    }

    public void setPolletno(String polletno) {
        this.polletno = polletno;
    }

    /**
     * 日志
     */
    public String getLogs() {
        return logs;
    }

    /**
     * 日志
     */
    public void setLogs(String logs) {
        this.logs = logs;
    }

    /**
     * 托盘总数
     */
    public Long getTotcnt() {
        return totcnt;
    }

    /**
     * 托盘总数
     */
    public void setTotcnt(Long totcnt) {
        this.totcnt = totcnt;
    }

    /**
     * 总行数
     */
    public Long getTotcntItem() {
        return totcntItem;
    }

    /**
     * 总行数
     */
    public void setTotcntItem(Long totcntItem) {
        this.totcntItem = totcntItem;
    }

    public String getIsbase() {
        return isbase;
    }

    public void setIsbase(String isbase) {
        this.isbase = isbase;
    }

    /**
     * 修改日期
     */
    public java.util.Date getUdate() {
        return udate;
    }

    /**
     * 修改日期
     */
    public void setUdate(java.util.Date udate) {
        this.udate = udate;
    }

    /**
     * 创建日期
     */
    public java.util.Date getCdate() {
        return cdate;
    }

    /**
     * 创建日期
     */
    public void setCdate(java.util.Date cdate) {
        this.cdate = cdate;
    }

    public Boolean getIsauto() {
        return isauto;
    }

    public void setIsauto(Boolean isauto) {
        this.isauto = isauto;
    }

    /**
     * 有效数据
     */
    public Boolean getIsactive() {
        return isactive;
    }

    /**
     * 有效数据
     */
    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MInItem> getMInItemList() {
        // The query runs outside the lock, so two threads can both load. The re-check under the
        // lock keeps the first list stored and drops the other, so every caller gets the same
        // instance once it is set. The list stays cached until reset, so rows added later through
        // MInItemDao only show up after resetMInItemList.
        if (mInItemList == null) {
            __throwIfDetached();
            MInItemDao targetDao = daoSession.getMInItemDao();
            List<MInItem> mInItemListNew = targetDao._queryMIn_MInItemList(id);
            synchronized (this) {
                if(mInItemList == null) {
                    mInItemList = mInItemListNew;
                }
            }
        }
        return mInItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMInItemList() {
        mInItemList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MInTeusItem> getMInTeusItemList() {
        // This is the same lazy load as getMInItemList, keyed by this entity's id and cached until
        // resetMInTeusItemList. It needs an attached session.
        if (mInTeusItemList == null) {
            __throwIfDetached();
            MInTeusItemDao targetDao = daoSession.getMInTeusItemDao();
            List<MInTeusItem> mInTeusItemListNew = targetDao._queryMIn_MInTeusItemList(id);
            synchronized (this) {
                if(mInTeusItemList == null) {
                    mInTeusItemList = mInTeusItemListNew;
                }
            }
        }
        return mInTeusItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMInTeusItemList() {
        mInTeusItemList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Deletes by id. Cached item lists held by this object are left as they are.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes every column from the current fields, nulls included, to the row with this id.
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

    /**
     * myDao is non-null only when daoSession is, so this one check also guards the daoSession use
     * in the list getters.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
