/*
 * Describes one portal transaction: a command name, chosen from the string constants, with its
 * parameter object and a numeric id that defaults to 112. PortalParam serializes a list of these
 * to JSON for the request form body.
 */
package com.rallabex.sdwapp.base.util.portal;

public class Tra {
    private final static String TAG = "PortalUtil.Tra";
    public static final String QUERY = "Query";
    public static final String CREATE = "ObjectCreate";
    public static final String MODIFY = "ObjectModify";
    /**
     * Unlike SUBMIT, this value ends with a trailing space, so the two are different strings.
     */
    public static final String ObjectSubmit = "ObjectSubmit ";
    public static final String SUBMIT = "ObjectSubmit";
    public static final String WEBACTION = "ExecuteWebAction";
    public static final String ORDER = "ProcessOrder";
    private int id = 112;

    private String command;

    private Object params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Tra(String command, Object params) {
        this.command = command;
        this.params = params;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(QueryBean params) {
        this.params = params;
    }

}
