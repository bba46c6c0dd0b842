/*
 * Paging base for portal queries. Subclasses build the request for a row offset, and loadPage or
 * loadNextPage send it through NetUtils.QueryData with this object as the data handler. The offset
 * starts at 0 and grows by pagecnt, bounded by maxcnt, which a subclass sets from the result's
 * total.
 */
package com.rallabex.sdwapp.base.net.impl;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;

import rx.Observable;

public abstract class BaseNet2 implements NetUtils.DataHandle {

    protected int pagecnt = PortalUtil.GetRange();
    private int start=0;
    private int maxcnt=-1;

    protected User sysUser;

    public BaseNet2() {
        sysUser = (User) AppCache.get("user");
    }

    protected abstract PortalParam getParam(int start);

    public PortalParam getCurPage(){
        return getParam(start);
    }

    /**
     * Advances start before checking, even when it then returns null. Example with pagecnt 20 and
     * maxcnt 45: calls yield offsets 20, then 40, then null; while maxcnt is still -1, every call
     * returns null.
     */
    public PortalParam getNextPage() {
        start += pagecnt;

        if (maxcnt > start) {
            return getParam(start);
        }else {
            return null;
        }
    }

    public void setMaxcnt(int maxcnt){
        this.maxcnt = maxcnt;
    }

    public int getStart(){
        return start;
    }

    public void  setStart(int start){
        this.start = start;
    }

    public Observable<RetBean> loadPage(){
        return NetUtils.QueryData(PortalUtil.getUrl(),getCurPage(),this);
    }

    public Observable<RetBean> loadNextPage(){
        return NetUtils.QueryData(PortalUtil.getUrl(),getNextPage(),this);
    }
}
