/*
 * Plain holder for a sale line's sku, destid, warehouse and unit price, with no accessors.
 */
package com.rallabex.sdwapp.sale;

public class SaleSkuItem {
    //货品标识
    private String sku;
    private int destid;
    //使用的仓库
    private int storeid;
    //单价
    private double price;
}
