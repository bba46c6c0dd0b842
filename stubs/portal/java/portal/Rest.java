/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/Rest. Answers a JSON
 * array with one element per transaction, in order: Query (see Query), ObjectCreate (a flat map
 * TABLE + columns, X_ID__COL = the id of the row of X_ID's table whose COL is the value; new id from
 * pda_seq, DOCNO, STATUS 1, ISACTIVE Y and dates filled in; replies objectid) and ObjectSubmit
 * ({table, id} or id_find; STATUS 1 -> 2, then portal.submit.<TABLE> if there is such a class).
 * A failing transaction is undone alone and answers code -1 with its message.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Rest {
    private Rest() {
    }

    static String reply(Call call, JsonArray tras) throws SQLException {
        return each(call, tras, tra -> {
            if (call.command.equals("Query")) return Query.run(call, tra.get("params"));
            if (call.command.equals("ObjectCreate")) return create(call, Call.obj(tra.get("params")));
            if (call.command.equals("ObjectSubmit")) return submit(call, Call.obj(tra.get("params")));
            throw new Call.Fail("未知命令:" + call.command);
        });
    }

    interface Element {
        JsonObject run(JsonObject tra) throws Exception;
    }

    /** One reply element per transaction; a failing one is undone alone and answers code -1. */
    static String each(Call call, JsonArray tras, Element f) throws SQLException {
        JsonArray out = new JsonArray();
        for (JsonElement t : tras) {
            JsonObject tra = t.getAsJsonObject();
            call.command = tra.has("command") ? tra.get("command").getAsString().trim() : "";
            Savepoint sp = call.db.setSavepoint();
            try {
                out.add(f.run(tra));
            } catch (Exception e) {
                call.db.rollback(sp);
                out.add(Result.fail(Call.message(e)));
            }
        }
        return out.toString();
    }

    private static JsonObject create(Call call, JsonObject p) throws Exception {
        String table = Call.str(p, p.has("TABLE") ? "TABLE" : "table");
        Map<String, Integer> cols = Query.columns(call, table);
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            String key = e.getKey().toUpperCase();
            Object v = e.getValue().isJsonNull() ? null : e.getValue().getAsString();
            if (key.equals("TABLE")) continue;
            int i = key.indexOf("__");
            String col = i < 0 ? key : key.substring(0, i);
            if (!cols.containsKey(col)) throw new Call.Fail("column not found:" + e.getKey());
            if (i >= 0) {
                String ref = Query.fkTable(call, col);
                String refCol = key.substring(i + 2);
                if (!Query.columns(call, ref).containsKey(refCol)) throw new Call.Fail("column not found:" + e.getKey());
                v = call.first("SELECT id FROM " + ref + " WHERE " + refCol + " = ?", v);
                if (v == null) throw new Call.Fail(e.getValue().getAsString() + " 不存在");
            }
            values.put(col, v);
        }
        long id = call.nextId();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        values.put("ID", id);
        fill(cols, values, "DOCNO", "PDA" + new SimpleDateFormat("yyMMdd").format(now) + id);
        fill(cols, values, "STATUS", 1);
        fill(cols, values, "ISACTIVE", "Y");
        fill(cols, values, "CREATIONDATE", now);
        fill(cols, values, "MODIFIEDDATE", now);
        List<Object> args = new ArrayList<>(values.values());
        call.exec("INSERT INTO " + table.toUpperCase() + " (" + String.join(", ", values.keySet()) + ") VALUES ("
                + "?, ".repeat(args.size() - 1) + "?)", args.toArray());
        JsonObject r = Result.ok("");
        r.addProperty("objectid", id);
        return r;
    }

    private static void fill(Map<String, Integer> cols, Map<String, Object> values, String col, Object v) {
        if (cols.containsKey(col) && values.get(col) == null) values.put(col, v);
    }

    private static JsonObject submit(Call call, JsonObject p) throws Exception {
        String table = Call.str(p, "table");
        Map<String, Integer> cols = Query.columns(call, table);
        if (!cols.containsKey("STATUS")) throw new Call.Fail("单据不能提交:" + table);
        table = table.toUpperCase();
        long id = Call.num(p, p.has("id") ? "id" : "id_find");
        Object status = call.first("SELECT status FROM " + table + " WHERE id = ?", id);
        if (status == null) throw new Call.Fail("单据不存在:" + id);
        if (((Number) status).intValue() == 2) throw new Call.Fail("单据已提交,不能重复提交");
        call.exec("UPDATE " + table + " SET status = 2" + (cols.containsKey("MODIFIEDDATE")
                ? ", modifieddate = CURRENT_TIMESTAMP" : "") + " WHERE id = ?", id);
        Handler h = Handler.find("portal.submit", table);
        String msg = h == null ? null : h.handle(call, p);
        return Result.ok(msg == null ? "提交成功" : msg);
    }
}
