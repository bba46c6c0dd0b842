/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaPandianUpdate2,
 * command pandian {docid, docno, persion, deviceid, items: {shelf no: [{skuid, sku, qty}]}} (the
 * stock count upload). The count document (M_INVENTORY, still a draft) gets, per shelf sent, exactly
 * the uploaded lines (m_inventory_shelfitem), replacing those the shelf had; counter and device noted.
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

import java.util.Map;

public final class PdaPandianUpdate2 implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long doc = Call.num(p, "docid");
        Docs.draft(call, "m_inventory", doc);
        JsonElement items = p.get("items");
        if (items != null && items.isJsonObject()) {
            for (Map.Entry<String, JsonElement> shelf : items.getAsJsonObject().entrySet()) {
                clearShelf(call, doc, shelf.getKey());
                for (JsonElement item : shelf.getValue().getAsJsonArray())
                    addItem(call, doc, shelf.getKey(), Docs.alias(call, item.getAsJsonObject()),
                            Call.num(item.getAsJsonObject(), "qty"));
            }
        }
        call.exec("UPDATE m_inventory SET persion = ?, deviceid = ?, modifieddate = CURRENT_TIMESTAMP WHERE id = ?",
                Call.str(p, "persion"), Call.str(p, "deviceid"), doc);
        return null;
    }

    /** Deletes the count lines of the document's shelf (an empty shelf no is kept as NULL). */
    public static void clearShelf(Call call, long doc, String shelf) throws Exception {
        call.exec("DELETE FROM m_inventory_shelfitem WHERE m_inventory_id = ? AND NVL(shelfno, '#') = NVL(?, '#')",
                doc, shelf);
    }

    public static void addItem(Call call, long doc, String shelf, long alias, long qty) throws Exception {
        call.exec("INSERT INTO m_inventory_shelfitem SELECT NEXT VALUE FOR pda_seq, ?, ?, a.m_product_id, a.id, ?"
                + " FROM m_product_alias a WHERE a.id = ?", doc, shelf, qty, alias);
    }
}
