package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 盘点主单中的内容
 *
 */
public class PanDian implements Serializable{

    /**
     * A null id lets the database choose the row id on insert; PanDianDao.updateKeyAfterInsert
     * writes it back here.
     */
    private Long id;
    private String docno;
    private String billdate;
    /**
     * 单据类型
     */
    private String doctype;
    /**
     * 盘点仓库
     */
    private String store;
    /**
     * 操作人
     */
    private String persion;

    /**
     * 盘点仓库的id
     */
    private Long storeId;

    /**
     * 备注
     */
    private String remark;

    /**
     * 远程单的id
     */
    private Long portalid;

    /**
     * 是否本地生成单据
     */
    private String isbase;
    /**
     * 单据状态
     */
    private Short status;
    /**
     * 上传状态
     */
    private Short upstatus;
    /**
     * 可用数量
     */
    private Integer totqtycan;
    /**
     * 总数量
     */
    private Integer totqty;
    /**
     * 修改日期
     */
    private java.util.Date udate;
    /**
     * 创建日期
     */
    private java.util.Date cdate;
    /**
     * 是否有效(删除标识)
     */
    private Boolean isactive;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PanDianDao myDao;

    /**
     * These caches are not transient, so a loaded list is serialized with the entity while
     * daoSession and myDao are not. A deserialized copy returns a list it already holds, but
     * throws once that list is reset or if it was never loaded.
     */
    private List<PanDianItem> panDianItemList;

    private List<PanDianShelfNo> panDianShelfNoList;

    private List<PanDianTeusItem> panDianTeusItemList;

    public PanDian() {
    }

    public PanDian(Long id) {
        this.id = id;
    }

    /**
     * Parameter order is the column order 0 to 16 that PanDianDao.readEntity passes in. The
     * relation lists are not part of it and start unloaded.
     */
    public PanDian(Long id, String docno, String billdate, String doctype, String store, String persion, Long storeId, String remark, Long portalid, String isbase, Short status, Short upstatus, Integer totqtycan, Integer totqty, java.util.Date udate, java.util.Date cdate, Boolean isactive) {
        this.id = id;
        this.docno = docno;
        this.billdate = billdate;
        this.doctype = doctype;
        this.store = store;
        this.persion = persion;
        this.storeId = storeId;
        this.remark = remark;
        this.portalid = portalid;
        this.isbase = isbase;
        this.status = status;
        this.upstatus = upstatus;
        this.totqtycan = totqtycan;
        this.totqty = totqty;
        this.udate = udate;
        this.cdate = cdate;
        this.isactive = isactive;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete, update and refresh throw until a
        // session is set again.
        myDao = daoSession != null ? daoSession.getPanDianDao() : null;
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

    public String getPersion() {
        return persion;
    }

    public void setPersion(String persion) {
        this.persion = persion;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getIsbase() {
        return isbase;
    }

    public void setIsbase(String isbase) {
        this.isbase = isbase;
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

    public Integer getTotqtycan() {
        return totqtycan;
    }

    public void setTotqtycan(Integer totqtycan) {
        this.totqtycan = totqtycan;
    }

    public Integer getTotqty() {
        return totqty;
    }

    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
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

    public Boolean getIsactive() {
        return isactive;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PanDianItem> getPanDianItemList() {
        // The list is loaded once and then cached. While it is cached, this getter returns it even
        // if the entity has since lost its session; only a null list reaches the detached check.
        if (panDianItemList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PanDianItemDao targetDao = daoSession.getPanDianItemDao();
            // The query runs outside the lock, so two threads can both query. The re-check under
            // the lock keeps only the first result, so every caller gets the same list instance.
            List<PanDianItem> panDianItemListNew = targetDao._queryPanDian_PanDianItemList(id);
            synchronized (this) {
                if (panDianItemList == null) {
                    panDianItemList = panDianItemListNew;
                }
            }
        }
        return panDianItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPanDianItemList() {
        // Only clears the cache. The next getter call queries again and then needs an attached
        // session.
        panDianItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PanDianShelfNo> getPanDianShelfNoList() {
        if (panDianShelfNoList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PanDianShelfNoDao targetDao = daoSession.getPanDianShelfNoDao();
            List<PanDianShelfNo> panDianShelfNoListNew = targetDao._queryPanDian_PanDianShelfNoList(id);
            synchronized (this) {
                if (panDianShelfNoList == null) {
                    panDianShelfNoList = panDianShelfNoListNew;
                }
            }
        }
        return panDianShelfNoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPanDianShelfNoList() {
        panDianShelfNoList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<PanDianTeusItem> getPanDianTeusItemList() {
        if (panDianTeusItemList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PanDianTeusItemDao targetDao = daoSession.getPanDianTeusItemDao();
            List<PanDianTeusItem> panDianTeusItemListNew = targetDao._queryPanDian_PanDianTeusItemList(id);
            synchronized (this) {
                if (panDianTeusItemList == null) {
                    panDianTeusItemList = panDianTeusItemListNew;
                }
            }
        }
        return panDianTeusItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPanDianTeusItemList() {
        panDianTeusItemList = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // An entity whose session was never set, for example one built with new, has no myDao, so
        // this throws instead of deleting.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
