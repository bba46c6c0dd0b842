package com.rallabex.sdwapp.base.greendao;

import java.util.List;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "AN_XIANG_DOC".
 */
public class AnXiangDoc implements java.io.Serializable {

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
    private java.util.Date updatetime;
    private java.util.Date createtime;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient AnXiangDocDao myDao;

    private List<AnXiangDocItem> anXiangDocItemList;

    private List<AnXiangDocSLocationItem> anXiangDocSLocationItemList;

    public AnXiangDoc() {
    }

    public AnXiangDoc(Long id) {
        this.id = id;
    }

    public AnXiangDoc(Long id, String orderno, String billdate, Integer storeid, String storename, String remark, String storelocation, Integer totcnt, Integer totqty, Integer status, java.util.Date updatetime, java.util.Date createtime) {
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
        myDao = daoSession != null ? daoSession.getAnXiangDocDao() : null;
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

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AnXiangDocItem> getAnXiangDocItemList() {
        if (anXiangDocItemList == null) {
            __throwIfDetached();
            AnXiangDocItemDao targetDao = daoSession.getAnXiangDocItemDao();
            List<AnXiangDocItem> anXiangDocItemListNew = targetDao._queryAnXiangDoc_AnXiangDocItemList(id);
            synchronized (this) {
                if(anXiangDocItemList == null) {
                    anXiangDocItemList = anXiangDocItemListNew;
                }
            }
        }
        return anXiangDocItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnXiangDocItemList() {
        anXiangDocItemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<AnXiangDocSLocationItem> getAnXiangDocSLocationItemList() {
        if (anXiangDocSLocationItemList == null) {
            __throwIfDetached();
            AnXiangDocSLocationItemDao targetDao = daoSession.getAnXiangDocSLocationItemDao();
            List<AnXiangDocSLocationItem> anXiangDocSLocationItemListNew = targetDao._queryAnXiangDoc_AnXiangDocSLocationItemList(id);
            synchronized (this) {
                if(anXiangDocSLocationItemList == null) {
                    anXiangDocSLocationItemList = anXiangDocSLocationItemListNew;
                }
            }
        }
        return anXiangDocSLocationItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAnXiangDocSLocationItemList() {
        anXiangDocSLocationItemList = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
