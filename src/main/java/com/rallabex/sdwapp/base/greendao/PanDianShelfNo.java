/*
 * A serializable record for one row of the PAN_DIAN_SHELF_NO table: a nullable row id, a shelf
 * number string and the doc_id of its parent record, which PanDianShelfNoDao copies to and from
 * SQLite.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "PAN_DIAN_SHELF_NO".
 */
public class PanDianShelfNo implements java.io.Serializable {

    private Long id;
    private String SHELFNO;

    /**
     * This field is primitive, so it defaults to 0 and can never be null, which matches the NOT
     * NULL DOC_ID column.
     */
    private long doc_id;

    public PanDianShelfNo() {
    }

    public PanDianShelfNo(Long id) {
        this.id = id;
    }

    public PanDianShelfNo(Long id, String SHELFNO, long doc_id) {
        this.id = id;
        this.SHELFNO = SHELFNO;
        this.doc_id = doc_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSHELFNO() {
        return SHELFNO;
    }

    public void setSHELFNO(String SHELFNO) {
        this.SHELFNO = SHELFNO;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
