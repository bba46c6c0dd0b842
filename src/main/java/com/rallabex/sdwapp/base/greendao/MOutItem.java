/*
 * Holds one MOutItem record's fields and, once given a DaoSession, lets the record delete, update
 * or refresh itself through MOutItemDao and load the PdtAlias whose id equals alias_id.
 * __setDaoSession must run first: until then myDao is null and every active operation throws
 * DaoException, as does getPdtAlias when the alias is not cached. The loaded alias is cached
 * together with the key it was loaded for and is reloaded when alias_id no longer matches that
 * key.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import org.greenrobot.greendao.DaoException;

public class MOutItem implements java.io.Serializable, IDao {

    private Long id;
    private String aliasno;
    private String pdtname;
    private String desc;
    private Integer qty;
    private Integer qtyout;
    private String docno;
    private Long portalid;
    private java.util.Date udate;
    private java.util.Date cdate;
    private Long alias_portalid;
    private Long doc_portalid;
    private Long pdt_portalid;
    private Long attr_portalid;
    private String aliasdesc;
    /**
     * doc_id and alias_id are primitive longs, so they default to 0 and cannot be null, unlike the
     * other id fields.
     */
    private long doc_id;
    private long alias_id;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MOutItemDao myDao;

    /**
     * Cached related alias, valid only while pdtAlias__resolvedKey equals alias_id.
     */
    private PdtAlias pdtAlias;
    /**
     * Transient, so after deserialization it is null and the next getPdtAlias reloads even though
     * pdtAlias itself was serialized; that reload needs a session to be set again.
     */
    private transient Long pdtAlias__resolvedKey;


    public MOutItem() {
    }

    public MOutItem(Long id) {
        this.id = id;
    }

    /**
     * Sets every field, but attaches no session; the object stays detached until __setDaoSession
     * is called.
     */
    public MOutItem(Long id, String aliasno, String pdtname, String desc, Integer qty, Integer qtyout, String docno, Long portalid, java.util.Date udate, java.util.Date cdate, Long alias_portalid, Long doc_portalid, Long pdt_portalid, Long attr_portalid, String aliasdesc, long doc_id, long alias_id) {
        this.id = id;
        this.aliasno = aliasno;
        this.pdtname = pdtname;
        this.desc = desc;
        this.qty = qty;
        this.qtyout = qtyout;
        this.docno = docno;
        this.portalid = portalid;
        this.udate = udate;
        this.cdate = cdate;
        this.alias_portalid = alias_portalid;
        this.doc_portalid = doc_portalid;
        this.pdt_portalid = pdt_portalid;
        this.attr_portalid = attr_portalid;
        this.aliasdesc = aliasdesc;
        this.doc_id = doc_id;
        this.alias_id = alias_id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null and delete, update and refresh then
        // throw.
        myDao = daoSession != null ? daoSession.getMOutItemDao() : null;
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

    public Integer getQtyout() {
        return qtyout;
    }

    public void setQtyout(Integer qtyout) {
        this.qtyout = qtyout;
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

    public Long getDoc_portalid() {
        return doc_portalid;
    }

    public void setDoc_portalid(Long doc_portalid) {
        this.doc_portalid = doc_portalid;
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
        long __key = this.alias_id;
        // Loads only when nothing has been resolved yet or alias_id changed since the last load.
        // For example, with cached key 7, calling setAlias_id(9) makes the next call load id 9.
        if (pdtAlias__resolvedKey == null || !pdtAlias__resolvedKey.equals(__key)) {
            __throwIfDetached();
            PdtAliasDao targetDao = daoSession.getPdtAliasDao();
            // If no PdtAlias has that id, the null result is cached with the key, so later calls
            // return null without querying again until alias_id changes.
            PdtAlias pdtAliasNew = targetDao.load(__key);
            // The object and its key are set together under the lock; the database load above runs
            // outside it.
            synchronized (this) {
                pdtAlias = pdtAliasNew;
            	pdtAlias__resolvedKey = __key;
            }
        }
        return pdtAlias;
    }

    public void setPdtAlias(PdtAlias pdtAlias) {
        if (pdtAlias == null) {
            // alias_id is a primitive long with no null form, so a null alias is rejected instead
            // of clearing the link.
            throw new DaoException("To-one property 'alias_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.pdtAlias = pdtAlias;
            // Takes the key from the alias and marks it resolved, so getPdtAlias returns this
            // object without a database load while alias_id stays unchanged.
            alias_id = pdtAlias.getId();
            pdtAlias__resolvedKey = alias_id;
        }
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        __throwIfDetached();
        // Uses the DAO set by __setDaoSession; the check above turns a detached call into a
        // DaoException before myDao is used.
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
        // myDao is null when __setDaoSession was never called or was called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
