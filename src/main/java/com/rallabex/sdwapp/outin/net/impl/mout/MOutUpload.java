/*
 * Packages a locally edited outbound document and its lines into one "mout" request for the
 * PdaMoutUpdate2 endpoint. The user cached under "user" in AppCache is read once at construction,
 * and getData signs the request with that user's email and sign.
 */
package com.rallabex.sdwapp.outin.net.impl.mout;

import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.MOutBeanUpload;

import java.util.ArrayList;
import java.util.List;

public class MOutUpload {
    /**
     * Resolved when the object is created; getURL only returns it.
     */
    private String URL = PortalUtil.getUrl("PdaMoutUpdate2");
    protected User sysUser;

    public String getURL() {
        return URL;
    }

    private MOut doc;
    private List<MOutItem> items;

    public MOutUpload(MOut doc, List<MOutItem> items) {
        this.doc = doc;
        this.items = items;
        sysUser = (User) AppCache.get("user");
    }

    public PortalParam getData() {
        MOutBeanUpload p = new MOutBeanUpload();
        p.setDocid(Utils.toInt(doc.getPortalid()));
        p.setDocno(doc.getDocno());
        p.setPolletno(doc.getPolletno());
        // The document is marked with is_auto 0. Each line then adds its alias id, alias number
        // and qtyout, so the server receives the device-side counts. An empty items list sends a
        // document with no lines.
        p.setIs_auto(0);
        for (MOutItem item : items) {
            p.addItem(Utils.toInt(item.getAlias_portalid()), item.getAliasno(), item.getQtyout());
        }
        Tra t = new Tra("mout", p);
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        pp.setTimeout(15000);

        return pp;
    }
}
