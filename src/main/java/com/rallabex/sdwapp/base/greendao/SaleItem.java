/*
 * Serializable bean holding one SALE_ITEM row, whose fields SaleItemDao reads and writes one by
 * one.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "SALE_ITEM".
 */
public class SaleItem implements java.io.Serializable {

    /**
     * The primary key; SaleItemDao writes the new rowid into it after an insert.
     */
    private Long id;

    /**
     * Primitive, so it defaults to 0 when unset; it matches the NOT NULL DOC_ID column used to
     * find the items of one Sale.
     */
    private long doc_id;
    private Integer type;
    private String sku;
    private Long sku_pid;
    private String sku_name;
    private Integer qty;
    private Double price;
    /**
     * The DAO stores both Date fields as epoch milliseconds.
     */
    private java.util.Date createtime;
    private java.util.Date updatetime;

    public SaleItem() {
    }

    /**
     * Sets only the key, so every other field keeps its default: doc_id is 0 and the rest are
     * null.
     */
    public SaleItem(Long id) {
        this.id = id;
    }

    /**
     * The argument order follows the table's column order, which SaleItemDao.readEntity relies on
     * when it calls this constructor.
     */
    public SaleItem(Long id, long doc_id, Integer type, String sku, Long sku_pid, String sku_name, Integer qty, Double price, java.util.Date createtime, java.util.Date updatetime) {
        this.id = id;
        this.doc_id = doc_id;
        this.type = type;
        this.sku = sku;
        this.sku_pid = sku_pid;
        this.sku_name = sku_name;
        this.qty = qty;
        this.price = price;
        this.createtime = createtime;
        this.updatetime = updatetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(long doc_id) {
        this.doc_id = doc_id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Long getSku_pid() {
        return sku_pid;
    }

    public void setSku_pid(Long sku_pid) {
        this.sku_pid = sku_pid;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public java.util.Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(java.util.Date createtime) {
        this.createtime = createtime;
    }

    public java.util.Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(java.util.Date updatetime) {
        this.updatetime = updatetime;
    }

}
