package com.rallabex.sdwapp.base.util.portal;

/**
 * Parameters of ObjectSubmit naming a table and an object id. Under Gson the field names become
 * the JSON keys.
 */
public class ObjectSubmit {

	private String table;

	private long id;

	public ObjectSubmit(String table, long id) {
		this.table = table;
		this.id = id;
	}
}
