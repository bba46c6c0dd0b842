/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaUpload, command
 * upload {tablename, datas, procedure}. Stores every object of datas as a row of the staging table
 * tablename (pda_*_upload; keys = column names), then runs the procedure's class
 * portal.proc.<Handler.procClass(procedure)> with the datas array, in the same transaction.
 */
package portal.endpoint;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import portal.Call;
import portal.Handler;
import portal.Query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PdaUpload implements Handler {
    @Override
    public String handle(Call call, JsonElement params) throws Exception {
        JsonObject p = Call.obj(params);
        String table = Call.str(p, "tablename");
        String procedure = Call.str(p, "procedure");
        Handler proc = Handler.find("portal.proc", Handler.procClass(procedure));
        if (table == null || !table.toLowerCase().matches("pda_[a-z0-9_]*_upload") || proc == null)
            throw new Call.Fail("上传配置错误:" + table + "/" + procedure);
        Map<String, Integer> cols = Query.columns(call, table);
        JsonArray datas = Call.list(p, "datas");
        for (JsonElement d : datas) {
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : Call.obj(d).entrySet()) {
                String col = e.getKey().toUpperCase();
                if (!cols.containsKey(col) || col.equals("ID")) throw new Call.Fail("column not found:" + e.getKey());
                names.add(col);
                values.add(e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            if (names.isEmpty()) continue;
            call.exec("INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES ("
                    + "?, ".repeat(names.size() - 1) + "?)", values.toArray());
        }
        call.command = procedure;
        return proc.handle(call, datas);
    }
}
