/*
 * Handles replies the same way as PortalCallback, but the request goes through PortalUtil.Send3. A
 * sip_status of 9999 gives code 0 with the body as data, any other value gives -1 with the body as
 * the message text, and onFailure reports -2. A failed body read prints its stack trace, and a
 * null exception message is appended as the text "null".
 */
package com.rallabex.sdwapp.base.net.callback;

import android.util.Log;

import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.util.portal.PortalParam;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PortalCallback3 extends BaseCallback implements Callback {
    private static String TAG = "PortalCallback3";
    private PortalParam param = null;

    public PortalCallback3(PortalParam param) {
        this.param = param;

    }

    public PortalCallback3(String URL, PortalParam param) {
        super(URL);
        this.param = param;

    }


    @Override
    public void onFailure(Call call, IOException e) {
        Log.i(TAG, "PortalCallback: " + e.getLocalizedMessage());
        sendMsg(-2, "服务器链接超时!" + (e != null ? e.getMessage() : ""), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        int code = 0;
        String result = "";
        String restCode = response.header("sip_status");
        String datastr = null;
        if (Utils.toInt(restCode, -1) == 9999) {
            result = "连接成功!";
            // A failed body read leaves datastr null and is reported as a transport failure.
            try {
                datastr = response.body().string();
            } catch (Exception e) {
                e.printStackTrace();
                code = -2;
                result = "服务器链接超时!" + e.getMessage();
            }
            Log.i(TAG, "onResponse: " + datastr);

        } else {
            code = -1;
            result = response.body().string();
            // A literal "null" body is turned into "连接服务器失败![-1]", with the username/password
            // error text as data.
            if ("null".equals(result)) {
                result = "连接服务器失败![" + code + "]";
                datastr = "用户名或密码错误";
            }
        }

        // The handler is notified before the response is closed; by then the body has already been
        // read into a string.
        sendMsg(code, result, datastr);
        response.close();

    }

    @Override
    public void run() {
        PortalUtil.Send3(getUrl(), param, this);
    }

    @Override
    public boolean isVaild() {

        return null != param;
    }


    @Override
    public String getUrl() {
        return URL == null ? PortalUtil.getUrl() : URL;
    }


}
