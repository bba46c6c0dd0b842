/*
 * Holds one MIN_TEUS_ITEM row as plain fields, with no session, relation or persistence methods of
 * its own. MInTeusItemDao builds it through the full constructor or the setters when reading, and
 * after an insert it writes the new row id back through setId.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

/**
 * Entity mapped to table "MIN_TEUS_ITEM".
 */
public class MInTeusItem implements IDao {

    private Long id;
    private String teusno;
    private Integer qty;
    private Integer qtyin;
    private java.util.Date udate;
    private java.util.Date cdate;
    /**
     * Primitive and stored in a NOT NULL column; the no-argument and id-only constructors leave it
     * at 0.
     */
    private long doc_id;

    public MInTeusItem() {
    }

    public MInTeusItem(Long id) {
        this.id = id;
    }

    public MInTeusItem(Long id, String teusno, Integer qty, Integer qtyin, java.util.Date udate, java.util.Date cdate, long doc_id) {
        this.id = id;
        this.teusno = teusno;
        this.qty = qty;
        this.qtyin = qtyin;
        this.udate = udate;
        this.cdate = cdate;
        this.doc_id = doc_id;
    }

    @Override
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

    public Integer getQtyin() {
        return qtyin;
    }

    public void setQtyin(Integer qtyin) {
        this.qtyin = qtyin;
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
