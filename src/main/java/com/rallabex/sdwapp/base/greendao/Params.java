/*
 * A serializable name and value pair for one PARAMS row. ParamsDao stores the name in a UNIQUE
 * column, so each non-null name can occupy at most one row.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "PARAMS".
 */
public class Params implements java.io.Serializable {

    /**
     * The id stays null until the row is inserted and its assigned row id is copied back.
     */
    private Long id;

    private String name;
    private String value;

    public Params() {
    }

    public Params(Long id) {
        this.id = id;
    }

    public Params(Long id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
