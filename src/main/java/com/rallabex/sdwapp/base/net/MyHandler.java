/*
 * Runs one NetManager request and routes its outcome to a NetListener. The handler owns a
 * BaseCallback, either given or built as a PortalCallback from the listener's parameters, and
 * registers itself with it. exec either runs that callback or reports a no-data result at once,
 * and any Bundle reaching handleData or handleMessage goes to the listener together with the
 * request.
 */
package com.rallabex.sdwapp.base.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rallabex.sdwapp.base.net.callback.BaseCallback;
import com.rallabex.sdwapp.base.net.callback.PortalCallback;

public class MyHandler extends Handler {

    private BaseCallback callback;
    private NetListener listener;
    private NetManager type;

    public MyHandler(NetManager type, NetListener listener) {
        this(null, type, listener);
    }

    /**
     * A null callback requires a non-null listener, since getData is called on it to build the
     * default one.
     */
    public MyHandler(BaseCallback callback, NetManager type, NetListener listener) {
        this.callback = callback;
        if (this.callback == null)
            this.callback = new PortalCallback(listener.getData(type));
        this.type = type;
        this.callback.setHandle(this);
        this.listener = listener;
    }

    public void exec() {
        if (!callback.isVaild()) {
            Message msg = new Message();
            Bundle b = new Bundle();
            // Code -3 with a no-data text is what the listener receives when the callback is not
            // valid.
            b.putInt("net_data_callback_code_key", -3);
            b.putString("net_data_callback_msg_key", "没有数据");
            msg.setData(b);
            // Called directly, not sent, so this result reaches the listener on the calling thread
            // before exec returns.
            this.handleMessage(msg);
        } else {
            callback.run();
        }
    }

    public void handleData(Bundle b) {
        listener.handleData(type, b);
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle b = msg.getData();
        listener.callback(type, b);
    }

    public void setType(NetManager type) {
        this.type = type;
    }

    public NetManager getType() {
        return type;
    }

    public BaseCallback getCallback() {
        return callback;
    }

    public void setCallback(BaseCallback callback) {
        this.callback = callback;
    }
}
