/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaQueryA. Each
 * transaction {"command":"sql","params":{"sql":..,"params":[..]}} runs the app's own SELECT as written
 * (Oracle mode) with its ? values bound as parameters, and answers {code 0, count = rows, rows}
 * (cells formatted as in Result, no display values); an error answers code -1 with the database
 * message. Only a single SELECT/WITH statement is run.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

final class PdaQueryA {
    private PdaQueryA() {
    }

    static String reply(Call call, JsonArray tras) throws SQLException {
        return Rest.each(call, tras, tra -> {
            if (!call.command.equals("sql")) throw new Call.Fail("未知命令:" + call.command);
            JsonObject p = Call.obj(tra.get("params"));
            try (PreparedStatement ps = call.db.prepareStatement(selectOnly(Call.str(p, "sql")))) {
                JsonArray args = Call.list(p, "params");
                for (int i = 0; i < args.size(); i++) ps.setObject(i + 1, value(args.get(i)));
                try (ResultSet rs = ps.executeQuery()) {
                    return Result.table(rs, null);
                }
            }
        });
    }

    /** The statement when it is one SELECT or WITH query; refuses anything else. */
    static String selectOnly(String sql) throws Call.Fail {
        String s = sql == null ? "" : sql.trim().replaceAll(";\\s*$", "");
        String head = s.toLowerCase();
        if (s.contains(";") || !(head.startsWith("select") || head.startsWith("with")))
            throw new Call.Fail("只能执行查询语句");
        return s;
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (!p.isNumber()) return p.getAsString();
        BigDecimal d = p.getAsBigDecimal();
        return d.stripTrailingZeros().scale() <= 0 ? (Object) d.longValue() : d;
    }
}
