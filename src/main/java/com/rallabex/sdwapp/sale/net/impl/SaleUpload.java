/*
 * Builds the request that sends one sale document and its lines to the portal. The constructor
 * captures the document, the lines and the cached user. getData copies the header fields and every
 * line into a SaleUploadBean, wraps it as the only "sale" Tra, and signs it with the user's email
 * and sign.
 */
package com.rallabex.sdwapp.sale.net.impl;

import com.rallabex.sdwapp.base.greendao.Sale;
import com.rallabex.sdwapp.base.greendao.SaleItem;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.sale.bean.SaleUploadBean;

import java.util.ArrayList;
import java.util.List;

public class SaleUpload {
    private String URL=PortalUtil.getUrl("PdaSaleUpdate");
    private Sale doc;
    private List<SaleItem> items;
    protected User sysUser;
    public SaleUpload(Sale doc,List<SaleItem> items){
        this.doc=doc;
        this.items=items;
        // The user is read from AppCache once, here, so getData uses whoever was cached when this
        // object was built.
        sysUser=(User)AppCache.get("user");
     }

    public String getURL() {
        return this.URL;
    }

    public PortalParam getData() {

        SaleUploadBean saleUploadBean=new SaleUploadBean();
        saleUploadBean.setOrderno(doc.getOrderno());
        saleUploadBean.setStoreid( sysUser.getStoreId());
        saleUploadBean.setDestid(doc.getDest_pid());
        saleUploadBean.setEmpid(doc.getEmp().getPid());
        saleUploadBean.setBilldate(doc.getBilldate());
        saleUploadBean.setRemark(doc.getRemark());
        for (SaleItem item: items) {
            saleUploadBean.addItem(item.getSku_pid(),item.getSku(),item.getQty(), Utils.toDouble(item.getPrice()), Utils.toInt(item.getType()));
        }
        Tra dt=new Tra("sale",saleUploadBean );
        List<Tra> ts=new ArrayList<>();
         ts.add(dt);
        PortalParam ps=new PortalParam(sysUser.getEmail(),sysUser.getSign(),ts);
         // Sets a timeout of 15000 on this one request.
         ps.setTimeout(15000);
        return ps;
    }

}
