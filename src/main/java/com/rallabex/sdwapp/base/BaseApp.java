/*
 * Abstract base that gives each app a name and a start entry point.
 */
package com.rallabex.sdwapp.base;

public abstract class BaseApp {
	public abstract String name();
	
	public abstract void start();
}
