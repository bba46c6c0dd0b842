/*
 * Fixed set of four application kinds; the values carry no data.
 */
package com.rallabex.sdwapp.base.bean;

public enum AppType {
    BURGEON,RALLABEX,SGA,SGB
}
