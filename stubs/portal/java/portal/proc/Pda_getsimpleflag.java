/*
 * Part of the portal server's replacement (stubs/portal): the PdaUpdateA function
 * pda$getsimpleflag(device id). Every device gets its own short flag (1, 2, ...), kept in pda_device;
 * the reply is the bare flag, which the app puts into its document numbers.
 */
package portal.proc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import portal.Call;
import portal.Handler;

public final class Pda_getsimpleflag implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonArray a = params.getAsJsonArray();
        String device = a.size() == 0 || a.get(0).isJsonNull() ? "null" : a.get(0).getAsString();
        Object flag = call.first("SELECT simpleflag FROM pda_device WHERE deviceno = ?", device);
        if (flag == null) {
            flag = String.valueOf(((Number) call.first("SELECT COUNT(*) FROM pda_device")).intValue() + 1);
            call.exec("INSERT INTO pda_device VALUES (?, ?)", device, flag);
        }
        return flag.toString();
    }
}
