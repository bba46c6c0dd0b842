/*
 * Models an order to process as a master record map plus detail tables, each table carrying lists
 * of row maps to add, modify and delete. Init creates a Refobj for a table name and registers it
 * in the shared Detailobjs, which keeps table names and Refobj objects in two parallel lists in
 * call order. Calling Init twice with one name adds two entries. Refobj and Detailobjs are inner
 * classes, so each instance is tied to its enclosing ProcessOrderBean.
 */
package com.rallabex.sdwapp.base.util.portal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProcessOrderBean {

	Map<String, String> masterobj;
	
	Detailobjs detailobjs = new Detailobjs();
	
	public ProcessOrderBean(Map<String, String> masterobj) {
		this.masterobj = masterobj;
		// Assigns the field to itself, so detailobjs keeps the empty Detailobjs made by the field
		// initializer.
		this.detailobjs = detailobjs;
	}
	
	public Map<String, String> getMasterobj() {
		return masterobj;
	}
	public void setMasterobj(Map<String, String> masterobj) {
		this.masterobj = masterobj;
	}
	public Detailobjs getDetailobjs() {
		return detailobjs;
	}
	public void setDetailobjs(Detailobjs detailobjs) {
		this.detailobjs = detailobjs;
	}

	/**
	 * Returns the new Refobj so the caller can fill its add, modify and delete lists after it is
	 * registered.
	 */
	public Refobj Init(String tablename) {
		Refobj ret = new Refobj(tablename);
		detailobjs.addRefobj(tablename, ret);
		return ret;
	}

	public class Refobj {
		String table; // 表名
		List<Map<String, Object>> addList;
		List<Map<String, Object>> modifyList;
		List<Map<String, Object>> deleteList;

		public Refobj(String tablename) {
			this.table = tablename;
			this.addList = new ArrayList<>();
			this.modifyList = new ArrayList<>();
			this.deleteList =  new ArrayList<>();
		}

		public String getTable() {
			return table;
		}

		public void setTable(String table) {
			this.table = table;
		}

		public List<Map<String, Object>> getAddList() {
			return addList;
		}

		public void setAddList(List<Map<String, Object>> addList) {
			this.addList = addList;
		}

		public List<Map<String, Object>> getModifyList() {
			return modifyList;
		}

		public void setModifyList(List<Map<String, Object>> modifyList) {
			this.modifyList = modifyList;
		}

		public void addAddList(Map<String, Object> addList) {
			this.addList.add(addList);
		}

		public void addDeleteList(Map<String, Object> deleteList) {
			this.deleteList.add(deleteList);
		}

		public void addModifyList(Map<String, Object> modifyList) {
			this.modifyList.add(modifyList);
		}

		public List<Map<String, Object>> getDeleteList() {
			return deleteList;
		}

		public void setDeleteList(List<Map<String, Object>> deleteList) {
			this.deleteList = deleteList;
		}
	}

	public class Detailobjs {
		/**
		 * Left null by the no-argument constructor; nothing in this class fills it.
		 */
		int[] reftables;
		List<String> tables;
		List<Refobj> refobjs;

		public List<Refobj> getRefobjs() {
			return refobjs;
		}

		public void setRefobjs(List<Refobj> refobjs) {
			this.refobjs = refobjs;
		}

		public int[] getReftables() {
			return reftables;
		}

		public void setReftables(int[] reftables) {
			this.reftables = reftables;
		}

		public List<String> getTables() {
			return tables;
		}

		public void setTables(List<String> tables) {
			this.tables = tables;
		}
		
		public Detailobjs() {
			this.reftables = null;
			this.tables = new ArrayList<String>();
			this.refobjs = new ArrayList<Refobj>();
		}

		public Detailobjs(int[] reftables, List<String> tables, List<Refobj> refobs) {
			this.reftables = reftables;
			this.tables = tables;
			this.refobjs = refobs;
		}

		/**
		 * Appends to both lists together so that index i of tables names the Refobj at index i;
		 * lists passed to the three-argument constructor must be mutable.
		 */
		public void addRefobj(String tablename, Refobj refobj) {
			this.tables.add(tablename);
			this.refobjs.add(refobj);
		}

	}
}
