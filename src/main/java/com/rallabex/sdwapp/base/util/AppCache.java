/*
 * Holds process-wide key/value pairs in one HashMap inside an eagerly created instance, reached
 * only through the static put, get and clear.
 */
package com.rallabex.sdwapp.base.util;

import java.util.HashMap;
import java.util.Map;

public class AppCache {
    private Map<String,Object> cache = new HashMap<String,Object>();

    private static AppCache appcache = new AppCache();


    private AppCache(){}

    private static AppCache getInstance() {
        return appcache;
    }


    public static void put(String key,Object obj){
        appcache.cache.put(key,obj);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public static Object get(String key){
        return appcache.cache.get(key);
    }

    public static void clear(){
        appcache.cache.clear();
    }
}
