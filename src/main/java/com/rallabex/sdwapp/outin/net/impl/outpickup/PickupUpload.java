/*
 * Builds the upload request for a pickup document. getData copies the document's portal id,
 * outbound document number and pickup number into an upload bean and adds one entry per item. It
 * wraps the bean in a single "outpickup" transaction, signed with the cached user's credentials,
 * and sets a timeout of 15000.
 */
package com.rallabex.sdwapp.outin.net.impl.outpickup;

import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.greendao.PickupItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.PickupBeanUpload;

import java.util.ArrayList;
import java.util.List;

public class PickupUpload {
    private String URL= PortalUtil.getUrl("PdaOutPickupUpdate");
    private Pickup doc;
    private List<PickupItem> items;
    protected User sysUser;
    public PickupUpload(Pickup doc, List<PickupItem> items) {
        this.doc = doc;
        this.items = items;
        // The user comes from the app cache at construction, so one must be cached first.
        this.sysUser= (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData(){
        PickupBeanUpload bean=new PickupBeanUpload();
        bean.setDocid(Utils.toInt(doc.getPid()));
        bean.setOut_docno(doc.getOutDocno());
        bean.setDoc_no(doc.getDoc_no());
        for (PickupItem item:items) {
            // Each entry carries the scanned quantity rather than the planned qty.
            bean.addItem(item.getSlocation(),item.getAliasno(),item.getQtyscan());
        }
        Tra t=new Tra("outpickup",bean);
        List<Tra> ts=new ArrayList<>();
        ts.add(t);
        PortalParam pp=new PortalParam(sysUser.getEmail(),sysUser.getSign(),ts);
        pp.setTimeout(15000);
        return pp;
    }
}
