package com.rallabex.sdwapp.chuwei.bean;

/**
 * Upload body of one stock move (Tra "yiku" to PdaYiKuUpdate): each line says its side, type 0
 * for the move-out location and 1 for the target.
 */
public class YiKuUploadBean extends AnJianUploadBean {

    public void addItem(String slocation, String sku, Integer qty, int type) {
        items.add(new MoveItem(slocation, sku, qty, type));
    }

    static class MoveItem extends Item {
        private int type;

        MoveItem(String slocation, String sku, Integer qty, int type) {
            super(slocation, sku, qty);
            this.type = type;
        }
    }
}
