// Replacement for the app's object store (Aliyun OSS, used for the avatar upload), not the product's code.
// PUT stores the body under the request path (path style /<bucket>/<key> or virtual-host style /<key>)
// and answers with an ETag as OSS does; GET serves it back.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ObjectStoreServer {
    public static final int DEFAULT_PORT = 18081;

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static final Map<String, String> TYPES = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static ExecutorService pool;

    private ObjectStoreServer() {
    }

    /** Starts the store (port 0 picks a free one) and returns its port; a running one is stopped first. */
    public static synchronized int start(int port) throws IOException {
        stop();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", ObjectStoreServer::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The stored bytes for a path or a bare key, or null. */
    public static byte[] object(String pathOrKey) {
        String path = find(pathOrKey.startsWith("/") ? pathOrKey : "/" + pathOrKey);
        return path == null ? null : OBJECTS.get(path);
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("[oss] listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** The exact path, else a stored object with the same key (last path segment). */
    private static String find(String path) {
        if (OBJECTS.containsKey(path)) return path;
        String key = path.substring(path.lastIndexOf('/'));
        for (String p : OBJECTS.keySet()) if (p.endsWith(key)) return p;
        return null;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            ex.getResponseHeaders().set("Server", "AliyunOSS");
            // POST stores the raw body as sent and no request signature is checked, while OSS
            // parses POST as a form upload and verifies signatures.
            if ("PUT".equals(method) || "POST".equals(method)) {
                byte[] body = ex.getRequestBody().readAllBytes();
                OBJECTS.put(path, body);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                TYPES.put(path, type == null ? "application/octet-stream" : type);
                System.out.println("[oss] stored " + path + " (" + body.length + " bytes)");
                ex.getResponseHeaders().set("ETag", etag(body));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            // This falls back to any object ending in the same last segment, while OSS serves only
            // the exact key.
            String found = find(path);
            if (found == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = OBJECTS.get(found);
            ex.getResponseHeaders().set("Content-Type", TYPES.get(found));
            ex.getResponseHeaders().set("ETag", etag(body));
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }

    private static String etag(byte[] body) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            return "\"" + String.format("%032X", new BigInteger(1, md5)) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
