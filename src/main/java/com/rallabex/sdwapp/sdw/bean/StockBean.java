package com.rallabex.sdwapp.sdw.bean;

/**
 * One stock row of an alias: the store name, its quantity and, when locations are shown, the
 * location.
 */
public class StockBean {
    private String content;
    private int qty = 0;
    private String location;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
