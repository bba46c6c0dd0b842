/*
 * Describes one request, a NetEnum kind plus a positional parameter list, and starts it by handing
 * itself and the listener to a new MyHandler.
 */
package com.rallabex.sdwapp.base.net;

import com.rallabex.sdwapp.base.net.callback.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class NetManager {

    private NetEnum type;

    private List<Object> params = new ArrayList<Object>();

    public NetManager(NetEnum type) {
        this.type = type;
    }

    public void add(Object obj) {
        params.add(obj);
    }

    public Object get(int i) {
        return params.get(i);
    }

    /**
     * Negative indexes are ignored; an index past the end appends instead, e.g. with two params,
     * reset(5, x) puts x at index 2.
     */
    public void reset(int i, Object obj) {
        if (i >= 0) {
            if (i + 1 <= params.size()) {
                params.set(i, obj);
            } else {
                params.add(obj);
            }
        }
    }

    public NetEnum getType() {
        return type;
    }

    public void setType(NetEnum type) {
        this.type = type;
    }

    /**
     * The given callback replaces the default PortalCallback that the one-argument run builds from
     * the listener.
     */
    public void run(NetListener listener, BaseCallback callback) {
        MyHandler h = new MyHandler(callback, this, listener);
        h.exec();
    }

    public void run(NetListener listener) {
        MyHandler h = new MyHandler(this, listener);
        h.exec();
    }
}
