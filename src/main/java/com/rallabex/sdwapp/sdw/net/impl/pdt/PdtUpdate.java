/*
 * Keeps the local product alias table in step with the portal, either by paging through rows
 * changed since the last recorded update or by downloading a package that the server builds.
 * UpdateCnt first asks how many rows changed in the date window, which sizes the page count and
 * progress bar. Run then authorises the device (skipped in debug builds), and start picks a mode.
 * Requests are built in getData, replies are parsed and stored in handleData, and callback picks
 * the next step, all keyed on the NetEnum type, so the chain of types works as a state machine.
 * Fields such as curpage, datastatus, retmsg and the bar counters carry state between steps, and
 * the UI polls them through the getters.
 */
package com.rallabex.sdwapp.sdw.net.impl.pdt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.UpdateRecord;
import com.rallabex.sdwapp.base.greendao.UpdateRecordDao;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetListener;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.callback.AuthCallback;
import com.rallabex.sdwapp.base.net.callback.DownLoadCallback;
import com.rallabex.sdwapp.base.net.callback.PortalCallback;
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
import com.rallabex.sdwapp.sdw.bean.RunStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdtUpdate extends BaseNet implements NetListener
{

    private static final String TAG = "PdtUpdate";
    /**
     * Chooses the mode in start: true takes the server-built package path, false pages through
     * rows changed since bredate.
     */
    private boolean isAll=false;
    /**
     * Lower bound of the incremental window; it keeps the 1990 default until an UpdateRecord
     * exists, so a first incremental run asks for every row modified after that date.
     */
    private Date bredate= Utils.Str2Date("1990/01/01 00:00:00");
    /**
     * Upper bound of the window and the time saved as the next lower bound; set to now in the
     * constructor and replaced by the package date when a package is downloaded.
     */
    private Date curdate=null;
    /**
     * Extra progress share for the network phase, 20% of up_count, set by call_back_pdt_upcnt.
     */
    private int bar_net_progress=0;
    /**
     * Incremented once per stored row by saveData and saveDownFile, and set to bar_max on success.
     */
    private int bar_progress=0;//进度点设置
    /**
     * Changed-row count from the count query; Run derives all_page from it, and the status poll
     * uses it when the server reports no total.
     */
    private int up_count=0;//最大值
    private int all_page=0;//总页码
    /**
     * Index of the next page to request; it only grows, by one batch after each successful
     * PDT_UPDATE, and nothing in this class resets it.
     */
    private int curpage=0;//当前页码
    private int bar_max=0;//最大
    private boolean isUpdatingCnt=false;//是否正在提交更新数量
    /**
     * Set by Run and cleared when the chain stops, with success or failure, so the UI can tell the
     * run has ended.
     */
    private boolean isRuning=false;
    private boolean isFresh=false;//是否新运行 第一次进入
    /**
     * Status text for the UI, rewritten at each step.
     */
    private String retmsg="";
    /**
     * Loading dialog shown by UpdateCnt and dismissed in call_back_pdt_upcnt, which therefore
     * relies on UpdateCnt having created it.
     */
    private Dialog cdialog;
    /**
     * Last RunStatus parsed by checkData from a package-endpoint reply; its isrun and code fields
     * drive the branches in callback_pdt_all_update, callback_pdt_all_load_status and showdialog.
     */
    RunStatus datastatus=new RunStatus();


    public PdtUpdate(Context context) {
        super(context);
        curdate=new Date();
        //初始time
        UpdateRecordDao dao = session.getUpdateRecordDao();
        // Takes the newest PDT_UPDATE record by Cdate. saveUpdateRecord writes that type for both
        // modes, so either kind of finished run moves the incremental start point.
        List<UpdateRecord> records = dao.queryBuilder()
                .where(UpdateRecordDao.Properties.Type
                                .eq(NetEnum.PDT_UPDATE.ordinal())
                )
                .orderDesc(UpdateRecordDao.Properties.Cdate)
                .limit(1)
                .list();
        if(records!=null&&records.size()>=1){
            bredate=records.get(0).getCdate();
        }
    }



    /**
     * Builds the request body for the step named by type. Types without a case, such as
     * PDT_UPLOAD_FILE and PDT_AUTH, get null; those steps are run with a DownLoadCallback or
     * AuthCallback instead.
     */
    @Override
    public PortalParam getData(NetManager type) {
        PortalParam p=null;
        switch (type.getType()) {
            case PDT_ALL_UPDATE:
                p = getPdtAllUPdateData();
                break;
            case PDT_ALL_UPDATE_CREATE:
                p=getPdtAllUPdateCreateData();
                break;
            case PDT_CHECK_LOAD_STATUS:
                p=getUPdateStatus();
                break;
            case PDT_UPDATE:
                p = getPdtUPdateData(bredate,curdate);
                break;
            case PDT_UPDATE_CNT:
                p = getPdtUPdateCntData(bredate,curdate);
                break;
        }
        return p;
    }



    /**
     * Asks the package endpoint for the state of its build job with a single check transaction;
     * checkData parses the reply into datastatus.
     */
    private PortalParam getPdtAllUPdateData()
    {

        List<Tra> tras=new ArrayList<>();
        Tra tra=new Tra("check",null);
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(),sysUser.getSign(),tras);
    }
    /**
     * Asks the server to start building a new package from the SQL that PortalUtil supplies.
     */
    private PortalParam getPdtAllUPdateCreateData()
    {
        List<Tra> tras=new ArrayList<>();
        Log.i(TAG, "getPdtAllUPdateCreateData: "+ PortalUtil.getPdtSql());
        Tra tra=new Tra("new", PortalUtil.getPdtSql());
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(),sysUser.getSign(),tras);
    }

    /**
     * Builds one batch of page queries starting at curpage. A batch holds up to
     * getPdtUpdateMaxPage pages, clipped so no page index reaches all_page, and each page starts
     * at GetRange() times its index. For example, with a batch size of 5, all_page 12 and curpage
     * 10, count becomes 2, so pages 10 and 11 are requested. The window excludes the lower date
     * and includes the upper one, so when curdate becomes the next bredate, consecutive runs
     * neither repeat nor skip a modification time.
     */
    private PortalParam getPdtUPdateData(Date date,Date curdate) {

        List<Tra> tras=new ArrayList<>();
        int count= PortalUtil.getPdtUpdateMaxPage();
        if(curpage+count>all_page){//不能超过最大数
            count=all_page-curpage;
        }
        for (int i=curpage;i<curpage+count;i++){
            //新建
            QueryBean qb=new QueryBean ();
            qb.setCount(true);
            qb.setStart(PortalUtil.GetRange()*i);
            qb.setTable("m_product_alias");
            qb.setColumns(PortalUtil.getPdtCols());

            QueryParams params=new QueryParams();
            params.setCombine("and");
            QueryParamsEXpr expr1=new QueryParamsEXpr();
            expr1.setColumn("MODIFIEDDATE");
            expr1.setCondition(">"+Utils.Date2Str2(date));

            QueryParamsEXpr expr2=new QueryParamsEXpr();
            expr2.setColumn("MODIFIEDDATE");
            expr2.setCondition("<="+Utils.Date2Str2(curdate));

            params.setExpr1(expr1);
            params.setExpr2(expr2);

            qb.setParams(params);

            Tra tra=new Tra("Query",qb);
            tras.add(tra);
        }
        return new PortalParam(sysUser.getEmail(),sysUser.getSign(),tras);
    }

    /**
     * Polls the server build job; checkData stores the reply in datastatus.
     */
    private PortalParam getUPdateStatus() {

            List<Tra> tras=new ArrayList<>();
            Tra tra=new Tra("status",null);
            tras.add(tra);
            return new PortalParam(sysUser.getEmail(),sysUser.getSign(),tras);
    }

    /**
     * Counts rows in the same date window as getPdtUPdateData, asking for the id column only with
     * range 0; getPdtCnt reads just the count from the reply.
     */
    private PortalParam getPdtUPdateCntData(Date brefdate, Date curdate) {
        //新建
        QueryBean qb=new QueryBean ();
        qb.setCount(true);
        qb.setRange(0);
        qb.setTable("m_product_alias");
        qb.setColumns(new String[]{"id"});

        QueryParams params=new QueryParams();
        params.setCombine("and");
        QueryParamsEXpr expr1=new QueryParamsEXpr();
        expr1.setColumn("MODIFIEDDATE");
        expr1.setCondition(">"+Utils.Date2Str2(brefdate));

        QueryParamsEXpr expr2=new QueryParamsEXpr();
        expr2.setColumn("MODIFIEDDATE");
        expr2.setCondition("<="+Utils.Date2Str2(curdate));

        params.setExpr1(expr1);
        params.setExpr2(expr2);

        qb.setParams(params);

        Tra tra=new Tra("Query",qb);
        List<Tra> tras=new ArrayList<>();
        tras.add(tra);
        return new PortalParam(sysUser.getEmail(),sysUser.getSign(),tras);
    }

    /**
     * The parsers write a resolved code and message back into the bundle, so readers that come
     * later, such as callback, see empty or failed replies as errors. PDT_AUTH has no parsing
     * step.
     */
    @Override
    public void handleData(NetManager type, Bundle b) {
        switch (type.getType()) {
            case PDT_ALL_UPDATE:
            case PDT_ALL_UPDATE_CREATE:
                checkData(b);
                break;
            case PDT_CHECK_LOAD_STATUS:
                checkData(b);
                break;
            case PDT_UPDATE:
                this.saveData(b);
                break;
            case PDT_UPDATE_CNT:
                up_count=this.getPdtCnt(b);
                break;
            case PDT_UPLOAD_FILE:
                saveDownFile(b);
                break;
        }
    }

    /**
     * Stores one batch of query results. A bundle whose code is not 0 is left untouched, and an
     * empty or literal "null" body becomes code -2 with a credentials message. Otherwise each
     * PortalResult's rows go in through a transaction of their own. The first result with a
     * nonzero code stops the loop and its code and message are written back, but rows from earlier
     * results in the batch stay stored.
     */
    protected void saveData(Bundle b){
        int code=b.getInt("net_data_callback_code_key");
        if(code==0) {
            String msg = b.getString("net_data_callback_msg_key");
            String datastr = b.getString("net_data_callback_data_key");
            List<PortalResult> objs = new ArrayList<>();
            Log.i(TAG, "saveData: "+datastr);
            if (datastr == null || datastr.trim().length() == 0 || datastr.trim().equals("null")) {
                //认证失败
                code = -2;
                msg = "用户名或密码不对!";
            } else {
                Gson g = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                for (int i = 0; i < Jarray.size(); i++) {
                    objs.add(g.fromJson(Jarray.get(i), PortalResult.class));
                }
            }
            if (code == 0 && objs.size() > 0) {
                PdtAliasDao aliasDao = session.getPdtAliasDao();
                for (int j = 0; j < objs.size(); j++) {
                    PortalResult obj=objs.get(j);
                    if (obj.getCode() != 0) {
                        code = obj.getCode();
                        msg = obj.getMessage();
                        break;
                    }
                    List<PdtAlias> ps=new ArrayList<>();
                    List<List<String>> datas= obj.getRows();
                    obj.getCount();
                    for (int i = 0; i <datas.size() ; i++) {
                        List<String> data = datas.get(i);
                        Log.i(TAG, "saveData: "+data);
                        PdtAlias p = new PdtAlias();
                        this.initExtraColumn(data, p);
                        ps.add(p);
                        bar_progress++;
                    }
                    aliasDao.insertOrReplaceInTx(ps);
                }
            }
            b.putInt("net_data_callback_code_key", code);
            b.putString("net_data_callback_msg_key", msg);
        }
    }

    /**
     * Replaces datastatus only when the call succeeded and carried a body; otherwise the previous
     * status is kept.
     */
    protected void checkData(Bundle b){
        int code=b.getInt("net_data_callback_code_key");
        if(code==0) {
            String datastr = b.getString("net_data_callback_data_key");
            Log.i(TAG, "checkData: "+datastr);
            if (datastr != null && datastr.trim().length() > 0) {
                Gson g = new Gson();
                datastatus= g.fromJson(datastr, RunStatus.class);
            }
        }
    }

    /**
     * Returns the count from the first PortalResult of the reply. It returns 0 when the call
     * failed, the body was empty or the result code is negative. As in saveData, the resolved code
     * and message are written back for call_back_pdt_upcnt. A bundle that already had a nonzero
     * code gives 0 and is left unchanged.
     */
    protected int getPdtCnt(Bundle b){
        int count=0;
        int code=b.getInt("net_data_callback_code_key");
        if(code==0) {
            String msg=b.getString("net_data_callback_msg_key");
            String datastr = b.getString("net_data_callback_data_key");
            PortalResult obj=null;
            if(datastr==null||datastr.trim().length()==0||datastr.trim().equals("null")){//认证失败
                code=-2;
                msg="用户名或密码不对!";
            }else{
                Gson g=new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                // Only element 0 is read and further elements are ignored; an empty array makes
                // get(0) throw.
                obj=g.fromJson(Jarray.get(0),PortalResult.class);//只有一个对象
                code=obj.getCode();
                msg=obj.getMessage();
            }
            count=0;
            if(code>=0 &&obj!=null) {
                count=obj.getCount();
            }
            b.putInt("net_data_callback_code_key", code);
            b.putString("net_data_callback_msg_key", msg);
        }
        return count;
    }

    /**
     * Stores rows that arrive during the package download. Only bundles with code 2 carry rows
     * here; callback_pdt_upload_file shows the message for any positive code and treats 0 as
     * completion. The body is a JSON array of rows, each a list of column values. All rows of one
     * bundle go into the alias table in a single transaction, and bar_progress counts them.
     */
    protected void saveDownFile(Bundle b){
        int code=b.getInt("net_data_callback_code_key");
        if(code==2) {
            String msg = b.getString("net_data_callback_msg_key");
            String datastr = b.getString("net_data_callback_data_key");


            List<List<String>> objs = new ArrayList<>();
            Gson g = new Gson();
            JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                for (int i=0;i<Jarray.size();i++){
                    objs.add(g.fromJson(Jarray.get(i), List.class) ) ;
                }




            if (objs.size() > 0) {
                PdtAliasDao aliasDao = session.getPdtAliasDao();
                List<PdtAlias> ps=new ArrayList<>();
                for (int j = 0; j < objs.size(); j++) {
                    List<String> data= objs.get(j);
                    PdtAlias p = new PdtAlias();
                    this.initExtraColumn(data, p);
                    ps.add(p);
                    bar_progress++;
                }
                aliasDao.insertOrReplaceInTx(ps);
            }
        }
    }

    /**
     * Maps one row onto a PdtAlias by position. Entries 0 to 8 are portal id, number, name, value,
     * colour, size, colour value, size value and price, so a row shorter than nine entries throws.
     * The optional Ck is read from entry 8+k only while the row has more than 9+k entries. A
     * 12-entry row, for example, sets C1 from entry 9 and C2 from entry 10 and leaves C3 to C10
     * unset.
     */
    private void initExtraColumn(List<String> data, PdtAlias p) {
        p.setPortalid(Utils.toLong(data.get(0)));
        p.setNo(data.get(1));
        p.setPdtname(data.get(2));
        p.setPdtvalue(data.get(3));
        p.setColor(data.get(4));

        p.setSize(data.get(5));
        p.setColor_value(data.get(6));
        p.setSize_value(data.get(7));
        p.setPrice(Utils.toDouble(data.get(8)));

        int index=10;
        if(data.size()>index) {
            p.setC1(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC2(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC3(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC4(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC5(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC6(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC7(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC8(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC9(data.get(index-1));
            index++;
        }
        if(data.size()>index) {
            p.setC10(data.get(index-1));
            index++;
        }
    }



    /**
     * Picks the next step after each reply. For PDT_ALL_UPDATE it first sets bar_max to
     * bar_net_progress, the network share from call_back_pdt_upcnt.
     */
    @Override
    public void callback(NetManager type, Bundle b) {
        switch (type.getType()) {
            case PDT_ALL_UPDATE:bar_max=bar_net_progress;
                callback_pdt_all_update(b);
                break;
            case PDT_ALL_UPDATE_CREATE:
                callback_pdt_all_update_create(b);
                break;
            case PDT_CHECK_LOAD_STATUS:
                callback_pdt_all_load_status(b);
                break;
            case PDT_UPDATE:
                callback_pdt_update(b);
                break;
            case PDT_UPDATE_CNT:
                this.call_back_pdt_upcnt(b);
                break;
            case PDT_UPLOAD_FILE:
                callback_pdt_upload_file(b);
                break;
            case PDT_AUTH:
                callback_auth(b);
                break;
        }
    }

    /**
     * Goes on to start only when the call succeeded and the CheckRet code is 0. Any failure clears
     * isRuning and isFresh and shows a toast, so the run ends before any data request.
     */
    private void callback_auth(Bundle b) {
        int code=b.getInt("net_data_callback_code_key");
        if(code!=0){
            isFresh=false;
            isRuning=false;
            Toast.makeText(context,b.getString("net_data_callback_msg_key"),Toast.LENGTH_SHORT).show();
        } else{
            String datastr = b.getString("net_data_callback_data_key");
            Gson gson=new Gson();
            CheckRet ret=gson.fromJson(datastr, CheckRet.class);
            if(ret!=null&&ret.getCode()==0) {
                start();
            }else{
                isFresh=false;
                isRuning=false;
                Toast.makeText(context,"请联系相关人员,对你的设备授权!",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Launches the chosen mode. The package path sends the check request to the package endpoint.
     * The incremental path runs PDT_UPDATE and sets the message to the number of batches,
     * ceil(all_page / batch size); 12 pages in batches of 5 gives 3.
     */
    private void start() {
        NetManager net;
        if(isAll){//全部更新
            net=new NetManager(NetEnum.PDT_ALL_UPDATE);
            net.run(this, new PortalCallback(PortalUtil.getPdtAllUrl(), this.getData(net)));
            retmsg="正在连接服务器。。";
        }else{//增量更新
            net=new NetManager(NetEnum.PDT_UPDATE);
            net.run(this);
            retmsg="共"+Utils.toInt(Math.ceil(all_page * 1.0 / PortalUtil.getPdtUpdateMaxPage()))+"次交互,已经执行了  0";
        }
    }


    /**
     * Branches on the server job state in datastatus. Code 1, whatever isrun says, offers the
     * existing package through showdialog. Isrun 1 with code 0 means a build is running, so status
     * polling starts. Every other state asks the server to create a new package.
     */
    private void callback_pdt_all_update(Bundle b) {
        int code=b.getInt("net_data_callback_code_key");
        if(code!=0){
            isFresh=false;
            isRuning=false;
            Toast.makeText(context,b.getString("net_data_callback_msg_key"),Toast.LENGTH_SHORT).show();
        } else if(datastatus.getIsrun()==1&&datastatus.getCode()==1) {//已经执行的是生产
            showdialog();
        }else if(datastatus.getIsrun()==0&&datastatus.getCode()==1){
            showdialog();
        }else if(datastatus.getIsrun()==1&&datastatus.getCode()==0){
            NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
            net.run(this,new PortalCallback(PortalUtil.getPdtAllUrl(),this.getData(net)));
        }else{//未执行
            NetManager net=new NetManager(NetEnum.PDT_ALL_UPDATE_CREATE);
            net.run(this,new PortalCallback(PortalUtil.getPdtAllUrl(),this.getData(net)));
        }
    }

    /**
     * Moves on to status polling without reading the create reply's code.
     */
    private void callback_pdt_all_update_create(Bundle b) {
        /*
        * 创建或者运行
        * */
        NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
        net.run(this,new PortalCallback(PortalUtil.getPdtAllUrl(),this.getData(net)));
    }

    /**
     * Drives the status loop on datastatus.code: 3 means the package is ready, 1 building, 2
     * compressing, and any other value ends the run as failed. For codes 1 and 2 this callback
     * sends the next status request at once, so polling repeats until a different code arrives.
     */
    private void callback_pdt_all_load_status(Bundle b) {
        int code=b.getInt("net_data_callback_code_key");
        // A failed status request ends the run.
        if(code!=0){
            isRuning=false;
            Toast.makeText(context,b.getString("net_data_callback_msg_key"),Toast.LENGTH_SHORT).show();
        }else{
            if(datastatus.getCode()==3){//已经结束执行
                //下载文件
                NetManager net=new NetManager(NetEnum.PDT_UPLOAD_FILE);
                    // curdate becomes the package's own date, so the saved UpdateRecord marks when
                    // the package was built rather than when it was downloaded.
                    curdate=Utils.Str2Date4(datastatus.getDate());
                    net.run(this, new DownLoadCallback(datastatus.getFilename()));
            }else if(datastatus.getCode()==1){//正在生成
                // Percent done is curcnt over totcnt, with up_count in place of totcnt when the
                // server reports 0; for example, 30 of 120 gives 25. If both totals are 0, the
                // float division gives NaN or Infinity instead of throwing.
                int percent= (int) ((datastatus.getCurcnt() * 1.0f) /(float)(datastatus.getTotcnt()==0?up_count:datastatus.getTotcnt())*100);
                retmsg="后台生成数据,已经完成:"+percent+"%";

                NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                net.run(this,new PortalCallback(PortalUtil.getPdtAllUrl(),this.getData(net)));
            }else if(datastatus.getCode()==2){
                retmsg="后台正在压缩数据";
                //循环检查
                NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                net.run(this,new PortalCallback(PortalUtil.getPdtAllUrl(),this.getData(net)));
            }else{
                isRuning=false;//停止运行
                Toast.makeText(context,"后台数据生成失败!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A negative code ends the run as failed, and a positive code only updates retmsg while the
     * download goes on. Code 0 finishes it: the bar is filled and curdate is recorded as the next
     * incremental start.
     */
    private void callback_pdt_upload_file(Bundle b) {
        if(b.getInt("net_data_callback_code_key")<0) {//失败
            isRuning = false;//停止运行
            Toast.makeText(context, "数据下载失败!原因:", Toast.LENGTH_SHORT).show();
        } else  if (b.getInt("net_data_callback_code_key")!=0) {
            retmsg=b.getString("net_data_callback_msg_key");
        }else{//成功
            isRuning = false;
            bar_progress=bar_max;//运行更新成功点
            this.saveUpdateRecord(curdate);
            Toast.makeText(context, "条码更新成功!", Toast.LENGTH_SHORT).show();
        }
    }

    private void callback_pdt_update(Bundle b) {
        if (b.getInt("net_data_callback_code_key")!=0) {
            //更新失败
            Toast.makeText(context, b.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
            // A failed batch ends the run; curpage stays, and the window is not recorded.
            isRuning=false;
        }else{
            // Advances one batch. With a batch size of 5 and all_page 12, curpage goes 5, 10, 15,
            // so the third reply ends the loop. When curpage lands exactly on all_page the check
            // still passes, and one more request is sent whose batch holds no queries.
            curpage+=PortalUtil.getPdtUpdateMaxPage();
            if(curpage<=all_page){
                // Batches done are shown as ceil((curpage+1-size)/size); with size 5 and curpage
                // 10 that is ceil(6/5) = 2.
                retmsg="共"+Utils.toInt(Math.ceil(all_page * 1.0 / PortalUtil.getPdtUpdateMaxPage()))+"次交互,已经执行了 "+Utils.toInt(Math.ceil((curpage+1-PortalUtil.getPdtUpdateMaxPage()) * 1.0 / PortalUtil.getPdtUpdateMaxPage()));
                NetManager net=new NetManager(NetEnum.PDT_UPDATE);
                net.run(this);
            }else{
                isRuning=false;//停止运行
                bar_progress=bar_max;//运行更新成功点
                // Recording curdate makes it the lower bound of the next instance's window.
                this.saveUpdateRecord(curdate);
            }
        }
    }

    /**
     * Relies on cdialog from UpdateCnt and dismisses it whether or not the query succeeded. On
     * success it reserves an extra 20% of up_count for the network phase: 1000 changed rows give
     * bar_net_progress 200 and bar_max 1200.
     */
    private void call_back_pdt_upcnt(Bundle b) {
        isUpdatingCnt=false;
        cdialog.dismiss();
        if(b.getInt("net_data_callback_code_key")!=0) {//失败
            Toast.makeText(context, b.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();
        }
        else{
            bar_net_progress =(int)(up_count*0.2);//先假设 是20%的占比
            bar_max=up_count+bar_net_progress;

        }
    }


    /**
     * Always stores type PDT_UPDATE, the type the constructor looks up.
     */
    private void saveUpdateRecord(Date date) {//更新记录时间
        UpdateRecordDao dao=session.getUpdateRecordDao();
        UpdateRecord record=new UpdateRecord();
        record.setCdate(date);
        record.setType(NetEnum.PDT_UPDATE.ordinal());
        dao.insert(record);
    }

    /**
     * Needs up_count from a finished UpdateCnt. It splits the rows into pages of GetRange() rows,
     * rounding up, so 2050 rows with a range of 1000 give 3 pages and 0 rows give 0 pages. Debug
     * builds skip device authorisation and start directly.
     */
    @Override
    public void Run() { //数据处理

        int page=up_count/PortalUtil.GetRange();
        if(up_count%PortalUtil.GetRange()!=0){
            page++;
        }
        all_page=page;
        isRuning=true;isFresh=true;
        NetManager net = new NetManager(NetEnum.PDT_AUTH);
        if(MyApp.getInstance().debug()){
            this.start();
        }else{
            net.run(this, new AuthCallback(Utils.getSzImei(context)));
        }
    }


    /**
     * Shows a loading dialog and starts the count query; call_back_pdt_upcnt later clears
     * isUpdatingCnt.
     */
    public void UpdateCnt() {
        cdialog= UIUtils.createLoadingDialog(context,"获取数量");
        cdialog.show();
        isUpdatingCnt=true;
        NetManager net=new NetManager(NetEnum.PDT_UPDATE_CNT);
        net.run(this);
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

    public String getRetmsg() {
        return retmsg;
    }

    /**
     * Set by Run and cleared only by the authorisation failures and a failed first package
     * request, so it stays true after a finished run.
     */
    public boolean isFresh() {
        return isFresh;
    }

    /**
     * Read by start, so it must be set before Run.
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    /**
     * Offers the existing package when the server reports one (code not 0). The first button
     * downloads it and adopts its date as curdate. The second asks for a fresh build when nothing
     * is running, or resumes status polling when a build is in progress. The dialog cannot be
     * cancelled, so the run continues only through one of the buttons.
     */
    private void showdialog() {
        if(datastatus!=null&&datastatus.getCode()!=0) {
            String title = "商品数据包下载";
            String msg;
            if (datastatus.getIsrun() == 0) {
                msg = "存在历史数据包,你是下载历史包,还是重新生成数据包?";
            } else {
                msg = "后台正在生成的数据,您是下载历史包,还是继续等待?";
            }
            final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
            dialogBuilder
                    .withTitle(title)
                    .withTitleColor("#FFFFFF")
                    .withDividerColor("#11000000")
                    .withMessage(msg)
                    .withMessageColor("#FFFFFFFF")
                    .withDialogColor("#2785e6")
                    .withDuration(700)
                    .withEffect(Effectstype.Shake)
                    .withButton1Text("下载历史包")
                    .withButton2Text("执行")
                    .isCancelableOnTouchOutside(false)
                    .setButton1Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //下载文件
                            NetManager net=new NetManager(NetEnum.PDT_UPLOAD_FILE);
                            net.run(PdtUpdate.this, new DownLoadCallback(datastatus.getFilename()));
                            curdate=Utils.Str2Date4(datastatus.getDate());
                            dialogBuilder.dismiss();
                        }
                    })
                    .setButton2Click(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(datastatus.getIsrun()==0){
                                NetManager net=new NetManager(NetEnum.PDT_ALL_UPDATE_CREATE);
                                net.run(PdtUpdate.this,new PortalCallback(PortalUtil.getPdtAllUrl(),getData(net)));
                                dialogBuilder.dismiss();
                            }else{
                                NetManager net=new NetManager(NetEnum.PDT_CHECK_LOAD_STATUS);
                                net.run(PdtUpdate.this,new PortalCallback(PortalUtil.getPdtAllUrl(),getData(net)));
                                dialogBuilder.dismiss();
                            }
                        }
                    })
                    .isCancelable(false)
                    .show();
        }
    }
}
