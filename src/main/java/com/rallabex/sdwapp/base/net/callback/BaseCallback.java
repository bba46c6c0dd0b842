/*
 * Common base for the OkHttp callbacks: subclasses supply the request URL, a validity check and
 * run, and outcomes are funnelled through sendMsg to the MyHandler given by setHandle. setHandle
 * must be called before a request completes, because sendMsg uses the handler directly.
 */
package com.rallabex.sdwapp.base.net.callback;

import android.os.Bundle;
import android.os.Message;

import com.rallabex.sdwapp.base.net.MyHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract  class BaseCallback implements  Callback {
    protected String URL=null;
    protected MyHandler handle;


    public BaseCallback(){}
    public  BaseCallback(String URL){
     this.URL = URL;
    }
    public abstract  boolean isVaild();    //参数是否有效
    public abstract void run();      //启动
    public abstract  String getUrl();//获得请求地址


    public void sendMsg(int code,String msg,String data)
    {
        Message msgdata = new Message();
        Bundle b=new Bundle();
        b.putInt("net_data_callback_code_key",code);
        b.putString("net_data_callback_msg_key",msg);
        b.putString("net_data_callback_data_key",data);

        // Non-negative codes (success and progress) also reach handleData synchronously on the
        // calling thread before the same bundle is queued as a message; negative codes travel only
        // as a message.
        if(code>=0){
            handle.handleData(b);
        }

        msgdata.setData(b);
        handle.sendMessage(msgdata); //通知界面刷新
    }

    /**
     * No-op hook that takes a return code and a body; PortalCallback2 overrides it.
     */
    public  void onSuccess(int retcode,String datastr)//业务代码
    {
    }


    @Override
    public void onFailure(Call call, IOException e) {

        sendMsg(-1,"连接服务器失败!",null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

    }


    public void setHandle(MyHandler handle) {
        this.handle = handle;
    }
}
