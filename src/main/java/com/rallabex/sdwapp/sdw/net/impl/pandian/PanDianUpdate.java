/*
 * Downloads stock-count documents (M_INVENTORY) from the portal page by page, filtered by the
 * document number and bill date range in an Expr, and saves them into the local PanDian table. Run
 * shows a loading dialog and starts a PAN_DIAN_QUERY whose slot 0 holds the start offset.
 * handleData saves each page and stores the server's total count in slot 1. callback advances the
 * offset and reruns the same NetManager until every row is fetched. Then, or on a failure,
 * GotoDetail closes the dialog and opens PandianDetailActivity with the Expr.
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.bean.Expr;
import com.rallabex.sdwapp.base.greendao.PanDian;
import com.rallabex.sdwapp.base.greendao.PanDianDao;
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
import com.rallabex.sdwapp.sdw.activity.pandian.PandianDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class PanDianUpdate extends BaseNet implements NetListener {
	private static final String TAG = "PanDianUpdate";

	/**
	 * Supplies the docno and date range for every page; getData dereferences it, so it must be set
	 * before Run.
	 */
	private Expr expr;

	private PanDianDao docDao;
	private Query docquery;
    /**
     * Created in Run and dismissed in GotoDetail; the null check covers GotoDetail being called
     * without Run.
     */
    protected Dialog cdialog;
	public PanDianUpdate(Context context) {
		super(context);
		docDao = session.getPanDianDao();
	}

	public void Run() {
        cdialog = UIUtils.createLoadingDialog(context, "更新盘点单。。。");
        cdialog.show();
		NetManager net = new NetManager(NetEnum.PAN_DIAN_QUERY);
		// Slot 0 is the paging offset, starting at 0; slot 1 is later filled with the total count
		// by handleData.
		net.add(0);
		net.run(this);
	}

	public PanDianUpdate(Context context, Expr expr) {
		this(context);
		this.expr = expr;
	}

	public PortalParam getData(NetManager type) {
		PortalParam pp;
		switch (type.getType()) {
		case PAN_DIAN_QUERY:
			// The offset comes from slot 0, which callback advances between pages.
			int start = (Integer) type.get(0);
			pp = getOnlineParam(type, expr.getDocno(), expr.getDatebeg(),
					expr.getDateend(), start);
			break;
		default:
			pp = null;
			break;
		}
		return pp;
	}

	/**
	 * The two filters are joined with "and": BILLDATE as the range datebeg~dateend, and DOCNO
	 * matching the given document number.
	 */
	public PortalParam getOnlineParam(NetManager type, String docno,
			String datebeg, String dateend, int start) {
		QueryBean qb = new QueryBean();
		qb.setCount(true);
		qb.setStart(start);
		qb.setTable("M_INVENTORY");
		qb.setColumns(new String[] { "id", "DOCNO", "BILLDATE",
				"C_STORE_ID;NAME", "DESCRIPTION", "doctype", "STATUS",
				"MODIFIEDDATE", "CREATIONDATE", "TOT_QTYBOOK", "C_STORE_ID",
				"ISACTIVE", "IS_BAS" });
		QueryParams params = new QueryParams();
		params.setCombine("and");
		QueryParamsEXpr expr1 = new QueryParamsEXpr();
		expr1.setColumn("BILLDATE");
		expr1.setCondition(datebeg + "~" + dateend);
		QueryParamsEXpr expr2 = new QueryParamsEXpr();
		expr2.setColumn("DOCNO");
		expr2.setCondition(docno);
		params.setExpr1(expr1);
		params.setExpr2(expr2);
		qb.setParams(params);
		Tra tra = new Tra("Query", qb);
		List<Tra> tras = new ArrayList<Tra>();
		tras.add(tra);

		return new PortalParam(sysUser.getEmail(), sysUser.getSign(),
				tras);
	}

	public void handleData(NetManager type, Bundle b) {
		switch (type.getType()) {
		case PAN_DIAN_QUERY:
			int cnt = handleDocData(type, b);
			// Stores the server's total row count in slot 1 so callback can decide whether another
			// page is needed.
			type.reset(1, cnt);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the total count the server reports, or 0 when the request failed or the body was
	 * missing.
	 */
	private int handleDocData(NetManager type, Bundle b) {
		int code = b.getInt("net_data_callback_code_key");
		int cnt = 0;
		// On a failed request the bundle is left untouched, so callback shows the original
		// message.
		if (code != 0) {
			return cnt;
		}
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
			JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
			obj = g.fromJson(Jarray.get(0), PortalResult.class);

			Log.i(TAG, "saveData obj: " + g.toJson(obj));

			code = obj.getCode();
			msg = "服务器异常:" + obj.getMessage();
		}

		if (obj != null) {
			docquery = docDao.queryBuilder()
					.where(PanDianDao.Properties.Docno.eq("")).limit(1)
					.build();
			List<List<String>> datas = obj.getRows();
			// Total count of matching documents (requested with setCount(true)), not the number of
			// rows on this page.
			cnt = obj.getCount();
			List<PanDian> ps = new ArrayList<PanDian>();
			// Row indexes follow the column order in getOnlineParam, so index 12 is IS_BAS.
			for (int index = 0; index < datas.size(); index++) {
				List<String> data = datas.get(index);
				PanDian p = new PanDian();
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
				p.setIsbase(data.get(12));
				List<PanDian> ops = docquery.setParameter(0, p.getDocno())
						.list();
				if (ops != null && ops.size() > 0) {
					// keep the local id, upload status and remark of an existing record
					PanDian stored = ops.get(0);
					p.setId(stored.getId());
					p.setUpstatus(stored.getUpstatus());
					p.setRemark(stored.getRemark());
				}
				ps.add(p);
			}
			// Saves the whole page in one transaction; rows with a copied id are updated and the
			// others are inserted.
			docDao.saveInTx(ps);
		}
		b.putInt("net_data_callback_code_key", code);
		b.putString("net_data_callback_msg_key", msg);
		return cnt;
	}

	public void callback(NetManager type, Bundle b) {
		int code;
		switch (type.getType()) {
		case PAN_DIAN_QUERY:
			code = b.getInt("net_data_callback_code_key");
			// On failure the detail screen still opens after the toast, showing whatever is stored
			// locally.
			if (code != 0) {
				Toast.makeText(context, b.getString("net_data_callback_msg_key"),
						Toast.LENGTH_SHORT).show();
				GotoDetail(expr);
			} else {
				// page through the results until all rows are fetched
				int start = (Integer) type.get(0);
				int cnt = (Integer) type.get(1);
				// Example: with a total of 45 and a range of 20, the offsets go 0, 20, 40, so
				// three pages load, and at 60 the loop stops.
				start += PortalUtil.GetRange();
				if (cnt > start) {
					type.reset(0, start);
					type.run(this);
				} else {
					GotoDetail(expr);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The Expr is passed as JSON under the "expr" extra, so the detail screen can reuse the same
	 * filter.
	 */
	public void GotoDetail(Expr expr) {
		if(cdialog != null) {
			cdialog.hide();
			cdialog.dismiss();
		}
		Intent it = new Intent(context, PandianDetailActivity.class);
		it.putExtra("expr", Utils.toJSON(expr));
		context.startActivity(it);
	}
	public Expr getExpr() {
		return expr;
	}

	public void setExpr(Expr expr) {
		this.expr = expr;
	}

}
