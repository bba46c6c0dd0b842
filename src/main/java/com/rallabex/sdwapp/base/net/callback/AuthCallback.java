/*
 * Sends a GET through PortalUtil.Get in one of two modes fixed by the constructor: an
 * authorization check against a given or cached portal base, or a log request that carries a
 * username. getUrl picks the URL builder from the ischeck flag, and run fires the request with
 * this object as its callback. Only check mode reports back through sendMsg; log mode just closes
 * the response.
 */
package com.rallabex.sdwapp.base.net.callback;

import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 授权认证服务器
 */
public class AuthCallback extends BaseCallback implements Callback {
    private static final String TAG = "AuthCallback";
    private String url;
    private String username;
    private String deviecno;
    /**
     * True for the two check constructors and false for the username one; it decides both the URL
     * that is built and whether results are reported.
     */
    private boolean ischeck=false;
    public AuthCallback(String deviecno){
        url=(String) AppCache.get("portalurl");
        this.deviecno=deviecno;
        ischeck=true;
    }
    public AuthCallback(String deviecno,String url){
        this.deviecno=deviecno;
        this.url=url;
        ischeck=true;
    }

    public AuthCallback(String deviecno,String url,String username){
        this.deviecno=deviecno;
        this.url=url;
        this.username=username;
        ischeck=false;
    }



    private String url(){
        String portalbaseurl=(String) AppCache.get("portalurl");
        if(portalbaseurl!=null&&portalbaseurl.endsWith("/"))
        {
            int i=portalbaseurl.lastIndexOf("/");
            portalbaseurl=portalbaseurl.substring(0,i);
        }
        if (!portalbaseurl.startsWith("http")){
            portalbaseurl="http://"+portalbaseurl;
        }
        return portalbaseurl;
    }

    @Override
    public void run() {
        PortalUtil.Get(getUrl(), this);
    }

    @Override
    public boolean isVaild() {
        return true;
    }

    @Override
    public String getUrl() {
        return ischeck? PortalUtil.GetCrmAuthUrl2(url,deviecno): PortalUtil.GetCrmLogUrl2(url(),username,deviecno);
    }


    @Override
    public void onFailure(Call call, IOException e) {
        if(ischeck) sendMsg(-1,"授权服务器连接失败!",null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(ischeck){
            String result="";
            String datastr="";
            int code=0;
            // A 2xx reply gives code 0 and anything else gives -1. The body is read in both cases
            // so the server's text reaches the handler, and the response is closed before the
            // message is sent.
            if(response.isSuccessful()){
                result="连接成功!";
                datastr=response.body().string();

            }else{
                code=-1;
                result="授权服务器连接失败!";
                datastr=response.body().string();
            }
            response.close();

            sendMsg(code,result,datastr);

        }else response.close();

    }
}
