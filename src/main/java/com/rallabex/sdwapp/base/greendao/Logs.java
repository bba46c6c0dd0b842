/*
 * Serializable holder for one LOGS row: a nullable Long key, a text msg and a Date cdate, each
 * with an unchecked getter and setter. LogsDao stores cdate as milliseconds.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "LOGS".
 */
public class Logs implements java.io.Serializable {

    /**
     * Null until inserted; LogsDao then sets it to the assigned row id.
     */
    private Long id;
    private String msg;
    private java.util.Date cdate;

    public Logs() {
    }

    public Logs(Long id) {
        this.id = id;
    }

    public Logs(Long id, String msg, java.util.Date cdate) {
        this.id = id;
        this.msg = msg;
        this.cdate = cdate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public java.util.Date getCdate() {
        return cdate;
    }

    public void setCdate(java.util.Date cdate) {
        this.cdate = cdate;
    }

}
