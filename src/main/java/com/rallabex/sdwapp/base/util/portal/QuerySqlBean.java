package com.rallabex.sdwapp.base.util.portal;

/**
 * Payload of the sql command: a SELECT with positional parameters.
 */
public class QuerySqlBean {
    private String sql;
    private Object[] params;

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setParams(Object[] params) {
        this.params = params;
    }
}
