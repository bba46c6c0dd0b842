/*
 * Posts a PortalParam through PortalUtil.Send2 and reports results through onSuccess rather than
 * onResponse, which here stays the inherited no-op. A return code of 9999 becomes code 0 and any
 * other value -1, with the body passed as data either way; transport failures become -2.
 */
package com.rallabex.sdwapp.base.net.callback;

import android.util.Log;

import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;

import java.io.IOException;

import okhttp3.Call;

public class PortalCallback2 extends BaseCallback {
    private static String TAG="PortalCallback2";
    private PortalParam param=null;
    public PortalCallback2(PortalParam param){
        this.param=param;
    }
    public PortalCallback2(String URL,PortalParam param){
        super(URL);
        this.param=param;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.i(TAG, "PortalCallback2: "+e.getLocalizedMessage());
        sendMsg(-2,"服务器链接超时!"+(e!=null?e.getMessage():""),null);
    }

    @Override
    public void onSuccess(int retcode, String datastr) {
        int code=0;
        String result="";
        if(retcode==9999){
            Log.i("PortalCallback2", "onResponse: " + datastr);
            result="连接成功!";
        }else{
            code=-1;
            Log.i("PortalCallback2", "onResponse: " + datastr);
            // For example, retcode 500 yields "连接服务器失败![500]".
            result="连接服务器失败!["+retcode+"]";
        }
        sendMsg(code,result,datastr);
    }

    @Override
    public void run() {
        PortalUtil.Send2(getUrl(), param, this);
    }

    @Override
    public boolean isVaild() {
        return null!=param;
    }

    @Override
    public String getUrl() {
        // Uses the constructor URL when one was given, otherwise PortalUtil.getUrl().
        return URL==null? PortalUtil.getUrl():URL;
    }
}
