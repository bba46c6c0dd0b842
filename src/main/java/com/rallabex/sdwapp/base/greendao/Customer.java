/*
 * Holds one CUSTOMER row as a serializable value with nullable fields: id, which CustomerDao
 * stores in the _id primary key, pid in an INTEGER column, and code and name in TEXT columns, any
 * of which may be left null.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "CUSTOMER".
 */
public class Customer implements java.io.Serializable {

    private Long id;
    private Long pid;
    private String code;
    private String name;

    public Customer() {
    }

    public Customer(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the order in which CustomerDao.readEntity reads the columns: id,
     * pid, code, name.
     */
    public Customer(Long id, Long pid, String code, String name) {
        this.id = id;
        this.pid = pid;
        this.code = code;
        this.name = name;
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

}
