/*
 * Serializable holder for one item row with an id, store location, alias number, quantity,
 * creation time and parent doc_id. AnJianDown.getAnJianDownItemList loads lists of these objects
 * using the parent's id. The class only stores and returns its fields.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;

public class AnJianDownItem implements Serializable {
    private Long id;
    private String storelocation;
    private String aliasno;
    private Integer qty;
    /**
     * The constructor and the setter keep the given Date object itself, so changing that Date
     * later also changes this item.
     */
    private Date createtime;
    /**
     * A primitive, so it stays 0 until the full constructor or setDoc_id sets it, and it is never
     * null.
     */
    private long doc_id;

    public AnJianDownItem() {
    }

    public AnJianDownItem(Long id) {
        this.id = id;
    }

    public AnJianDownItem(Long id, String storelocation, String aliasno, Integer qty, Date createtime, long doc_id) {
        this.id = id;
        this.storelocation = storelocation;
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

    public String getStorelocation() {
        return storelocation;
    }

    public void setStorelocation(String storelocation) {
        this.storelocation = storelocation;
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
