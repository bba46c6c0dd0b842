/*
 * Fixed integer request codes, spaced by ten from 1000, so a returned result can be matched to the
 * request that produced it.
 */
package com.rallabex.sdwapp.base.util;

/**
 *
 * 常用的请求的打开等的请求码
 *
 */
public class RequestCode {

	public static final int Request_Code_Open = 1000;

	public static final int Reqeust_Code_Store_query = 1010;

	public static final int Reqeust_Code_Emp_query = 1020;

	public static final int Reqeust_Code_Del_Items = 1030;

	public static final int Reqeust_Code_Qr_Code = 1040;

}
