package com.rallabex.sdwapp.outin.bean;

/**
 * Upload body of an outbound document (command "mout" of PdaMoutUpdate2): the same header and lines
 * as the inbound one; remark and logs stay unset (null, so Gson leaves them out).
 */
public class MOutBeanUpload extends MinBeanUpload {
}
