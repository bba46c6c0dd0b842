/*
 * Implemented by the requester: getData supplies request parameters, handleData and callback
 * receive Bundles routed by MyHandler.
 */
package com.rallabex.sdwapp.base.net;

import android.os.Bundle;

import com.rallabex.sdwapp.base.util.portal.PortalParam;

public interface NetListener {
    void handleData(NetManager type, Bundle b);
    void callback(NetManager type, Bundle b);
    PortalParam getData(NetManager type);
}
