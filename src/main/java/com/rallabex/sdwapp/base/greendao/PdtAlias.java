/*
 * A serializable record for one PDT_ALIAS row. It holds a local row id, an optional portalid, a
 * number string, product name and value, color and size together with their value strings, a
 * nullable price and ten free text fields c1 to c10. It also implements
 * DialogAdapter.DialogContract. PdtAliasDao fills it either through the full constructor or
 * through the setters, so a new field needs a matching constructor argument, a setter and a column
 * in that DAO.
 */
package com.rallabex.sdwapp.base.greendao;

/**
 * Entity mapped to table "PDT_ALIAS".
 */
public class PdtAlias implements java.io.Serializable, com.rallabex.sdwapp.base.adapter.DialogAdapter.DialogContract {

    /**
     * The local row id is null until the entity is inserted and the assigned row id is copied
     * back.
     */
    private Long id;
    /**
     * portalid is stored in a UNIQUE column, so two aliases with the same non-null portalid cannot
     * both be inserted; any number of rows may leave it null.
     */
    private Long portalid;

    /**
     * no maps to an indexed column, which makes lookups by this value cheap.
     */
    private String no;
    private String pdtname;
    private String pdtvalue;
    private String color;
    private String size;
    private String color_value;
    private String size_value;
    /**
     * price is boxed, so a missing price stays null and is stored as SQL NULL rather than 0.0.
     */
    private Double price;
    /**
     * c1 through c10 are untyped text slots mapped one-to-one onto columns C1 to C10.
     */
    private String c1;
    private String c2;
    private String c3;
    private String c4;
    private String c5;
    private String c6;
    private String c7;
    private String c8;
    private String c9;
    private String c10;

    public PdtAlias() {
    }

    public PdtAlias(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order that PdtAliasDao.readEntity passes in.
     * Reordering these parameters would silently move values between fields, since most of them
     * share the type String.
     */
    public PdtAlias(Long id, Long portalid, String no, String pdtname, String pdtvalue, String color, String size, String color_value, String size_value, Double price, String c1, String c2, String c3, String c4, String c5, String c6, String c7, String c8, String c9, String c10) {
        this.id = id;
        this.portalid = portalid;
        this.no = no;
        this.pdtname = pdtname;
        this.pdtvalue = pdtvalue;
        this.color = color;
        this.size = size;
        this.color_value = color_value;
        this.size_value = size_value;
        this.price = price;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.c5 = c5;
        this.c6 = c6;
        this.c7 = c7;
        this.c8 = c8;
        this.c9 = c9;
        this.c10 = c10;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPortalid() {
        return portalid;
    }

    public void setPortalid(Long portalid) {
        this.portalid = portalid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPdtname() {
        return pdtname;
    }

    public void setPdtname(String pdtname) {
        this.pdtname = pdtname;
    }

    public String getPdtvalue() {
        return pdtvalue;
    }

    public void setPdtvalue(String pdtvalue) {
        this.pdtvalue = pdtvalue;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor_value() {
        return color_value;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public String getSize_value() {
        return size_value;
    }

    public void setSize_value(String size_value) {
        this.size_value = size_value;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getC4() {
        return c4;
    }

    public void setC4(String c4) {
        this.c4 = c4;
    }

    public String getC5() {
        return c5;
    }

    public void setC5(String c5) {
        this.c5 = c5;
    }

    public String getC6() {
        return c6;
    }

    public void setC6(String c6) {
        this.c6 = c6;
    }

    public String getC7() {
        return c7;
    }

    public void setC7(String c7) {
        this.c7 = c7;
    }

    public String getC8() {
        return c8;
    }

    public void setC8(String c8) {
        this.c8 = c8;
    }

    public String getC9() {
        return c9;
    }

    public void setC9(String c9) {
        this.c9 = c9;
    }

    public String getC10() {
        return c10;
    }

    public void setC10(String c10) {
        this.c10 = c10;
    }

}
