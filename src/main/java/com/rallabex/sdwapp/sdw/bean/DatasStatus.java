/*
 * Plain holder for two integer counters, result and curcnt, which stay zero unless set through the
 * second constructor or the setters.
 */
package com.rallabex.sdwapp.sdw.bean;

public class DatasStatus {
    private int result = 0;
    private int curcnt = 0;

    public DatasStatus() {

    }

    public DatasStatus(int result, int curcnt) {
        this.result = result;
        this.curcnt = curcnt;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCurcnt() {
        return curcnt;
    }

    public void setCurcnt(int curcnt) {
        this.curcnt = curcnt;
    }
}
