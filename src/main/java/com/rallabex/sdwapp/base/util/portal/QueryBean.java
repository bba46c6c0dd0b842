package com.rallabex.sdwapp.base.util.portal;

/**
 * Payload of the Query command. Fields left unset are left out of the JSON, so the server uses its
 * defaults (a missing range means one page of 100 rows).
 */
public class QueryBean {
    private String table;
    private String[] columns;
    private Boolean count;
    private Integer start;
    private Integer range;
    private QueryParams params;

    public void setTable(String table) {
        this.table = table;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setCount(boolean count) {
        this.count = count;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setParams(QueryParams params) {
        this.params = params;
    }
}
