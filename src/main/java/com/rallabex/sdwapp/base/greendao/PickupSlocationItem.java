/*
 * Holds one record made of an id, an slocation name and its slocationPid, qty and qtyscan counts,
 * a status, udate and cdate timestamps, and the docPid and docId links, all reached through plain
 * getters and setters. It implements Serializable, and it implements IDao, whose getId it
 * overrides to return the nullable id.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import java.io.Serializable;
import java.util.Date;

public class PickupSlocationItem implements Serializable, IDao {
    private Long id;
    private String slocation;
    private Long slocationPid;
    private Integer qty;
    private Integer qtyscan;
    private Long docPid;
    private Integer status;
    private Date udate;
    private Date cdate;
    /**
     * Primitive, unlike the other ids, so it is 0 rather than null until set; the no-argument and
     * id-only constructors leave it at 0.
     */
    private long docId;

    public PickupSlocationItem() {
    }

    public PickupSlocationItem(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order; docId is a primitive parameter, so null cannot be
     * passed for it.
     */
    public PickupSlocationItem(Long id, String slocation, Long slocationPid, Integer qty, Integer qtyscan, Long docPid, Integer status, Date udate, Date cdate, long docId) {
        this.id = id;
        this.slocation = slocation;
        this.slocationPid = slocationPid;
        this.qty = qty;
        this.qtyscan = qtyscan;
        this.docPid = docPid;
        this.status = status;
        this.udate = udate;
        this.cdate = cdate;
        this.docId = docId;
    }

    /**
     * Satisfies IDao; returns null until an id is assigned.
     */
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

    public Long getSlocationPid() {
        return slocationPid;
    }

    public void setSlocationPid(Long slocationPid) {
        this.slocationPid = slocationPid;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getQtyscan() {
        return qtyscan;
    }

    public void setQtyscan(Integer qtyscan) {
        this.qtyscan = qtyscan;
    }

    public Long getDocPid() {
        return docPid;
    }

    public void setDocPid(Long docPid) {
        this.docPid = docPid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getUdate() {
        return udate;
    }

    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public Date getCdate() {
        return cdate;
    }

    public void setCdate(Date cdate) {
        this.cdate = cdate;
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

}
