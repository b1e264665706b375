// Replacement for the app's backend (not the product's code): the HTTP side of it. Answers the app's
// user/*.do JSON API (logic in Backend), the update APK, the H5 pages its URL strings name and
// generated placeholder pictures. Runs inside tests (start/stop and the hooks below) or alone (main).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    /** Where avatars uploaded to the object store are served; -Dstub.oss.base overrides it. */
    static final String OSS_BASE = System.getProperty("stub.oss.base",
            "http://127.0.0.1:" + ObjectStoreServer.DEFAULT_PORT + "/zxt-header/");
    private static final Pattern API = Pattern.compile(".*/user/(\\w+)\\.do$");
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("protocol", "用户协议");
        PAGES.put("cooperation", "商务合作");
        PAGES.put("shop_in", "商家入驻");
        PAGES.put("address", "收货地址");
        PAGES.put("invite", "邀请好友");
    }

    private static BackendServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile Backend backend;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        backend = new Backend(base, OSS_BASE);
    }

    /** Starts the server (port 0 picks a free one); a running one is stopped first. */
    public static synchronized BackendServer start(int port) throws IOException {
        stop();
        current = new BackendServer(port);
        current.http.start();
        return current;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.pool.shutdownNow();
            current = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("[backend] listening on " + current.base + "/");
        Thread.currentThread().join();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // ------------------------------------------------------------------ test hooks

    private static Backend state() {
        if (current == null) throw new IllegalStateException("BackendServer not started");
        return current.backend;
    }

    /** Forgets all changes: the state is seeded again from backend-seed.json. */
    public static void reset() {
        BackendServer s = current;
        if (s == null) throw new IllegalStateException("BackendServer not started");
        s.backend = new Backend(s.base, OSS_BASE);
        Backend.pageSize = Backend.PAGE_SIZE;
    }

    /** Rows a page of every list until the next reset (10 by default). */
    public static void setPageSize(int rows) {
        Backend.pageSize = rows;
    }

    /** The last verification code sent to the mobile (the SMS stand-in), or null. */
    public static String lastSmsCode(String mobile) {
        Backend b = state();
        synchronized (b) {
            return b.lastCodes.get(mobile);
        }
    }

    /** Logs the user in as getUserLogin.do would and returns the token (for tests that skip the login screen). */
    public static String tokenFor(String phone) {
        Backend b = state();
        synchronized (b) {
            Model.User u = b.byPhone(phone);
            return u == null ? null : b.issueToken(u);
        }
    }

    public static void setBalance(String phone, String amount) {
        Backend b = state();
        synchronized (b) {
            b.byPhone(phone).balance = Backend.fmt(Backend.moneyOr0(amount));
        }
    }

    public static String getBalance(String phone) {
        Backend b = state();
        synchronized (b) {
            return Backend.fmt(Backend.moneyOr0(b.byPhone(phone).balance));
        }
    }

    /** A text field of the user's record ("nickname", "password", "payPassword", "userId"...), or null. */
    public static String userField(String phone, String field) throws ReflectiveOperationException {
        Backend b = state();
        synchronized (b) {
            Model.User u = b.byPhone(phone);
            return u == null ? null : (String) Model.User.class.getDeclaredField(field).get(u);
        }
    }

    /** The status of an order ("0".."5"), or null. */
    public static String orderStatus(String orderNum) {
        Backend b = state();
        synchronized (b) {
            for (Model.Order o : b.orders) if (o.orderNum.equals(orderNum)) return o.status;
            return null;
        }
    }

    /** Sends the user a system message, as the backend does on payments, refunds and withdrawals. */
    public static void addMessage(String phone, String text) {
        Backend b = state();
        synchronized (b) {
            b.message(b.byPhone(phone), text);
        }
    }

    public static void setUpgrade(String isUpdate, String isCompel, String updateInfo) {
        Backend b = state();
        synchronized (b) {
            b.upgrade.isUpdate = isUpdate;
            b.upgrade.isCompel = isCompel;
            b.upgrade.updateInfo = updateInfo;
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Matcher api = API.matcher(path);
            if (api.matches()) {
                api(ex, api.group(1));
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (path.endsWith(".png") || path.startsWith("/img/") || path.startsWith("/pic/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.endsWith(".html")) {
                page(ex, path);
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, Object> reply;
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
        // Parameters come in the query, and in a JSON body or (the login) a form body.
        for (String raw : new String[]{ex.getRequestURI().getRawQuery(), form ? body : null}) {
            if (raw == null) continue;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        try {
            if (!form && !body.isEmpty()) {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            reply = backend.call(name, params, ex.getRequestHeaders().getFirst("token"));
        } catch (RuntimeException e) {
            reply = Backend.envelope("1", "E003", "参数错误", null);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + name + " -> " + reply.get("success") + " " + reply.get("retInfo"));
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".html".length());
        String title = PAGES.get(name);
        if (title == null) {
            for (Model.Ad ad : backend.carousel) if (ad.url.endsWith("/" + name + ".html")) title = ad.title;
        }
        if (title == null) {
            send(ex, 404, "text/html; charset=UTF-8", html("页面不存在", "").getBytes(StandardCharsets.UTF_8));
            return;
        }
        String query = ex.getRequestURI().getQuery();
        String text = "invite".equals(name) && query != null ? "邀请码：" + query.replaceFirst("^.*code=([^&]*).*$", "$1") : "";
        send(ex, 200, "text/html; charset=UTF-8", html(title, text).getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String title, String text) {
        String esc = text.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + esc + "</p></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The update package: a small zip (an APK is one) with a manifest placeholder. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.elrenor.zxt\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A 96x96 solid-colour PNG; the colour follows the path so different pictures look different. */
    static byte[] png(String path) throws IOException {
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};
        int rgb = palette[Math.floorMod(path.hashCode(), palette.length)];
        int size = 96;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
        chunk(data, "IHDR", ihdr.toByteArray());
        chunk(data, "IDAT", z.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
