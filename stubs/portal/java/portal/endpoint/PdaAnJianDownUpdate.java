/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaAnJianDownUpdate,
 * command anjiandown {orderno, storeid, billdate, remark, items: [{slocation, sku, qty}]}, pick-down by
 * piece (按件下架): takes each item's qty from its location, refusing more than it holds. Stock per location is
 * c_store_location_stock (locations by code in the store); the document is logged in pda_chuwei_doc, and an
 * order number uploaded before is refused (see Docs.locationDoc).
 */
package portal.endpoint;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class PdaAnJianDownUpdate implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.locationDoc(call, Call.obj(params), "anjiandown", 0);
        return null;
    }
}
