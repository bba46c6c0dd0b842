package com.rallabex.sdwapp.outin.bean;

import com.rallabex.sdwapp.outin.net.impl.moutcw.MOutCWBeanUpload;

/**
 * Upload body of a pickup document (command "outpickup" of PdaOutPickupUpdate): the pickup id, the
 * outbound and pickup numbers, and one entry per (location, alias) with its scanned quantity, as in
 * the by-location outbound upload.
 */
public class PickupBeanUpload extends MOutCWBeanUpload {
    private String out_docno;
    private String doc_no;

    public void setOut_docno(String out_docno) {
        this.out_docno = out_docno;
    }

    public void setDoc_no(String doc_no) {
        this.doc_no = doc_no;
    }
}
