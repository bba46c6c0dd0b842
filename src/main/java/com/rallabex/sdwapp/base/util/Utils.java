/*
 * Static helpers for fixed-pattern date conversion; lenient number, boolean and string coercion
 * that returns defaults instead of throwing; Gson parsing of portal responses; and a name/value
 * store in the greenDAO Params table. getParam and setParam back both the product-auth flag and
 * the daily order counters. getOrderNum reads a JSON OrderNo and restarts it at 1 on a new bill
 * date, getOrderNo formats it without changing it, and OrderNumCommit increments and saves it.
 * leftPad and repeat supply the zero padding for order numbers.
 */
package com.rallabex.sdwapp.base.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.OrderNo;
import com.rallabex.sdwapp.base.greendao.Params;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.util.portal.PortalResult;
import com.rallabex.sdwapp.base.util.portal.PortalResult2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class Utils {
    private static final String TAG = "Utils";
    /**
     * The four patterns differ in separators and precision: slashes, compact date, dashes with
     * milliseconds, and dashes without.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    private static DateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

    private static DateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    private static DateFormat dateFormat4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Bill date pattern, eight digits with no separators; it is also the day key of the order
     * counters.
     */
    private static DateFormat billdateFormat = new SimpleDateFormat("yyyyMMdd");

    public static String Date2Str(Date date){
        return dateFormat.format(date);
    }

    /**
     * On text that does not match the pattern, the stack trace is printed and the current time is
     * returned, so the result is never null.
     */
    public static Date Str2Date(String str){
        Date date;
        try {
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date=new Date();
        }
        return date;
    }
    public static Date Str2Date2(String str){
        Date date;
        try {
            date = dateFormat2.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date=new Date();
        }
        return date;
    }
    public static Date Str2Date3(String str){
        Date date;
        try {
            date = dateFormat3.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date=new Date();
        }
        return date;
    }
    public static Date Str2Date4(String str){
        Date date;
        try {
            date = dateFormat4.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date=new Date();
        }
        return date;
    }
    /**
     * Returns an empty string instead of throwing when formatting fails.
     */
    public static String billdate2str(Date date){
        String s="";
        try {
            s=billdateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String Date2Str2(Date date){
        return dateFormat2.format(date);
    }


    public static String StrNull2Empty(Object str){
        if(str == null) return "";
        else return str+"";
    }
    
    /**
     * Every branch converts the same way by string concatenation; defval is used only for null.
     */
    public static String toString(Object obj, String defval){
    	if(obj != null){
    		try{
            	if(obj instanceof String) return (String)obj;
            	else if(obj instanceof Long)return obj+"";
            	else if(obj instanceof Integer)return obj+"";
            	else if(obj instanceof Double)return obj+"";
            	else return obj+"";  		
    		}catch(Exception e){
    			
    		}
    	}
    	return defval;
    }
    
    /**
     * Only null and the empty string count as empty; a string of spaces or an empty collection
     * does not.
     */
    public static Boolean isEmpty(Object obj){
    	if(obj == null)
    		return true;
    	else if(obj instanceof String){
    		if(obj.equals(""))return true;	
    	}
    	return false;
    
    }
    
    
    /**
     * Month is zero-based as in Calendar, so toDate(2020, 0, 15) is the 15th of January. Only
     * year, month and day are set; the hour, minute, second and millisecond keep the current GMT
     * time.
     */
    public static Date toDate(int mYear,int mMonth, int mDay){
    	Calendar cal=new GregorianCalendar(TimeZone.getTimeZone("GMT"));
    	cal.set(mYear, mMonth, mDay);
    	return cal.getTime();
    }
    
    public static Date billdateStrToDate(String billdate){
    	Date date;
		try {
			date = billdateFormat.parse(billdate );
		} catch (Exception e) {
			e.printStackTrace();
			date=new Date();
		}
		return date;
    }
    
    public static String toJSON(Object obj){
    	Gson g=new Gson();
    	return g.toJson(obj);
    }
    
    
    
    /**
     * A Double is truncated, e.g. 3.7 gives 3. Anything else goes through its string form, so the
     * string "3.7" or null fails and gives 0 after printing the stack trace.
     */
    public static long toLong(Object obj){
    	long l=0;
    	try {
    		if(obj instanceof Double){
    			l=toDouble(obj).longValue();
    		}else
    			l=Long.parseLong(""+obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return l;
    }
    
    
    public static Double toDouble(Object obj){
    	Double f=0.00;
    	try {
			f=Double.parseDouble(""+obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return f;
    }
  
    public static Boolean toBoolean(Object obj){
    	return toBoolean(obj,false);
    }
    
    /**
     * Boolean.parseBoolean does not throw; it gives true only for "true" in any case, so "yes" or
     * "1" give false rather than defval.
     */
    public static Boolean toBoolean(Object obj,Boolean defval){    	
    	boolean f=defval;
    	if(obj == null) f=defval;
    	else{ 
    		if(obj instanceof Boolean) f=(Boolean)obj;
    		else{
    			try {
    				f=Boolean.parseBoolean(""+obj);
    			} catch (Exception e) {
    			}
    		}
    	}
    	return f;
    }

    
    /**
     * An Integer is unboxed, a Double is truncated (2.9 gives 2), and anything else is parsed from
     * its string form; failures, including null, return 0 silently.
     */
    public static int toInt(Object obj){
    	int i=0;
    	try {
			if(obj instanceof Integer) {
				i=(int) obj;
			}else {
				if(obj instanceof Double) i=((Double)obj).intValue();
				else i=Integer.parseInt(""+obj);
			}
		} catch (Exception e) {
		}
    	return i;
    }

	/**
	 * null or non-numeric text such as "12a" returns 0.
	 */
	public static int toInt(String obj) {
		int i=0;
		try {
			i=Integer.parseInt(obj);
		} catch (Exception e) {
		}
		return i;
	}
    //格式化金额
    public static String formatPrice(Double val){
        if(val==null) return "0.00";
        else {
            // At most two decimals, with no trailing zeros: 12.50 gives "12.5" and 3.0 gives "3".
            DecimalFormat decimalFormat=new DecimalFormat("#.##");
            return decimalFormat.format(val);
        }
    }
    //格式化数量
    public static String formatQty(Integer val){
        if(val==null) return "0";
        else {
            return val.toString();
        }
    }
    /**
     * Unlike toInt(Object), a Double such as 2.0 is parsed as "2.0", which fails and returns
     * defval.
     */
    public static int toInt(Object obj,int defval){
    	int i=defval;
    	try {
    		i=Integer.parseInt(""+obj);
		} catch (Exception e) {
		}
		return i;
    }
    
    
    
    /**
     * Whole seconds from begdate to enddate, truncated toward zero; the result is negative when
     * enddate is earlier.
     */
    public static long getDateSecs(Date begdate,Date enddate){
    	return (enddate.getTime()-begdate.getTime())/1000;
    }
    //txt文件转换成字符串
    public static String txt2String(File file){
        StringBuilder result = new StringBuilder();
        try(BufferedReader br = new BufferedReader(new FileReader(file))){//构造一个BufferedReader类来读取文件
            String s = null;
            // readLine drops the line terminators, so the lines are joined with nothing between
            // them: a file holding "a" and "b" on two lines gives "ab". On a read error the text
            // read so far is returned.
            while((s = br.readLine())!=null){//使用readLine方法，一次读一行
                result.append(s);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return result.toString();
    }

    public static  String getSzImei(Context context) {
        // The identifier is cached in AppCache under "PHONEFLAG", so the lookup below runs only
        // while the cache is empty.
        String szImei = (String)AppCache.get("PHONEFLAG");
        if(szImei  == null || szImei.equals("")){
            // 获取分配给设备的唯一标识IMEI，取不到时改用ANDROID_ID
            try{
                TelephonyManager TelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                szImei = TelephonyMgr.getDeviceId();
                if (szImei == null) {
                    // getDeviceId can return null, and then the ANDROID_ID setting is used
                    // instead.
                    szImei =Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                AppCache.put("PHONEFLAG",szImei);
            }catch (Exception e){
            e.printStackTrace();
        }
    }
    return  szImei;
    }


    /**
     * Expects a JSON array and maps only its first element; null or the text "null" gives null,
     * while an empty array or non-array text throws from the parser or get(0).
     */
    public static PortalResult toPortalResult(String datastr){
        if(datastr == null || datastr.trim().equals("null")) return null;
        PortalResult obj;
        Gson g=new Gson();
        JsonParser parser=new JsonParser();
        obj = g.fromJson(parser.parse(datastr).getAsJsonArray().get(0),PortalResult.class);
        return obj;
    }
    
    public static PortalResult2 toPortalResult2(String datastr){
    	PortalResult2 obj=null;
    	Log.i(TAG, "toPortalResult2: "+datastr);
    	if(datastr != null && !datastr.trim().equals("null")){
		  Gson g=new Gson();
		
    		JsonParser parser=new JsonParser();
    		// Same first-element mapping as toPortalResult, after logging the raw text.
    		obj=g.fromJson(parser.parse(datastr).getAsJsonArray().get(0),PortalResult2.class);
    	}
    	return obj;
    }
   
    /**
     * True only when the Params value stored under the key PortalUtil.getUrl returns for
     * "PdtAuthStr" is exactly "ok"; doAuthPdtDown writes that value.
     */
    public static boolean isAuthPdtDown(){
     ParamsDao paramsDao =MyApp.getInstance().getDaoSession().getParamsDao();			
	 String key=PortalUtil.getUrl("PdtAuthStr");
     String ok=getParam(paramsDao,key);
     return ok != null && ok.equals("ok");

    }
    
    public static void doAuthPdtDown(){
    ParamsDao paramsDao =MyApp.getInstance().getDaoSession().getParamsDao();			
	String key=PortalUtil.getUrl("PdtAuthStr");
    setParam(paramsDao,key,"ok");

    }
    
    
    /**
     * Returns the value of the first Params row with this name, or null when there is no row or
     * either argument is null.
     */
    public static String getParam(ParamsDao paramsDao,String name){
    	String s=null;
    	    	
    	if(name != null && paramsDao != null){
    		List<Params> ps=paramsDao.queryBuilder()
    				.where(ParamsDao.Properties.Name.eq(name))
    				.limit(1)
    				.list();
    		if(ps != null && ps.size() > 0) s=ps.get(0).getValue();
    	}
    	
    	return s;
    	
    }
    
    /**
     * Updates the first row with this name or creates a new one; nothing is written when either
     * argument is null.
     */
    public static void setParam(ParamsDao paramsDao,String name,String value){
    	if(name != null && paramsDao != null){
    		List<Params> ps=paramsDao.queryBuilder()
    				.where(ParamsDao.Properties.Name.eq(name))
    				.limit(1)
    				.list();
    		Params p;
    		if(ps != null && ps.size() > 0) {
    			p=ps.get(0);
    			p.setValue(value);
    		}else{
    			p=new Params();
    			p.setName(name);
    			p.setValue(value);
    		}
    		// greenDAO's save updates a row that has a key and inserts one that does not, so one
    		// call covers both branches.
    		paramsDao.save(p);
    	}
    }
    
    public static OrderNo getOrderNum(ParamsDao paramsDao,String name){
 		String value=getParam(paramsDao, name);
 		Gson g=new Gson();
 		
 		OrderNo orderNo = null;
 		// Gson returns null for a null string, so a name with no stored row yields a null orderNo
 		// here.
 		orderNo=g.fromJson(value,OrderNo.class);
 		 		
 		String billdate=Utils.billdate2str(new Date());
 		
 		// 无记录或日期已变时从1重新计数
 		if(orderNo == null || !billdate.equals(orderNo.getDatestr())){
 			orderNo = new OrderNo();
 			orderNo.setDatestr(billdate);
 			orderNo.setNum(1);
 		}
     	 	
     	return orderNo;
    }
    
    
    /**
     * Builds name + bill date + SIMPLEFLAG padded to two digits + number padded to four: name
     * "SO", flag "3" and num 7 give "SO", the eight-digit date, "03", "0007". It does not advance
     * the counter, so calls before OrderNumCommit return the same number, and a num above 9999 is
     * printed unpadded.
     */
    public static String getOrderNo(String name){
    	OrderNo orderNo=getOrderNum(MyApp.getInstance().getDaoSession().getParamsDao(),"order."+name);
		return name+orderNo.getDatestr() +
				leftPad(Utils.toString(AppCache.get("SIMPLEFLAG"), ""), 2, "0") +
				leftPad("" + orderNo.getNum(), 4, '0');    	
    }
    
    /**
     * Re-reads the counter and stores num + 1 as JSON; on a new day getOrderNum yields 1, so the
     * first commit stores 2.
     */
    public static void OrderNumCommit(String name){
    	OrderNo orderNo=getOrderNum(MyApp.getInstance().getDaoSession().getParamsDao(),"order."+name);
    	if(orderNo != null){
    		orderNo.setNum(orderNo.getNum()+1);
    		setParam(MyApp.getInstance().getDaoSession().getParamsDao(),"order."+name,new Gson().toJson(orderNo));
    	}
    }
    
    /**
     * A null or empty padStr becomes a space. Strings already at or over size are returned
     * unchanged, not cut.
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        } else {
        	if(isEmpty(padStr)) padStr=" ";
        	
            int padLen = padStr.length();
            int strLen = str.length();
            int pads = size - strLen;
            if (pads <= 0) {
                return str;
            } else if (padLen == 1 && pads <= 200) {
                // A single pad character with up to 200 pads is handled by the char overload.
                return leftPad(str, size, padStr.charAt(0));
            } else if (pads == padLen) {
                return padStr.concat(str);
            } else if (pads < padLen) {
                // Only part of padStr is needed: leftPad("7", 3, "xyz") takes "xy" and gives
                // "xy7".
                return padStr.substring(0, pads).concat(str);
            } else {
                char[] padding = new char[pads];
                char[] padChars = padStr.toCharArray();

                for(int i = 0; i < pads; ++i) {
                    // Pad characters cycle: leftPad("7", 4, "ab") needs 3 pads, "aba", giving
                    // "aba7".
                    padding[i] = padChars[i % padLen];
                }

                return (new String(padding)).concat(str);
            }
        }
    }
    
    public static String leftPad(String str, int size, char padChar) {
        if (str == null) {
            return null;
        } else {
            int pads = size - str.length();
            if (pads <= 0) {
                return str;
            } else if (pads > 200) {
                return leftPad(str, size, String.valueOf(padChar));
            } else {
                return repeat(padChar, pads).concat(str);
            }
        }
    }
    
    /**
     * From leftPad it is called only with repeat between 1 and 200, after the pads <= 0 and > 200
     * cases are handled.
     */
    public static String repeat(char ch, int repeat) {
        if (repeat <= 0) {
            return " ";
        } else {
            char[] buf = new char[repeat];

            for(int i = repeat - 1; i >= 0; --i) {
                buf[i] = ch;
            }

            return new String(buf);
        }
    }    
}
