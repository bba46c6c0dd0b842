/*
 * Represents one row of the USER table as a mutable object. UserDao fills it from cursor rows and
 * reads it through its getters when it binds statements. Besides email and sign, it holds portalid
 * and a storeId and storeName pair as plain columns, plus two Date values that the DAO stores as
 * epoch milliseconds.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "USER".
 */
public class User implements java.io.Serializable {

    /**
     * Maps to _id; it stays null until an insert gives the row its id.
     */
    private Long id;
    private String email;
    private String sign;
    private Long portalid;
    private Long storeId;
    private String storeName;
    /**
     * udate and cdate are Date objects; a null is written as NULL and read back as null.
     */
    private java.util.Date udate;
    private java.util.Date cdate;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the USER column order in which UserDao.readEntity passes values.
     */
    public User(Long id, String email, String sign, Long portalid, Long storeId, String storeName, java.util.Date udate, java.util.Date cdate) {
        this.id = id;
        this.email = email;
        this.sign = sign;
        this.portalid = portalid;
        this.storeId = storeId;
        this.storeName = storeName;
        this.udate = udate;
        this.cdate = cdate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Long getPortalid() {
        return portalid;
    }

    public void setPortalid(Long portalid) {
        this.portalid = portalid;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

}
