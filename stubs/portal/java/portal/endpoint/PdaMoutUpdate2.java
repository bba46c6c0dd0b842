/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaMoutUpdate2, command
 * mout {docid, docno, polletno, is_auto, items: [{skuid, sku, qty}]} (goods-out upload). Sets the
 * shipped quantity (m_outitem.qtyout) of each line of the draft M_OUT by product alias, adding a line
 * for an alias the document did not list, and notes the pallet no and the shipped total.
 * Submitting it is a separate ObjectSubmit (portal.submit.M_OUT).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaMoutUpdate2 implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long doc = Call.num(p, "docid");
        Docs.draft(call, "m_out", doc);
        Docs.setLines(call, Call.list(p, "items"), "m_outitem", "m_out_id", doc, "qtyout");
        call.exec("UPDATE m_out SET polletno = NVL(?, polletno), tot_qtyout = (SELECT NVL(SUM(qtyout), 0)"
                + " FROM m_outitem WHERE m_out_id = ?), modifieddate = CURRENT_TIMESTAMP WHERE id = ?",
                Call.str(p, "polletno"), doc, doc);
        return null;
    }
}
