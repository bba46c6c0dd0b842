/*
 * Serializable data holder for one TEUS table row: a number, pdt, col, sizegroup and matchsize ids
 * with their names, a total quantity and a remark. TeusDao copies the fields to and from the table
 * through the getters, setters and the full constructor. Every field is a nullable wrapper, and a
 * null field is stored as SQL NULL. An instance holds no link to a session, so it is saved,
 * updated or read only by passing it to TeusDao.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;

/**
 * 托信息实体类
 */

public class Teus implements Serializable {
    /**
     * Row key for the _id column. It is null until the row is inserted; TeusDao then writes the
     * new row id here, and TeusDao.hasKey treats a null value as having no key.
     */
    private Long id;                                                                // _id
    private String no;                                                              // NO
    private Long pdt_id;                                                            // PDT_ID
    private String pdt_name;                                                        // PDT_NAME
    private Long col_id;                                                            // COL_ID
    private String col_name;                                                        // COL_NAME
    private Long sizegroup_id;                                                      // SIZEGROUP_ID
    private String sizegroup_name;                                                  // SIZEGROUP_NAME
    private Long matchsize_id;                                                      // MATCHSIZE_ID
    private String matchsize_name;                                                  // MATCHSIZE_NAME
    /**
     * Nullable total. TeusDao binds it as a long and reads it back with getInt.
     */
    private Integer totqty;                                                         // TOTQTY
    private String remark;                                                          // REMARK


    /**
     * Leaves every field null, so inserting such an object writes a row of NULLs and SQLite
     * assigns the id.
     */
    public Teus() { }

    public Teus(Long id) {
        this.id = id;
    }


    /**
     * Parameter order follows the column order 0 to 11 that TeusDao.readEntity passes in, so
     * reordering the parameters would silently put values into the wrong fields.
     */
    public Teus(Long id, String no, Long pdt_id, String pdt_name, Long col_id, String col_name, Long sizegroup_id, String sizegroup_name, Long matchsize_id, String matchsize_name, Integer totqty, String remark) {
        this.id = id;
        this.no = no;
        this.pdt_id = pdt_id;
        this.pdt_name = pdt_name;
        this.col_id = col_id;
        this.col_name = col_name;
        this.sizegroup_id = sizegroup_id;
        this.sizegroup_name = sizegroup_name;
        this.matchsize_id = matchsize_id;
        this.matchsize_name = matchsize_name;
        this.totqty = totqty;
        this.remark = remark;
    }


    public Long getId() {
        return id;
    }

    /**
     * Also called by TeusDao.updateKeyAfterInsert with the row id that SQLite assigned.
     */
    public void setId(Long id) {
        this.id = id;
    }


    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }


    public Long getPdt_id() {
        return pdt_id;
    }

    public void setPdt_id(Long pdt_id) {
        this.pdt_id = pdt_id;
    }


    public String getPdt_name() {
        return pdt_name;
    }

    public void setPdt_name(String pdt_name) {
        this.pdt_name = pdt_name;
    }


    public Long getCol_id() {
        return col_id;
    }

    public void setCol_id(Long col_id) {
        this.col_id = col_id;
    }


    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }


    public Long getSizegroup_id() {
        return sizegroup_id;
    }

    public void setSizegroup_id(Long sizegroup_id) {
        this.sizegroup_id = sizegroup_id;
    }


    public String getSizegroup_name() {
        return sizegroup_name;
    }

    public void setSizegroup_name(String sizegroup_name) {
        this.sizegroup_name = sizegroup_name;
    }


    public Long getMatchsize_id() {
        return matchsize_id;
    }

    public void setMatchsize_id(Long matchsize_id) {
        this.matchsize_id = matchsize_id;
    }


    public String getMatchsize_name() {
        return matchsize_name;
    }

    public void setMatchsize_name(String matchsize_name) {
        this.matchsize_name = matchsize_name;
    }


    public Integer getTotqty() {
        return totqty;
    }

    public void setTotqty(Integer totqty) {
        this.totqty = totqty;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
