/*
 * Pairs a table name with a lookup key string; both are set by the constructor and can be replaced
 * through the setters.
 */
package com.rallabex.sdwapp.base.util.portal;

public class ObjectSubmit2 {

	private String table;

	private String id_find;

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public String getId_find() {
		return id_find;
	}

	public void setId_find(String id_find) {
		this.id_find = id_find;
	}

	public ObjectSubmit2 (String table, String id_find) {
		this.table = table;
		this.id_find = id_find;
	}
}
