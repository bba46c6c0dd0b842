/*
 * Creates new inventory documents on the portal and turns the returned rows into PanDian objects.
 * New() fills the master fields and passes them, with the column list and the binder, to
 * NetUtils2.NewToObj, which returns the created document as an Observable.
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.Query;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PandianNet
{
	/**
	 * The binder reads each row by position, so this array and the indices in convert() must
	 * change together. For example, index 9 (TOT_QTYBOOK) goes to setTotqtycan and index 10
	 * (C_STORE_ID) goes to setStoreId.
	 */
	public static String[] pandian_cols = new String[]{"id", "DOCNO", "BILLDATE", "C_STORE_ID;NAME", "DESCRIPTION", "doctype", "STATUS", "MODIFIEDDATE", "CREATIONDATE", "TOT_QTYBOOK", "C_STORE_ID", "ISACTIVE", "IS_BAS"};
	public static Query.Bind<PanDian> pandian_bind = new Query.Bind<PanDian>()
	{
		@Override
		public PanDian convert(List<String> data)
		{
			PanDian pandian = new PanDian();
			pandian.setPortalid(Utils.toLong(data.get(0)));
			pandian.setDocno(data.get(1));
			pandian.setBilldate(data.get(2));
			pandian.setStore(data.get(3));
			pandian.setRemark(data.get(4));
			pandian.setDoctype(data.get(5));
			pandian.setStoreId(Utils.toLong(data.get(10)));
			pandian.setStatus(PortalUtil.Status2Short(data.get(6)));
			pandian.setUdate(Utils.Str2Date3(data.get(7)));
			pandian.setCdate(Utils.Str2Date3(data.get(8)));
			pandian.setTotqtycan(Utils.toInt(data.get(9)));
			pandian.setIsactive(PortalUtil.Active2Boolean(data.get(11)));
			pandian.setIsbase(data.get(12));

			return pandian;
		}
	};

	public static Observable<PanDian> New(User user, String billdate, String storename, boolean isbas)
	{
		Map<String, String> masterobj = new HashMap<>();
		masterobj.put("C_STORE_ID__NAME", storename);
		masterobj.put("BILLDATE", billdate);
		// isbas sets both the document type and the IS_BAS flag: true gives INF and Y, false gives
		// INR and N.
		masterobj.put("doctype", isbas ? "INF" : "INR");
		masterobj.put("IS_BAS", isbas ? "Y" : "N");
		return NetUtils2.NewToObj(user, "M_INVENTORY", pandian_cols, masterobj, pandian_bind);
	}


}
