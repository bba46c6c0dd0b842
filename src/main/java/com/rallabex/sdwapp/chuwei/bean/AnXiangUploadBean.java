package com.rallabex.sdwapp.chuwei.bean;

/**
 * Upload body of one put-away by box (Tra "anxiang" to PdaAnXiangUpdate): each line carries a box
 * number instead of a product.
 */
public class AnXiangUploadBean extends AnJianUploadBean {

    @Override
    public void addItem(String slocation, String boxno, Integer qty) {
        items.add(new BoxItem(slocation, boxno, qty));
    }

    static class BoxItem {
        private String slocation;
        private String boxno;
        private Integer qty;

        BoxItem(String slocation, String boxno, Integer qty) {
            this.slocation = slocation;
            this.boxno = boxno;
            this.qty = qty;
        }
    }
}
