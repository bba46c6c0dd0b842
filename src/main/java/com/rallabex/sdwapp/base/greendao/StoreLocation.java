/*
 * Carries one row of STORE_LOCATION as a mutable object with a field per column. StoreLocationDao
 * fills it from cursors and reads it through the getters when it binds insert and update
 * statements. Besides its own code, name, priority and actlocation, it keeps pid and name pairs
 * for area, store and cargotype as plain columns; the table StoreLocationDao creates has no
 * foreign-key constraints on them. All fields are reference types, so a NULL column stays null.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "STORE_LOCATION".
 */
public class StoreLocation implements java.io.Serializable {

    /**
     * Maps to the key column _id; it stays null until the DAO stores the row id assigned by an
     * insert.
     */
    private Long id;
    private Long pid;
    private String code;
    private String name;
    /**
     * This is an Integer rather than an int so that a missing priority is null, not 0. The DAO
     * binds it as a long and reads it with getInt.
     */
    private Integer priority;
    private String actlocation;
    private Long area_pid;
    private String area_name;
    private Long store_pid;
    private String store_name;
    private Long cargotype_pid;
    private String cargotype_name;

    public StoreLocation() {
    }

    /**
     * Sets only the key and leaves the other eleven fields null.
     */
    public StoreLocation(Long id) {
        this.id = id;
    }

    /**
     * The parameters follow the column order, which StoreLocationDao.readEntity depends on when it
     * passes cursor values by position.
     */
    public StoreLocation(Long id, Long pid, String code, String name, Integer priority, String actlocation, Long area_pid, String area_name, Long store_pid, String store_name, Long cargotype_pid, String cargotype_name) {
        this.id = id;
        this.pid = pid;
        this.code = code;
        this.name = name;
        this.priority = priority;
        this.actlocation = actlocation;
        this.area_pid = area_pid;
        this.area_name = area_name;
        this.store_pid = store_pid;
        this.store_name = store_name;
        this.cargotype_pid = cargotype_pid;
        this.cargotype_name = cargotype_name;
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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getActlocation() {
        return actlocation;
    }

    public void setActlocation(String actlocation) {
        this.actlocation = actlocation;
    }

    public Long getArea_pid() {
        return area_pid;
    }

    public void setArea_pid(Long area_pid) {
        this.area_pid = area_pid;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public Long getStore_pid() {
        return store_pid;
    }

    public void setStore_pid(Long store_pid) {
        this.store_pid = store_pid;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public Long getCargotype_pid() {
        return cargotype_pid;
    }

    public void setCargotype_pid(Long cargotype_pid) {
        this.cargotype_pid = cargotype_pid;
    }

    public String getCargotype_name() {
        return cargotype_name;
    }

    public void setCargotype_name(String cargotype_name) {
        this.cargotype_name = cargotype_name;
    }

}
