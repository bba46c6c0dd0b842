package com.rallabex.sdwapp.base.bean;

/**
 * Document filter handed between screens as JSON in the extra "expr". Dates are yyyyMMdd;
 * upstatus 1 is not uploaded, 2 uploaded, anything else all.
 */
public class Expr {
    private String datebeg;
    private String dateend;
    private String docno;
    private int upstatus;

    public String getDatebeg() {
        return datebeg;
    }

    public void setDatebeg(String datebeg) {
        this.datebeg = datebeg;
    }

    public String getDateend() {
        return dateend;
    }

    public void setDateend(String dateend) {
        this.dateend = dateend;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public int getUpstatus() {
        return upstatus;
    }

    public void setUpstatus(int upstatus) {
        this.upstatus = upstatus;
    }
}
