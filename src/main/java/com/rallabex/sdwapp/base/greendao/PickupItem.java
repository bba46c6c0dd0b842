/*
 * Holds one line of a pick document in memory as a mutable bean. It carries product, barcode,
 * location and document identifiers, the quantity to pick beside the quantity scanned so far, and
 * creation and last-use timestamps. getId is marked as the IDao override. Every field type is a
 * String, a boxed number, a Date or a primitive long, all of which Java serialization handles, so
 * whole items can be serialized.
 */
package com.rallabex.sdwapp.base.greendao;

import com.rallabex.sdwapp.base.adapter.list.IDao;

import java.io.Serializable;
import java.util.Date;

public class PickupItem implements Serializable, IDao {
    /**
     * Boxed, so an item can exist without an id. It is null after the no-argument constructor.
     */
    private Long id;

    /**
     * 产品条码
     */
    private String aliasno;
    /**
     * 产品名称
     */
    private String pdtname;
    /**
     * 单据备注
     */
    private String desc;

    /**
     * 应拣数量
     */
    private Integer qty;
    /**
     * 已扫描数量
     */
    private Integer qtyscan;

    /**
     * 表头  target location
     */
    private String slocation;

    /**
     * 单据号
     */
    private String docno;
    /**
     * 最后使用时间
     */
    private Date udate;

    /**
     * 创建时间
     */
    private Date cdate;
    /**
     * 系统内部id
     */
    private Long pid;


    /**
     * omproduct product id
     */
    private Long aliasPid;
    /**
     * 产品id
     */
    private Long pdtPid;
    /**
     * 明细 单据id
     */
    private Long docPid;
    /**
     * 库位id
     */
    private Long slocationPid;
    /**
     * 别名描述
     */
    private String aliasdesc;

    /**
     * Unlike the boxed Long ids above, docId is a primitive long. It defaults to 0 rather than
     * null, and a null Long passed to the full constructor or to setDocId fails when it is
     * unboxed.
     */
    private long docId;


    /**
     * Leaves every field at its default: null for the object fields and 0 for docId.
     */
    public PickupItem() {
    }

    /**
     * Sets only the id. All other fields stay null, and docId stays 0.
     */
    public PickupItem(Long id) {
        this.id = id;
    }

    /**
     * The seventeen arguments follow the field declaration order. The Date arguments are stored by
     * reference, so changing a passed Date later also changes this item.
     */
    public PickupItem(Long id, String aliasno, String pdtname, String desc, Integer qty, Integer qtyscan, String slocation, String docno, Date udate, Date cdate, Long pid, Long aliasPid, Long pdtPid, Long docPid, Long slocationPid, String aliasdesc, long docId) {
        this.id = id;
        this.aliasno = aliasno;
        this.pdtname = pdtname;
        this.desc = desc;
        this.qty = qty;
        this.qtyscan = qtyscan;
        this.slocation = slocation;
        this.docno = docno;
        this.udate = udate;
        this.cdate = cdate;
        this.pid = pid;
        this.aliasPid = aliasPid;
        this.pdtPid = pdtPid;
        this.docPid = docPid;
        this.slocationPid = slocationPid;
        this.aliasdesc = aliasdesc;
        this.docId = docId;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAliasno() {
        return aliasno;
    }

    public void setAliasno(String aliasno) {
        this.aliasno = aliasno;
    }

    public String getPdtname() {
        return pdtname;
    }

    public void setPdtname(String pdtname) {
        this.pdtname = pdtname;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * qtyscan and qty are set independently; nothing in this class keeps the scanned count at or
     * below qty.
     */
    public Integer getQtyscan() {
        return qtyscan;
    }

    public void setQtyscan(Integer qtyscan) {
        this.qtyscan = qtyscan;
    }

    public String getSlocation() {
        return slocation;
    }

    public void setSlocation(String slocation) {
        this.slocation = slocation;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public Date getUdate() {
        return udate;
    }

    /**
     * Stores the given Date itself rather than a copy; the same holds for setCdate.
     */
    public void setUdate(Date udate) {
        this.udate = udate;
    }

    public Date getCdate() {
        return cdate;
    }

    public void setCdate(Date cdate) {
        this.cdate = cdate;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getAliasPid() {
        return aliasPid;
    }

    public void setAliasPid(Long aliasPid) {
        this.aliasPid = aliasPid;
    }

    public Long getPdtPid() {
        return pdtPid;
    }

    public void setPdtPid(Long pdtPid) {
        this.pdtPid = pdtPid;
    }

    public Long getDocPid() {
        return docPid;
    }

    public void setDocPid(Long docPid) {
        this.docPid = docPid;
    }

    public Long getSlocationPid() {
        return slocationPid;
    }

    public void setSlocationPid(Long slocationPid) {
        this.slocationPid = slocationPid;
    }

    public String getAliasdesc() {
        return aliasdesc;
    }

    public void setAliasdesc(String aliasdesc) {
        this.aliasdesc = aliasdesc;
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }
}
