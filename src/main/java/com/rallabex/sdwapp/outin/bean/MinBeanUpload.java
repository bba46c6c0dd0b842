package com.rallabex.sdwapp.outin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of an inbound document (command "min" of PdaMinUpdate2): the header and one entry
 * per line with the alias id, the alias number and the received quantity.
 */
public class MinBeanUpload {
    private int docid = -1;
    private String docno = "";
    private String remark;
    private String polletno;
    private String logs;
    private int is_auto;

    private List<Item> items = new ArrayList<>();

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPolletno(String polletno) {
        this.polletno = polletno;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
    }

    public void addItem(int skuid, String sku, Integer qty) {
        items.add(new Item(skuid, sku, qty));
    }

    class Item {
        private int skuid;
        private String sku;
        private Integer qty;

        public Item(int skuid, String sku, Integer qty) {
            this.skuid = skuid;
            this.sku = sku;
            this.qty = qty;
        }
    }
}
