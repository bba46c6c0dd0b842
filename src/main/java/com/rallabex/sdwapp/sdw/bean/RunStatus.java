package com.rallabex.sdwapp.sdw.bean;

/**
 * State of the server's full product package (PdaPdtAllLoad check/new/status): isrun 1 while a
 * package is being built; code 1 building (curcnt of totcnt rows), 2 compressing, 3 ready as
 * filename, dated date (yyyy-MM-dd HH:mm:ss).
 */
public class RunStatus {
    private int isrun = 0;
    private int code = 0;
    private String date;
    private String filename;
    private int curcnt = 0;
    private int totcnt = 0;

    public int getIsrun() {
        return isrun;
    }

    public int getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getFilename() {
        return filename;
    }

    public int getCurcnt() {
        return curcnt;
    }

    public int getTotcnt() {
        return totcnt;
    }
}
