/*
 * Builds the upload request for a YiKu document that carries two item lists, itemFroms and
 * itemTos, sent together in one YiKuUploadBean to PdaYiKuUpdate. The constructor captures both
 * lists and the cached user. getData fills the header and appends every itemFroms line with flag
 * 0, then every itemTos line with flag 1. It wraps the bean in one Tra tagged "yiku" and signs it
 * with the user's email and sign.
 */
package com.rallabex.sdwapp.chuwei.net.impl;

import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.greendao.YiKu;
import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.base.greendao.YiKuItemTo;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.chuwei.bean.YiKuUploadBean;

import java.util.ArrayList;
import java.util.List;

public class YiKuUpload {
    private String URL;
    protected User sysUser;
    private YiKu doc;
    private List<YiKuItemFrom> itemFroms;
    private List<YiKuItemTo> itemTos;

    public YiKuUpload(YiKu doc, List<YiKuItemFrom> itemFroms, List<YiKuItemTo> itemTos) {
        URL = PortalUtil.getUrl("PdaYiKuUpdate");
        this.doc = doc;
        this.itemFroms = itemFroms;
        this.itemTos=itemTos;
        this.sysUser = (User) AppCache.get("user");
    }

    public String getURL() {
        return URL;
    }

    public PortalParam getData() {
        YiKuUploadBean p = new YiKuUploadBean();
        p.setOrderno(doc.getOrderno());
        // Unlike the other uploads, the store id comes from the logged-in user, not from the
        // document.
        p.setStoreid(sysUser.getStoreId());
        p.setBilldate(doc.getBilldate());
        p.setRemark(doc.getRemark());
        // All itemFroms lines come before all itemTos lines, and only the last argument tells them
        // apart. For example, two itemFroms and one itemTos give three lines flagged 0, 0, 1.
        for (YiKuItemFrom item : itemFroms) {
            p.addItem(item.getSlocation(), item.getAliasno(), item.getQty(), 0);
        }
        for (YiKuItemTo item : itemTos) {
            p.addItem(item.getSlocation(), item.getAliasno(), item.getQty(), 1);
        }
        Tra t = new Tra("yiku", p);
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(), ts);
        // The same 15000 timeout as the sibling uploads.
        pp.setTimeout(15000);
        return pp;
    }
}
