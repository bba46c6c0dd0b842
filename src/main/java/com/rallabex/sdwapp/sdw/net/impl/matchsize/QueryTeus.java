/*
 * Downloads carton definitions from the portal with one raw SQL query and stores the rows in the
 * local Teus table. loadPage sends the query built by getSql and getParam to the PdaQueryA
 * endpoint and passes this object as the handler whose doit receives the parsed PortalResult. The
 * returned Observable carries the outcome.
 */
package com.rallabex.sdwapp.sdw.net.impl.matchsize;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.Teus;
import com.rallabex.sdwapp.base.greendao.TeusDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.QuerySqlBean;
import com.rallabex.sdwapp.base.util.portal.Tra;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class QueryTeus implements NetUtils2.DataHandle {
    private User user;
    private TeusDao teusDao;

    public QueryTeus() {
        // The cached user may be null; loadPage replaces it with an empty User before getParam
        // reads its email and sign.
        this.user = (User) AppCache.get("user");
        this.teusDao  = MyApp.getInstance().getDaoSession().getTeusDao();
    }

    @Override
    public void doit(PortalResult obj) {
        if(teusDao != null){
            List<List<String>> datas = obj.getRows();
            List<Teus> teusList = new ArrayList<>();
            // Indexes follow the select order in getSql: 0 id, 2 product id, 4 colour id, 6
            // matchsize id, 8 size group id, 10 total quantity and 11 description; index 7 holds
            // the matchsize bas_code.
            for (int i = 0; datas != null && i < datas.size(); i++) {
                List<String> data = datas.get(i);
                Teus teus = new Teus();
                teus.setId(Utils.toLong(data.get(0)));
                teus.setNo(data.get(1));
                teus.setPdt_id(Utils.toLong(data.get(2)));
                teus.setPdt_name(data.get(3));
                teus.setCol_id(Utils.toLong(data.get(4)));
                teus.setCol_name(data.get(5));
                teus.setMatchsize_id(Utils.toLong(data.get(6)));
                teus.setMatchsize_name(data.get(7));
                teus.setSizegroup_id(Utils.toLong(data.get(8)));
                teus.setSizegroup_name(data.get(9));
                teus.setTotqty(Utils.toInt(data.get(10)));
                teus.setRemark(data.get(11));
                teusList.add(teus);
            }
            // One transaction writes all rows, and a row whose id already exists replaces the
            // stored one, so repeated loads do not duplicate cartons.
            teusDao.insertOrReplaceInTx(teusList);

        }
    }

    protected PortalParam getParam() {
        String sql = getSql();
        // The SQL has no placeholders, so the parameter array is empty.
        Object[] params = new Object[0];
        QuerySqlBean qb = new QuerySqlBean();
        qb.setSql(sql);
        qb.setParams(params);
        Tra tra = new Tra("sql", qb);
        List<Tra> tras = new ArrayList<Tra>();
        tras.add(tra);
        return new PortalParam(user.getEmail(),
                user.getSign(), tras);
    }

    public Observable<RetBean> loadPage() {
        if(user == null){
            user = new User();
        }
        return NetUtils2.QueryData(PortalUtil.getUrl("PdaQueryA"), getParam(),this);
    }

    public String getSql(){
        // Only attributes with clrsize 2 are joined as the size group, so a carton is returned
        // only when its product, colour, matchsize and that attribute all match.
        return  "SELECT t.id, t.teus_no, t.m_product_id, m.name, t.m_color_id, c.NAME, t.m_matchsize_id,\n" +
                "\t\t\t a.bas_code, a.m_sizegroup_id,s.name, t.tot_qty,t.description \n" +
                "\tFROM m_teus t, m_product m, m_color c, m_matchsize a, M_ATTRIBUTE s\n" +
                " WHERE t.m_product_id = m.id\n" +
                "\t AND t.m_color_id = c.ID\n" +
                "\t AND t.m_matchsize_id = a.id\n" +
                "\t AND m.m_sizegroup_id = s.id\n" +
                "   and s.clrsize=2";
    }
}
