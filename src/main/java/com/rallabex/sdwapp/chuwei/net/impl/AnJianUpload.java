/*
 * Builds the upload request for one AnJianDoc and its items, sent to the PdaAnJianUpdate endpoint.
 * The constructor captures the document, the items and the cached user. getData maps the header
 * and each item's location, alias number and quantity into an AnJianUploadBean, puts it in one Tra
 * tagged "anjian", and signs it with the user's email and sign.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import com.rallabex.sdwapp.base.greendao.AnJianDoc;
import com.rallabex.sdwapp.base.greendao.AnJianDocItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.chuwei.bean.AnJianUploadBean;

import java.util.ArrayList;
import java.util.List;

public class AnJianUpload {
    private String URL;
    protected User sysUser;
    private AnJianDoc doc;
    private List<AnJianDocItem> items;

    public AnJianUpload(AnJianDoc doc, List<AnJianDocItem> items) {
        URL = PortalUtil.getUrl("PdaAnJianUpdate");
        this.doc = doc;
        this.items = items;
        // Taken at construction. A later change of the cached user does not affect this request.
        this.sysUser = (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData() {
        AnJianUploadBean p = new AnJianUploadBean();

        p.setOrderno(doc.getOrderno());
        // Unboxing fails on a null store id.
        p.setStoreid(doc.getStoreid().intValue());
        p.setBilldate(doc.getBilldate());
        p.setRemark(doc.getRemark());
        // One bean line per item, in list order. No items means a header-only upload.
        for (AnJianDocItem item : items) {
            p.addItem(item.getStorelocation(), item.getAliasno(), item.getQty());
        }
        Tra t = new Tra("anjian", p);
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        // The request timeout is fixed at 15000.
        pp.setTimeout(15000);
        return pp;
    }
}
