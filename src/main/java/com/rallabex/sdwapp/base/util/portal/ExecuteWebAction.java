/*
 * Holds a web action name and a numeric record id; the no-argument constructor leaves the name
 * null and the id zero until the setters fill them.
 */
package com.rallabex.sdwapp.base.util.portal;

public class ExecuteWebAction {

    private String webaction;
    private long id;

    public ExecuteWebAction() {
    }

    public ExecuteWebAction(String webaction, long id) {
        this.webaction = webaction;
        this.id = id;
    }

    public String getWebaction() {
        return webaction;
    }

    public void setWebaction(String webaction) {
        this.webaction = webaction;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


}
