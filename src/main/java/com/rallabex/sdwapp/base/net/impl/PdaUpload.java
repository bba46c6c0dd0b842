/*
 * Sends one upload request to the PdaUpload portal URL. A caller subclasses BaseBean with a table
 * name, rows and procedure name, and Run hands the bean to a single shared PdaUpload. That
 * instance copies the three values into a DataBean, wraps it in a Tra named "upload" inside a
 * PortalParam carrying the cached user's email and sign, and sends it with NetUtils2. The send
 * runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.rallabex.sdwapp.base.net.impl;

import com.rallabex.sdwapp.base.bean.RetBean;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.NetUtils2;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.portal.PortalParam;
import com.rallabex.sdwapp.base.util.portal.Tra;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PdaUpload {
    private String URL =PortalUtil.getUrl("PdaUpload");

    private PdaUpload() {
    }

    private PortalParam getData(BaseBean baseBean) {
        // The user is read from the cache on every send, so a change of cached user applies to the
        // next upload.
        User sysUser = (User) AppCache.get("user");
        Tra t = new Tra("upload", new DataBean(baseBean));
        List<Tra> ts = new ArrayList<>();
        ts.add(t);
        PortalParam pp = new PortalParam(sysUser.getEmail(), sysUser.getSign(),
                ts);
        pp.setTimeout(15000);
        return pp;
    }

    public Observable<RetBean> Send(BaseBean baseBean){
        return NetUtils2.Send(URL,getData(baseBean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static abstract class BaseBean{
        /**
         * Created once when BaseBean is first initialised, and its URL field is computed at that
         * moment.
         */
        private static final PdaUpload PDA_UPLOAD = new PdaUpload();

        public Observable<RetBean> Run(){
            return PDA_UPLOAD.Send(this);
        }
        protected abstract String tablename();
        protected abstract  List<Object> getDatas();
        protected abstract String procedure();
    }

    private static class DataBean{
        private String tablename;
        private List<Object> datas;
        private String procedure;

        /**
         * Calls the three abstract methods once, so changes made to the bean after this point do
         * not reach the request.
         */
        public DataBean(BaseBean baseBean) {
            this.tablename = baseBean.tablename();
            this.datas = baseBean.getDatas();
            this.procedure = baseBean.procedure();
        }

        public String getTablename() {
            return tablename;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }

        public List<Object> getDatas() {
            return datas;
        }

        public void setDatas(List<Object> datas) {
            this.datas = datas;
        }

        public String getProcedure() {
            return procedure;
        }

        public void setProcedure(String procedure) {
            this.procedure = procedure;
        }
    }


}
