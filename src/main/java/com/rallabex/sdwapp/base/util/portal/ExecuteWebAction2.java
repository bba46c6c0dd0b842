/*
 * Holds a web action name and a lookup key, both strings; it has no no-argument constructor, so
 * both values must be given when it is built.
 */
package com.rallabex.sdwapp.base.util.portal;

public class ExecuteWebAction2 {

    private String webaction;
    private String id_find;

    public ExecuteWebAction2(String webaction,String id_find) {
        this.webaction = webaction;
        this.id_find = id_find;
    }

    public String getWebaction() {
        return webaction;
    }

    public void setWebaction(String webaction) {
        this.webaction = webaction;
    }

    public String getId_find() {
        return id_find;
    }

    public void setId_find(String id_find) {
        this.id_find = id_find;
    }
}
