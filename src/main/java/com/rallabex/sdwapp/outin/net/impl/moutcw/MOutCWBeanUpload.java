package com.rallabex.sdwapp.outin.net.impl.moutcw;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of an outbound document by storage location (command "moutcw" of PdaMOutCWUpdate):
 * the header and one entry per (location, alias) with its quantity.
 */
public class MOutCWBeanUpload {
    private int docid = -1;
    private String docno;
    private String remark;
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

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
    }

    class Item {
        private String slocation;
        private String sku;
        private Integer qty;

        public Item(String slocation, String sku, Integer qty) {
            this.slocation = slocation;
            this.sku = sku;
            this.qty = qty;
        }
    }

    public void addItem(String slocation, String sku, Integer qty) {
        items.add(new Item(slocation, sku, qty));
    }
}
