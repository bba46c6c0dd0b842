package com.rallabex.sdwapp.base.util.portal;

/**
 * Parameters of ObjectSubmit for a document known by its portal id.
 */
public class ObjectSubmitBean {

	private String table;

	private long id;

	public ObjectSubmitBean(String table, long id) {
		this.table = table;
		this.id = id;
	}
}
