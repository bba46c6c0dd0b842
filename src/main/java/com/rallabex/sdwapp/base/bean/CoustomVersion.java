package com.rallabex.sdwapp.base.bean;

/**
 * Customer versions; PortalUtil compares getVersion() with the end of the pda.customer setting.
 */
public enum CoustomVersion {
    V001("V001");

    private String version;

    CoustomVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
