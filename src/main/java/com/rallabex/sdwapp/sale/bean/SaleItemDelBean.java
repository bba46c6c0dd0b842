/*
 * Describes one sale item to delete by a name and its type, with an isdel flag that starts false.
 * equals and hashCode use only name and type, so two beans for the same item match in sets and
 * lists whatever their flag.
 */
package com.rallabex.sdwapp.sale.bean;

import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.util.Utils;

import java.io.Serializable;

public class SaleItemDelBean implements Serializable {

    private String name;
    private int type;
    private boolean isdel = false;

    /**
     * With issku true the name is the item's SKU, otherwise its SKU name; the type is copied in
     * either case.
     */
    public SaleItemDelBean(SaleItem saleItem, boolean issku) {
        if (issku == true) {
            this.name = saleItem.getSku();
        } else {
            this.name = saleItem.getSku_name();
        }
        this.type = saleItem.getType();
    }

    public SaleItemDelBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return Utils.toInt(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaleItemDelBean that = (SaleItemDelBean) o;

        if (type != that.type) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // For example, a null name with type 2 gives 31 * 0 + 2 = 2.
        result = 31 * result + type;
        return result;
    }

    public boolean isdel() {
        return isdel;
    }

    public void setIsdel(boolean isdel) {
        this.isdel = isdel;
    }
}
