/*
 * Part of the portal server's replacement (stubs/portal): the PdaUpload procedure pda$minteusupload
 * over the rows staged in pda_minteus_upload {docid, teusno, qty, remark} (goods-in by box): sets the
 * received box count (m_teusin_item.qtyin) of each box of the draft M_IN, adding a line for a box the
 * document did not list, and takes the remark as the document's description.
 */
package portal.proc;

import com.google.gson.JsonElement;
import portal.Call;
import portal.Docs;
import portal.Handler;

public final class Pda_minteusupload implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Docs.setTeusLines(call, params.getAsJsonArray(), "m_in", "m_teusin_item", "m_in_id", "qtyin");
        return null;
    }
}
