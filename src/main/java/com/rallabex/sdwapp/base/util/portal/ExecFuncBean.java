package com.rallabex.sdwapp.base.util.portal;

/**
 * Payload of the sql command sent to PdaUpdateA: a database function and its parameters.
 */
public class ExecFuncBean {
    private String func;
    private Object[] params;

    public void setFunc(String func) {
        this.func = func;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }
}
