/*
 * Holds one PANDIAN_UNION row as six nullable fields with plain getters and setters and no other
 * logic; PandianUnionDao fills it from the table and writes it back.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;

/**
 * 盘点单
 * Entity mapped to table "PANDIAN_UNION".
 */
public class PandianUnion implements Serializable {

    /* ----自有字段-- */
    /** 主键 ID */
    private Long id;
    /** 盘点单号 */
    private String no;
    /** 工作单号-捡货 */
    private String docno;
    private String pdtno;
    /** 工作单号-入库 */
    private String SHELFNO;
    /**
     * Boolean rather than boolean, so it can be null as well as true or false; the DAO stores
     * these as NULL, 1 and 0.
     */
    private Boolean isave;

    public PandianUnion() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public PandianUnion(Long id) {
        this.id = id;
    }

    /**
     * Argument order is the table's column order, which PandianUnionDao.readEntity relies on when
     * it passes cursor values by position.
     */
    public PandianUnion(Long id, String no, String docno, String pdtno, String SHELFNO, Boolean isave) {
        this.id = id;
        this.no = no;
        this.docno = docno;
        this.pdtno = pdtno;
        this.SHELFNO = SHELFNO;
        this.isave = isave;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** 盘点单号 */
    public String getNo() {
        return no;
    }

    /** 盘点单号 */
    public void setNo(String no) {
        this.no = no;
    }

    /** 工作单号-捡货 */
    public String getDocno() {
        return docno;
    }

    /** 工作单号-捡货 */
    public void setDocno(String docno) {
        this.docno = docno;
    }

    public String getPdtno() {
        return pdtno;
    }

    public void setPdtno(String pdtno) {
        this.pdtno = pdtno;
    }

    /** 工作单号-入库 */
    public String getSHELFNO() {
        return SHELFNO;
    }

    /** 工作单号-入库 */
    public void setSHELFNO(String SHELFNO) {
        this.SHELFNO = SHELFNO;
    }

    public Boolean getIsave() {
        return isave;
    }

    public void setIsave(Boolean isave) {
        this.isave = isave;
    }

}
