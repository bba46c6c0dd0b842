/*
 * Labels the kinds of portal requests; a NetManager stores one as its type, so listeners can tell
 * requests apart with getType.
 */
package com.rallabex.sdwapp.base.net;

public enum NetEnum {
    PDT_AUTH,
    LOGIN,
    PDT_ALL_UPDATE,
    PDT_ALL_UPDATE_CREATE,
    PDT_UPDATE,
    PDT_CHECK_LOAD_STATUS,
    PDT_UPLOAD_FILE,
    PDT_UPDATE_CNT,
    PAN_DIAN_QUERY,
    PAN_DIAN_ITEM_QUERY,
    PAN_DIAN_ITEM_QUERY_CNT,
    PAN_DIAN_UPLOAD,
    PAN_DIAN_UPLOAD_MODIFY,
    PAN_DIAN_UPLOAD_DEL,
    PAN_DIAN_UPLOAD_EXEWEBACTION,
    PAN_DIAN_NEW,
    FASTORAGE_QUERY_BY_STORE_AND_ALIAS,
    FASTORAGE_QUERY_BY_ALIAS,
    MIN_QUERY,
    MIN_ITEM_QUERY,
    MIN_UPLOAD_MODIFY,
    MOUT_QUERY,
    MOUT_ITEM_QUERY,
    MOUT_UPLOAD_MODIFY,
}
