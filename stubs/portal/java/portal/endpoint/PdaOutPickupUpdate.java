/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaOutPickupUpdate,
 * command outpickup {docid (M_OUT_PICKUP id), out_docno, doc_no, items: [{slocation, sku, qty}]}
 * (pickup upload). Sets the picked quantity (m_out_pickupitem.qtyscan) of the draft pickup's line at
 * that location (code, in the pickup's origin store) for that product alias, adding a line for one the
 * pickup did not list. Submitting it is a separate ObjectSubmit (portal.submit.M_OUT_PICKUP).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaOutPickupUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long doc = Call.num(p, "docid");
        long store = Docs.draftStore(call, "m_out_pickup", doc, "c_orig_id");
        for (JsonElement e : Call.list(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            long loc = call.locationId(store, Call.str(item, "slocation", "storelocation", "location"));
            long alias = Docs.alias(call, item);
            long qty = Call.num(item, "qty", "qtyscan");
            if (call.exec("UPDATE m_out_pickupitem SET qtyscan = ? WHERE m_out_pickup_id = ? AND m_productalias_id = ?"
                    + " AND c_store_location_id = ?", qty, doc, alias, loc) == 0)
                call.exec("INSERT INTO m_out_pickupitem SELECT NEXT VALUE FOR pda_seq, ?, a.id, a.m_product_id, ?, 0, ?"
                        + " FROM m_product_alias a WHERE a.id = ?", doc, loc, qty, alias);
        }
        call.exec("UPDATE m_out_pickup SET modifieddate = CURRENT_TIMESTAMP WHERE id = ?", doc);
        return null;
    }
}
