/*
 * Builds the upload request for one AnXiangDoc, sent to PdaAnXiangUpdate. The document, its items
 * and the cached user are captured in the constructor. getData copies the header into an
 * AnXiangUploadBean and adds one line per item, keyed by location and box number rather than alias
 * number. It then wraps the bean in a single Tra tagged "anxiang" and signs it with the user's
 * email and sign.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import com.rallabex.sdwapp.base.greendao.AnXiangDoc;
import com.rallabex.sdwapp.base.greendao.AnXiangDocItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.chuwei.bean.AnXiangUploadBean;

import java.util.ArrayList;
import java.util.List;

public class AnXiangUpload {
    private String URL;
    protected User sysUser;
    private AnXiangDoc doc;
    private List<AnXiangDocItem> items;

    public AnXiangUpload(AnXiangDoc doc, List<AnXiangDocItem> items) {
        URL = PortalUtil.getUrl("PdaAnXiangUpdate");
        this.doc = doc;
        this.items = items;
        this.sysUser = (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData() {
        AnXiangUploadBean p = new AnXiangUploadBean();
        p.setOrderno(doc.getOrderno());
        p.setStoreid(doc.getStoreid().intValue());
        // The header fields are copied as they are; only the store id is converted, and it throws
        // if null.
        p.setBilldate(doc.getBilldate());
        p.setRemark(doc.getRemark());
        // The second argument is the box number, unlike the alias number used by the AnJian
        // uploads.
        for (AnXiangDocItem item : items) {
            p.addItem(item.getStorelocation(), item.getBoxno(), item.getQty());
        }
        Tra t = new Tra("anxiang", p);
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        pp.setTimeout(15000);
        // The same 15000 timeout as the other uploads.
        return pp;
    }
}
