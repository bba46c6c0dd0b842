/*
 * Holds one row of AN_XIANG_DOC_ITEM: a box number, a quantity, a store location and a creation
 * time. doc_id links the row to the id of an AnXiangDoc, and AnXiangDoc.getAnXiangDocItemList
 * loads items by that id.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "AN_XIANG_DOC_ITEM".
 */
public class AnXiangDocItem implements java.io.Serializable {

    /**
     * Stays null until the row is inserted, when the DAO writes the assigned rowid back.
     */
    private Long id;

    private String storelocation;

    private String boxno;
    private Integer qty;
    private java.util.Date createtime;

    /**
     * A primitive field to match the NOT NULL DOC_ID column. It defaults to 0 when never set, and
     * 0 is also what gets stored.
     */
    private long doc_id;

    public AnXiangDocItem() {
    }

    public AnXiangDocItem(Long id) {
        this.id = id;
    }

    public AnXiangDocItem(Long id, String storelocation, String boxno, Integer qty, java.util.Date createtime, long doc_id) {
        this.id = id;
        this.storelocation = storelocation;
        this.boxno = boxno;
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

    public String getBoxno() {
        return boxno;
    }

    public void setBoxno(String boxno) {
        this.boxno = boxno;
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
