/*
 * Serializable data holder for one row holding a location, an alias number, a quantity, a creation
 * time and a doc_id. YiKu.getFromItems loads a list of these through YiKuItemFromDao using the
 * YiKu id. That list stays cached on the YiKu until resetFromItems is called.
 */
package com.rallabex.sdwapp.base.greendao;

import java.io.Serializable;
import java.util.Date;

/**
 * 移库单来源明细数据实体
 */

public class YiKuItemFrom implements Serializable {
    private Long id;                                                        // _id
    private String slocation;                                               // SLOCATION
    private String aliasno;                                                 // ALIASNO
    private Integer qty;                                                    // QTY
    private Date createtime;                                                // CREATETIME
    /**
     * A primitive long, so unlike the other fields it can never be null. It is 0 on an object
     * built with the no-argument or id-only constructor.
     */
    private long doc_id;                                                    // DOC_ID


    public YiKuItemFrom() { }

    public YiKuItemFrom(Long id) {
        this.id = id;
    }


    /**
     * Takes every field in declaration order; doc_id must be supplied and cannot be null here.
     */
    public YiKuItemFrom(Long id, String slocation, String aliasno, Integer qty, Date createtime, long doc_id) {
        this.id = id;
        this.slocation = slocation;
        this.aliasno = aliasno;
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


    public String getSlocation() {
        return slocation;
    }

    public void setSlocation(String slocation) {
        this.slocation = slocation;
    }


    public String getAliasno() {
        return aliasno;
    }

    public void setAliasno(String aliasno) {
        this.aliasno = aliasno;
    }


    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }


    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }


    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

}
