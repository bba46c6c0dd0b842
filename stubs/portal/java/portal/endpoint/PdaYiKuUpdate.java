/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaYiKuUpdate, command
 * yiku {orderno, storeid, billdate, remark, items: [{slocation, sku, qty, type}]}, stock move (移库): type 0
 * items leave their location, type 1 items come to theirs, refusing more than a location holds. Stock per
 * location is c_store_location_stock (locations by code in the store); the document is logged in
 * pda_chuwei_doc, and an order number uploaded before is refused (see Docs.locationDoc).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaYiKuUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.locationDoc(call, Call.obj(params), "yiku", -1);
        return null;
    }
}
