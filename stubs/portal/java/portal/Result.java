/*
 * Part of the portal server's replacement (stubs/portal): the reply element the app parses as
 * PortalResult (code, message, count, rows, objectid; rows always present) and the cell formats it
 * reads: every cell a string, integers plain, decimals without trailing zeros, timestamps
 * yyyy-MM-dd HH:mm:ss.SSS; in Query results STATUS 1/2 shows as 未提交/提交 and ISACTIVE, IS_BAS Y/N as 是/否.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class Result {
    private Result() {
    }

    static JsonObject ok(String message) {
        return element(0, message);
    }

    static JsonObject fail(String message) {
        return element(-1, message);
    }

    private static JsonObject element(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message == null ? "" : message);
        o.addProperty("count", 0);
        o.add("rows", new JsonArray());
        return o;
    }

    /** All rows of rs; names = the requested column names for display values, or null for none. */
    static JsonObject table(ResultSet rs, String[] names) throws SQLException {
        JsonArray rows = new JsonArray();
        int n = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            JsonArray r = new JsonArray();
            for (int i = 0; i < n; i++) {
                String v = cell(rs.getObject(i + 1));
                if (names != null && v != null) v = display(names[i], v);
                if (v == null) r.add(JsonNull.INSTANCE);
                else r.add(v);
            }
            rows.add(r);
        }
        JsonObject o = ok("");
        o.addProperty("count", rows.size());
        o.add("rows", rows);
        return o;
    }

    static String cell(Object v) {
        if (v == null) return null;
        if (v instanceof BigDecimal) {
            BigDecimal d = ((BigDecimal) v).stripTrailingZeros();
            return d.signum() == 0 ? "0" : d.toPlainString();
        }
        if (v instanceof java.sql.Timestamp) return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format((Date) v);
        if (v instanceof java.time.LocalDateTime) return cell(java.sql.Timestamp.valueOf((java.time.LocalDateTime) v));
        return v.toString();
    }

    private static String display(String column, String v) {
        String c = column.substring(column.indexOf(';') + 1).toUpperCase();
        if (c.equals("STATUS")) return v.equals("1") ? "未提交" : v.equals("2") ? "提交" : v;
        if (c.equals("ISACTIVE") || c.equals("IS_BAS")) return v.equals("Y") ? "是" : v.equals("N") ? "否" : v;
        return v;
    }
}
