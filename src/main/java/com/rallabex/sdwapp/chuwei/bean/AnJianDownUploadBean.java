package com.rallabex.sdwapp.chuwei.bean;

/**
 * Upload body of one pick-down by piece (Tra "anjiandown" to PdaAnJianDownUpdate): the same keys as
 * the put-away.
 */
public class AnJianDownUploadBean extends AnJianUploadBean {
}
