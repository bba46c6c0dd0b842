/*
 * Serializable data holder for one pallet line: its portal id, a min document number and id, a
 * supplier name and id, and two counts, qty and pdt_qty. It has no logic; each field has a plain
 * getter and setter. Being Serializable lets it be put into an Intent or a Bundle.
 */
package com.rallabex.sdwapp.outin.bean;

import java.io.Serializable;

public class PalletItemBean implements Serializable {

    private long portalid;
    private String min_docno;
    private long min_portalid;
    private String sup_name;                //供应商
    private long sup_portalid;

    /**
     * Both counts are primitive ints, so a count that was never set reads as 0, not null.
     */
    private int qty;
    private int pdt_qty;

    public long getPortalid() {
        return portalid;
    }

    public void setPortalid(long portalid) {
        this.portalid = portalid;
    }

    public String getMin_docno() {
        return min_docno;
    }

    public void setMin_docno(String min_docno) {
        this.min_docno = min_docno;
    }

    public long getMin_portalid() {
        return min_portalid;
    }

    public void setMin_portalid(long min_portalid) {
        this.min_portalid = min_portalid;
    }

    public String getSup_name() {
        return sup_name;
    }

    public void setSup_name(String sup_name) {
        this.sup_name = sup_name;
    }

    public long getSup_portalid() {
        return sup_portalid;
    }

    public void setSup_portalid(long sup_portalid) {
        this.sup_portalid = sup_portalid;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getPdt_qty() {
        return pdt_qty;
    }

    public void setPdt_qty(int pdt_qty) {
        this.pdt_qty = pdt_qty;
    }
}
