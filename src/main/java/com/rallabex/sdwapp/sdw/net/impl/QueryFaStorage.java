/*
 * Fetches stock rows for one article number across all stores from the V_FA_V_STORAGE1 view, page
 * by page, and collects them as StockBean items. Run opens a loading dialog and starts a
 * NetManager request whose slot 0 holds the row offset. getData builds the request body for that
 * offset. handleData parses the reply into stocks and stores the total row count in slot 1.
 * callback then moves the offset forward and reruns the same NetManager until the offset reaches
 * the total, so the dialog and the isRuning flag stay set for the whole chain.
 */
package com.rallabex.sdwapp.sdw.net.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetListener;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.impl.BaseNet;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.sdw.bean.StockBean;

import java.util.ArrayList;
import java.util.List;

public class QueryFaStorage extends BaseNet implements NetListener {
	private static final String TAG = "QueryFaStorage";
	/* 要查询的仓库的ID */
	private long storeid = 0;
	private long aliasid;// 要查询的货号

	private Dialog cdialog;
	private int code = 0;
	private String msg;
	/**
	 * Keeps Run from starting a second chain while one is active; it is cleared only in callback,
	 * either on an error or after the last page.
	 */
	private boolean isRuning = false;

	public QueryFaStorage(Context c) {
		super(c);
	}

	/**
	 * Only this constructor creates the stock list; the one-argument constructor leaves it null
	 * until Run replaces it.
	 */
	public QueryFaStorage(Context c, String aliasno) {
		super(c);
		this.aliasno = aliasno;
		stocks = new ArrayList<>();
	}

	private String aliasno = "";

	@Override
	public PortalParam getData(NetManager type) {
		PortalParam param = null;
		int start;
		switch (type.getType()) {
			case FASTORAGE_QUERY_BY_STORE_AND_ALIAS:
				param = getDataQueryAliasAndStore();
				break;
			case FASTORAGE_QUERY_BY_ALIAS: {
				// Slot 0 holds the row offset, which Run sets to 0 and callback moves forward.
				start = (Integer) type.get(0);
				param = getDataQueryAliasno(start);
			}
			break;
			default:
				break;
		}
		return param;
	}

	private PortalParam getDataQueryAliasAndStore() {
		QueryBean qb = new QueryBean();
		qb.setCount(true);
		qb.setStart(0);
		// Asks for the row count and a single row at offset 0, filtered on both the store id and
		// the alias id, joined with and.
		qb.setRange(1);
		qb.setTable("V_FA_V_STORAGE1");
		qb.setColumns(new String[] { "C_STORE_ID;NAME",
				"M_PRODUCT_ALIAS_ID;NO", "M_PRODUCT_ID;NAME", "QTY" });

		QueryParams params = new QueryParams();
		params.setCombine("and");
		QueryParamsEXpr expr1 = new QueryParamsEXpr();
		expr1.setColumn("c_store_id");
		expr1.setCondition("=" + storeid);
		QueryParamsEXpr expr2 = new QueryParamsEXpr();
		expr2.setColumn("m_product_alias_id");
		expr2.setCondition("=" + aliasid);
		params.setExpr1(expr1);
		params.setExpr2(expr2);
		qb.setParams(params);
		Tra tra = new Tra("Query", qb);
		List<Tra> tras = new ArrayList<Tra>();
		tras.add(tra);

		return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
	}

	/**
	 * 根据货号查询（所有仓库）
	 */
	private PortalParam getDataQueryAliasno(int start) {
		QueryBean qb = new QueryBean();

		qb.setCount(true);
		qb.setStart(start);
		qb.setTable("V_FA_V_STORAGE1");
		// The location column is added only when the location type is 1; handleQueryAliasno reads
		// index 4 under the same test, so both checks must agree.
		if(PortalUtil.Stock_location_type() == 1)
			qb.setColumns(new String[] { "C_STORE_ID;NAME",
				"M_PRODUCTALIAS_ID;NO", "M_PRODUCT_ID;NAME", "QTY", "location" });
		else
			qb.setColumns(new String[] { "C_STORE_ID;NAME",
				"M_PRODUCTALIAS_ID;NO", "M_PRODUCT_ID;NAME", "QTY" });
		

		QueryParams params = new QueryParams();
		params.setCombine("and");
		QueryParamsEXpr expr1 = new QueryParamsEXpr();
		// An empty column with the condition 1=1 is always true, so the and-combination reduces to
		// the article-number filter.
		expr1.setColumn("");
		expr1.setCondition("1=1");
		QueryParamsEXpr expr2 = new QueryParamsEXpr();
		expr2.setColumn("M_PRODUCTALIAS_ID;NO");
		expr2.setCondition("=" + aliasno);
		params.setExpr1(expr1);
		params.setExpr2(expr2);
		qb.setParams(params);

		Tra tra = new Tra("Query", qb);
		List<Tra> tras = new ArrayList<Tra>();
		tras.add(tra);

		return new PortalParam(sysUser.getEmail(), sysUser.getSign(),
				tras);
	}

	@Override
	public void handleData(NetManager type, Bundle bundle) {
		switch (type.getType()) {
			case FASTORAGE_QUERY_BY_ALIAS:
				int total = handleQueryAliasno(bundle);
				// Stores the server's total row count in slot 1, where callback compares it with
				// the next offset.
				type.reset(1, total);
				break;
			default:
				break;
		}
	}

	/**
	 * 处理 多仓库查询某一指定货号
	 */
	private int handleQueryAliasno(Bundle bundle) {
		int total = 0;

		int code = bundle.getInt("net_data_callback_code_key");
		// A failure already reported by the transport keeps its code and message unchanged in the
		// bundle.
		if (code != 0) {
			return 0;
		}
		String msg = bundle.getString("net_data_callback_msg_key");
		String datastr = bundle.getString("net_data_callback_data_key");
		PortalResult obj = null;
		// An empty or literal null payload becomes code -2, so callback shows an error instead of
		// paging on.
		if (datastr == null || datastr.trim().length() == 0 || datastr.trim().equals("null")) {
			code = -2;
			msg = "用户名或密码不对!";
		} else {
			Gson gson = new Gson();
			JsonParser parser = new JsonParser();
			// Only the first element of the returned JSON array is read, which matches the single
			// Tra that was sent.
			obj = gson.fromJson(parser.parse(datastr).getAsJsonArray().get(0), PortalResult.class);
			Log.i(TAG, "saveData obj: " + gson.toJson(obj));
			code = obj.getCode();
			msg = "服务器异常:" + obj.getMessage();
		}
		Log.i(TAG, "handleQueryAliasno: " + new Gson().toJson(obj));

		if (obj != null) {
			total = obj.getCount();
			List<List<String>> datas = obj.getRows();
			List<StockBean> stock1s = new ArrayList<StockBean>();
			if (datas != null)
				for (int i = 0; i < datas.size(); i++) {
					List<String> data = datas.get(i);
					StockBean stock = new StockBean();
					stock.setContent(data.get(0));
					stock.setQty(Utils.toInt(data.get(3)));
					if(PortalUtil.Stock_location_type() == 1)
						stock.setLocation(data.get(4));
					// Rows are appended to the shared stocks list, so successive pages add up
					// until Run starts a new list; column 0 is the store name and column 3 the
					// quantity.
					stocks.add(stock);
				}
		}
		// Writes the portal's code and message back into the bundle, so callback acts on the
		// parsed result rather than the transport status.
		bundle.putInt("net_data_callback_code_key", code);
		bundle.putString("net_data_callback_msg_key", msg);
		return total;
	}

	@Override
	public void callback(NetManager type, Bundle bundle) {
		int code;

		code = bundle.getInt("net_data_callback_code_key");
		int start;
		int total;
		if (code != 0) {
			cdialog.dismiss();
			isRuning = false;
			String msg = bundle.getString("net_data_callback_msg_key");
			// The portal error for an unknown location column is replaced with a readable hint.
			if (msg.contains("column selection error:location"))
				msg = "系统后台的库存查询没有location字段";
			UIUtils.Toast(context, msg,
					UIUtils.ERROR);
			return;
		}
		switch (type.getType()) {
			case FASTORAGE_QUERY_BY_STORE_AND_ALIAS:
				cdialog.dismiss();
				isRuning = false; // 设置假
				break;
			case FASTORAGE_QUERY_BY_ALIAS:
				start = (Integer) type.get(0);
				total = (Integer) type.get(1);
				// Example with total 45 and a range of 20: offsets 0, 20 and 40 are requested;
				// after the third page the offset becomes 60, which is not below 45, so the dialog
				// closes.
				start = start + PortalUtil.GetRange();// 修改起始位置
				if (total > start) {
					type.reset(0, start);
					type.run(this);
				} else {
					cdialog.dismiss();
					isRuning = false; // 设置假
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void Run() {
		if (isRuning) {
			UIUtils.Toast(context, "任务正在进行中",
					UIUtils.INFO);
			return;
		}
		stocks = new ArrayList<>();

		isRuning = true;// 启动查询任务
		// With storeid at zero or below, the query covers all stores and starts at offset 0.
		if (storeid <= 0) {
			cdialog = UIUtils.createLoadingDialog(context, "获取库存中。。。");
			cdialog.show();
			NetManager net = new NetManager(NetEnum.FASTORAGE_QUERY_BY_ALIAS);
			net.add(0);
			net.run(this);
		}

	}

	public String getAliasno() {
		return aliasno;
	}

	public void setAliasno(String aliasno) {
		this.aliasno = aliasno;
	}

	public boolean isRuning() {
		return isRuning;
	}

	public List<StockBean> getStocks() {
		return stocks;
	}

	private List<StockBean> stocks;

}
