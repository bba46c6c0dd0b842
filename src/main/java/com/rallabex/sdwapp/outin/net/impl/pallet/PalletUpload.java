/*
 * Submits one M_PALLET_OUT record, identified by its portal id, to the portal as an object-submit
 * transaction. getParam wraps it with the cached user's email and sign. run sends it through
 * Portal4MsgNet, passing only success when fail is null.
 */
package com.rallabex.sdwapp.outin.net.impl.pallet;

import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.impl.Portal4MsgNet;
import com.rallabex.sdwapp.base.net.impl.Portal4MsgNet.Callback;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.portal.ObjectSubmitBean;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;
import com.rallabex.sdwapp.outin.bean.PalletBean;

import java.util.ArrayList;
import java.util.List;

public class PalletUpload {

    private static final String TAG = "PalletUpload";

    private PalletBean doc;
    /**
     * Read from AppCache when the object is created; getParam needs it non-null for the email and
     * sign.
     */
    protected User user = (User) AppCache.get("user");

    public PalletUpload(PalletBean bean) {
        doc = bean;
    }

    public PortalParam getParam() {

        // Only the bean's portal id is sent; none of its other fields are read here.
        ObjectSubmitBean objectSubmitBean = new ObjectSubmitBean("M_PALLET_OUT", doc.getPortalid());

        Tra t = new Tra("ObjectSubmit ", objectSubmitBean);

        List<Tra> ts = new ArrayList<Tra>();
        ts.add(t);
        return new PortalParam(user.getEmail(), user.getSign(),
                ts);
    }


    /**
     * 请求服务器数据
     */
    public void run(final Callback success, final Callback fail) {

        Portal4MsgNet portalNet = new Portal4MsgNet(
                getParam());

        // Same rule as the query classes: a null fail selects the one-callback run.
        if (fail == null) {
            portalNet.run(success);
        } else {
            portalNet.run(success, fail);
        }
    }
}
