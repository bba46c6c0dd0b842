/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaAnXiangUpdate,
 * command anxiang {orderno, storeid, billdate, remark, items: [{slocation, boxno, qty}]}, put-away by box
 * (按箱上架): each known box (b_po_boxno) is added at its location (c_store_location_box, locations by
 * code in the store); the document is logged in pda_chuwei_doc, an order number uploaded before refused.
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaAnXiangUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        long store = Call.num(p, "storeid") > 0 ? Call.num(p, "storeid") : call.storeId;
        long doc = Docs.chuweiDoc(call, "anxiang", p, store);
        for (JsonElement e : Call.list(p, "items")) {
            JsonObject item = e.getAsJsonObject();
            String location = Call.str(item, "slocation", "storelocation", "location");
            String box = Call.str(item, "boxno", "no");
            long qty = Call.num(item, "qty");
            if (call.first("SELECT id FROM b_po_boxno WHERE boxno = ?", box) == null)
                throw new Call.Fail("箱码【" + box + "】不存在");
            long loc = call.locationId(store, location);
            if (call.exec("UPDATE c_store_location_box SET qty = qty + ? WHERE c_store_location_id = ? AND boxno = ?",
                    qty, loc, box) == 0)
                call.exec("INSERT INTO c_store_location_box VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?)",
                        store, loc, box, qty);
            Docs.chuweiItem(call, doc, location, box, qty, 1);
        }
        return null;
    }
}
