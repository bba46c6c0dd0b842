/*
 * Shared string constants. Most are keys that other code uses to store and look up settings and
 * data. The last group holds directory paths on external storage.
 */
package com.rallabex.sdwapp.base.util;

import android.os.Environment;

public class Const {
    public static final String MAIN_EXIT = "main_exit";

    public static final String NET_DATA_CALLBACK_CODE_KEY = "net_data_callback_code_key";
    public static final String NET_DATA_CALLBACK_DATA_KEY = "net_data_callback_data_key";
    public static final String NET_DATA_CALLBACK_MSG_KEY = "net_data_callback_msg_key";

    /**
     * RUKU_ITEM_ID and CHUKU_ITEM_ID have the same value "id", so wherever both are used in one
     * place, they name the same key.
     */
    public static final String RUKU_ITEM_ID = "id";
    public static final String CHUKU_ITEM_ID = "id";
    public static final String USER = "user";
    public static final String PDT_MAX_UPDATE_CNT = "pdt_max_update_cnt";


    public static final String PORTALURL = "portalurl";

    public static final String EXPR = "expr";
    public static final String PdtAuthStr = "PdtAuthStr";
    public static final String STOCK_LOCATION = "stock_location";

    public static final String PDT_UPDATE_HANDLE = "pdt_update_handle" ;
    public static final String PHONEFLAG = "PHONEFLAG";
    public static final String PDASYSMOUDLE = "PDASYSMOUDLE";
    public static final String SIMPLEFLAG = "SIMPLEFLAG";
    public static final String MOUT_ISCW = "MOUT_ISCW";//移位 指针——顺时针逆时针
    public static final String MOUT_TRAN_ISADD = "MOUT_TRAN_ISADD";//移位 指针——增减数量
    public static final String MIN_MOUT_AUTO_SWITCH = "MIN_MOUT_AUTO_SWITCH"; //出入库自动添加表单开关
    public static final String PANDIAN_UNION_SWITCH = "PANDIAN_UNION_SWITCH"; //盘点统计重复货号合并开关
    public static final String PORTAL_VERSION = "PORTAL_VERSION";

    /**
     * These three keys use dotted lower-case names, unlike the upper-case keys around them, and
     * must be matched exactly where they are read.
     */
    public static final String PAD_PRODUCTRESTCOL = "pda.productrestcol";
    public static final String PDA_PRODUCTSQL = "pda.productsql";
    public static final String PDA_CUSTOMER = "pda.customer";
    public static final String ERROR_CUR_SOUND = "ERROR_CUR_SOUND";

    //安箱盘点按键  盘点统计  输入重复货号数量
    public static final String ALIAS_ONE = "ALIAS_ONE";
    public static final String ALIAS_TWO = "ALIAS_TWO";
    public static final String ALIAS_THREE = "ALIAS_THREE";
    public static final String QTY_REMEX_SWITCH = "QTY_REMEX_SWITCH";
    public static final String KEY_BOARD_SWITCH = "KEY_BOARD_SWITCH";

    /**
     * Each path is computed once, when Const is first loaded, from the external storage directory
     * at that moment. All six share the /sdw/exp parent and differ only in the last segment. For
     * example, with storage at /storage/emulated/0, this one is
     * /storage/emulated/0/sdw/exp/pandian.
     */
    public static final String PANDAIN_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/pandian";
    public static final String MIN_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/min";
    public static final String MOUT_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/mout";
    public static final String ANJIAN_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/anjian";
    public static final String ANJIANDOWN_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/anjiandown";
    public static final String ANXIANG_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sdw/exp/anxiang";
}
