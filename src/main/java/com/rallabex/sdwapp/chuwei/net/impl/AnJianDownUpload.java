/*
 * Builds the upload request for one AnJianDown document and its item lines. The constructor fixes
 * the PdaAnJianDownUpdate URL and reads the logged-in user from AppCache. getData copies the
 * header fields and each item's location, alias number and quantity into an AnJianDownUploadBean.
 * It wraps the bean in a single Tra tagged "anjiandown" and signs it with the user's email and
 * sign. Callers send getData's result to getURL.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import com.rallabex.sdwapp.base.greendao.AnJianDown;
import com.rallabex.sdwapp.base.greendao.AnJianDownItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.chuwei.bean.AnJianDownUploadBean;

import java.util.ArrayList;
import java.util.List;

public class AnJianDownUpload {
    private String URL;
    protected User sysUser;
    private AnJianDown doc;
    private List<AnJianDownItem> items;

    public AnJianDownUpload(AnJianDown doc, List<AnJianDownItem> items) {
        URL = PortalUtil.getUrl("PdaAnJianDownUpdate");
        this.doc = doc;
        this.items = items;
        // The user is read once, here. If none is cached, sysUser stays null and getData throws
        // when it builds the PortalParam.
        this.sysUser = (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData() {
        AnJianDownUploadBean p = new AnJianDownUploadBean();
        p.setOrderno(doc.getOrderno());
        // intValue unboxes the store id, so a document with a null store id throws here.
        p.setStoreid(doc.getStoreid().intValue());
        p.setBilldate(doc.getBilldate());
        p.setRemark(doc.getRemark());
        // Lines keep the list's order. An empty list still sends the header with no lines.
        for (AnJianDownItem item : items) {
            p.addItem(item.getStorelocation(), item.getAliasno(), item.getQty());
        }
        Tra t = new Tra("anjiandown", p);
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        // Gives this request a timeout of 15000.
        pp.setTimeout(15000);
        return pp;
    }
}
