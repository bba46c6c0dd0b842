package com.rallabex.sdwapp.chuwei.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of one put-away by piece (Tra "anjian" to PdaAnJianUpdate); the field names are the
 * JSON keys the server reads. The other storage-location uploads share the header and bring their
 * own lines.
 */
public class AnJianUploadBean {
    private String orderno;
    private long storeid;
    private String billdate;
    private String remark;
    protected List<Object> items = new ArrayList<>();

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setStoreid(long storeid) {
        this.storeid = storeid;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * slocation is the location's code, sku the product alias number.
     */
    public void addItem(String slocation, String sku, Integer qty) {
        items.add(new Item(slocation, sku, qty));
    }

    static class Item {
        private String slocation;
        private String sku;
        private Integer qty;

        Item(String slocation, String sku, Integer qty) {
            this.slocation = slocation;
            this.sku = sku;
            this.qty = qty;
        }
    }
}
