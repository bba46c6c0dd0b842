/*
 * The portal server's small working replacement (stubs/portal, see README): an HTTP server on loopback
 * (JDK com.sun.net.httpserver) over an H2 in-memory database in Oracle mode, loaded from
 * classpath portal/schema.sql and then every portal/data*.sql in name order. It serves what the app
 * calls (protocol.md):
 *   GET  /pda/version.txt, /pda/saveloginlog.jsp, /pda/checkAuth.jsp (licence server: always refuses),
 *        /img/<product name>.jpg, /pdadata/<file>
 *   POST /servlets/binserv/<Name>, signed: sip_sign = md5(sip_appkey + sip_timestamp + md5(password)).
 *        Rest, PdaQueryA, PdaUpdateA and PdaPdtAllLoad are served by the classes of those names in this
 *        package. Every other <Name> goes by reflection to class portal.endpoint.<Name> (a Handler),
 *        called once per transaction of the request. Functions of PdaUpdateA and procedures of
 *        PdaUpload go to class portal.proc.<name with '$' replaced by '_' and first letter upper-cased>
 *        (pda$getsimpleflag -> portal.proc.Pda_getsimpleflag); ObjectSubmit then runs the class
 *        portal.submit.<TABLE in upper case> if there is one. An unknown class answers a failure.
 * Success is the header sip_status: 9999; a failure of the request is sip_status -1 with the message
 * as a plain-text body, which the app shows. One database transaction per request.
 */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

public final class PortalServer {
    public static final int DEFAULT_PORT = 18080;
    private static final AtomicInteger DB_COUNT = new AtomicInteger();
    /** used directly, not through DriverManager, which refuses a driver of another class loader (Robolectric) */
    private static final org.h2.Driver DRIVER = new org.h2.Driver();

    private final String jdbcUrl;
    private final Connection keeper;
    private final Path dataDir;
    private HttpServer http;
    private ExecutorService executor;

    private PortalServer(String jdbcUrl, Connection keeper, Path dataDir) {
        this.jdbcUrl = jdbcUrl;
        this.keeper = keeper;
        this.dataDir = dataDir;
    }

    /** port 0 = a free loopback port; a fresh in-memory database with the schema and seed data. */
    public static PortalServer start(int port) {
        try {
            String url = "jdbc:h2:mem:portal" + DB_COUNT.incrementAndGet()
                    + ";MODE=Oracle;NON_KEYWORDS=VALUE;DB_CLOSE_DELAY=-1";
            Connection keeper = DRIVER.connect(url, new Properties());
            try (Statement st = keeper.createStatement()) {
                for (String script : scripts())
                    st.execute("RUNSCRIPT FROM 'classpath:/portal/" + script + "' CHARSET 'UTF-8'");
            }
            PortalServer s = new PortalServer(url, keeper, Files.createTempDirectory("portal-pdadata"));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.http.createContext("/", s::serve);
            s.executor = Executors.newSingleThreadExecutor();
            s.http.setExecutor(s.executor);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("portal replacement failed to start: " + e, e);
        }
    }

    /** schema.sql, then every data*.sql of classpath folder portal/ in name order. */
    private static List<String> scripts() throws Exception {
        URI uri = PortalServer.class.getResource("/portal/schema.sql").toURI();
        List<String> names = new ArrayList<>();
        FileSystem jar = "jar".equals(uri.getScheme())
                ? FileSystems.newFileSystem(uri, Collections.emptyMap()) : null;
        try (Stream<Path> files = Files.list(Paths.get(uri).getParent())) {
            files.map(p -> p.getFileName().toString())
                    .filter(n -> n.startsWith("data") && n.endsWith(".sql")).sorted().forEach(names::add);
        } finally {
            if (jar != null) jar.close();
        }
        names.add(0, "schema.sql");
        return names;
    }

    /** What the app's portal URL setting takes: http://127.0.0.1:port (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A connection to the server's database (auto-commit), e.g. to check what an upload stored. */
    public Connection db() {
        return keeper;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Statement st = keeper.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            Files.delete(dataDir);
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] a) {
        PortalServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : DEFAULT_PORT);
        System.out.println("portal replacement at " + s.url());
    }

    Path dataDir() {
        return dataDir;
    }

    Connection connect() throws SQLException {
        return DRIVER.connect(jdbcUrl, new Properties());
    }

    // ---- routing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/servlets/binserv/") && "POST".equals(ex.getRequestMethod())) {
                post(ex, path.substring("/servlets/binserv/".length()));
            } else if (path.equals("/pda/version.txt")) {
                send(ex, 200, "text/plain", null, one("SELECT value FROM ad_param WHERE name = 'portal.version'"));
            } else if (path.equals("/pda/saveloginlog.jsp")) {
                exec("INSERT INTO pda_login_log VALUES (NEXT VALUE FOR pda_seq, ?, ?, ?, CURRENT_TIMESTAMP)",
                        q.get("url"), q.get("loguser"), q.get("deviceno"));
                send(ex, 200, "text/plain", null, "ok");
            } else if (path.equals("/pda/checkAuth.jsp")) {
                // the licence server: it logs the request and always refuses the device
                exec("INSERT INTO pda_auth_log VALUES (NEXT VALUE FOR pda_seq, ?, ?, CURRENT_TIMESTAMP)",
                        q.get("url"), q.get("deviceno"));
                send(ex, 200, "application/json", null, "{\"code\":1,\"message\":\"设备未授权\"}");
            } else if (path.startsWith("/img/") && path.endsWith(".jpg")
                    && one("SELECT name FROM m_product WHERE name = ?",
                    path.substring(5, path.length() - 4)) != null) {
                sendBytes(ex, 200, "image/jpeg", placeholder());
            } else if (path.startsWith("/pdadata/") && path.substring(9).matches("[A-Za-z0-9_.-]+")
                    && Files.isRegularFile(dataDir.resolve(path.substring(9)))) {
                sendBytes(ex, 200, "application/octet-stream", Files.readAllBytes(dataDir.resolve(path.substring(9))));
            } else {
                send(ex, 404, "text/plain", null, "not found");
            }
        } catch (Exception e) {
            send(ex, 200, "text/plain", "-1", "服务器异常:" + e.getMessage());
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String name) throws IOException {
        Map<String, String> f;
        try (InputStream in = ex.getRequestBody()) {
            f = form(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (Connection db = connect()) {
            Call call = Call.signed(db, f.get("sip_appkey"), f.get("sip_timestamp"), f.get("sip_sign"));
            if (call == null) {
                send(ex, 200, "text/plain", "-1", "用户名或密码错误");
                return;
            }
            call.server = this;
            JsonArray tras = f.get("transactions") == null ? new JsonArray()
                    : JsonParser.parseString(f.get("transactions")).getAsJsonArray();
            db.setAutoCommit(false);
            try {
                String body;
                if (name.equals("Rest")) body = Rest.reply(call, tras);
                else if (name.equals("PdaQueryA")) body = PdaQueryA.reply(call, tras);
                else if (name.equals("PdaUpdateA")) body = PdaUpdateA.reply(call, tras);
                else if (name.equals("PdaPdtAllLoad")) body = PdaPdtAllLoad.reply(call, tras);
                else body = endpoint(call, name, tras);
                db.commit();
                send(ex, 200, "application/json", "9999", body);
            } catch (Exception e) {
                db.rollback();
                send(ex, 200, "text/plain", "-1", Call.message(e));
            }
        } catch (Exception e) {
            send(ex, 200, "text/plain", "-1", "请求无效:" + Call.message(e));
        }
    }

    /** portal.endpoint.<name>, once per transaction; the reply lists one result per transaction. */
    private static String endpoint(Call call, String name, JsonArray tras) throws Exception {
        Handler h = Handler.find("portal.endpoint", name);
        if (h == null) throw new Call.Fail("未知接口:" + name);
        JsonArray out = new JsonArray();
        for (JsonElement t : tras) {
            JsonObject tra = t.getAsJsonObject();
            call.command = tra.has("command") ? tra.get("command").getAsString().trim() : "";
            String msg = h.handle(call, tra.get("params"));
            out.add(Result.ok(msg == null ? "上传成功" : msg));
        }
        return out.toString();
    }

    // ---- helpers ----

    private Object one(String sql, Object... args) throws SQLException {
        try (Connection db = connect()) {
            return new Call(db).first(sql, args);
        }
    }

    private void exec(String sql, Object... args) throws SQLException {
        try (Connection db = connect()) {
            new Call(db).exec(sql, args);
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, String status, Object body) throws IOException {
        if (status != null) ex.getResponseHeaders().set("sip_status", status);
        sendBytes(ex, code, type + "; charset=UTF-8",
                (body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] placeholder;

    /** A plain grey square with a darker frame: the picture of every known product. */
    private static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x9E9E9E));
            g.fillRect(0, 0, 120, 120);
            g.setColor(new Color(0xE0E0E0));
            g.fillRect(10, 10, 100, 100);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }
}
