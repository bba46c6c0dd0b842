package com.rallabex.sdwapp.base.bean;

/**
 * Result of one portal call: code 9999 is success, 15 a portal error, anything else the raw
 * sip_status; msg is the text to show and data the reply body.
 */
public class RetBean {
    private int code;
    private String msg;
    private String data;

    public RetBean(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }
}
