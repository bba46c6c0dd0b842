package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 移库单数据实体
 */

public class YiKu implements Serializable {
    private Long id;                                                        // _id
    private String orderno;                                                 // ORDERNO
    private String billdate;                                                // BILLDATE
    private Integer storeid;                                                // STOREID
    private String storename;                                               // STORENAME
    private String remark;                                                  // REMARK
    private String storelocation_from;                                      // STORELOCATION_FROM
    private String storelocation_to;                                        // STORELOCATION_TO
    private Integer totcnt_from;                                            // TOTCNT_FROM
    private Integer totqty_from;                                            // TOTQTY_FROM
    private Integer totcnt_to;                                              // TOTCNT_TO
    private Integer totqty_to;                                              // TOTQTY_TO
    private Integer status;                                                 // STATUS
    private Date updatetime;                                                // UPDATETIME
    private Date createtime;                                                // CREATETIME

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient YiKuDao myDao;

    private List<YiKuItemFrom> fromItems;
    private List<YiKuItemTo> toItems;


    public YiKu() { }

    public YiKu(Long id) {
        this.id = id;
    }


    public YiKu(Long id, String orderno, String billdate, Integer storeid, String storename, String remark, String storelocation_from, String storelocation_to, Integer totcnt_from, Integer totqty_from, Integer totcnt_to, Integer totqty_to, Integer status, Date updatetime, Date createtime) {
        this.id = id;
        this.orderno = orderno;
        this.billdate = billdate;
        this.storeid = storeid;
        this.storename = storename;
        this.remark = remark;
        this.storelocation_from = storelocation_from;
        this.storelocation_to = storelocation_to;
        this.totcnt_from = totcnt_from;
        this.totqty_from = totqty_from;
        this.totcnt_to = totcnt_to;
        this.totqty_to = totqty_to;
        this.status = status;
        this.updatetime = updatetime;
        this.createtime = createtime;
    }


    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getYiKuDao() : null;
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


    public String getStorelocation_from() {
        return storelocation_from;
    }

    public void setStorelocation_from(String storelocation_from) {
        this.storelocation_from = storelocation_from;
    }


    public String getStorelocation_to() {
        return storelocation_to;
    }

    public void setStorelocation_to(String storelocation_to) {
        this.storelocation_to = storelocation_to;
    }


    public Integer getTotcnt_from() {
        return totcnt_from;
    }

    public void setTotcnt_from(Integer totcnt_from) {
        this.totcnt_from = totcnt_from;
    }


    public Integer getTotqty_from() {
        return totqty_from;
    }

    public void setTotqty_from(Integer totqty_from) {
        this.totqty_from = totqty_from;
    }


    public Integer getTotcnt_to() {
        return totcnt_to;
    }

    public void setTotcnt_to(Integer totcnt_to) {
        this.totcnt_to = totcnt_to;
    }


    public Integer getTotqty_to() {
        return totqty_to;
    }

    public void setTotqty_to(Integer totqty_to) {
        this.totqty_to = totqty_to;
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
    public List<YiKuItemFrom> getFromItems() {
        if (fromItems == null) {
            __throwIfDetached();
            YiKuItemFromDao targetDao = daoSession.getYiKuItemFromDao();
            List<YiKuItemFrom> fromItemsNew = targetDao._queryYiKu_FromItems(id);
            synchronized (this) {
                if (fromItems == null) {
                    fromItems = fromItemsNew;
                }
            }
        }
        return fromItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFromItems() {
        fromItems = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<YiKuItemTo> getToItems() {
        if (toItems == null) {
            __throwIfDetached();
            YiKuItemToDao targetDao = daoSession.getYiKuItemToDao();
            List<YiKuItemTo> toItemsNew = targetDao._queryYiKu_ToItems(id);
            synchronized (this) {
                if (toItems == null) {
                    toItems = toItemsNew;
                }
            }
        }
        return toItems;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetToItems() {
        toItems = null;
    }


    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
