/*
 * Part of the portal server's replacement (stubs/portal): the PdaUpload procedure pda$moutteusupload
 * over the rows staged in pda_moutteus_upload {docid, teusno, qty, remark} (goods-out by box): sets the
 * shipped box count (m_teusout_item.qtyout) of each box of the draft M_OUT, adding a line for a box the
 * document did not list, and takes the remark as the document's description.
 */
package portal.proc;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class Pda_moutteusupload implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.setTeusLines(call, params.getAsJsonArray(), "m_out", "m_teusout_item", "m_out_id", "qtyout");
        return null;
    }
}
