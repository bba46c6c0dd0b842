/*
 * Holds one UPDATE_RECORD row: an id, an Integer type and a Date named cdate, which
 * UpdateRecordDao stores and loads.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "UPDATE_RECORD".
 */
public class UpdateRecord implements java.io.Serializable {

    private Long id;
    private Integer type;
    /**
     * This is kept as a Date here, but the DAO stores it as epoch milliseconds in an INTEGER
     * column.
     */
    private java.util.Date cdate;

    public UpdateRecord() {
    }

    public UpdateRecord(Long id) {
        this.id = id;
    }

    public UpdateRecord(Long id, Integer type, java.util.Date cdate) {
        this.id = id;
        this.type = type;
        this.cdate = cdate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public java.util.Date getCdate() {
        return cdate;
    }

    public void setCdate(java.util.Date cdate) {
        this.cdate = cdate;
    }

}
