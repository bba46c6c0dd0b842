/*
 * Part of the portal server's replacement (stubs/portal): submitting a pallet (ObjectSubmit
 * M_PALLET_OUT, after its STATUS became 2): the goods-in documents on the pallet (RELA_M_IN) take its
 * pallet number.
 */
package portal.submit;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Handler;

public final class M_PALLET_OUT implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        long doc = Call.num(Call.obj(params), "id", "id_find");
        call.exec("UPDATE m_in SET polletno = (SELECT pallet_no FROM m_pallet_out WHERE id = ?),"
                + " modifieddate = CURRENT_TIMESTAMP WHERE id IN (SELECT m_in_id FROM rela_m_in WHERE m_pallet_out_id = ?)",
                doc, doc);
        return "托盘提交成功";
    }
}
