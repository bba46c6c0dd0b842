/*
 * Serializable holder for one EMP row: a nullable Long key, a second nullable Long pid, and two
 * strings no and name. Each field has an unchecked getter and setter.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "EMP".
 */
public class Emp implements java.io.Serializable {

    /**
     * Null until the row is inserted; EmpDao then sets it to the row id SQLite assigned.
     */
    private Long id;
    private Long pid;
    private String no;
    private String name;

    public Emp() {
    }

    public Emp(Long id) {
        this.id = id;
    }

    public Emp(Long id, Long pid, String no, String name) {
        this.id = id;
        this.pid = pid;
        this.no = no;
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

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
