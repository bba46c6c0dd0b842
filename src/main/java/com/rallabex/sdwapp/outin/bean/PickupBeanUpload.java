package com.rallabex.sdwapp.outin.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of a pickup document (command "outpickup" of PdaOutPickupUpdate): the header and one
 * entry per (location, alias) with its scanned quantity.
 */
public class PickupBeanUpload {
    private int docid = -1;
    private String out_docno = "";
    private String doc_no = "";

    private List<Item> items = new ArrayList<>();

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public void setOut_docno(String out_docno) {
        this.out_docno = out_docno;
    }

    public void setDoc_no(String doc_no) {
        this.doc_no = doc_no;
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
