package com.rallabex.sdwapp.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.CoustomVersion;
import com.rallabex.sdwapp.base.greendao.PdtAlias;
import com.rallabex.sdwapp.base.greendao.PdtAliasDao;
import com.rallabex.sdwapp.base.greendao.Teus;
import com.rallabex.sdwapp.base.greendao.TeusDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.net.callback.BaseCallback;
import com.rallabex.sdwapp.base.util.portal.PortalParam;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PortalUtil {

    private static final String TAG = "PortalUtil";

    /**
     * Posts a form filled by param.initParams. A timeout of zero or less keeps OkHttp's default
     * client; otherwise the value, in seconds, is applied to connect, read and write. With a null
     * param nothing is sent and the callback is never called. The result arrives on an OkHttp
     * worker thread, not the caller's.
     */
    public static void Send(final String url, final PortalParam param, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (param != null) {
                    OkHttpClient okHttpClient;
                    if(param.getTimeout() <= 0){
                        okHttpClient = new OkHttpClient();
                    }else{
                        okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(param.getTimeout(), TimeUnit.SECONDS)
                                .readTimeout(param.getTimeout(), TimeUnit.SECONDS)
                                .writeTimeout(param.getTimeout(), TimeUnit.SECONDS)
                                .build();
                    }

                    FormBody.Builder formBuilder = new FormBody.Builder();
                    param.initParams(formBuilder);
                    RequestBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url)
                            .post(formBody);
                    okHttpClient.newCall(requestBuilder.build()).enqueue(callback);
                }
            }
        }).start();
    }


    /**
     * Same form post as Send, but with a fixed 60 * 60 = 3600 second limit on connect, read and
     * write, ignoring param's own timeout.
     */
    public static void Send3(final String url, final PortalParam param, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (param != null) {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(60 * 60, TimeUnit.SECONDS)
                            .readTimeout(60 * 60, TimeUnit.SECONDS)
                            .writeTimeout(60 * 60, TimeUnit.SECONDS)
                            .build();
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    param.initParams(formBuilder);
                    RequestBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url)
                            .post(formBody);
                    okHttpClient.newCall(requestBuilder.build()).enqueue(callback);
                }
            }
        }).start();
    }

    /**
     * Sends the signed fields of param through sendRequest as a URL-encoded body.
     * callback.onSuccess receives the sip_status header value and the response text, and an
     * IOException goes to onFailure with a null first argument. Both callbacks run on this
     * background thread.
     */
    public static void Send2(final String url, final PortalParam param, final BaseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("sip_timestamp", param.getSip_timestamp());
                params.put("sip_sign", param.getSip_sign());
                params.put("sip_appkey", param.getSip_appkey());
                if (param.getTransactions() != null) {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    params.put("transactions", gson.toJson(param.getTransactions()));
                }
                try {
                    RetStatus retStatus = sendRequest(url, params, "POST");
                    callback.onSuccess(retStatus.getCode(), retStatus.getMsg());
                } catch (IOException e) {
                    callback.onFailure(null, e);
                }
            }
        }).start();
    }

    /**
     * Result of sendRequest: the status code taken from the sip_status header and the full
     * response body.
     */
    static class RetStatus {
        int code = 0;
        String msg = "";

        public RetStatus(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Plain GET of url; as with Send, the callback runs on an OkHttp thread.
     */
    public static void Get(final String url, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient();
                Request req = new Request.Builder().url(url).build();
                okHttpClient.newCall(req).enqueue(callback);
            }
        }).start();
    }

    /**
     * False when there is no active network; otherwise reports whether that network is available.
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connManager.getActiveNetworkInfo() != null ? connManager.getActiveNetworkInfo()
                .isAvailable() : false;
    }

    /**
     * Hex MD5 of the string's bytes in the platform default charset. Each signed byte is shifted
     * into 0..255 and padded to two digits, e.g. -1 becomes 255 and "ff", 10 becomes "0a", giving
     * 32 lowercase characters. Any exception, including one from a null str, yields "".
     */
    public static String MD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBaseUrl() {
        String portalbaseurl = (String) AppCache.get("portalurl");
        String portalUrl = null;
        if (portalbaseurl != null) {
            if(portalbaseurl.endsWith("/")){
                int i = portalbaseurl.lastIndexOf("/");
                portalbaseurl = portalbaseurl.substring(0,i);
            }
            portalUrl = portalbaseurl;
            if(portalUrl != null && !portalUrl.startsWith("http")){
                portalUrl = "http://" + portalUrl;
            }
        }
        return portalUrl;
    }

    public static String getUrl() {
        String portalbaseurl = (String) AppCache.get("portalurl");
        if(portalbaseurl != null && portalbaseurl.endsWith("/")){
            int i = portalbaseurl.lastIndexOf("/");
            portalbaseurl = portalbaseurl.substring(0,i);
        }
        String portalUrl = portalbaseurl + "/servlets/binserv/Rest";
        if(!portalUrl.startsWith("http")){
            portalUrl = "http://" + portalUrl;
        }
        return portalUrl;
    }

    /**
     * The filename is appended after /pdadata/ as given, without encoding.
     */
    public static String getDownLoad(String filename) {
        String portalbaseurl = (String) AppCache.get("portalurl");
        if(portalbaseurl != null && portalbaseurl.endsWith("/")){
            int i = portalbaseurl.lastIndexOf("/");
            portalbaseurl = portalbaseurl.substring(0,i);
        }
        String portalUrl = portalbaseurl + "/pdadata/" + filename;
        if(!portalUrl.startsWith("http")){
            portalUrl = "http://" + portalUrl;
        }
        return portalUrl;
    }

    public static String getPdtAllUrl() {
        String portalbaseurl = (String) AppCache.get("portalurl");
        if(portalbaseurl != null && portalbaseurl.endsWith("/")){
            int i = portalbaseurl.lastIndexOf("/");
            portalbaseurl = portalbaseurl.substring(0,i);
        }
        String portalUrl = portalbaseurl + "/servlets/binserv/PdaPdtAllLoad";
        if(!portalUrl.startsWith("http")){
            portalUrl = "http://" + portalUrl;
        }
        return portalUrl;
    }

    /**
     * flag names the servlet appended after /servlets/binserv/.
     */
    public static String getUrl(String flag) {
        String portalbaseurl = (String) AppCache.get("portalurl");
        if(portalbaseurl != null && portalbaseurl.endsWith("/")){
            int i = portalbaseurl.lastIndexOf("/");
            portalbaseurl = portalbaseurl.substring(0,i);
        }
        String portalUrl = portalbaseurl + "/servlets/binserv/" + flag;
        if(!portalUrl.startsWith("http")){
            portalUrl = "http://" + portalUrl;
        }
        return portalUrl;
    }

    /**
     * 盘点时最大的差异数
     *
     * @return
     */
    public static int getPdtUpdateMaxCnt() {
        // Falls back to 1000 when the cache has no value, or when it holds a non-Integer whose
        // failed cast is swallowed by the catch.
        Integer cnt = 1000;
        try {
            Integer cnt1 = (Integer) AppCache.get("pdt_max_update_cnt");
            if (cnt1 != null) cnt = cnt1;
        } catch (Exception e) {
        }
        return cnt;
    }

    public static User getUser() {
        return (User) AppCache.get("user");
    }

    /**
     * Number of whole pages of GetRange() rows that fit the limit: the default 1000 / 100 gives
     * 10, and integer division makes 1050 also give 10.
     */
    public static int getPdtUpdateMaxPage() {
        return getPdtUpdateMaxCnt() / GetRange();
    }

    public static int GetRange() {
        return 100;
    }

    /**
     * The first label maps to 2; the second and any other string map to 1. A null status throws
     * NullPointerException.
     */
    public static int Status2Int(String status) {
        int sta = 1;
        if (status.equals("提交")) {
            sta = 2;
        } else if (status.equals("未提交")) {
            sta = 1;
        }
        return sta;
    }

    /**
     * The host and port are fixed here; the variants ending in 2 put getBaseUrl() in their place.
     * A null email or deviceno is appended as the text "null".
     */
    public static String GetCrmLogUrl(String u, String email, String deviceno) {
        String url = u;
        try {
            // The url, email and deviceno arguments are all encoded.
            url = URLEncoder.encode(url, "utf8");
            if (email != null) email = URLEncoder.encode(email, "utf8");
            if (deviceno != null) deviceno = URLEncoder.encode(deviceno, "utf8");
        } catch (UnsupportedEncodingException e) {
        }
        String url2 = "http://demo.portal-host.example:94/pda/saveloginlog.jsp?url=" + url + "&loguser=" + email + "&deviceno=" + deviceno;
        return url2;
    }

    /**
     * Only the url argument is encoded; deviceno is appended as given.
     */
    public static String GetCrmAuthUrl(String u, String deviceno) {
        String url = u;
        try {
            url = URLEncoder.encode(url, "utf8");
        } catch (UnsupportedEncodingException e) {
        }
        String url2 = "http://demo.portal-host.example:94/pda/checkAuth.jsp?url=" + url + "&deviceno=" + deviceno;
        return url2;
    }

    /**
     * Same query as GetCrmLogUrl, but aimed at the cached portal base from getBaseUrl.
     */
    public static String GetCrmLogUrl2(String u, String email, String deviceno) {
        String url = u;
        try {
            url = URLEncoder.encode(url, "utf8");
            if (email != null) email = URLEncoder.encode(email, "utf8");
            if (deviceno != null) deviceno = URLEncoder.encode(deviceno, "utf8");
        } catch (UnsupportedEncodingException e) {
        }
        String url2 = getBaseUrl() + "/pda/saveloginlog.jsp?url=" + url + "&loguser=" + email + "&deviceno=" + deviceno;
        return url2;
    }

    public static String GetCrmAuthUrl2(String u, String deviceno) {
        String url = u;
        try {
            url = URLEncoder.encode(url, "utf8");
        } catch (UnsupportedEncodingException e) {
        }
        String url2 = getBaseUrl() + "/pda/checkAuth.jsp?url=" + url + "&deviceno=" + deviceno;
        return url2;
    }

    /**
     * Same mapping as Status2Int, narrowed to short.
     */
    public static short Status2Short(String status) {
        int sta = 1;
        if (status.equals("提交")) {
            sta = 2;
        } else if (status.equals("未提交")) {
            sta = 1;
        }
        return (short) sta;
    }

    /**
     * Only the value 1 yields the first label; null and every other number yield the second.
     */
    public static String Short2Upstatus(Short status) {
        return (status == null) ? "未上传" : ((1 == status) ? "已上传" : "未上传");
    }

    /**
     * True only when the upper-cased value equals the single label exactly; null gives false.
     */
    public static boolean Active2Boolean(String value) {
        return (value != null && value.toUpperCase().equals("是")) ? true : false;
    }

    /**
     * Number of trailing characters getAlias strips in its first fallback lookup; the next two
     * methods give the counts for the second and third.
     */
    public static int AliasOne() {
        return Utils.toInt(AppCache.get("ALIAS_ONE"), 0);
    }

    public static int AliasTwo() {
        return Utils.toInt(AppCache.get("ALIAS_TWO"), 0);
    }

    public static int AliasThree() {
        return Utils.toInt(AppCache.get("ALIAS_THREE"), 0);
    }

    public static int Stock_location_type() {
        return Utils.toInt(AppCache.get("stock_location"), 0);
    }

    /**
     * 库存盘点支持多人盘点
     *
     * @return
     */
    public static Boolean getPandianUnion() {
        return Utils.toBoolean(AppCache.get("PANDIAN_UNION_SWITCH"));
    }

    /**
     * 是否显示键盘(移动出入,销售出库)
     *
     * @return
     */
    public static Boolean getKeyBoardShow() {
        return Utils.toBoolean(AppCache.get("KEY_BOARD_SWITCH"), true);
    }

    /**
     * 查询别名对应的产品编号
     *
     * @param aliasno
     * @return
     */
    public static List<PdtAlias> getAliasByNo(String aliasno) {
        // Exact, case-sensitive match on the alias number with no trimming, unlike getAlias; at
        // most one row.
        PdtAliasDao aliasDao = MyApp.getInstance().getDaoSession().getPdtAliasDao();
        return aliasDao.queryBuilder().where(PdtAliasDao.Properties.No.eq(aliasno)).limit(1).list();
    }

    /**
     * Up to four lookups, each limited to one row: the trimmed, upper-cased code, then that code
     * with AliasOne(), AliasTwo() and AliasThree() trailing characters removed. Each cut is taken
     * from the full code, not from the previous cut; e.g. "AB12345" with AliasOne() of 2 tries
     * "AB123". A stage whose count is zero or not below the code's length returns the last query's
     * empty result at once, skipping later stages.
     */
    public static List<PdtAlias> getAlias(PdtAliasDao mDao, String aliasno) {
        List<PdtAlias> aliases = new ArrayList<PdtAlias>();
        if (aliasno == null || aliasno.equals("")) return aliases;
        aliasno = aliasno.trim().toUpperCase();
        aliases = mDao.queryBuilder().where(PdtAliasDao.Properties.No.eq(aliasno)).limit(1).list();
        if (aliases != null && aliases.size() > 0) return aliases;
        int len = aliasno.length();
        // 1
        int one = AliasOne();
        if (one < len
                && one > 0) {
            String noone = aliasno.substring(0, aliasno.length() - one);
            aliases = mDao.queryBuilder().where(PdtAliasDao.Properties.No.eq(noone)).limit(1).list();
            if (aliases != null && aliases.size() > 0) return aliases;
        } else return aliases;
        // 2
        int two = AliasTwo();
        if (two < len
                && two > 0) {
            String notwo = aliasno.substring(0, aliasno.length() - two);
            aliases = mDao.queryBuilder().where(PdtAliasDao.Properties.No.eq(notwo)).limit(1).list();
            if (aliases != null && aliases.size() > 0) return aliases;
        } else return aliases;
        // 3
        int three = AliasThree();
        if (three < len
                && three > 0) {
            String nothree = aliasno.substring(0, aliasno.length() - three);
            aliases = mDao.queryBuilder().where(PdtAliasDao.Properties.No.eq(nothree)).limit(1).list();
            if (aliases != null && aliases.size() > 0) return aliases;
        } else return aliases;
        return aliases;
    }

    /**
     * Substring match: rows whose C1 contains the trimmed, upper-cased text, sorted by product
     * name, color and size, with no row limit.
     */
    public static List<PdtAlias> getAliasByC1(PdtAliasDao mDao, String aliasno) {
        List<PdtAlias> aliases = new ArrayList<PdtAlias>();
        if (aliasno == null || aliasno.equals("")) return aliases;
        aliasno = aliasno.trim().toUpperCase();
        aliases = mDao.queryBuilder().where(
                        PdtAliasDao.Properties.C1.like("%" + aliasno + "%"),
                        PdtAliasDao.Properties.C1.isNotNull()
                ).orderAsc(PdtAliasDao.Properties.Pdtname, PdtAliasDao.Properties.Color, PdtAliasDao.Properties.Size).list();
        return aliases;
    }

    /**
     * 数量是否相加
     */
    public static boolean getQtyRemex() {
        return Utils.toBoolean(AppCache.get("QTY_REMEX_SWITCH"), false);
    }


    /**
     * 移库的自动预入和预出
     */
    public static boolean getMInMOutAuto(){
        return Utils.toBoolean(AppCache.get("MIN_MOUT_AUTO_SWITCH"),false);
    }

    /**
     * 是否称重的
     *
     * @return
     */
    public static boolean getMOutISCW() {
        return Utils.toBoolean(AppCache.get("MOUT_ISCW"), false);
    }

    /**
     * 生产退货条码
     */
    public static boolean getMOutTranIsAdd(){
        return Utils.toBoolean(AppCache.get("MOUT_TRAN_ISADD"),false);
    }

    /**
     * 定制化版本选择
     *
     * @return
     */
    public static String getCustomer() {
        // Falls back to "common" when no customer is cached.
        return Utils.toString(AppCache.get("pda.customer"), "common");
    }

    /**
     * 是否显示产品别名具体描述
     *
     * @return
     */
    public static boolean isShowAliasDesc() {
        // True when the customer key ends with the V001 version string.
        if (getCustomer().endsWith(CoustomVersion.V001.getVersion())) return true;
        return false;
    }

    /**
     * 是否是总是自动保存单据的版本
     *
     * @return
     */
    public static boolean isAutoSave() {

        return true;
    }

    /**
     * Raw SQL for active product aliases joined with their product and attribute set instance.
     */
    public static String getPdtSql() {
        return "select a.id,no,b.name,b.value,c.value1_code,c.value2_code,c.value1,c.value2,b.pricelist  from m_product_alias a,m_product b,M_ATTRIBUTESETINSTANCE c   where a.m_product_id = b.id and c.id = a.m_attributesetinstance_id  and  a.isactive ='Y' ";
    }

    /**
     * Column specs for the nine values in getPdtSql's select list, in the same order; the JSON
     * literal is parsed into a String array.
     */
    public static String[] getPdtCols() {
        String colstr = "[\"id\",\"no\",\"M_PRODUCT_ID;NAME\",\"M_PRODUCT_ID;VALUE\",\"M_ATTRIBUTESETINSTANCE_ID;VALUE1_CODE\",\"M_ATTRIBUTESETINSTANCE_ID;VALUE2_CODE\",\"M_ATTRIBUTESETINSTANCE_ID;VALUE1\",\"M_ATTRIBUTESETINSTANCE_ID;VALUE2\",\"M_PRODUCT_ID;PRICELIST\"]";
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(colstr).getAsJsonArray();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            stringList.add(jsonArray.get(i).getAsString());
        }
        return stringList.toArray(new String[stringList.size()]);
    }


    /**
     * Writes the URL-encoded params as the request body and reads the whole reply; connect waits
     * up to 3 minutes and reads up to 30. Lines are concatenated without separators because
     * readLine drops line ends. The status comes from the sip_status response header through
     * Utils.toInt with 0 as its second argument. The finally block closes the reader and
     * disconnects even when reading throws.
     */
    public static RetStatus sendRequest(String apiURL, Map<String, String> params, String method)
            throws IOException {
        String delimit;
        if (params == null)
            delimit = "";
        else
            delimit = delimit(params.entrySet(), true);
        // the body carries the signature and app key, so only the target is logged
        Log.i(TAG, "sendRequest: " + apiURL);
        URL url = new URL(apiURL);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        BufferedReader br = null;
        try {
            conn.setConnectTimeout(3 * 60 * 1000);
            conn.setReadTimeout(30 * 60 * 1000);
            conn.setRequestMethod(method);
            conn.setDoOutput(true);
            conn.connect();
            conn.getOutputStream().write(delimit.getBytes());
            conn.getOutputStream().close();
            String charset = getCharset(conn.getContentType());
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null)
                buffer.append(line);
            String code = conn.getHeaderField("sip_status");
            String msg = buffer.toString();
            return new RetStatus(Utils.toInt(code, 0), msg);
        } finally {
            if (br != null) br.close();
            conn.disconnect();
        }
    }

    /**
     * Takes everything after "charset=" in the Content-Type, e.g. "text/plain; charset=GBK" gives
     * "GBK"; without it, or with a null header, UTF-8 is used.
     */
    private static String getCharset(String contentType) {
        int start = contentType == null ? -1 : contentType.indexOf("charset=");
        if (start == -1) {
            return "UTF-8";
        }
        return contentType.substring(start + 8);
    }

    /**
     * Trims and upper-cases the number before an exact match limited to one row; null or ""
     * returns an empty list without a query.
     */
    public static List<Teus> getTeus(String no) {
        TeusDao teusDao = MyApp.getInstance().getDaoSession().getTeusDao();
        List<Teus> teuses = new ArrayList<>();
        if (no == null || no.equals("")) return teuses;
        no = no.trim().toUpperCase();
        teuses = teusDao.queryBuilder().where(TeusDao.Properties.No.eq(no)).limit(1).list();
        return teuses;
    }

    /**
     * Joins entries as key=value pairs separated by "&", in the collection's iteration order. When
     * isEncode is set only values are URL-encoded, e.g. key a with value "x y" gives "a=x+y"; keys
     * go in unchanged. A null or empty collection returns null.
     */
    public static String delimit(Collection<Map.Entry<String, String>> parameterCollection, boolean isEncode)
            throws IOException {
        String delimit = null;
        if (parameterCollection != null && !parameterCollection.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            boolean notFirst = false;
            for (Map.Entry entry : parameterCollection) {
                if (notFirst) {
                    sb.append("&");
                } else {
                    notFirst = true;
                }
                Object value = entry.getValue();
                sb.append(((String) entry.getKey()) + "=")
                        .append(isEncode ? URLEncoder.encode(value.toString(), "UTF8") : value);
            }
            delimit = sb.toString();
        }
        return delimit;
    }

}
