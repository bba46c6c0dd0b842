package com.rallabex.sdwapp.base.greendao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 捡货单
 * Entity mapped to table "PICKUP".
 */
public class Pickup implements java.io.Serializable {

    /* ----自有字段-- */
    private Long id;
    /** 来源单据日期 */
    private String outBilldate;
    /** 来源单据单号 */
    private String outDocno;
    /** 来源单据ID */
    private Long outPid;
    /** 店铺ID */
    private Long storePid;
    /** 店铺名称 */
    private String storeName;
    /** 捡货单号 */
    private String doc_no;
    /** 捡货单ID */
    private Long pid;
    /** 备注 */
    private String remark;
    /** 订单员ID */
    private Long pickerid;
    /** 货品计划出库数量 */
    private Integer totqty;
    /** 货品总件数 */
    private Integer totcnt;
    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     */
    private Short status;
    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     * 1xxx:单据冲销
     * 2xxx:捡货完成未出库，单据取消
     */
    private Short upstatus;
    /** 更新日期 */
    private java.util.Date udate;
    /** 创建日期 */
    private java.util.Date cdate;
    /** 单据是否冻结 */
    private Boolean isactive;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PickupDao myDao;

    /**
     * null means the relation has not been loaded yet or was reset. The getters query on the next
     * call, and the reset methods set these back to null.
     */
    private List<PickupItem> pickupItemList;
    private List<PickupSlocationItem> pickupSlocationItemList;

    /**
     * Entities built with any constructor are detached: myDao stays null until __setDaoSession is
     * called. Until then, relation getters, delete, update and refresh throw DaoException.
     */
    public Pickup() {
    }

    public Pickup(Long id) {
        this.id = id;
    }

    public Pickup(Long id, String outBilldate, String outDocno, Long outPid, Long storePid, String storeName, String doc_no, Long pid, String remark, Long pickerid, Integer totqty, Integer totcnt, Short status, Short upstatus, java.util.Date udate, java.util.Date cdate, Boolean isactive) {
        this.id = id;
        this.outBilldate = outBilldate;
        this.outDocno = outDocno;
        this.outPid = outPid;
        this.storePid = storePid;
        this.storeName = storeName;
        this.doc_no = doc_no;
        this.pid = pid;
        this.remark = remark;
        this.pickerid = pickerid;
        this.totqty = totqty;
        this.totcnt = totcnt;
        this.status = status;
        this.upstatus = upstatus;
        this.udate = udate;
        this.cdate = cdate;
        this.isactive = isactive;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity again, because myDao and daoSession are always null
        // together.
        myDao = daoSession != null ? daoSession.getPickupDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** 来源单据日期 */
    public String getOutBilldate() {
        return outBilldate;
    }

    /** 来源单据日期 */
    public void setOutBilldate(String outBilldate) {
        this.outBilldate = outBilldate;
    }

    /** 来源单据单号 */
    public String getOutDocno() {
        return outDocno;
    }

    /** 来源单据单号 */
    public void setOutDocno(String outDocno) {
        this.outDocno = outDocno;
    }

    /** 来源单据ID */
    public Long getOutPid() {
        return outPid;
    }

    /** 来源单据ID */
    public void setOutPid(Long outPid) {
        this.outPid = outPid;
    }

    /** 店铺ID */
    public Long getStorePid() {
        return storePid;
    }

    /** 店铺ID */
    public void setStorePid(Long storePid) {
        this.storePid = storePid;
    }

    /** 店铺名称 */
    public String getStoreName() {
        return storeName;
    }

    /** 店铺名称 */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /** 捡货单号 */
    public String getDoc_no() {
        return doc_no;
    }

    /** 捡货单号 */
    public void setDoc_no(String doc_no) {
        this.doc_no = doc_no;
    }

    /** 捡货单ID */
    public Long getPid() {
        return pid;
    }

    /** 捡货单ID */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /** 备注 */
    public String getRemark() {
        return remark;
    }

    /** 备注 */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** 订单员ID */
    public Long getPickerid() {
        return pickerid;
    }

    /** 订单员ID */
    public void setPickerid(Long pickerid) {
        this.pickerid = pickerid;
    }

    /** 货品计划出库数量 */
    public Integer getTotqty() {
        return totqty;
    }

    /** 货品计划出库数量 */
    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
    }

    /** 货品总件数 */
    public Integer getTotcnt() {
        return totcnt;
    }

    /** 货品总件数 */
    public void setTotcnt(Integer totcnt) {
        this.totcnt = totcnt;
    }

    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     */
    public Short getStatus() {
        return status;
    }

    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     * 1xxx:单据冲销
     * 2xxx:捡货完成未出库，单据取消
     */
    public Short getUpstatus() {
        return upstatus;
    }

    /**
     * 状态:
     * 0:已打开
     * 1:捡货中
     * 2:捡货完成
     * 3:复核发货中
     * 4:复核发货完成
     * 1xxx:单据冲销
     * 2xxx:捡货完成未出库，单据取消
     */
    public void setUpstatus(Short upstatus) {
        this.upstatus = upstatus;
    }

    /** 更新日期 */
    public java.util.Date getUdate() {
        return udate;
    }

    /** 更新日期 */
    public void setUdate(java.util.Date udate) {
        this.udate = udate;
    }

    /** 创建日期 */
    public java.util.Date getCdate() {
        return cdate;
    }

    /** 创建日期 */
    public void setCdate(java.util.Date cdate) {
        this.cdate = cdate;
    }

    /** 单据是否冻结 */
    public Boolean getIsactive() {
        return isactive;
    }

    /** 单据是否冻结 */
    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PickupItem> getPickupItemList() {
        // The query runs outside the lock, so two first calls may both query. The lock and second
        // null check keep only the first result and stop a later one from replacing a list already
        // handed out.
        if (pickupItemList == null) {
            // Checked before daoSession is used. myDao is null exactly when daoSession is null, so
            // a detached entity fails with DaoException, not a NullPointerException.
            __throwIfDetached();
            PickupItemDao targetDao = daoSession.getPickupItemDao();
            List<PickupItem> pickupItemListNew = targetDao._queryPickup_PickupItemList(id);
            synchronized (this) {
                if (pickupItemList == null) {
                    pickupItemList = pickupItemListNew;
                }
            }
        }
        return pickupItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPickupItemList() {
        // Synchronized on the same monitor as the getter's assignment, so a reset is not lost to a
        // concurrent first load.
        pickupItemList = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PickupSlocationItem> getPickupSlocationItemList() {
        if (pickupSlocationItemList == null) {
            // Same detach check and lazy-load pattern as getPickupItemList.
            __throwIfDetached();
            PickupSlocationItemDao targetDao = daoSession.getPickupSlocationItemDao();
            List<PickupSlocationItem> pickupSlocationItemListNew = targetDao._queryPickup_PickupSlocationItemList(id);
            synchronized (this) {
                if (pickupSlocationItemList == null) {
                    pickupSlocationItemList = pickupSlocationItemListNew;
                }
            }
        }
        return pickupSlocationItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPickupSlocationItemList() {
        pickupSlocationItemList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException when no DaoSession is attached; otherwise forwards to PickupDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is set only by __setDaoSession with a non-null session, so null here means the entity
     * was never attached or was detached.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
