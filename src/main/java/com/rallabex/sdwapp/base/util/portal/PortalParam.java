/*
 * Builds the signed common parameters for a portal request. The constructor stamps the current
 * time to the millisecond, keeps the app key, password and list of Tra transactions, and signs
 * them at once. The signature is the MD5 of app key, timestamp and password joined in that order,
 * computed once and then cached. initParams writes timestamp, signature, app key and, when
 * present, the JSON of the transactions into an OkHttp form body.
 */
package com.rallabex.sdwapp.base.util.portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rallabex.sdwapp.base.util.PortalUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

public class PortalParam {

    private int timeout = 0;

    private String sip_timestamp;

    private String sip_appkey;

    /**
     * Marked transient so Gson leaves the password out of any JSON made from this object; it only
     * feeds the signature.
     */
    private transient String pwd;

    private List<Tra> transactions;

    private String sip_sign;

    /**
     * 构造函数
     *
     * @param sip_appkey
     * @param sip_pwd
     * @param transactions
     */
    public PortalParam(String sip_appkey, String sip_pwd, List<Tra> transactions) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        dateFormat.setLenient(false);

        this.sip_timestamp = dateFormat.format(new Date());
        this.sip_appkey = sip_appkey;
        this.pwd = sip_pwd;
        this.transactions = transactions;
        // sip_sign is still null here, so the getter computes the signature from the fields set
        // just above; it must run after them.
        this.sip_sign = this.getSip_sign();
    }

    public String getSip_timestamp() {
        return sip_timestamp;
    }

    public String getSip_appkey() {
        return sip_appkey;
    }

    public String getSip_sign() {
        if (this.sip_sign == null || this.sip_sign.equals(""))
            this.sip_sign = PortalUtil.MD5(sip_appkey + sip_timestamp + pwd);
        return sip_sign;
    }

    public List<Tra> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Tra> transactions) {
        this.transactions = transactions;
    }

    public void initParams(FormBody.Builder p) {
        p.add("sip_timestamp", this.sip_timestamp);
        p.add("sip_sign", this.getSip_sign());
        p.add("sip_appkey", sip_appkey);
        if (transactions != null) {
            Gson gson = new GsonBuilder()
                    .disableHtmlEscaping() //默认是GSON把HTML 转义的
                    .create();
            p.add("transactions", gson.toJson(transactions));
        }
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
