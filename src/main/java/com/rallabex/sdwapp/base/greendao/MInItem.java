/*
 * Holds one MInItem row and a lazily loaded to-one link to PdtAlias, keyed by alias_id. The
 * getters and setters only carry column values. __setDaoSession attaches the entity and caches its
 * MInItemDao, which delete, update, refresh and an uncached getPdtAlias all need; without it they
 * throw DaoException through __throwIfDetached. getPdtAlias and setPdtAlias keep alias_id, the
 * cached PdtAlias and the key it was resolved for in step under the object's lock.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import org.greenrobot.greendao.DaoException;

public class MInItem implements java.io.Serializable, IDao {

    private Long id;
    private String aliasno;
    private String pdtname;
    private String desc;
    private Integer qty;
    private Integer qtyin;
    private Integer qtyremex;
    private String docno;
    private Long portalid;
    private java.util.Date udate;
    private java.util.Date cdate;
    private Long alias_portalid;
    private Long pdt_portalid;
    private Long attr_portalid;
    private Long doc_portalid;
    private String aliasdesc;
    /**
     * Primitive, so it stays 0 when the no-argument or id-only constructor is used and it is never
     * set.
     */
    private long doc_id;
    /**
     * Primitive foreign key read by getPdtAlias on every call; left unset it is 0, and getPdtAlias
     * then loads key 0.
     */
    private long alias_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MInItemDao myDao;

    private PdtAlias pdtAlias;
    /**
     * Key that pdtAlias was last loaded or set for, and null when it was never resolved. It is
     * transient, so after deserialization it is null while myDao is also null, and the next
     * getPdtAlias throws DaoException rather than returning the serialized pdtAlias.
     */
    private transient Long pdtAlias__resolvedKey;


    public MInItem() {
    }

    public MInItem(Long id) {
        this.id = id;
    }

    /**
     * Fills every column field but attaches no session, so relation loading and delete, update and
     * refresh fail until __setDaoSession is called.
     */
    public MInItem(Long id, String aliasno, String pdtname, String desc, Integer qty, Integer qtyin, Integer qtyremex, String docno, Long portalid, java.util.Date udate, java.util.Date cdate, Long alias_portalid, Long pdt_portalid, Long attr_portalid, Long doc_portalid, String aliasdesc, long doc_id, long alias_id) {
        this.id = id;
        this.aliasno = aliasno;
        this.pdtname = pdtname;
        this.desc = desc;
        this.qty = qty;
        this.qtyin = qtyin;
        this.qtyremex = qtyremex;
        this.docno = docno;
        this.portalid = portalid;
        this.udate = udate;
        this.cdate = cdate;
        this.alias_portalid = alias_portalid;
        this.pdt_portalid = pdt_portalid;
        this.attr_portalid = attr_portalid;
        this.doc_portalid = doc_portalid;
        this.aliasdesc = aliasdesc;
        this.doc_id = doc_id;
        this.alias_id = alias_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null and the next call that needs it
        // fails the detach check.
        myDao = daoSession != null ? daoSession.getMInItemDao() : null;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAliasno() {
        return aliasno;
    }

    public void setAliasno(String aliasno) {
        this.aliasno = aliasno;
    }

    public String getPdtname() {
        return pdtname;
    }

    public void setPdtname(String pdtname) {
        this.pdtname = pdtname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getQtyin() {
        return qtyin;
    }

    public void setQtyin(Integer qtyin) {
        this.qtyin = qtyin;
    }

    public Integer getQtyremex() {
        return qtyremex;
    }

    public void setQtyremex(Integer qtyremex) {
        this.qtyremex = qtyremex;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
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

    public Long getPdt_portalid() {
        return pdt_portalid;
    }

    public void setPdt_portalid(Long pdt_portalid) {
        this.pdt_portalid = pdt_portalid;
    }

    public Long getAttr_portalid() {
        return attr_portalid;
    }

    public void setAttr_portalid(Long attr_portalid) {
        this.attr_portalid = attr_portalid;
    }

    public Long getDoc_portalid() {
        return doc_portalid;
    }

    public void setDoc_portalid(Long doc_portalid) {
        this.doc_portalid = doc_portalid;
    }

    public String getAliasdesc() {
        return aliasdesc;
    }

    public void setAliasdesc(String aliasdesc) {
        this.aliasdesc = aliasdesc;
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
        // Reads the current alias_id each time, so changing it with setAlias_id is enough to force
        // a reload.
        long __key = this.alias_id;
        // Example: resolved for key 5, then setAlias_id(7) makes 5 differ from 7, so the alias is
        // reloaded. If the key stays 5, the cached object is returned without a query, even when
        // that load returned null.
        if (pdtAlias__resolvedKey == null || !pdtAlias__resolvedKey.equals(__key)) {
            __throwIfDetached();
            PdtAliasDao targetDao = daoSession.getPdtAliasDao();
            // Loaded outside the lock, so two threads may both query; the lock only makes pdtAlias
            // and its key change together.
            PdtAlias pdtAliasNew = targetDao.load(__key);
            synchronized (this) {
                pdtAlias = pdtAliasNew;
            	pdtAlias__resolvedKey = __key;
            }
        }
        return pdtAlias;
    }

    public void setPdtAlias(PdtAlias pdtAlias) {
        if (pdtAlias == null) {
            // alias_id is a primitive, so the link cannot be cleared; rejecting null keeps
            // alias_id and pdtAlias consistent.
            throw new DaoException("To-one property 'alias_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.pdtAlias = pdtAlias;
            // Copies the target's id into alias_id and marks it resolved, so the next getPdtAlias
            // returns this object without loading.
            alias_id = pdtAlias.getId();
            pdtAlias__resolvedKey = alias_id;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // The detach check runs first so that a detached entity fails with DaoException instead of
        // reaching a null myDao.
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

    private void __throwIfDetached() {
        // Only myDao is checked; getPdtAlias relies on that to imply daoSession is set, which
        // holds because __setDaoSession derives myDao from the session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
