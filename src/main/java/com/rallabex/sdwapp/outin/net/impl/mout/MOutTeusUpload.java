/*
 * Turns an outbound document and its container lines into rows for the PdaUpload.BaseBean base,
 * naming the target table pda_moutteus_upload and the procedure pda$moutteusupload. getDatas
 * builds one Bean per item. Each row pairs that item's teusno and qtyout with the document's
 * portal id and remark.
 */
package com.rallabex.sdwapp.outin.net.impl.mout;

import com.rallabex.sdwapp.base.greendao.MOut;
import com.rallabex.sdwapp.base.greendao.MOutTeusItem;
import com.rallabex.sdwapp.base.net.impl.PdaUpload;

import java.util.ArrayList;
import java.util.List;

public class MOutTeusUpload extends PdaUpload.BaseBean {

    private MOut doc;
    private List<MOutTeusItem> items;

    public MOutTeusUpload(MOut doc, List<MOutTeusItem> items) {
        this.doc = doc;
        this.items = items;
    }

    @Override
    protected String tablename() {
        return "pda_moutteus_upload";
    }

    @Override
    protected List<Object> getDatas() {
        List<Object> datas = new ArrayList<>();
        // An empty item list yields an empty row list. A null list throws NullPointerException at
        // size().
        int len = items.size();
        for (int i = 0; i < len; i++) {
            MOutTeusItem item = items.get(i);
            datas.add(new Bean(doc.getPortalid(), item.getTeusno(), item.getQtyout(), doc.getRemark()));
        }
        return datas;
    }

    @Override
    protected String procedure() {
        return "pda$moutteusupload";
    }

    /**
     * One upload row. docid and remark are the same on every row of a document, and only teusno
     * and qty differ per item.
     */
    class Bean {
        private long docid;
        private String teusno;
        private int qty;
        private String remark;

        public Bean(long docid, String teusno, int qty, String remark) {
            this.docid = docid;
            this.teusno = teusno;
            this.qty = qty;
            this.remark = remark;
        }

        public long getDocid() {
            return docid;
        }

        public void setDocid(long docid) {
            this.docid = docid;
        }

        public String getTeusno() {
            return teusno;
        }

        public void setTeusno(String teusno) {
            this.teusno = teusno;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
