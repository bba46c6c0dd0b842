/*
 * Serializable bean that holds one YI_KU_ITEM_TO row; YiKuItemToDao fills it through the
 * six-argument constructor or the setters, and sets id after an insert.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;

/**
 * Entity mapped to table "YI_KU_ITEM_TO".
 */
public class YiKuItemTo implements Serializable {

    /**
     * Boxed so it can stay null until the row is inserted; the DAO reads a null id as "not yet
     * stored".
     */
    private Long id;
    private String slocation;
    private String aliasno;
    /**
     * A null qty is written as a NULL column and is read back as null.
     */
    private Integer qty;
    private Date createtime;
    /**
     * Primitive, so it defaults to 0 when the no-argument or id-only constructor is used.
     */
    private long doc_id;

    public YiKuItemTo() {
    }

    public YiKuItemTo(Long id) {
        this.id = id;
    }

    public YiKuItemTo(Long id, String slocation, String aliasno, Integer qty, Date createtime, long doc_id) {
        this.id = id;
        this.slocation = slocation;
        this.aliasno = aliasno;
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

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
