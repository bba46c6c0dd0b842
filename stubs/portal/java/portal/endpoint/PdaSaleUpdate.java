/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaSaleUpdate, command
 * sale {orderno, storeid, destid, empid, billdate, remark, items: [{skuid, sku, qty, price, type}]}
 * (wholesale document; type 0 sale, 1 return). Stored as b_pda_sale with its lines b_pda_saleitem; an
 * order number uploaded again replaces the earlier upload (the app lets a document be re-uploaded;
 * pda$saledel deletes one).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

import java.sql.Timestamp;

public final class PdaSaleUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        String orderno = Call.str(p, "orderno");
        if (orderno == null || orderno.isEmpty()) throw new Call.Fail("单号不能为空");
        Object old = call.first("SELECT id FROM b_pda_sale WHERE orderno = ?", orderno);
        if (old != null) {
            call.exec("DELETE FROM b_pda_saleitem WHERE b_pda_sale_id = ?", old);
            call.exec("DELETE FROM b_pda_sale WHERE id = ?", old);
        }
        long id = call.nextId();
        call.exec("INSERT INTO b_pda_sale VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, orderno,
                Call.num(p, "storeid") > 0 ? Call.num(p, "storeid") : call.storeId, Call.str(p, "destid"),
                Call.str(p, "empid"), Call.str(p, "billdate"), Call.str(p, "remark"), call.userId,
                new Timestamp(System.currentTimeMillis()));
        for (JsonElement e : Call.list(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            call.exec("INSERT INTO b_pda_saleitem VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?, ?, ?)", id,
                    Docs.alias(call, item), Call.str(item, "sku"), Call.num(item, "qty"), Call.str(item, "price"),
                    Call.num(item, "type"));
        }
        return null;
    }
}
