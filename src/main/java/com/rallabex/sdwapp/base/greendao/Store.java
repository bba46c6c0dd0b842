/*
 * Holds one row of the STORE table as a mutable object with one field per column. StoreDao builds
 * it from cursor rows and reads it back through the getters when it binds statements. Every field
 * is a reference type, so a NULL column stays null instead of turning into zero. It can be
 * serialized and passed where DialogAdapter.DialogContract is expected.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "STORE".
 */
public class Store implements java.io.Serializable, com.rallabex.sdwapp.base.adapter.DialogAdapter.DialogContract {

    /**
     * Maps to the _id primary key column; it stays null until StoreDao writes the row id assigned
     * by an insert into it.
     */
    private Long id;
    private Long pid;
    private String code;
    private String name;
    private String description;
    private Long c_customer_id;
    private Long c_customerup_id;

    public Store() {
    }

    /**
     * Sets only the key and leaves every other field null.
     */
    public Store(Long id) {
        this.id = id;
    }

    /**
     * The argument order follows the column order, which StoreDao.readEntity relies on when it
     * passes cursor values by position.
     */
    public Store(Long id, Long pid, String code, String name, String description, Long c_customer_id, Long c_customerup_id) {
        this.id = id;
        this.pid = pid;
        this.code = code;
        this.name = name;
        this.description = description;
        this.c_customer_id = c_customer_id;
        this.c_customerup_id = c_customerup_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getC_customer_id() {
        return c_customer_id;
    }

    public void setC_customer_id(Long c_customer_id) {
        this.c_customer_id = c_customer_id;
    }

    public Long getC_customerup_id() {
        return c_customerup_id;
    }

    public void setC_customerup_id(Long c_customerup_id) {
        this.c_customerup_id = c_customerup_id;
    }

}
