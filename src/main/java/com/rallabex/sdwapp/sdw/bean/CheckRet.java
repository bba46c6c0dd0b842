package com.rallabex.sdwapp.sdw.bean;

/**
 * Reply of the device authorisation page; code 0 means the device is authorised.
 */
public class CheckRet {
    private int code = -1;

    public int getCode() {
        return code;
    }
}
