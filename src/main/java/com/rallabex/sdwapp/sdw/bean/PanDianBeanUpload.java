/*
 * Collects counted items for upload, grouped by shelf number, together with a document id,
 * document number, person and device id. Each addItem overload looks up the list for a shelf in
 * the map, creates an empty one on first use, and appends a new or given Item. Adding the same sku
 * twice therefore gives two entries rather than a summed quantity.
 */
package com.rallabex.sdwapp.sdw.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanDianBeanUpload{
    /**
     * docid starts at -1 and the strings start empty until they are set.
     */
    private int docid=-1;
    private String docno="";
    private String persion="";
    private String deviceid="";

    private Map<String,List<Item> > items=new HashMap<>();

    public int getDocid() {
        return docid;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public Map<String,List<Item> >getItems() {
        return items;
    }

    /**
     * Item is a non-static inner class, so each instance needs an enclosing PanDianBeanUpload; the
     * addItem overloads create their items on this.
     */
    class Item{
        private  int skuid;
        private String sku;
        private int qty;

        /**
         * This constructor leaves skuid at 0.
         */
        public Item(String sku, int qty) {
            this.sku = sku;
            this.qty = qty;
        }

        public Item(int skuid, String sku, int qty) {
            this.skuid = skuid;
            this.sku = sku;
            this.qty = qty;
        }

        public int getSkuid() {
            return skuid;
        }

        public void setSkuid(int skuid) {
            this.skuid = skuid;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }

    public String getPersion() {
        return this.persion;
    }

    public void setPersion(String persion) {
        this.persion = persion;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    /**
     * A null shelf key is accepted, since HashMap allows one null key.
     */
    public void addItem(String sheftno, Item item) {
        List<Item> obj=items.get(sheftno);
        if(obj==null){
            items.put(sheftno,new ArrayList<Item>());
        }
        items.get(sheftno).add(item);
    }

    public void addItem(String sheftno, String sku, int qty) {
        List<Item> obj=items.get(sheftno);
        if(obj==null){
            items.put(sheftno,new ArrayList<Item>());
        }
        items.get(sheftno).add(new Item(sku,qty));
    }

    public void addItem(String sheftno, int skuid,String sku, int qty) {
        List<Item> obj=items.get(sheftno);
        if(obj==null){
            items.put(sheftno,new ArrayList<Item>());
        }
        items.get(sheftno).add(new Item(skuid,sku,qty));
    }

}
