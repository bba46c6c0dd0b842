/*
 * Pairs a commit string with an arbitrary result object; both are set by the constructor and may
 * be replaced through setters.
 */
package com.rallabex.sdwapp.base.util.portal;

public class Result {

	private String commit;

	private Object obj;

	public Result(String commit, Object obj) {
		this.commit = commit;
		this.obj = obj;
	}

	public String getCommit() {
		return commit;
	}

	public void setCommit(String commit) {
		this.commit = commit;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

}
