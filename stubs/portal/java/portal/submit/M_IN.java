/*
 * Part of the portal server's replacement (stubs/portal): submitting a goods-in document (ObjectSubmit
 * M_IN, after its STATUS became 2): the received quantities of its lines go into the stock of its
 * destination store (fa_storage, read by V_FA_V_STORAGE1).
 */
package portal.submit;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class M_IN implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.postStock(call, "SELECT h.c_dest_id, i.m_productalias_id, i.qtyin FROM m_in h, m_initem i"
                + " WHERE i.m_in_id = h.id AND h.id = ? AND i.qtyin <> 0", Call.num(Call.obj(params), "id", "id_find"), 1);
        return "入库单提交成功";
    }
}
