/*
 * Creates a new stock-count document (table M_INVENTORY) on the portal for a store name and bill
 * date, then fetches that document back and saves it in the local PanDian table. Run starts a
 * PAN_DIAN_NEW request, and the NetManager type passed into getData, handleData and callback picks
 * which step is in progress. handleCreate keeps the server's new object id in objid, and callback
 * uses it to start a PAN_DIAN_QUERY for that id. handleQuery stores the row and records its local
 * id in docid. Callers poll isRuning() until the chain ends, then read getDocid().
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetListener;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.impl.BaseNet;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

public class PanDianNew extends BaseNet implements NetListener {
	/**
	 * Timeout value passed to setTimeout on both the create and the query request.
	 */
	private final int TIMEOUT = 600;
	private String storename;
	private String billdate;
	private static final String TAG = "PanDianNew";
	/**
	 * True from Run until the chain ends: on a non-zero result code, when the create returns no
	 * object id, or when the query step finishes.
	 */
	private boolean isRuning = false;
	/**
	 * Stays -1 until a create response with code 0 supplies the new object id; callback checks for
	 * -1 to decide whether to query.
	 */
	private int objid = -1;
	/**
	 * Local row id of the saved document; stays -1 until handleQuery saves a row.
	 */
	private long docid = -1;
	private PanDianDao docDao;
	/**
	 * Rebuilt in handleQuery with a placeholder docno parameter, which setParameter(0, ...) then
	 * replaces.
	 */
	private Query docquery;

	/**
	 * Without storename and billdate, the create request puts null values for those keys.
	 */
	public PanDianNew(Context context) {
		super(context);
		docDao = session.getPanDianDao();
	}

	public PanDianNew(Context context, String storename, String billdate) {
		this(context);
		this.storename = storename;
		this.billdate = billdate;
	}

	public void Run() {
		isRuning = true;
		NetManager net = new NetManager(NetEnum.PAN_DIAN_NEW);
		net.run(this);
	}

	/**
	 * Builds a single ObjectCreate transaction, signed with the current user's email and sign.
	 */
	private PortalParam getCreateParam() {

		Map<String, String> masterobj = new HashMap<String, String>();

		masterobj.put("table", "M_INVENTORY");

		masterobj.put("C_STORE_ID__NAME", storename);
		masterobj.put("BILLDATE", billdate);
		masterobj.put("doctype", "INR");

		Tra t = new Tra("ObjectCreate", masterobj);
		List<Tra> ts = new ArrayList<Tra>();
		ts.add(t);
		Log.i(TAG, "getCreateParam: " + new Gson().toJson(t));
		PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(),
				ts);
		pp.setTimeout(TIMEOUT);
		return pp;
	}

	/**
	 * Requests rows from offset 0 with a total count, filtered on ID equal to the given object id,
	 * so objid 57 yields the condition "=57"; the column order fixes the row indexes used in
	 * handleQuery.
	 */
	private PortalParam getQueryParam(int objid) {
		QueryBean qb = new QueryBean();
		qb.setCount(true);
		qb.setStart(0);
		qb.setTable("M_INVENTORY");
		qb.setColumns(new String[] { "id", "DOCNO", "BILLDATE",
				"C_STORE_ID;NAME", "DESCRIPTION", "doctype", "STATUS",
				"MODIFIEDDATE", "CREATIONDATE", "TOT_QTYBOOK", "C_STORE_ID",
				"ISACTIVE" });
		QueryParams params = new QueryParams();
		params.setCombine("and");
		QueryParamsEXpr expr1 = new QueryParamsEXpr();
		expr1.setColumn("ID");
		expr1.setCondition("=" + objid);
		QueryParamsEXpr expr2 = new QueryParamsEXpr();
		// The second expression has no column and the always-true condition 1=1, so the "and"
		// combination leaves only the ID filter.
		expr2.setColumn("");
		expr2.setCondition("1=1");
		params.setExpr1(expr1);
		params.setExpr2(expr2);
		qb.setParams(params);
		Tra tra = new Tra("Query", qb);
		List<Tra> tras = new ArrayList<Tra>();
		tras.add(tra);

		PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(),
				tras);
		pp.setTimeout(TIMEOUT);
		return pp;
	}

	/**
	 * Returns null for any type other than the create and query steps.
	 */
	public PortalParam getData(NetManager type) {
		PortalParam pp;
		switch (type.getType()) {
		case PAN_DIAN_NEW:
			pp = getCreateParam();
			break;
		case PAN_DIAN_QUERY:
			pp = getQueryParam(objid);
			break;
		default:
			pp = null;
			break;
		}
		return pp;
	}

	public void handleData(NetManager type, Bundle b) {
		switch (type.getType()) {
		case PAN_DIAN_NEW:
			handleCreate(b);
			break;
		case PAN_DIAN_QUERY:
			handleQuery(b);
			break;
		default:
			break;
		}
	}

	private void handleQuery(Bundle b) {
		// Runs only when the request itself succeeded; otherwise the bundle is left as is and
		// callback shows its message.
		int code = b.getInt("net_data_callback_code_key");
		if (code == 0) {
			String msg = b.getString("net_data_callback_msg_key");
			String datastr = b.getString("net_data_callback_data_key");
			PortalResult obj = null;
			// A missing body or the literal text null becomes code -2 with a
			// wrong-username-or-password message.
			if ((datastr == null) || datastr.trim().equals("null")) {
				code = -2;
				msg = "用户名或密码不对!";
			} else {
				Gson g = new Gson();
				JsonParser parser = new JsonParser();
				// The response is a JSON array, and only its first element is read as the
				// PortalResult.
				JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
				obj = g.fromJson(Jarray.get(0), PortalResult.class);

				Log.i(TAG, "saveData obj: " + g.toJson(obj));

				code = obj.getCode();
				// The message always carries the server-error prefix, but callback shows it only
				// when the code is non-zero.
				msg = "服务器异常:" + obj.getMessage();
			}

			// Rows are read from any parsed result, whatever its code.
			if (obj != null) {
				docquery = docDao.queryBuilder()
						.where(PanDianDao.Properties.Docno.eq("")).limit(1)
						.build();
				List<List<String>> datas = obj.getRows();
				Log.i(TAG, "handleQuery: " + datas);
				// Only the first row is stored, since the query filters on a single ID.
				if (datas != null && datas.size() > 0) {
					List<String> data = datas.get(0);
					PanDian p = new PanDian();
					// The row indexes follow the column order in getQueryParam, so index 10 is
					// C_STORE_ID and index 11 is ISACTIVE.
					p.setPortalid(Utils.toLong(data.get(0)));
					p.setDocno(data.get(1));
					p.setBilldate(data.get(2));
					p.setStore(data.get(3));
					p.setRemark(data.get(4));
					p.setDoctype(data.get(5));
					p.setStoreId(Utils.toLong(data.get(10)));
					p.setStatus(PortalUtil.Status2Short(data.get(6)));
					p.setUdate(Utils.Str2Date3(data.get(7)));
					p.setCdate(Utils.Str2Date3(data.get(8)));
					p.setTotqtycan(Utils.toInt(data.get(9)));
					p.setIsactive(PortalUtil.Active2Boolean(data.get(11)));
					// If a local row already has this docno, its id is copied, so greenDAO's save
					// updates that row instead of inserting a duplicate.
					List<PanDian> ops = docquery.setParameter(0, p.getDocno())
							.list();
					if (ops != null && ops.size() > 0)
						p.setId(ops.get(0).getId());
					docDao.save(p);
					Log.i(TAG, "handleQuery: " + new Gson().toJson(p));
					// save gives a newly inserted row its id, so docid is valid here in both
					// cases.
					docid = p.getId();
				}
			}
			// Overwrites the code and message keys with the server's values, which callback then
			// reads.
			b.putInt("net_data_callback_code_key", code);
			b.putString("net_data_callback_msg_key", msg);
		}
	}

	private void handleCreate(Bundle b) {
		int code = b.getInt("net_data_callback_code_key");
		if (code == 0) {
			String msg = b.getString("net_data_callback_msg_key");
			String datastr = b.getString("net_data_callback_data_key");
			PortalResult obj = null;
			if ((datastr == null) || datastr.trim().equals("null")) {
				code = -2;
				msg = "用户名或密码不对!";
			} else {
				Gson g = new Gson();
				JsonParser parser = new JsonParser();
				JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
				obj = g.fromJson(Jarray.get(0), PortalResult.class);

				code = obj.getCode();
				msg = "服务器异常:" + obj.getMessage();
			}

			// objid is set only on a server code of 0; for example, code 0 with object id 57 sets
			// objid to 57, and callback then queries ID=57.
			if (obj != null && obj.getCode() == 0) {
				objid = obj.getObjectid();
			}
			b.putInt("net_data_callback_code_key", code);
			b.putString("net_data_callback_msg_key", msg);
		}
	}

	public void callback(NetManager type, Bundle b) {
		int code = b.getInt("net_data_callback_code_key");
		// Any failure shows the message as a toast and ends the run.
		if (code != 0) {
			Toast.makeText(context, b.getString("net_data_callback_msg_key"),
					Toast.LENGTH_SHORT).show();
			isRuning = false;
		} else {
			switch (type.getType()) {
			case PAN_DIAN_NEW:
				// The follow-up query starts only when the create step recorded an object id.
				if (objid != -1) {
					NetManager net = new NetManager(NetEnum.PAN_DIAN_QUERY);
					net.run(this);
				} else {
					isRuning = false;
				}
				break;
			case PAN_DIAN_QUERY:
				isRuning = false;
				break;
			default:
				break;
			}
		}
	}

	public boolean isRuning() {
		return isRuning;
	}

	public long getDocid() {
		return docid;
	}

	public void setDocid(long docid) {
		this.docid = docid;
	}

}
