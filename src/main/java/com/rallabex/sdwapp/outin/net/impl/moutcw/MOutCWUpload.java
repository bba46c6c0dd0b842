/*
 * Packages a local outbound document and its per-location lines into a portal request. getData
 * copies the header fields into an upload bean and appends one entry per item. It then wraps the
 * bean in a single "moutcw" transaction, signed with the cached user's email and sign. getURL
 * supplies the endpoint the request is meant for.
 */
package com.rallabex.sdwapp.outin.net.impl.moutcw;

import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutSLocationItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;

import java.util.ArrayList;
import java.util.List;

public class MOutCWUpload {
    private String URL= PortalUtil.getUrl("PdaMOutCWUpdate");
    private MOut doc;
    private List<MOutSLocationItem> items;
    protected User sysUser;
    public MOutCWUpload(MOut doc, List<MOutSLocationItem> items) {
        this.doc = doc;
        this.items = items;
        // The user is read from the app cache once, here, so a user must already be cached when
        // this object is built.
        this.sysUser= (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData(){
        MOutCWBeanUpload bean=new MOutCWBeanUpload();
        bean.setDocid(Utils.toInt(doc.getPortalid()));
        bean.setDocno(doc.getDocno());
        bean.setRemark(doc.getRemark());
        // is_auto is sent as 1 or 0, and false is the default handed to Utils.toBoolean.
        bean.setIs_auto(Utils.toBoolean(doc.getIsauto(),false)?1:0);
        for (MOutSLocationItem item:items) {
            // Each entry carries the planned qty of one location and alias pair, in list order.
            bean.addItem(item.getSlocation(),item.getAliasno(),item.getQty());
        }
        Tra t=new Tra("moutcw",bean);
        List<Tra> ts=new ArrayList<>();
        ts.add(t);
        PortalParam pp=new PortalParam(sysUser.getEmail(),sysUser.getSign(),ts);
        pp.setTimeout(15000);
        return pp;
    }
}
