/*
 * Holds one row made of an id, a store location and a parent doc_id. AnJianDocSLocationItemDao
 * builds and reads these objects, and getId satisfies IDao.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

public class AnJianDocSLocationItem implements IDao {
    private Long id;
    private String storelocation;
    /**
     * Because this is a primitive, the no-arg and id-only constructors leave it at 0 rather than
     * null.
     */
    private long doc_id;

    public AnJianDocSLocationItem(){
    }

    public AnJianDocSLocationItem(Long id) {
        this.id = id;
    }

    public AnJianDocSLocationItem(Long id, String storelocation, long doc_id) {
        this.id = id;
        this.storelocation = storelocation;
        this.doc_id = doc_id;
    }

    @Override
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
