/*
 * Part of the portal server's replacement (stubs/portal): the PdaUpdateA function pda$saledel(orderno):
 * deletes an uploaded wholesale document (b_pda_sale and its lines); refuses an unknown one.
 */
package portal.proc;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Handler;

public final class Pda_saledel implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        String orderno = params.getAsJsonArray().size() == 0 ? null : params.getAsJsonArray().get(0).getAsString();
        Object id = call.first("SELECT id FROM b_pda_sale WHERE orderno = ?", orderno);
        if (id == null) throw new Call.Fail("单据【" + orderno + "】不存在");
        call.exec("DELETE FROM b_pda_saleitem WHERE b_pda_sale_id = ?", id);
        call.exec("DELETE FROM b_pda_sale WHERE id = ?", id);
        return "";
    }
}
