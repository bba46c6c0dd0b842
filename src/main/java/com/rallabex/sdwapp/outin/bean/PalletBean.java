/*
 * Plain Serializable record of one pallet: its portal id, pallet number, document number, store,
 * remark and status. Every field is a primitive or a String, so the whole object serializes as it
 * is when put into an Intent or a Bundle.
 */
package com.rallabex.sdwapp.outin.bean;

import java.io.Serializable;

/**
 * Serializable holder for one pallet (M_PALLET_OUT row), handed between the pallet screens.
 */
public class PalletBean implements Serializable {

    private long portalid;
    private String palletno;
    private String docno;
    /**
     * store_portalid, remark and status have setters only; their values still travel in the
     * serialized form.
     */
    private long store_portalid;
    private String store_name;
    private String remark;
    private int status;

    public long getPortalid() {
        return portalid;
    }

    public void setPortalid(long portalid) {
        this.portalid = portalid;
    }

    public String getPalletno() {
        return palletno;
    }

    public void setPalletno(String palletno) {
        this.palletno = palletno;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public void setStore_portalid(long store_portalid) {
        this.store_portalid = store_portalid;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
