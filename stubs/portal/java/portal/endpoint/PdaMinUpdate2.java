/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaMinUpdate2, command
 * min {docid, docno, remark, polletno, logs, is_auto, items: [{skuid, sku, qty}]} (goods-in upload).
 * Sets the received quantity (m_initem.qtyin) of each line of the draft M_IN by product alias, adding a
 * line for an alias the document did not list, and notes remark, pallet no, logistics state and the
 * received total on the document. Submitting it is a separate ObjectSubmit (portal.submit.M_IN).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaMinUpdate2 implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long doc = Call.num(p, "docid");
        Docs.draft(call, "m_in", doc);
        Docs.setLines(call, Call.list(p, "items"), "m_initem", "m_in_id", doc, "qtyin");
        call.exec("UPDATE m_in SET description = NVL(?, description), polletno = NVL(?, polletno),"
                + " logs = NVL(?, logs), tot_qtyin = (SELECT NVL(SUM(qtyin), 0) FROM m_initem WHERE m_in_id = ?),"
                + " modifieddate = CURRENT_TIMESTAMP WHERE id = ?",
                Call.str(p, "remark"), Call.str(p, "polletno"), Call.str(p, "logs"), doc, doc);
        return null;
    }
}
