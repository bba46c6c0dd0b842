package com.rallabex.sdwapp.outin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of an outbound document (command "mout" of PdaMoutUpdate2): the header and one entry
 * per line with its scanned quantity.
 */
public class MOutBeanUpload {
    private int docid = -1;
    private String docno = "";
    private String polletno = "";
    private int is_auto = 0;

    private List<Item> items = new ArrayList<>();

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public void setPolletno(String polletno) {
        this.polletno = polletno;
    }

    public void setIs_auto(int is_auto) {
        this.is_auto = is_auto;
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

    public void addItem(int skuid, String sku, Integer qty) {
        items.add(new Item(skuid, sku, qty));
    }
}
