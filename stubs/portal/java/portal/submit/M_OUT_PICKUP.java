/*
 * Part of the portal server's replacement (stubs/portal): submitting a pickup (ObjectSubmit
 * M_OUT_PICKUP, after its STATUS became 2): the shipped quantity (m_outitem.qtyout) of each product
 * alias it picked becomes the sum picked by all submitted pickups of its goods-out document.
 */
package portal.submit;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class M_OUT_PICKUP implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        long doc = Call.num(Call.obj(params), "id", "id_find");
        Object out = call.first("SELECT m_out_id FROM m_out_pickup WHERE id = ?", doc);
        if (out == null) return null;
        for (Object[] r : call.rows("SELECT i.m_productalias_id, SUM(i.qtyscan) FROM m_out_pickup k, m_out_pickupitem i"
                + " WHERE i.m_out_pickup_id = k.id AND k.m_out_id = ? AND k.status = 2 AND i.m_productalias_id IN"
                + " (SELECT m_productalias_id FROM m_out_pickupitem WHERE m_out_pickup_id = ?)"
                + " GROUP BY i.m_productalias_id", out, doc))
            Docs.setLine(call, "m_outitem", "m_out_id", ((Number) out).longValue(), ((Number) r[0]).longValue(),
                    "qtyout", ((Number) r[1]).longValue());
        call.exec("UPDATE m_out SET tot_qtyout = (SELECT NVL(SUM(qtyout), 0) FROM m_outitem WHERE m_out_id = ?),"
                + " modifieddate = CURRENT_TIMESTAMP WHERE id = ?", out, out);
        return "拣货单提交成功";
    }
}
