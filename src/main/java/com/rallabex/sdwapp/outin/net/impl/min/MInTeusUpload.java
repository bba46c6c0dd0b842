/*
 * Packs the teusno lines of one inbound document for upload through PdaUpload.BaseBean, naming the
 * table pda_minteus_upload and the procedure pda$minteusupload. getDatas turns each MInTeusItem
 * into a Bean that repeats the document's portal id and remark next to that item's teusno and
 * qtyin.
 */
package com.rallabex.sdwapp.outin.net.impl.min;

import com.rallabex.sdwapp.base.greendao.MIn;
import com.rallabex.sdwapp.base.greendao.MInTeusItem;
import com.rallabex.sdwapp.base.net.impl.PdaUpload;

import java.util.ArrayList;
import java.util.List;

public class MInTeusUpload extends PdaUpload.BaseBean {
    private MIn doc;
    private List<MInTeusItem> items;

    public MInTeusUpload(MIn doc, List<MInTeusItem> items) {
        this.doc = doc;
        this.items = items;
    }

    @Override
    protected String tablename() {
        return "pda_minteus_upload";
    }

    @Override
    protected List<Object> getDatas() {
        List<Object> datas = new ArrayList<>();
        // Produces one Bean per item in list order; an empty list gives an empty row list, and
        // items must not be null.
        int len = items.size();
        for (int i = 0; i < len; ++i) {
            MInTeusItem item = items.get(i);
            // The document's portal id is unboxed into the primitive docid, so the document must
            // already hold a portal id.
            Bean bean = new Bean(doc.getPortalid(),
                    item.getTeusno(),
                    item.getQtyin(),
                    doc.getRemark());
            datas.add(bean);
        }

        return datas;
    }

    @Override
    protected String procedure() {
        return "pda$minteusupload";
    }

    /**
     * One upload row. Every row built for the same document carries the same docid and remark.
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
