package com.rallabex.sdwapp.sale.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of one wholesale document (Tra "sale" to PdaSaleUpdate); the field names are the
 * JSON keys the server reads.
 */
public class SaleUploadBean {
    private String orderno;
    private Long storeid;
    private Integer destid;
    private Long empid;
    private String billdate;
    private String remark;
    private List<Item> items = new ArrayList<>();

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setStoreid(Long storeid) {
        this.storeid = storeid;
    }

    public void setDestid(Integer destid) {
        this.destid = destid;
    }

    public void setEmpid(Long empid) {
        this.empid = empid;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * type: 0 sale, 1 return, 2 the third kind of the document's type spinner.
     */
    public void addItem(Long skuid, String sku, Integer qty, double price, int type) {
        items.add(new Item(skuid, sku, qty, price, type));
    }

    static class Item {
        private Long skuid;
        private String sku;
        private Integer qty;
        private double price;
        private int type;

        Item(Long skuid, String sku, Integer qty, double price, int type) {
            this.skuid = skuid;
            this.sku = sku;
            this.qty = qty;
            this.price = price;
            this.type = type;
        }
    }
}
