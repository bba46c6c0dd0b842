/*
 * Part of the portal server's replacement (stubs/portal): the PdaUpload procedure
 * pda$pandianteusupload over the rows staged in pda_pandianteus_upload {docid, sheftno, no, qty, type}
 * (stock count with box codes). Type 1 rows are boxes (m_teus numbers), kept per shelf in
 * m_inventory_teusitem; type 0 rows are pieces by product alias number, kept in m_inventory_shelfitem.
 * Each shelf sent replaces what that shelf had for the document (a draft M_INVENTORY).
 */
package portal.proc;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Docs;
import portal.Handler;
import portal.endpoint.PdaPandianUpdate2;

import java.util.HashSet;
import java.util.Set;

public final class Pda_pandianteusupload implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        Set<String> cleared = new HashSet<>();
        for (JsonElement e : params.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            long doc = Call.num(r, "docid");
            String shelf = Call.str(r, "sheftno", "shelfno");
            String no = Call.str(r, "no");
            long qty = Call.num(r, "qty");
            boolean box = Call.num(r, "type") == 1;
            if (cleared.add(doc + "\u0000" + box + "\u0000" + shelf)) {
                Docs.draft(call, "m_inventory", doc);
                if (box) call.exec("DELETE FROM m_inventory_teusitem WHERE m_inventory_id = ?"
                        + " AND NVL(shelfno, '#') = NVL(?, '#')", doc, shelf);
                else PdaPandianUpdate2.clearShelf(call, doc, shelf);
            }
            if (!box) {
                PdaPandianUpdate2.addItem(call, doc, shelf, call.aliasId(no), qty);
                continue;
            }
            Object teus = call.first("SELECT id FROM m_teus WHERE teus_no = ?", no);
            if (teus == null) throw new Call.Fail("箱号【" + no + "】不存在");
            call.exec("INSERT INTO m_inventory_teusitem VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, ?, ?)",
                    doc, shelf, teus, no, qty);
        }
        return null;
    }
}
