package com.rallabex.sdwapp.base.util.portal;

/**
 * One element of a portal reply that carries only a code and a message (submit, web action).
 */
public class PortalResult2 {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
