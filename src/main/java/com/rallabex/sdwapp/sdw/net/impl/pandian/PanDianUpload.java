/*
 * Uploads the counted quantities of one shelf to an inventory document on the portal as a chain of
 * portal calls, and removes the shelf's stored rows first. Run() starts with a count query, and
 * callback() then picks the next call. With no stored rows it uploads at once; otherwise it
 * queries the row ids, deletes them and then uploads. For each call, getData() builds the request
 * and handleData() rewrites the bundle's code and message, both switching on the NetManager's
 * type. The two flags report whether the upload chain, or the separate web action started by
 * RunWebAction(), is still running.
 */
package com.rallabex.sdwapp.sdw.net.impl.pandian;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.greendao.PanDianItem;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetListener;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.impl.BaseNet;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.ExecuteWebAction;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.ProcessOrderBean;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanDianUpload extends BaseNet  implements NetListener
{
    private static final String TAG = "PanDianUpload";
    /**
     * Portal ids of the rows already stored for this document and shelf. handleQuery fills it, and
     * getDelParam and callback read it to choose between deleting and uploading.
     */
    private List<Long> uItemIds;
    /**
     * Timeout in milliseconds passed to setTimeout on the requests built here.
     */
    private final int TIMEOUT=6000;
    private Context context;
    /**
     * Portal id of the M_INVENTORY document. It stays -1 when the one-argument constructor is
     * used, and it is sent as is in every query and order.
     */
    private long doc_portalid=-1;
    private boolean isRuning=false;
    private boolean isRuningWebAction=false;
    private List<PanDianItem> items;
    /**
     * Number of matching rows reported by the count query. Zero sends the chain straight to the
     * upload; otherwise it sets how many pages getQueryParam asks for.
     */
    private int itemcount;
    /**
     * Shelf number of the first item, used as the SHELFNO filter of both queries.
     */
    private String sheftno;
    public PanDianUpload(Context context)
    {
        super(context);
        this.context=context;
    }

    @Override
    public void Run()
    {
        // Cleared only through endRun(), on error or at a terminal step in callback().
        isRuning = true;
        NetManager net = new NetManager(NetEnum.PAN_DIAN_ITEM_QUERY_CNT);
        net.run(this);
    }

    /**
     * Runs the update web action on the document by itself, outside the query, delete and upload
     * chain; only isRuningWebAction tracks it.
     */
    public void RunWebAction() {
        isRuningWebAction = true;
        NetManager net = new NetManager(NetEnum.PAN_DIAN_UPLOAD_EXEWEBACTION);
        net.run(this);
    }

    public PanDianUpload(Context context, long doc_portalid) {
        this(context);
        this.doc_portalid=doc_portalid;
    }

    /**
     * Requires a non-empty list, because the shelf number comes from the first item and get(0)
     * throws on an empty list. Only that first item's shelf number is used for the queries and the
     * deletion.
     */
    public PanDianUpload(Context context,long doc_portalid,List<PanDianItem> items)
    {
        this(context);
        this.doc_portalid=doc_portalid;
        this.items=items;
        this.sheftno=items.get(0).getSHELFNO();
    }

    @Override
    public PortalParam getData(NetManager type) {
        PortalParam pp=null;
        switch (type.getType()){
            case PAN_DIAN_UPLOAD:
                pp=getAddParam();
                break;
            case PAN_DIAN_ITEM_QUERY:
                pp=getQueryParam();
                break;
            case PAN_DIAN_UPLOAD_DEL:
                pp=getDelParam();
                break;
            case PAN_DIAN_UPLOAD_EXEWEBACTION:
                pp = getWebActionParam();
                break;
            case PAN_DIAN_ITEM_QUERY_CNT:
                pp = getQueryCntParam();
                break;
        }

        return pp;
    }

    /**
     * Builds a ProcessOrder on the document whose detail part holds only delete entries, one per
     * id in uItemIds. The add and modify lists are set to null so the order only removes rows. The
     * chain reaches this step only after handleQuery has put at least one id into uItemIds.
     */
    private PortalParam getDelParam() {
        PortalParam pp=null;
        Map<String,String> masterobj=new HashMap<>();
        masterobj.put("table","M_INVENTORY");
        masterobj.put("id",""+doc_portalid);
        ProcessOrderBean pb=new ProcessOrderBean(masterobj);
        ProcessOrderBean.Refobj refobj = pb.Init("M_INVENTORY_SHELFITEM");
        if(uItemIds!=null)
        {
            for (int i = 0; i < uItemIds.size(); i++)
            {
                Map<String, Object> addobjs = new HashMap<>();
                addobjs.put("ID", uItemIds.get(i));
                refobj.addDeleteList(addobjs);
            }
            refobj.setModifyList(null);
            refobj.setAddList(null);
            Log.i(TAG, "getDelParam: "+new Gson().toJson(pb));
            Tra tra=new Tra("ProcessOrder",pb);
            List<Tra> ts=new ArrayList<>();
            ts.add(tra);
            pp=new PortalParam(sysUser.getEmail(),sysUser.getSign(),ts);
            pp.setTimeout(TIMEOUT);
        }
        return pp;
    }

    /**
     * 根据单Id,库位条码查询单身信息
     * @return
     */
    private PortalParam getQueryParam()
    {
        // Rounds the row count up to whole pages of GetRange() rows. With 25 rows and a range of
        // 10, 25/10 gives 2 and the remainder 5 adds one, so three queries start at 0, 10 and 20,
        // all sent in one request.
        int page= itemcount /PortalUtil.GetRange();
        if(itemcount %PortalUtil.GetRange()!=0)
        {
            page++;
        }
        List<Tra> tras=new ArrayList<>();

        for (int i = 0; i < page; i++)
        {
            QueryBean qb=new QueryBean();
            qb.setCount(true);
            qb.setStart(PortalUtil.GetRange()*i);
            qb.setTable("M_INVENTORY_SHELFITEM");
            // Only the id column is read back, and handleQuery takes the first cell of each row.
            qb.setColumns(new String[]{"id"});
            QueryParams params=new QueryParams();
            params.setCombine("and");

            // The two filters are joined with "and", which limits rows to this document and this
            // shelf.
            QueryParamsEXpr expr1=new QueryParamsEXpr();
            expr1.setColumn("M_INVENTORY_ID");
            expr1.setCondition("="+doc_portalid);

            QueryParamsEXpr expr2=new QueryParamsEXpr();
            expr2.setColumn("SHELFNO");
            expr2.setCondition(""+sheftno);
            params.setExpr1(expr1);
            params.setExpr2(expr2);
            qb.setParams(params);
            Log.i(TAG, "getQueryParam: "+new Gson().toJson(qb));
            Tra tra=new Tra("Query",qb);
            tras.add(tra);
        }

        PortalParam pp=new PortalParam(sysUser.getEmail(), sysUser.getSign(),tras);
        pp.setTimeout(TIMEOUT);
        return pp;
    }

    /**
     * 上传库存商品数量
     * @return
     */
    private PortalParam getAddParam()
    {
        Map<String,String> masterobj=new HashMap<>();
        masterobj.put("table","M_INVENTORY");
        masterobj.put("id",""+doc_portalid);
        ProcessOrderBean pb=new ProcessOrderBean(masterobj);
        ProcessOrderBean.Refobj refobj = pb.Init("M_INVENTORY_SHELFITEM");
        // Items with a null or zero quantity are left out, so a list where every quantity is zero
        // or null adds no rows.
        for (int i = 0; i < items.size(); i++)
        {
            PanDianItem item=items.get(i);
            if(item.getQty()!=null&&item.getQty()!=0)
            {
                Map<String, Object> addobjs = new HashMap<>();
                addobjs.put("QTY", item.getQty());
                addobjs.put("SHELFNO", item.getSHELFNO());
                // The product is sent by its alias number under the M_PRODUCT_ID__NAME key, not by
                // a portal id.
                addobjs.put("M_PRODUCT_ID__NAME", item.getAliasno());
                refobj.addAddList(addobjs);
            }
        }
        Log.i(TAG, "getAddParam: "+new Gson().toJson(pb));
        Tra tra=new Tra("ProcessOrder",pb);
        List<Tra> ts=new ArrayList<>();
        ts.add(tra);
        PortalParam pp=new PortalParam(sysUser.getEmail(),sysUser.getSign(),ts);
        pp.setTimeout(TIMEOUT);
        return pp;
    }



    private PortalParam getWebActionParam() {
        Map<String, String> masterobj = new HashMap<>();
        ExecuteWebAction webAction = new ExecuteWebAction();
        webAction.setId(doc_portalid);
        // Asks the portal to run this named web action on the document id.
        webAction.setWebaction("m_inventory_shelfitem_update");
        Tra tra = new Tra("ExecuteWebAction", webAction);
        Log.i(TAG, "getWebActionParam: " + new Gson().toJson(webAction));

        List<Tra> ts = new ArrayList<>();
        ts.add(tra);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        pp.setTimeout(TIMEOUT);
        return new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
    }

    /**
     * 根据单Id查询单身条目
     * @return
     */
    private PortalParam getQueryCntParam()
    {
        List<Tra> tras=new ArrayList<>();
        QueryBean qb=new QueryBean();
        // setCount(true) with a range of 1 fetches at most one row; handleQueryCnt reads only the
        // total count from the result.
        qb.setCount(true);
        qb.setStart(0);
        qb.setRange(1);
        qb.setTable("M_INVENTORY_SHELFITEM");
        qb.setColumns(new String[]{"id"});
        QueryParams params=new QueryParams();
        params.setCombine("and");

        QueryParamsEXpr expr1=new QueryParamsEXpr();
        expr1.setColumn("M_INVENTORY_ID");
        expr1.setCondition("="+doc_portalid);

        QueryParamsEXpr expr2=new QueryParamsEXpr();
        expr2.setColumn("SHELFNO");
        expr2.setCondition(""+sheftno);
        params.setExpr1(expr1);
        params.setExpr2(expr2);
        qb.setParams(params);
        Log.i(TAG, "getQueryParam: "+new Gson().toJson(qb));
        Tra tra=new Tra("Query",qb);
        tras.add(tra);

        PortalParam pp=new PortalParam(sysUser.getEmail(), sysUser.getSign(),tras);
        pp.setTimeout(TIMEOUT);
        return pp;
    }





    @Override
    public void handleData(NetManager type, Bundle bundle) {
        switch (type.getType()){
            case PAN_DIAN_UPLOAD:
                handleAdd(bundle);
                break;
            case PAN_DIAN_ITEM_QUERY:
                handleQuery(bundle);
                break;
            case PAN_DIAN_UPLOAD_DEL:
                handleDel(bundle);
                break;
            case PAN_DIAN_UPLOAD_EXEWEBACTION:
                handleWebAction(bundle);
                break;
            case PAN_DIAN_ITEM_QUERY_CNT:
                handleQueryCnt(bundle);
                break;
        }
    }

    private void handleAdd(Bundle bundle) {
        // Only the first element of the returned JSON array is read, which matches the single Tra
        // that each request handled here sends.
        int code = bundle.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = bundle.getString("net_data_callback_msg_key");
            String datastr = bundle.getString("net_data_callback_data_key");
            PortalResult obj = null;
            // A missing body or the literal text "null" becomes code -2, shown by callback() with
            // this message.
            if ((datastr != null) && (!datastr.trim().equals("null"))) {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                obj = gson.fromJson(Jarray.get(0), PortalResult.class);
                code = obj.getCode();
                // The message is set even when the portal's code is 0, but callback() shows it
                // only for a non-zero code.
                msg = "服务器异常:" + obj.getMessage();
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }
            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
    }

    /**
     * Deletion returns the same single-result shape as the upload, so it reuses handleAdd.
     */
    private void handleDel(Bundle bundle) {
        handleAdd(bundle);
    }


    private void handleQuery(Bundle bundle) {
        int code = bundle.getInt("net_data_callback_code_key");
        if(code==0)
        {
            String msg=bundle.getString("net_data_callback_msg_key");
            String datastr=bundle.getString("net_data_callback_data_key");
            List<PortalResult> objs = new ArrayList<>();
            if ((datastr != null) && (!datastr.trim().equals("null"))) {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();

                // Each page query yields one result. The first result with a non-zero code stops
                // the loop, and its code and message go on to callback().
                for (int i = 0; i < Jarray.size(); i++) {
                    PortalResult obj = gson.fromJson(Jarray.get(i), PortalResult.class);
                    if (obj.getCode() != 0) {
                        code = obj.getCode();
                        msg = "服务器异常:" + obj.getMessage();
                        break;
                    }
                    objs.add(obj);
                }
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }

            // Ids from all pages are gathered in order into a fresh list, each row's first cell
            // being the id column.
            if (code == 0 && objs.size() > 0) {
                uItemIds = new ArrayList<>();
                for (int i = 0; i < objs.size(); i++) {
                    PortalResult obj = objs.get(i);
                    List<List<String>> datas = obj.getRows();
                    for (int j = 0; j < datas.size(); j++) {
                        String idstr = datas.get(j).get(0);
                        uItemIds.add(Utils.toLong(idstr));
                    }
                }
            }
            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
    }


    /**
     * The web action result has the same single-result shape, so it also reuses handleAdd.
     */
    private void handleWebAction(Bundle bundle) {
        handleAdd(bundle);
    }

    private void handleQueryCnt(Bundle bundle) {
        int code = bundle.getInt("net_data_callback_code_key");
        if (code == 0) {
            String msg = bundle.getString("net_data_callback_msg_key");
            String datastr = bundle.getString("net_data_callback_data_key");
            PortalResult obj = null;
            if ((datastr != null) && (!datastr.trim().equals("null"))) {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonArray Jarray = parser.parse(datastr).getAsJsonArray();
                obj = gson.fromJson(Jarray.get(0), PortalResult.class);
                code = obj.getCode();
                msg = "服务器异常:" + obj.getMessage();
            } else {
                code = -2;
                msg = "用户名或密码不对!";
            }

            // Any parsed result, even one with an error code, clears uItemIds and takes the count
            // the portal reports for the filtered rows.
            if (obj != null) {
                uItemIds = new ArrayList<>();
                itemcount = obj.getCount();
            }
            bundle.putInt("net_data_callback_code_key", code);
            bundle.putString("net_data_callback_msg_key", msg);
        }
    }

    @Override
    public void callback(NetManager type, Bundle bundle) {
        int code = bundle.getInt("net_data_callback_code_key");
        if (code != 0) {
            Toast.makeText(context, bundle.getString("net_data_callback_msg_key"), Toast.LENGTH_SHORT).show();

            endRun();
            endWebActionRun();
        } else {
            switch (type.getType()) {
                // A successful upload is the only normal end of the chain started by Run().
                case PAN_DIAN_UPLOAD:
                    endRun();
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                    break;
                case PAN_DIAN_ITEM_QUERY:
                    // Stored rows found by the page queries are deleted first, and the upload
                    // follows in the PAN_DIAN_UPLOAD_DEL branch. If the pages returned no ids, the
                    // upload runs directly.
                    if (uItemIds != null && uItemIds.size() > 0) {
                        NetManager delete = new NetManager(NetEnum.PAN_DIAN_UPLOAD_DEL);
                        delete.run(this);
                    } else {
                        NetManager add2 = new NetManager(NetEnum.PAN_DIAN_UPLOAD);
                        add2.run(this);
                    }

                    break;
                case PAN_DIAN_UPLOAD_DEL:
                    NetManager add = new NetManager(NetEnum.PAN_DIAN_UPLOAD);
                    add.run(this);

                    break;
                case PAN_DIAN_UPLOAD_EXEWEBACTION:
                    endWebActionRun();
                    Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                    break;
                case PAN_DIAN_ITEM_QUERY_CNT:
                    // A count of zero skips both the id query and the deletion.
                    if (itemcount == 0) {
                        NetManager add1 = new NetManager(NetEnum.PAN_DIAN_UPLOAD);
                        add1.run(this);
                    } else {
                        NetManager query = new NetManager(NetEnum.PAN_DIAN_ITEM_QUERY);
                        query.run(this);
                    }

                    break;
            }
        }
    }

    public boolean isRuningWebAction() {
        return isRuningWebAction;
    }

    private void endRun()
    {
        isRuning=false;
    }

    private void endWebActionRun() {
        isRuningWebAction = false;
    }

    public boolean isRuning() {
        return isRuning;
    }
}
