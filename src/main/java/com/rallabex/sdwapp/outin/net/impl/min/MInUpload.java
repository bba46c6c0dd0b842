/*
 * Builds the request that submits an inbound document and its line items to the PdaMinUpdate2
 * endpoint. The constructor takes the current user from AppCache. getData packs the header fields,
 * plus alias id, alias number and qtyin for each item, into a MinBeanUpload. It sends that bean as
 * a single "min" transaction signed with the user's email and sign.
 */
package com.rallabex.sdwapp.outin.net.impl.min;

import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.MinBeanUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库作业
 */
public class MInUpload {
    protected User sysUser;
    private MIn doc;
    private List<MInItem> items;
    /**
     * Resolved when the instance is created and returned unchanged by getURL.
     */
    private String URL = PortalUtil.getUrl("PdaMinUpdate2");

    public MInUpload(MIn doc, List<MInItem> items) {
        this.doc = doc;
        this.items = items;

        // A User must already be cached under "user", because getData dereferences sysUser.
        sysUser = (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData() {
        MinBeanUpload p = new MinBeanUpload();
        // Utils.toInt narrows the Long portal id to the int docid expected by MinBeanUpload.
        p.setDocid(Utils.toInt(doc.getPortalid()));
        p.setDocno(doc.getDocno());
        p.setRemark(doc.getRemark());
        p.setPolletno(doc.getPolletno());
        p.setLogs(doc.getLogs());
        // This path always marks the submission as not automatic.
        p.setIs_auto(0);
        for (MInItem item : items) {
            p.addItem(Utils.toInt(item.getAlias_portalid()),
                    item.getAliasno(),
                    item.getQtyin());
        }

        Tra t = new Tra("min", p);

        List<Tra> ts = new ArrayList<>();
        ts.add(t);

        PortalParam pp = new PortalParam(sysUser.getEmail(),
                sysUser.getSign(), ts);

        // Sets a 15000 timeout for this request only.
        pp.setTimeout(15000);

        return pp;
    }
}
