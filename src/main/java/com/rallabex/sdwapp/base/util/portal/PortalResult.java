package com.rallabex.sdwapp.base.util.portal;

import java.util.List;

/**
 * One element of a portal reply array, read with Gson: code 0 is success, message the error text,
 * rows the result rows (as text), count the total of matching rows, objectid the id of a created
 * object.
 */
public class PortalResult {
    private int code;
    private String message;
    private List<List<String>> rows;
    private int count;
    private Integer objectid;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<List<String>> getRows() {
        return rows;
    }

    public int getCount() {
        return count;
    }

    public Integer getObjectid() {
        return objectid;
    }
}
