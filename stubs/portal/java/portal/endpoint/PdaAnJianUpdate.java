/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaAnJianUpdate, command
 * anjian {orderno, storeid, billdate, remark, items: [{slocation, sku, qty}]}, put-away by piece (按件上架):
 * adds each item's qty at its location. Stock per location is c_store_location_stock (locations by code in
 * the store); the document is logged in pda_chuwei_doc, and an order number uploaded before is refused (see
 * Docs.locationDoc).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaAnJianUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.locationDoc(call, Call.obj(params), "anjian", 1);
        return null;
    }
}
