/*
 * Pulls product alias rows changed since the last recorded sync from the portal into the local
 * PdtAlias table, and keeps progress fields for a caller to read. UpdateCnt fetches the number of
 * changed rows. Run derives a page count from that number, authorizes the device, then sends one
 * paged query per page and stores the rows that come back. When a page result has code 2 instead
 * of rows, the class polls a status request until generation ends and then downloads the file.
 * getData builds each request, handleData parses each reply and writes a final code and message
 * into the bundle, and callback chains the next request or ends the run; all three share this
 * object's fields.
 */
package com.rallabex.sdwapp.sdw.net.impl.pdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.rallabex.sdwapp.base.net.callback.AuthCallback;
import com.rallabex.sdwapp.base.net.callback.DownLoadCallback;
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
import com.rallabex.sdwapp.sdw.bean.CheckRet;
import com.rallabex.sdwapp.sdw.bean.DatasStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Pdt3Update extends BaseNet implements NetListener {
    private static final String TAG = "PdtUpdate";
    
    /**
     * Exclusive lower bound of the MODIFIEDDATE filter: the fixed early date from the constructor,
     * or the date of the newest saved PDT_UPDATE record.
     */
    private Date bredate;
    /**
     * Inclusive upper bound, fixed when the object is built; it is also the date saved on success,
     * so rows modified after construction fall into the next run's window.
     */
    private Date curdate;
    private Date tmpdate;

    private Dialog cdialog;
    private int bar_net_progress = 0;
    /**
     * Counts parsed rows in saveData and jumps to bar_max when a run finishes.
     */
    private int bar_progress = 0;
    /**
     * Row count from the count query; Run divides it into pages, so with no successful count
     * all_page is 0 and the update request holds an empty query list.
     */
    private int up_count = 0;
    private int all_page = 0;
    private int bar_max = 0;

    /**
     * isRuning is set in Run and cleared by every branch of callback that ends the run, whether on
     * error or on completion.
     */
    private boolean isUpdatingCnt = false;
    private boolean isRuning = false;
    private boolean isFresh = false;
    /**
     * Progress text built from the status percentage, or taken from a code 1 download reply.
     */
    private String retmsg = "";
    private long timesec = 0;
    /**
     * Name reported by a code 2 page result and passed to DownLoadCallback once generation is
     * done.
     */
    private String filename;
    private boolean isloadfile = false;

    /**
     * Last parsed generation status; callback reads its result and curcnt after each status reply.
     */
    DatasStatus datastatus = new DatasStatus();
    public Pdt3Update(Context context){
        super(context);
        // With no saved record, the window starts at this fixed early date and covers all rows
        // modified since then.
        bredate =Utils.Str2Date("1990/01/01 00:00:00");
        curdate = null;
        curdate = new Date();

        UpdateRecordDao dao = session.getUpdateRecordDao();
        // Newest PDT_UPDATE record by Cdate; its date becomes the exclusive start of this run's
        // window.
        List<UpdateRecord> records = dao.queryBuilder().where(UpdateRecordDao.Properties.Type.eq(NetEnum.PDT_UPDATE.ordinal()))
                .orderDesc(UpdateRecordDao.Properties.Cdate).limit(1).list();

        if(records!=null&&records.size()>=1)
            bredate =records.get(0).getCdate();
    }

    @Override
    public PortalParam getData(NetManager type) {
        PortalParam pp = null;
        // Builds the request for the given step; any type without a case here returns null.
        switch (type.getType()) {
            case PDT_UPDATE:
                tmpdate = new Date();
                pp = getPdtUPdateData(bredate, curdate);
                break;
            case PDT_CHECK_LOAD_STATUS:
                pp = getUPdateStatus(filename);
                break;
            case PDT_UPDATE_CNT:
                pp = getPdtUPdateCntData(bredate, curdate);
                break;
        }
        return pp;
    }

    /**
     * One Query per page, each starting at page index times PortalUtil.GetRange(); for example, a
     * range of 100 and all_page 3 give starts 0, 100 and 200. The date filter matches the count
     * query, so the pages and the count use the same rows.
     */
    private PortalParam getPdtUPdateData(Date bredate, Date curdate) {
        List<Tra> tras=new ArrayList<>();
        int pageCount=all_page;
        for (int i = 0; i <pageCount ; i++) {
            QueryBean qb = new QueryBean();
            qb.setCount(true);
            qb.setStart(PortalUtil.GetRange() * i);
            qb.setTable("m_product_alias");
            qb.setColumns(new String[]{
                    "id",
                    "no",
                    "M_PRODUCT_ID;NAME",
                    "M_ATTRIBUTESETINSTANCE_ID;VALUE1_CODE",
                    "M_ATTRIBUTESETINSTANCE_ID;VALUE2_CODE",
                    "M_PRODUCT_ID;PRICELIST"});
            QueryParams params = new QueryParams();
            params.setCombine("and");
            QueryParamsEXpr expr1 = new QueryParamsEXpr();
            expr1.setColumn("MODIFIEDDATE");
            expr1.setCondition(">" + Utils.Date2Str2(bredate));
            QueryParamsEXpr expr2 = new QueryParamsEXpr();
            expr2.setColumn("MODIFIEDDATE");
            expr2.setCondition("<=" + Utils.Date2Str2(curdate));
            params.setExpr1(expr1);
            params.setExpr2(expr2);
            qb.setParams(params);
            Tra tra = new Tra("Query", qb);
            tras.add(tra);
        }
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }
    /**
     * The status request holds only the user's email and sign with a null query list; the filename
     * argument is not put into it.
     */
    private PortalParam getUPdateStatus(String filename) {
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), null);
    }


    /**
     * Count-only query with range 0 on the same table and date filter as the page queries;
     * getPdtCnt reads just the count of the first result.
     */
    private PortalParam getPdtUPdateCntData(Date bredate, Date curdate) {

        QueryBean qb = new QueryBean();
        qb.setCount(true);
        qb.setRange(0);
        qb.setTable("m_product_alias");
        qb.setColumns(new String[]{"id"});
        QueryParams params = new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1 = new QueryParamsEXpr();
        expr1.setColumn("MODIFIEDDATE");
        expr1.setCondition(">" + Utils.Date2Str2(bredate));
        QueryParamsEXpr expr2 = new QueryParamsEXpr();
        expr2.setColumn("MODIFIEDDATE");
        expr2.setCondition("<=" + Utils.Date2Str2(curdate));
        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);
        Tra tra = new Tra("Query", qb);
        List<Tra> tras=new ArrayList<>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), tras);
    }

    @Override
    public void handleData(NetManager type, Bundle bundle) {
        switch (type.getType()) {
            case PDT_UPDATE:
                saveData(bundle);
                break;
            case PDT_CHECK_LOAD_STATUS:
                checkData(bundle);
            break;

            case PDT_UPDATE_CNT:
                up_count = getPdtCnt(bundle);
                break;
            // The download reply goes through the same parser as the page replies.
            case PDT_UPLOAD_FILE:
                saveData(bundle);
                break;
        }
    }

    /**
     * Parses the data as a JSON array of PortalResult, one per page query. A result with code 0
     * stores its rows, code 2 marks that the server is generating a file, and any other code
     * becomes the bundle's code and message; the loop keeps going, so the last such result wins. A
     * null or literal "null" data string turns the code into -2 with a fixed message.
     */
    protected void saveData(Bundle bundle) {
        int code = bundle.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = bundle.getString("net_data_callback_msg_key");
            String datastr = bundle.getString("net_data_callback_data_key");
            List<PortalResult> objs = new ArrayList<>();
            if (datastr != null && !datastr.trim().equals("null")) {
                Gson g = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                for (int i = 0; i < Jarray.size(); i++) {
                    objs.add(g.fromJson(Jarray.get(i), PortalResult.class));
                }
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }
            // An empty array keeps code 0 and stores nothing.
            if (code == 0&&objs.size()>0) {

                Log.i(TAG, "saveData: "+objs.size());
                PdtAliasDao aliasDao = session.getPdtAliasDao();
                for (int i = 0; i < objs.size(); i++) {
                    PortalResult obj=objs.get(i);
                    List<PdtAlias> ps = new ArrayList<>();
                    List<List<String>> datas = obj.getRows();
                    if(obj.getCode()==0){
                        obj.getCount();
                        for (int j = 0; j < datas.size(); j++) {
                            List<String> data = datas.get(j);
                            PdtAlias p = new PdtAlias();
                            // Indices follow the setColumns order in getPdtUPdateData; changing
                            // either side alone shifts every field. A missing price is left unset;
                            // a non-numeric one makes parseDouble throw.
                            p.setPortalid(Utils.toLong(data.get(0)));//产品Id
                            p.setNo(data.get(1));//条款号
                            p.setPdtname(data.get(2));//产品名称
                            p.setColor(data.get(3));//颜色
                            p.setSize(data.get(4));//尺寸
                            String price = data.get(5);
                            if (price != null && !price.trim().isEmpty())
                                p.setPrice(Double.parseDouble(price));//价格
                            ps.add(p);
                            // Counted before the insert, so a page that throws still leaves its
                            // earlier rows counted.
                            bar_progress++;
                        }
                        // One transaction per page; if a later page throws, pages already written
                        // stay stored.
                        aliasDao.insertOrReplaceInTx(ps);
                    }
                    else if(obj.getCode()==2){
                        // the server generates a file in the background; its name comes in the message
                        filename=obj.getMessage();
                        isloadfile=true;
                    }
                    else {
                        code = obj.getCode();
                        msg = obj.getMessage();
                    }

                }
            }

            // Callback uses this code to choose between stopping, polling and finishing.
            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
    }
    /**
     * Reads only the first array element; its message is itself JSON and is parsed into
     * DatasStatus.
     */
    protected void checkData(Bundle bundle) {
        int code = bundle.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = bundle.getString("net_data_callback_msg_key");
            String datastr = bundle.getString("net_data_callback_data_key");
            PortalResult obj=null;
            if (datastr != null && !datastr.trim().equals("null")) {
                Gson g = new Gson();
                JsonParser parser = new JsonParser();
                obj = g.fromJson(parser.parse(datastr).getAsJsonArray().get(0), PortalResult.class);
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }

            // With no data, obj stays null, so datastatus keeps its previous value while the code
            // becomes -2.
            if(obj!=null ){
                Gson g = new Gson();
                datastatus=g.fromJson(obj.getMessage(), DatasStatus.class);
                // still generating: wait before the next status poll
                if(datastatus.getResult()>=0){
                    // Only results 0 and 1 sleep, and the sleep blocks whatever thread runs
                    // handleData; results of 2 or more return at once.
                    if(datastatus.getResult()<2)
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                }
                Log.i(TAG, "checkData: "+ datastatus.getCurcnt()+datastatus.getResult());
            }



            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
    }

    /**
     * Returns 0 when the incoming code is non-zero or no data came; otherwise returns the count of
     * the first result.
     */
    protected int getPdtCnt(Bundle bundle) {
        int count = 0;

        int code = bundle.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = bundle.getString("net_data_callback_msg_key");
            String datastr = bundle.getString("net_data_callback_data_key");
            PortalResult obj=null;
            if (datastr != null && !datastr.trim().equals("null")) {
                Gson g = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                obj = g.fromJson(Jarray.get(0), PortalResult.class);
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }
            if (code >= 0&&obj!=null) {
                count = obj.getCount();
            }
            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
        return count;
    }

    @Override
    public void callback(NetManager type, Bundle bundle) {
        switch (type.getType()) {
            case PDT_UPDATE:
                // A non-zero code, including one taken from a failed page result in saveData, ends
                // the run.
                if (bundle.getInt("net_data_callback_code_key") != 0) {
                    isRuning = false;
                    Toast.makeText(context, bundle.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                }
                else {
                    // A code 2 page result means the rows will arrive as a file, so polling starts
                    // instead of finishing.
                    if(isloadfile) {
                        NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                        net.run(Pdt3Update.this);
                    }
                    else {
                        // Completion: fill the bar and store curdate so the next instance starts
                        // its window there.
                        isRuning = false;
                        bar_progress = bar_max;
                        saveUpdateRecord(curdate);
                    }
                }
                break;
            case PDT_CHECK_LOAD_STATUS:
                if (bundle.getInt("net_data_callback_code_key") != 0) {
                    // Float division, so an all_page of 0 gives no exception; for example, a
                    // curcnt of 3 with all_page 4 shows 75%. A non-zero code here ends the run;
                    // the progress shown uses the last parsed status.
                    int value= (int) (datastatus.getCurcnt()*1.0f/all_page*100);
                    retmsg = "后台生成数据,已经完成:"+value+"%";
                    isRuning = false;
                    Toast.makeText(context, bundle.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                }
                else if(datastatus.getResult()==2){
                    NetManager net=new NetManager(NetEnum.PDT_UPLOAD_FILE);
                    net.run(Pdt3Update.this,new DownLoadCallback(filename));
                }
                else if(datastatus.getResult()==1){
                    int value= (int) (datastatus.getCurcnt()*1.0f/all_page*100);
                    retmsg = "后台生成数据,已经完成:"+value+"%";
                    NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                    net.run(Pdt3Update.this);
                }
                else if(datastatus.getResult()>=0){
                    int value= (int) (datastatus.getCurcnt()*1.0f/all_page*100);
                    retmsg = "后台生成数据,已经完成:"+value+"%";
                    NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                    net.run(Pdt3Update.this);
                }
                else {
                    isRuning = false;
                    Toast.makeText(context, "后台数据生成失败!", Toast.LENGTH_SHORT).show();
                }
                break;

            case PDT_UPDATE_CNT:
                isUpdatingCnt = false;
                // Assumes UpdateCnt created cdialog before this request ran.
                cdialog.dismiss();
                if (bundle.getInt("net_data_callback_code_key") != 0)
                    Toast.makeText(context, bundle.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                else{
                    // Adds 20 percent on top of the row count; for example, 1000 rows give 200 and
                    // a bar_max of 1200. Stored rows move bar_progress only up to 1000, and the
                    // rest is filled when the run finishes.
                    bar_net_progress = (int) (up_count * 0.2);
                    bar_max = up_count + bar_net_progress;
                }

                break;
            case PDT_UPLOAD_FILE:
                // Negative code fails the download, code 1 only updates retmsg, and code 0
                // finishes; any other code leaves the run going.
                if (bundle.getInt("net_data_callback_code_key") < 0) {
                    isRuning = false;
                    Toast.makeText(context, "数据下载失败!原因:", Toast.LENGTH_SHORT).show();
                } else if(bundle.getInt("net_data_callback_code_key") ==1) {
                    retmsg = bundle.getString("net_data_callback_msg_key");
                }
                else if(bundle.getInt("net_data_callback_code_key") ==0){
                    isRuning = false;
                    bar_progress=bar_max;
                    saveUpdateRecord(curdate);
                    Toast.makeText(context, "条码更新成功!", Toast.LENGTH_SHORT).show();
                }
                break;
            case PDT_AUTH:
                if (bundle.getInt("net_data_callback_code_key") != 0) {
                    isFresh=false;
                    isRuning = false;
                    Toast.makeText(context, bundle.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
                }
                else {
                    String datastr = bundle.getString("net_data_callback_data_key");
                    Gson g = new Gson();
                    // A null CheckRet or a non-zero code means the device is not authorized, so
                    // the update is never sent.
                    CheckRet ret =  g.fromJson(datastr, CheckRet.class);
                    if (ret != null&&ret.getCode()==0) {
                        NetManager net=new NetManager(NetEnum.PDT_UPDATE);
                        net.run(Pdt3Update.this);
                    }
                    else {
                        isFresh=false;
                        isRuning = false;
                        Toast.makeText(context, "请联系相关人员,对你的设备授权!",Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Inserts a new row on each success rather than updating one; the constructor picks the newest
     * by Cdate.
     */
    private void saveUpdateRecord(Date cdate) {
        UpdateRecordDao dao = session.getUpdateRecordDao();
        UpdateRecord record = new UpdateRecord();
        record.setCdate(cdate);
        record.setType(NetEnum.PDT_UPDATE.ordinal());
        dao.insert(record);
    }

    @Override
    public void Run() {
        int pageCount = (up_count / PortalUtil.GetRange());
        if (up_count % PortalUtil.GetRange() != 0)
            pageCount++;
        all_page=pageCount;
        isRuning = true;
        isFresh=true;
        NetManager net=new NetManager(NetEnum.PDT_AUTH);
        // Authorization comes first; the update request is sent only from the PDT_AUTH callback.
        net.run(Pdt3Update.this,new AuthCallback(Utils.getSzImei(context)));
    }


    /**
     * The loading dialog stays open until the count callback dismisses it, on success or error.
     */
    public void UpdateCnt() {
        cdialog = UIUtils.createLoadingDialog(context, "获取数量");
        cdialog.show();
        isUpdatingCnt = true;
        NetManager net=new NetManager(NetEnum.PDT_UPDATE_CNT);
        net.run(Pdt3Update.this);
    }

    public boolean isRuning() {
        return isRuning;
    }

    public boolean isUpdatingCnt() {
        return isUpdatingCnt;
    }

    /**
     * Reaches bar_max only when a run finishes.
     */
    public int getBar_progress() {
        return bar_progress;
    }

    public int getBar_max() {
        return bar_max;
    }

    public int getUp_count() {
        return up_count;
    }

    public String getRetmsg() {
        return retmsg;
    }

    /**
     * Stays true after a code 2 result, which sends later PDT_UPDATE callbacks on this object into
     * polling.
     */
    public boolean isloadfile() {
        return isloadfile;
    }

    /**
     * Cleared only when authorization fails; a finished run leaves it true.
     */
    public boolean isFresh() {
        return isFresh;
    }
}
