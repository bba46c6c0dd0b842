/*
 * Serializable data holder for one record with a key, a teusno string, qty and qtyout integers,
 * udate and cdate dates, and a doc_id. Each field has a plain getter and setter with no
 * validation, and three constructors give an empty, key-only or fully filled instance.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

/**
 * Entity mapped to table "MOUT_TEUS_ITEM".
 */
public class MOutTeusItem implements java.io.Serializable, IDao {

    /**
     * Null until assigned, as with every wrapper-typed field here.
     */
    private Long id;

    private String teusno;
    private Integer qty;
    private Integer qtyout;
    private java.util.Date udate;
    private java.util.Date cdate;

    /**
     * Primitive long, so never null; it holds 0 unless set through the full constructor or
     * setDoc_id.
     */
    private long doc_id;

    public MOutTeusItem() {
    }

    public MOutTeusItem(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows field order; qty and qtyout are both Integer, so swapping them still
     * compiles.
     */
    public MOutTeusItem(Long id, String teusno, Integer qty, Integer qtyout, java.util.Date udate, java.util.Date cdate, long doc_id) {
        this.id = id;
        this.teusno = teusno;
        this.qty = qty;
        this.qtyout = qtyout;
        this.udate = udate;
        this.cdate = cdate;
        this.doc_id = doc_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeusno() {
        return teusno;
    }

    public void setTeusno(String teusno) {
        this.teusno = teusno;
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

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
