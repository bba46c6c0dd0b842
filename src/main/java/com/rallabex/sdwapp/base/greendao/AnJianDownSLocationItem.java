/*
 * Plain entity for the AN_JIAN_DOWN_SLOCATION_ITEM table: a rowid key, a storage location string
 * and the doc_id of the AnJianDown row it belongs to, read and written by
 * AnJianDownSLocationItemDao through its getters and setters.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

/**
 * Entity mapped to table "AN_JIAN_DOWN_SLOCATION_ITEM".
 */
public class AnJianDownSLocationItem implements IDao {

    private Long id;
    private String storelocation;

    /**
     * A primitive, so it is 0 after the no-argument or id-only constructor.
     */
    private long doc_id;

    public AnJianDownSLocationItem() {
    }

    public AnJianDownSLocationItem(Long id) {
        this.id = id;
    }

    public AnJianDownSLocationItem(Long id, String storelocation, long doc_id) {
        this.id = id;
        this.storelocation = storelocation;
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

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
