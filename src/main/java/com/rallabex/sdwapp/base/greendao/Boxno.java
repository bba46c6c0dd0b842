/*
 * Holds one BOXNO row as a serializable value: a nullable Long id that BoxnoDao stores in the _id
 * primary key, and a nullable text no stored in NO.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "BOXNO".
 */
public class Boxno implements java.io.Serializable {

    private Long id;
    private String no;

    public Boxno() {
    }

    public Boxno(Long id) {
        this.id = id;
    }

    public Boxno(Long id, String no) {
        this.id = id;
        this.no = no;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

}
