/*
 * Part of the portal server's replacement (stubs/portal): the Rest command Query (protocol.md §3).
 * Turns {table, columns, count, start, range, params} into one SELECT: columns are columns of the
 * table or FK;COL (join the table FK refers to, see fkTable, and take COL); params is the where-tree
 * {combine, expr1, expr2} with leaves {column, condition}: "=v" ">v" "<=v" ... compare, "a~b" is an
 * inclusive range, other text a case-insensitive contains (empty: no filter), column "" with "1=1"
 * is true. Values are bound as parameters; dates in conditions are read as yyyyMMdd HH:mm:ss.
 * count = all matching rows; a page is start (default 0) and range (default 100) rows by ID.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Query {
    private static final String[] OPS = {">=", "<=", "<>", "!=", ">", "<", "="};
    private static final String[] DATES = {"yyyyMMdd HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd"};

    private final Call call;
    private final String table;
    private final Map<String, Integer> cols;
    private final Map<String, String> joinAlias = new HashMap<>();
    private final StringBuilder joins = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private Query(Call call, String table) throws SQLException, Call.Fail {
        this.call = call;
        this.table = table.toUpperCase();
        this.cols = columns(call, table);
    }

    static JsonObject run(Call call, JsonElement params) throws SQLException, Call.Fail {
        JsonObject p = Call.obj(params);
        Query q = new Query(call, Call.str(p, "table"));
        JsonArray columns = Call.list(p, "columns");
        if (columns.size() == 0) throw new Call.Fail("column selection error:");
        String[] names = new String[columns.size()];
        StringBuilder select = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            names[i] = columns.get(i).getAsString();
            select.append(i == 0 ? "" : ", ").append(q.ref(names[i])[0]);
        }
        String where = q.where(p.get("params"));
        String from = " FROM " + q.table + " t0" + q.joins + " WHERE " + where;
        long start = Math.max(0, Call.num(p, "start"));
        long range = Call.num(p, "range") > 0 ? Call.num(p, "range") : 100;
        JsonObject result;
        try (PreparedStatement ps = q.prepare("SELECT " + select + from
                + (q.cols.containsKey("ID") ? " ORDER BY t0.ID" : "")
                + " OFFSET " + start + " ROWS FETCH NEXT " + range + " ROWS ONLY");
             ResultSet rs = ps.executeQuery()) {
            result = Result.table(rs, names);
        }
        if (p.has("count") && p.get("count").getAsBoolean()) {
            try (PreparedStatement ps = q.prepare("SELECT COUNT(*)" + from); ResultSet rs = ps.executeQuery()) {
                rs.next();
                result.addProperty("count", rs.getLong(1));
            }
        }
        return result;
    }

    private PreparedStatement prepare(String sql) throws SQLException {
        PreparedStatement ps = call.db.prepareStatement(sql);
        for (int i = 0; i < args.size(); i++) ps.setObject(i + 1, args.get(i));
        return ps;
    }

    /** Columns (upper case) and their java.sql.Types of a table or view; refuses an unknown one. */
    public static Map<String, Integer> columns(Call call, String table) throws SQLException, Call.Fail {
        Map<String, Integer> m = new LinkedHashMap<>();
        if (table != null && table.matches("[A-Za-z0-9_]+")) {
            DatabaseMetaData md = call.db.getMetaData();
            try (ResultSet rs = md.getColumns(null, "PUBLIC", table.toUpperCase(), null)) {
                while (rs.next()) m.put(rs.getString("COLUMN_NAME"), rs.getInt("DATA_TYPE"));
            }
        }
        if (m.isEmpty()) throw new Call.Fail("table not found:" + table);
        return m;
    }

    /** The table a foreign key column refers to: pda_fk_ref, else the name without _ID. */
    public static String fkTable(Call call, String fk) throws SQLException {
        Object t = call.first("SELECT ref_table FROM pda_fk_ref WHERE fk = ?", fk.toUpperCase());
        return t != null ? t.toString() : fk.toUpperCase().replaceAll("_ID$", "");
    }

    /** {SQL expression, java.sql.Types} of a column reference COL or FK;COL. */
    private Object[] ref(String c) throws SQLException, Call.Fail {
        String[] parts = c.split(";", -1);
        String col = parts[0].trim().toUpperCase();
        if (parts.length > 2 || !cols.containsKey(col)) throw new Call.Fail("column selection error:" + c);
        if (parts.length == 1) return new Object[]{"t0." + col, cols.get(col)};
        String refTable = fkTable(call, col);
        Map<String, Integer> refCols;
        try {
            refCols = columns(call, refTable);
        } catch (Call.Fail e) {
            throw new Call.Fail("column selection error:" + c);
        }
        String refCol = parts[1].trim().toUpperCase();
        if (!refCols.containsKey(refCol)) throw new Call.Fail("column selection error:" + c);
        String alias = joinAlias.get(col);
        if (alias == null) {
            alias = "j" + (joinAlias.size() + 1);
            joinAlias.put(col, alias);
            joins.append(" LEFT JOIN ").append(refTable).append(' ').append(alias)
                    .append(" ON ").append(alias).append(".ID = t0.").append(col);
        }
        return new Object[]{alias + "." + refCol, refCols.get(refCol)};
    }

    private String where(JsonElement e) throws SQLException, Call.Fail {
        if (e == null || !e.isJsonObject()) return "1=1";
        JsonObject o = e.getAsJsonObject();
        if (o.has("combine") || o.has("expr1") || o.has("expr2")) {
            String op = "or".equalsIgnoreCase(Call.str(o, "combine")) ? " OR " : " AND ";
            return "(" + where(o.get("expr1")) + op + where(o.get("expr2")) + ")";
        }
        String column = Call.str(o, "column");
        String cond = Call.str(o, "condition") == null ? "" : Call.str(o, "condition").trim();
        if (column == null || column.trim().isEmpty()) {
            if (cond.isEmpty() || cond.equals("1=1")) return "1=1";
            throw new Call.Fail("condition error:" + cond);
        }
        Object[] r = ref(column);
        int type = (Integer) r[1];
        for (String op : OPS) {
            if (cond.startsWith(op)) {
                args.add(value(cond.substring(op.length()).trim(), type));
                return r[0] + " " + (op.equals("!=") ? "<>" : op) + " ?";
            }
        }
        int t = cond.indexOf('~');
        if (t >= 0) {
            args.add(value(cond.substring(0, t).trim(), type));
            args.add(value(cond.substring(t + 1).trim(), type));
            return r[0] + " BETWEEN ? AND ?";
        }
        if (cond.isEmpty()) return "1=1";
        if (numeric(type)) {
            args.add(cond);
            return r[0] + " = ?";
        }
        args.add("%" + cond.toUpperCase() + "%");
        return "UPPER(" + r[0] + ") LIKE ?";
    }

    private static boolean numeric(int type) {
        return type == Types.BIGINT || type == Types.INTEGER || type == Types.SMALLINT || type == Types.TINYINT
                || type == Types.NUMERIC || type == Types.DECIMAL || type == Types.DOUBLE || type == Types.REAL;
    }

    private static Object value(String v, int type) throws Call.Fail {
        if (type != Types.TIMESTAMP && type != Types.DATE) return v;
        for (String f : DATES) {
            SimpleDateFormat fmt = new SimpleDateFormat(f);
            fmt.setLenient(false);
            try {
                if (v.length() == f.replace("'", "").length()) return new Timestamp(fmt.parse(v).getTime());
            } catch (ParseException ignored) {
            }
        }
        throw new Call.Fail("date error:" + v);
    }
}
