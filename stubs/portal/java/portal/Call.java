/*
 * Part of the portal server's replacement (stubs/portal): one signed request as the handlers see it
 * (the database connection inside the request's transaction, the signed-in user, the command), with
 * the small SQL and JSON helpers the handlers share.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class Call {
    /** A refusal whose message the app shows. */
    public static final class Fail extends Exception {
        public Fail(String message) {
            super(message);
        }
    }

    public final Connection db;
    public long userId;
    public Long storeId;
    public String email;
    /** the transaction's command, trimmed */
    public String command;
    PortalServer server;

    Call(Connection db) {
        this.db = db;
    }

    /** The user of a request whose sign is md5(email + timestamp + md5(password)); null when not. */
    static Call signed(Connection db, String email, String timestamp, String sign) throws SQLException {
        if (email == null || timestamp == null || sign == null) return null;
        Call c = new Call(db);
        Object[] u = c.row("SELECT id, c_store_id, passwd_md5 FROM users WHERE email = ?", email);
        if (u == null || !md5(email + timestamp + u[2]).equalsIgnoreCase(sign)) return null;
        c.userId = ((Number) u[0]).longValue();
        c.storeId = u[1] == null ? null : ((Number) u[1]).longValue();
        c.email = email;
        return c;
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String message(Exception e) {
        return e instanceof Fail || e.getMessage() != null ? e.getMessage() : e.toString();
    }

    // ---- SQL ----

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
        return ps;
    }

    public int exec(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(sql, args)) {
            return ps.executeUpdate();
        }
    }

    public List<Object[]> rows(String sql, Object... args) throws SQLException {
        List<Object[]> out = new ArrayList<>();
        try (PreparedStatement ps = prepare(sql, args); ResultSet rs = ps.executeQuery()) {
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] r = new Object[n];
                for (int i = 0; i < n; i++) r[i] = rs.getObject(i + 1);
                out.add(r);
            }
        }
        return out;
    }

    /** The first row, or null. */
    public Object[] row(String sql, Object... args) throws SQLException {
        List<Object[]> r = rows(sql, args);
        return r.isEmpty() ? null : r.get(0);
    }

    /** The first cell of the first row, or null. */
    public Object first(String sql, Object... args) throws SQLException {
        Object[] r = row(sql, args);
        return r == null ? null : r[0];
    }

    public long nextId() throws SQLException {
        return ((Number) first("SELECT NEXT VALUE FOR pda_seq FROM dual")).longValue();
    }

    /** Id of the product alias with this number (a scanned code). */
    public long aliasId(String no) throws SQLException, Fail {
        Object id = first("SELECT id FROM m_product_alias WHERE no = ?", no);
        if (id == null) throw new Fail("条码【" + no + "】不存在");
        return ((Number) id).longValue();
    }

    /** Id of the storage location with this code in the store's areas. */
    public long locationId(long store, String code) throws SQLException, Fail {
        Object id = first("SELECT l.id FROM c_store_location l, c_store_area a WHERE l.c_store_area_id = a.id"
                + " AND a.c_v_cargostore_id = ? AND l.code = ?", store, code);
        if (id == null) throw new Fail("储位【" + code + "】不存在");
        return ((Number) id).longValue();
    }

    // ---- JSON ----

    public static JsonObject obj(JsonElement e) throws Fail {
        if (e == null || !e.isJsonObject()) throw new Fail("参数错误");
        return e.getAsJsonObject();
    }

    /** The text of the first of the keys present (the app's beans may name a field either way), or null. */
    public static String str(JsonObject o, String... keys) {
        for (String key : keys) {
            JsonElement e = o.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    /** The number of the first of the keys present, 0 when none or empty. */
    public static long num(JsonObject o, String... keys) {
        String v = str(o, keys);
        return v == null || v.trim().isEmpty() ? 0 : new java.math.BigDecimal(v.trim()).longValue();
    }

    public static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
