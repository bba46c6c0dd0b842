/*
 * Holds one line of a PanDian document: a shelf number, a product alias number and description, a
 * quantity and timestamps. It links to its parent through doc_id and to a PdtAlias through
 * alias_id. __setDaoSession supplies the session, and without it getPdtAlias, delete, update and
 * refresh throw DaoException. getPdtAlias caches the loaded PdtAlias together with the key it was
 * loaded for. It queries again whenever alias_id no longer matches that key, and setPdtAlias keeps
 * the object, alias_id and the cached key in step.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import java.io.Serializable;

import org.greenrobot.greendao.DaoException;

/**
 * 盘点单明细
 *
 */
public class PanDianItem implements Serializable,IDao{

    /**
     * 主键
     */
     private Long id;
    /**
     * 货架号
     */
    private String SHELFNO;
    /**
     * 别名(冗余)
     */
    private String aliasno;
    /**
     * 品名(冗余)
     */
    private String desc;
    /**
     * 盘点单单号(冗余)
     */
    private String docno;
    /**
     * 数量
     */
    private Integer qty;
    /**
     * 远程单据的id
     */
    private Long portalid;
    /**
     * 修改日期
     */
    private java.util.Date udate;
    /**
     * 创建日期
     */
    private java.util.Date cdate;
    /**
     * alias_portalid and doc_portalid are plain values with no lookup logic in this class. Only
     * alias_id drives getPdtAlias.
     */
    private Long alias_portalid;
    private Long doc_portalid;

    /**
     * 对应的盘点单的主键
     */
    private long doc_id;

    /**
     * This is a primitive long, so it is never null and defaults to 0. An item whose alias_id was
     * never set loads the PdtAlias with key 0.
     */
    private long alias_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PanDianItemDao myDao;

    /**
     * The cached result of getPdtAlias, valid only while pdtAlias__resolvedKey equals alias_id.
     */
    private PdtAlias pdtAlias;
    /**
     * A null value means nothing has been loaded yet. This field and daoSession are both
     * transient, so after Java deserialization getPdtAlias throws until a session is set again.
     */
    private transient Long pdtAlias__resolvedKey;


    public PanDianItem() {
    }

    public PanDianItem(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the field order. doc_id and alias_id are primitives, so a caller must
     * always supply them.
     */
    public PanDianItem(Long id, String SHELFNO, String aliasno, String desc, String docno, Integer qty, Long portalid, java.util.Date udate, java.util.Date cdate, Long alias_portalid, Long doc_portalid, long doc_id, long alias_id) {
        this.id = id;
        this.SHELFNO = SHELFNO;
        this.aliasno = aliasno;
        this.desc = desc;
        this.docno = docno;
        this.qty = qty;
        this.portalid = portalid;
        this.udate = udate;
        this.cdate = cdate;
        this.alias_portalid = alias_portalid;
        this.doc_portalid = doc_portalid;
        this.doc_id = doc_id;
        this.alias_id = alias_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, which makes delete, update and refresh throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPanDianItemDao() : null;
    }

    /**
     * Implements the id accessor required by IDao.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSHELFNO() {
        return SHELFNO;
    }

    public void setSHELFNO(String SHELFNO) {
        this.SHELFNO = SHELFNO;
    }

    public String getAliasno() {
        return aliasno;
    }

    public void setAliasno(String aliasno) {
        this.aliasno = aliasno;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Long getPortalid() {
        return portalid;
    }

    public void setPortalid(Long portalid) {
        this.portalid = portalid;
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

    public Long getAlias_portalid() {
        return alias_portalid;
    }

    public void setAlias_portalid(Long alias_portalid) {
        this.alias_portalid = alias_portalid;
    }

    public Long getDoc_portalid() {
        return doc_portalid;
    }

    public void setDoc_portalid(Long doc_portalid) {
        this.doc_portalid = doc_portalid;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

    public long getAlias_id() {
        return alias_id;
    }

    public void setAlias_id(long alias_id) {
        this.alias_id = alias_id;
    }

    /** To-one relationship, resolved on first access. */
    public PdtAlias getPdtAlias() {
        // Compares the current alias_id with the key the cache was filled for. For example, if the
        // cache holds key 7 and setAlias_id(9) is called, the next call loads key 9. If no row has
        // that key, load returns null, and the null is cached under that key.
        long __key = this.alias_id;
        if (pdtAlias__resolvedKey == null || !pdtAlias__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PdtAliasDao targetDao = daoSession.getPdtAliasDao();
            // The query runs before taking the lock, so the monitor is not held during database
            // access. Two threads may both load, and the last one to assign wins.
            PdtAlias pdtAliasNew = targetDao.load(__key);
            synchronized (this) {
                pdtAlias = pdtAliasNew;
            	pdtAlias__resolvedKey = __key;
            }
        }
        return pdtAlias;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setPdtAlias(PdtAlias pdtAlias) {
        // Null is refused because alias_id is a primitive long and cannot hold "no alias".
        if (pdtAlias == null) {
            throw new DaoException("To-one property 'alias_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.pdtAlias = pdtAlias;
            // Setting the key and the cache key together means the next getPdtAlias returns this
            // object without a query. pdtAlias.getId() must not be null, or unboxing it throws
            // NullPointerException.
            alias_id = pdtAlias.getId();
            pdtAlias__resolvedKey = alias_id;
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is non-null only after __setDaoSession was given a session.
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
