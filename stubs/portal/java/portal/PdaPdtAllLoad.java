/*
 * Part of the portal server's replacement (stubs/portal): POST /servlets/binserv/PdaPdtAllLoad, the
 * full product package. Commands: check (a package exists: code 1, else code 0 so the app asks for a
 * new one), new (runs the SELECT the app sends, writes its rows as lines of at most 500 rows, each line
 * a JSON array of rows of strings, into <filename>.txt packed alone in <filename>.7z under the
 * server's /pdadata/; built at once, so it answers code 3) and status (code 3 with the latest package,
 * -1 when there is none). The reply is one JSON object (RunStatus: code, isrun, date, filename,
 * curcnt, totcnt).
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PdaPdtAllLoad {
    private static final int ROWS_PER_LINE = 500;

    private PdaPdtAllLoad() {
    }

    static String reply(Call call, JsonArray tras) throws Exception {
        JsonObject status = state(call, 3);
        for (JsonElement t : tras) {
            JsonObject tra = t.getAsJsonObject();
            String cmd = Call.str(tra, "command").trim();
            if (cmd.equals("check")) status = state(call, 1);
            else if (cmd.equals("status")) status = state(call, 3);
            else if (cmd.equals("new")) {
                build(call, tra.get("params").getAsString());
                status = state(call, 3);
            } else throw new Call.Fail("未知命令:" + cmd);
        }
        return status.toString();
    }

    /** The latest package with the given code; none: code 0 after check, -1 otherwise. */
    private static JsonObject state(Call call, int code) throws Exception {
        Object[] p = call.row("SELECT filename, created, totcnt FROM pdt_package ORDER BY id DESC FETCH FIRST 1 ROWS ONLY");
        JsonObject o = new JsonObject();
        o.addProperty("code", p == null ? (code == 1 ? 0 : -1) : code);
        o.addProperty("isrun", 0);
        if (p != null) {
            o.addProperty("filename", p[0].toString());
            o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) p[1]));
            o.addProperty("curcnt", ((Number) p[2]).intValue());
            o.addProperty("totcnt", ((Number) p[2]).intValue());
        }
        return o;
    }

    private static void build(Call call, String sql) throws Exception {
        JsonArray rows;
        try (PreparedStatement ps = call.db.prepareStatement(PdaQueryA.selectOnly(sql));
             ResultSet rs = ps.executeQuery()) {
            rows = Result.table(rs, null).getAsJsonArray("rows");
        }
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < rows.size(); i += ROWS_PER_LINE) {
            JsonArray line = new JsonArray();
            for (int j = i; j < Math.min(rows.size(), i + ROWS_PER_LINE); j++) line.add(rows.get(j));
            lines.add(line.toString());
        }
        long id = call.nextId();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String name = "pdt" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id;
        Path dir = call.server.dataDir();
        Path txt = dir.resolve(name + ".txt");
        Files.write(txt, lines, StandardCharsets.UTF_8);
        try (SevenZOutputFile z = new SevenZOutputFile(dir.resolve(name + ".7z").toFile())) {
            z.putArchiveEntry(z.createArchiveEntry(txt.toFile(), name + ".txt"));
            z.write(Files.readAllBytes(txt));
            z.closeArchiveEntry();
        }
        Files.delete(txt);
        call.exec("INSERT INTO pdt_package VALUES (?, ?, ?, ?)", id, name, now, rows.size());
    }
}
