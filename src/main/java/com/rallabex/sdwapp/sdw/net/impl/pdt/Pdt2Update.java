/*
 * Copies product alias rows changed on the portal within a fixed time window into the local
 * database, fetching them page by page. UpdateCnt first asks the portal how many rows fall in the
 * window (bredate, curdate] and stores that figure in up_count, which also becomes bar_max. Run
 * then turns the count into a number of pages and asks for the first page. Each successful page
 * callback requests the next page until all are fetched, then inserts an update record stamped
 * with curdate. getData builds the query for each request type, handleData parses the reply into
 * the Bundle's code and message, and callback picks the next step.
 */
package com.rallabex.sdwapp.sdw.net.impl.pdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.UpdateRecord;
import com.rallabex.sdwapp.base.greendao.UpdateRecordDao;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pdt2Update extends BaseNet implements NetListener {
    private static final String TAG = "PdtUpdate";
    /**
     * Lower bound of the window, used when no earlier update record exists.
     */
    private Date bredate = Utils.Str2Date("1990/01/01 00:00:00");
    /**
     * Upper bound of the window, set once in the constructor. Every count and page query shares
     * it, and it is the date saved as the next run's lower bound.
     */
    private Date curdate = null;
    private int bar_max;
    /**
     * Counts rows saved, one per row, across all pages.
     */
    private int bar_progress = 0;
    private int up_count = 0;

    /**
     * Number of pages, computed in Run. call_page counts the pages that came back with code 0.
     */
    private int all_page;
    private int call_page = 0;

    private boolean isUpdatingCnt = false;
    private boolean isRuning = false;

    private Dialog cdialog;


    /**
     * The newest UpdateRecord of type PDT_UPDATE, ordered by Cdate descending and limited to one,
     * replaces the default lower bound, so each sync starts where the last finished one ended.
     */
    public Pdt2Update(Context mcontext) {
        super(mcontext);
        curdate = new Date();
        UpdateRecordDao dao = session.getUpdateRecordDao();
        List<UpdateRecord> records = dao.queryBuilder()
                .where(UpdateRecordDao.Properties.Type.eq(NetEnum.PDT_UPDATE.ordinal()))
                .orderDesc(
                        UpdateRecordDao.Properties.Cdate
                ).limit(1).list();

        if (records != null && records.size()>=1)
            bredate = records.get(0).getCdate();
    }

    @Override
    public PortalParam getData(NetManager type) {
        PortalParam re = null;
        switch (type.getType()) {
            case PDT_UPDATE:
                // Row offset passed through net.add. It is 0 for the first page and call_page
                // times the range after that.
                int start = (int) type.get(0);
                re = getPdtUPdateData(bredate, curdate, start);
                break;
            case PDT_UPDATE_CNT:
                re = getPdtUPdateCntData(bredate, curdate);
                break;
        }
        return re;
    }

    /**
     * Column order matters: saveData reads row indices 0 to 5 as id, no, product name, value1
     * code, value2 code and price list.
     */
    private PortalParam getPdtUPdateData(Date date, Date curdate, int start) {
        QueryBean qb = new QueryBean();
        qb.setCount(true);
        qb.setStart(start);
        qb.setTable("m_product_alias");
        qb.setColumns(new String[]{
                "id","no","M_PRODUCT_ID;NAME",
                "M_ATTRIBUTESETINSTANCE_ID;VALUE1_CODE",
                "M_ATTRIBUTESETINSTANCE_ID;VALUE2_CODE",
                "M_PRODUCT_ID;PRICELIST"
        });

        QueryParams params = new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("MODIFIEDDATE");
        // Strictly greater than the previous bound, while expr2 is inclusive of curdate. So a row
        // modified exactly at the last saved curdate is not fetched again.
        expr1.setCondition(">" + Utils.Date2Str2(date));

        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("MODIFIEDDATE");
        expr2.setCondition("<=" + Utils.Date2Str2(curdate));

        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);

        Tra tra = new Tra("Query", qb);

        List<Tra> tras = new ArrayList<>();
        tras.add(tra);

        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    /**
     * Range 0 and a single id column, since only the count of the result is used.
     */
    private PortalParam getPdtUPdateCntData(Date brefdate, Date curdate) {
        QueryBean qb = new QueryBean();
        qb.setCount(true);
        qb.setRange(0);
        qb.setTable("m_product_alias");
        qb.setColumns(new String[]{"id"});

        QueryParams params = new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("MODIFIEDDATE");
        expr1.setCondition(">" + Utils.Date2Str2(brefdate));

        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("MODIFIEDDATE");
        expr2.setCondition("<=" + Utils.Date2Str2(curdate));

        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);

        Tra tra = new Tra("Query", qb);

        List<Tra> tras = new ArrayList<>();
        tras.add(tra);

        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void handleData(NetManager type, Bundle b) {
        switch (type.getType()) {
            case PDT_UPDATE:
                saveData(b);
                break;
            case PDT_UPDATE_CNT:
                up_count = getPdtCnt(b);
                break;
        }
    }

    protected void saveData(Bundle b) {
        int code = b.getInt("net_data_callback_code_key");
        String msg = b.getString("net_data_callback_msg_key");
        String datastr = b.getString("net_data_callback_data_key");
        PortalResult obj = null;

        // A missing data string, or the literal text null, is treated as failure with code -2 and
        // a fixed message.
        if (datastr!= null && !datastr.trim().equals("null")) {
            Gson g = new Gson();
            JsonParser parser=new JsonParser();
            JsonArray j=parser.parse(datastr).getAsJsonArray();
            // Only the first element of the JSON array is read as the result.
            obj = g.fromJson(j.get(0), PortalResult.class);
        } else {
            code = -2;
            msg = "用户名或密码不对!";
        }

        if (code >= 0 && obj!=null) {
            PdtAliasDao aliasDao = session.getPdtAliasDao();
            List<List<String>> datas = obj.getRows();
            obj.getCount();
            for (int i = 0; i < datas.size(); i++) {
                List<String> data = datas.get(i);
                PdtAlias p = new PdtAlias();
                p.setPortalid(Utils.toLong(data.get(0)));
                p.setNo(data.get(1));
                p.setPdtname(data.get(2));
                p.setColor(data.get(3));
                p.setSize(data.get(4));
                // Double.parseDouble throws NumberFormatException for a non-numeric price. That
                // exception is not caught here.
                p.setPrice(Double.parseDouble(data.get(5)));
                // insertOrReplace means a row already stored locally is overwritten rather than
                // duplicated.
                aliasDao.insertOrReplace(p);
                bar_progress++;
            }
        }

        // The final code and message are written back to the Bundle so callback acts on the
        // outcome of parsing, not only on the network result.
        b.putInt("net_data_callback_code_key", code);
        b.putString("net_data_callback_msg_key", msg);
    }

    protected int getPdtCnt(Bundle b) {
        int code = b.getInt("net_data_callback_code_key");
        // A non-zero code returns 0 and leaves the Bundle unchanged. The failure still reaches
        // callback through the original code.
        if (code != 0) {
            return 0;
        } else {
            String msg = b.getString("net_data_callback_msg_key");
            String datastr = b.getString("net_data_callback_data_key");
            PortalResult obj = null;

            if (datastr != null && !datastr.trim().equals("null")) {
                Gson g = new Gson();
                JsonParser parser=new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                obj = g.fromJson(Jarray.get(0), PortalResult.class);
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }
            int re = 0;
            if (code >= 0 && obj != null) {
                re = obj.getCount();
            }

            b.putInt("net_data_callback_code_key", code);
            b.putString("net_data_callback_msg_key", msg);
            return re;
        }
    }

    @Override
    public void callback(NetManager type, Bundle b) {
        switch (type.getType()) {
            case PDT_UPDATE:
                // A failure ends the run without saving a record, so a later instance retries from
                // the same lower bound.
                if (b.getInt("net_data_callback_code_key") != 0) {
                    Toast.makeText(context, b.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                    isRuning=false;
                } else {
                    // Example with a range of 100 and up_count of 250: all_page is 3. Pages are
                    // requested at offsets 0, 100 and 200, and after the third success call_page
                    // reaches 3 and the run finishes.
                    call_page++;
                    // With up_count 0, all_page is 0. Run still requests offset 0, and the first
                    // success finishes at once and records the update.
                    if (call_page>=all_page) {
                        saveUpdateRecord(curdate);
                        // Forces the progress to read as complete even if fewer rows arrived than
                        // the count predicted.
                        bar_progress = bar_max;
                        isRuning=false;
                    } else if (call_page<all_page) {
                        NetManager net=new NetManager(NetEnum.PDT_UPDATE);
                        net.add(call_page * PortalUtil.GetRange());
                        net.run(this);
                    }
                }
                break;
            case PDT_UPDATE_CNT:
                isUpdatingCnt = false;
                // cdialog is created in UpdateCnt, so this branch relies on UpdateCnt having
                // started the count request.
                cdialog.dismiss();
                if (b.getInt("net_data_callback_code_key") != 0) {
                    Toast.makeText(context, b.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                } else {
                    // On failure bar_max keeps its previous value, while up_count was already set
                    // to 0 by getPdtCnt.
                    bar_max = up_count;
                }
                break;
        }
    }

    /**
     * The inserted record becomes the lower bound read by the next constructor.
     */
    private void saveUpdateRecord(Date date) {
        UpdateRecordDao dao = session.getUpdateRecordDao();
        UpdateRecord record = new UpdateRecord();
        record.setCdate(date);
        record.setType(NetEnum.PDT_UPDATE.ordinal());
        dao.insert(record);
    }

    @Override
    public void Run(){
        // Ceiling division: a partial last page adds one page.
        int page =up_count/PortalUtil.GetRange();
        if(up_count%PortalUtil.GetRange()!=0) page++;
        all_page=page;
        isRuning=true;
        NetManager net=new NetManager(NetEnum.PDT_UPDATE);
        net.add(0);
        net.run(this);
    }

    /**
     * Must finish before Run is called, because Run computes the page count from up_count.
     */
    public void UpdateCnt() {
        cdialog = UIUtils.createLoadingDialog(context, "获取数量");
        cdialog.show();
        isUpdatingCnt = true;
        new NetManager(NetEnum.PDT_UPDATE_CNT).run(this);
    }

    public boolean isRuning() {
        return isRuning;
    }

    public boolean isUpdatingCnt() {
        return isUpdatingCnt;
    }

    public int getBar_progress() {
        return bar_progress;
    }

    public int getBar_max() {
        return bar_max;
    }

    public int getUp_count() {
        return up_count;
    }
}
