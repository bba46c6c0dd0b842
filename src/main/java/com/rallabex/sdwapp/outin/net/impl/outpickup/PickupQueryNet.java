/*
 * Fetches the current user's pickup documents from the portal page by page and stores them
 * locally. getParam builds a query on M_OUT_PICKUP that starts at the offset held in start. run
 * sends it through PortalNet4DB, which maps rows with bind and stores them with save, then repeats
 * with the advanced offset until the reported total is reached. bind matches each row to an
 * existing local record through the query from getQuery.
 */
package com.rallabex.sdwapp.outin.net.impl.outpickup;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.greendao.PickupDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.impl.PortalNet4DB;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.QueryBean;
import com.rallabex.sdwapp.base.util.portal.QueryParams;
import com.rallabex.sdwapp.base.util.portal.QueryParamsEXpr;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class PickupQueryNet implements PortalNet4DB.Bind<Pickup> {

    private static final String TAG = PickupQueryNet.class.getSimpleName();

    private List<Pickup> rdatas=new ArrayList<>();
    /**
     * Offset of the next page. It grows across calls to run and is never reset, so one instance
     * serves a single full download.
     */
    private int start=0;
    private String docno="",datebeg,dateend;
    protected User user;
    private PickupDao pickupDao;
    public PickupQueryNet(String docno, String datebeg, String dateend){
        this.docno = docno;
        this.datebeg  = datebeg;
        this.dateend  = dateend;
        this.user= (User) AppCache.get("user");
        pickupDao=MyApp.getInstance().getDaoSession().getPickupDao();
    }

    public PortalParam getParam(){
        QueryBean queryBean=new QueryBean();
        queryBean.setStart(start);
        // Asks the portal for the total row count, which run compares with start to decide whether
        // to fetch another page.
        queryBean.setCount(true);
        queryBean.setTable("M_OUT_PICKUP");
        queryBean.setColumns(new String[]{
                "ID",
                "M_OUT_ID;BILLDATE",
                "M_OUT_ID;DOCNO",
                "M_OUT_ID",
                "C_ORIG_ID;NAME",
                "C_ORIG_ID;ID",
                "DOC_NO",//拣货单号
                "PICKERID",
                "DESCRIPTION",
                "STATUS",
                "ISACTIVE"});
        QueryParams params=new QueryParams();
        params.setCombine("and");
        // The document-number and date-range conditions are joined by "and" inside a nested group.
        // That group is then joined by "and" with the picker condition.
        QueryParams params1_1=new QueryParams();
        params1_1.setCombine("and");
        QueryParamsEXpr eXpr1_1=new QueryParamsEXpr();
        eXpr1_1.setColumn("M_OUT_ID;DOCNO");
        eXpr1_1.setCondition(docno);
        params1_1.setExpr1(eXpr1_1);
        QueryParamsEXpr eXpr1_2=new QueryParamsEXpr();
        eXpr1_2.setColumn("M_OUT_ID;BILLDATE");
        // The date range is sent as one condition, with its two ends joined by "~".
        eXpr1_2.setCondition(datebeg+"~"+dateend);
        params1_1.setExpr2(eXpr1_2);
        params.setExpr1(params1_1);
        QueryParamsEXpr eXpr2=new QueryParamsEXpr();
        eXpr2.setColumn("PICKERID");
        // Limits results to pickups assigned to the logged-in user's portal id.
        eXpr2.setCondition("="+user.getPortalid());
        params.setExpr2(eXpr2);
        queryBean.setParams(params);
        Tra t = new Tra("Query", queryBean);
        List<Tra> ts=new ArrayList<>();
        ts.add(t);
        return new PortalParam(user.getEmail(),user.getSign(),ts);
    }

    public void run(final PortalNet4DB.Callback<List<Pickup>> success, final PortalNet4DB.Callback<String> fail){

        final PortalNet4DB<Pickup> portalNet=new PortalNet4DB<>(getParam(),this);
        portalNet.run(new PortalNet4DB.Callback<List<Pickup>>() {
            @Override
            public void call(List<Pickup> datas) {
                // With a reported count of 250 and pages of 100 rows, start moves to 100, 200 and
                // then 250; only the third call stops fetching. At the end, success receives null
                // because the rows are already saved locally. A count of 0 reports failure with a
                // message instead.
                start += datas.size();
                if (portalNet.getCount()>start){
                    run(success,fail);
                }else{
                    if (portalNet.getCount()>0){
                        if (success!=null) success.call(null);
                    }else{
                        if (fail!=null) fail.call("没有数据");
                    }
                }
            }
        },fail);
    }

    @Override
    public Pickup bind(Query<Pickup> query, List<String> data) {
        Pickup item=new Pickup();
        item.setPid(Utils.toLong(data.get(0)));
        item.setOutBilldate(data.get(1));
        item.setOutDocno(data.get(2));
        item.setOutPid(Utils.toLong(data.get(3)));
        item.setStoreName(data.get(4));
        item.setStorePid(Utils.toLong(data.get(5)));
        item.setDoc_no(data.get(6));
        item.setPickerid(Utils.toLong(data.get(7)));
        item.setRemark(data.get(8));
        item.setStatus(PortalUtil.Status2Short(data.get(9)));
        item.setIsactive(PortalUtil.Active2Boolean(data.get(10)));

        // When a local row with the same portal id exists, its local key, totcnt and totqty are
        // copied over, so saving updates that row and keeps those totals.
        List<Pickup> pickups=query.setParameter(0,item.getPid()).list();
        if (pickups!=null&&pickups.size()>0){
            Pickup p= pickups.get(0);
            item.setId(p.getId());
            item.setTotcnt(p.getTotcnt());
            item.setTotqty(p.getTotqty());
        }
        return  item;
    }

    @Override
    public void save(List<Pickup> datas) {
        pickupDao.saveInTx(datas);
    }

    @Override
    public Query<Pickup> getQuery() {
        // The empty Pid value is a placeholder that bind replaces with each row's id, and limit 1
        // returns at most one match.
        return pickupDao.queryBuilder().where(PickupDao.Properties.Pid.eq("")).limit(1).build();
    }


}
