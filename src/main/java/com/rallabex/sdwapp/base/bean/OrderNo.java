/*
 * Pairs a date string with a counter; the counter starts at 0 and the date string starts null.
 */
package com.rallabex.sdwapp.base.bean;

public class OrderNo {

    public OrderNo(){
        this.num=0;
    }
    private String datestr;
    private int num;

    public String getDatestr() {
        return  datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
