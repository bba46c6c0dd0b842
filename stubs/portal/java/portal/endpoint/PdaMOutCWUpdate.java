/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaMOutCWUpdate,
 * command moutcw {docid, docno, remark, is_auto, items: [{slocation, sku, qty}]} (goods-out by storage
 * location; the app sends one location's rows at a time). Each location sent gets exactly the uploaded
 * quantities in m_out_slocationitem (locations of the draft M_OUT's origin store, by code); the shipped
 * quantity of each line concerned (m_outitem.qtyout) becomes its sum over all locations.
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PdaMOutCWUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long doc = Call.num(p, "docid");
        long store = Docs.draftStore(call, "m_out", doc, "c_orig_id");
        Set<Long> cleared = new LinkedHashSet<>();
        Set<Object> aliases = new LinkedHashSet<>();
        for (JsonElement e : Call.list(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            long loc = call.locationId(store, Call.str(item, "slocation", "storelocation", "location"));
            if (cleared.add(loc)) {
                for (Object[] r : call.rows("SELECT m_productalias_id FROM m_out_slocationitem WHERE m_out_id = ?"
                        + " AND c_store_location_id = ?", doc, loc)) aliases.add(((Number) r[0]).longValue());
                call.exec("DELETE FROM m_out_slocationitem WHERE m_out_id = ? AND c_store_location_id = ?", doc, loc);
            }
            long alias = Docs.alias(call, item);
            aliases.add(alias);
            call.exec("INSERT INTO m_out_slocationitem VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?)",
                    doc, loc, alias, Call.num(item, "qty"));
        }
        for (Object alias : aliases)
            Docs.setLine(call, "m_outitem", "m_out_id", doc, (Long) alias, "qtyout", ((Number) call.first(
                    "SELECT NVL(SUM(qty), 0) FROM m_out_slocationitem WHERE m_out_id = ? AND m_productalias_id = ?",
                    doc, alias)).longValue());
        call.exec("UPDATE m_out SET description = NVL(?, description), tot_qtyout = (SELECT NVL(SUM(qtyout), 0)"
                + " FROM m_outitem WHERE m_out_id = ?), modifieddate = CURRENT_TIMESTAMP WHERE id = ?",
                Call.str(p, "remark"), doc, doc);
        return null;
    }
}
