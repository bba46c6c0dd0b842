/*
 * Holds one MOUT_SLOCATION row for MOutSlocationDao: a nullable id, a location string and the
 * doc_id used to list rows per parent.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import java.io.Serializable;

/**
 * Entity mapped to table "MOUT_SLOCATION".
 */
public class MOutSlocation implements IDao,Serializable {

    /**
     * Null until the DAO's updateKeyAfterInsert stores the rowid after an insert.
     */
    private Long id;
    private String slocation;
    /**
     * A primitive, so it reads 0 until set and is always written.
     */
    private long doc_id;

    public MOutSlocation() {
    }

    public MOutSlocation(Long id) {
        this.id = id;
    }

    public MOutSlocation(Long id, String slocation, long doc_id) {
        this.id = id;
        this.slocation = slocation;
        this.doc_id = doc_id;
    }

    @Override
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

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
