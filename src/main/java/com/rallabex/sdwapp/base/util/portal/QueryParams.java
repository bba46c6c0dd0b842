/*
 * Represents a two-operand query expression: expr1 and expr2 may each be another QueryParams or a
 * condition, which allows nesting into a tree, and combine is a free string whose two named values
 * are OR and AND.
 */
package com.rallabex.sdwapp.base.util.portal;

public class QueryParams {

	public static final String OR = "or";

	public static final String AND = "and";

	private Object expr1; // QueryParams,QueryCondition 或者其他

	private Object expr2; // QueryParams,QueryCondition 或者其他

	private String combine;

	public Object getExpr2() {
		return expr2;
	}

	public void setExpr2(Object jexpr2) {
		this.expr2 = jexpr2;
	}

	public Object getExpr1() {
		return expr1;
	}

	public String getCombine() {
		return combine;
	}

	public void setCombine(String combine) {
		this.combine = combine;
	}

	public void setExpr1(Object jexpr1) {
		this.expr1 = jexpr1;
	}
}
