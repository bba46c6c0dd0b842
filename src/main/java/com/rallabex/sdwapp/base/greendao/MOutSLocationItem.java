/*
 * Serializable data holder for one record with a key, slocation and aliasno strings,
 * alias_portalid, qty, createtime and doc_id. Each field has a plain getter and setter with no
 * checks, and three constructors build an empty, key-only or fully filled instance.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

/**
 * Entity mapped to table "MOUT_SLOCATION_ITEM".
 */
public class MOutSLocationItem implements java.io.Serializable, IDao {

    /**
     * Null until assigned, like every wrapper-typed field here.
     */
    private Long id;

    private String slocation;

    private String aliasno;

    private Long alias_portalid;
    private Integer qty;
    private java.util.Date createtime;

    /**
     * Primitive long, so it is never null and reads 0 on an instance made with the empty or
     * key-only constructor until setDoc_id is called.
     */
    private long doc_id;

    public MOutSLocationItem() {
    }

    public MOutSLocationItem(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order; doc_id is a primitive, so the caller cannot pass
     * null for it.
     */
    public MOutSLocationItem(Long id, String slocation, String aliasno, Long alias_portalid, Integer qty, java.util.Date createtime, long doc_id) {
        this.id = id;
        this.slocation = slocation;
        this.aliasno = aliasno;
        this.alias_portalid = alias_portalid;
        this.qty = qty;
        this.createtime = createtime;
        this.doc_id = doc_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSlocation() {
        return slocation;
    }

    public void setSlocation(String slocation) {
        this.slocation = slocation;
    }

    public String getAliasno() {
        return aliasno;
    }

    public void setAliasno(String aliasno) {
        this.aliasno = aliasno;
    }

    public Long getAlias_portalid() {
        return alias_portalid;
    }

    public void setAlias_portalid(Long alias_portalid) {
        this.alias_portalid = alias_portalid;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public java.util.Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(java.util.Date createtime) {
        this.createtime = createtime;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
