package com.rallabex.sdwapp.base.util.portal;

/**
 * Leaf of a query tree: a column and its condition text (for example "=5" or "20200101~20200131").
 */
public class QueryParamsEXpr {
    private String column;
    private String condition;

    public void setColumn(String column) {
        this.column = column;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}
