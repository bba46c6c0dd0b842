/*
 * Part of the portal server's replacement (stubs/portal): submitting a goods-out document (ObjectSubmit
 * M_OUT, after its STATUS became 2): the shipped quantities of its lines leave the stock of its
 * origin store (fa_storage, read by V_FA_V_STORAGE1).
 */
package portal.submit;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class M_OUT implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.postStock(call, "SELECT h.c_orig_id, i.m_productalias_id, i.qtyout FROM m_out h, m_outitem i"
                + " WHERE i.m_out_id = h.id AND h.id = ? AND i.qtyout <> 0", Call.num(Call.obj(params), "id", "id_find"), -1);
        return "出库单提交成功";
    }
}
