// Stand-in backend for the app: a small HTTP and HTTPS server (the JDK's HttpServer and HttpsServer, and Gson) on
// 127.0.0.1, ports 80 and 443, that answers every path the app calls under /oa/public/index.php/ for any host name
// (over HTTPS alone), with the envelope the app's beans read (code "200" on success, ms, data), from the in-memory
// state of Store. It also serves tiny generated images, a generated file at the app's update (.apk) path and a
// plain offers page standing in for the web front-end.
// For the tests, test/fault (path, mode) sets how the next request on that path is answered: http (status 500),
// text (a page that is no JSON), code (code "500"), nodata (code "200" without data) or slow (1.5 s late); without a
// path it takes back every fault still armed.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final String[] PREFIXES = {"/oa/public/index.php/", "/woniu/public/index.php/"};
    static final int PAGE_SIZE = 10;
    static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, H> ROUTES = new HashMap<>();
    /** Faults the tests arm through test/fault: route to how its next request is answered. */
    static final Map<String, String> FAULTS = new HashMap<>();
    /** The key and certificate of the HTTPS side, made by the JDK's keytool when missing; the tests trust it. */
    static final File KEYSTORE = new File("target/standin.p12");
    static final char[] KEYSTORE_PASSWORD = "standin".toCharArray();
    static HttpServer server;
    static HttpsServer tls;
    static ExecutorService pool;
    static Store store;

    interface H {
        Object handle(Req r) throws Exception;
    }

    interface UH {
        Object handle(Req r, Store.User u) throws Exception;
    }

    /** A handler for a signed-in user (uid); without one it answers "请先登录". */
    static H auth(UH h) {
        return r -> r.user() == null ? needLogin() : h.handle(r, r.user());
    }

    /** One request: the route after the prefix, its parameters (query, form or multipart fields) and file parts. */
    static class Req {
        String path;
        final Map<String, String> p = new HashMap<>();
        final List<Store.Upload> files = new ArrayList<>();
        Store s;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !get(k).isEmpty();
        }

        int i(String k, int d) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        double d(String k, double d) {
            try {
                return Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return d;
            }
        }

        BigDecimal dec(String k) {
            try {
                return new BigDecimal(get(k));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int page() {
            return Math.max(1, i("page", i("p", 1)));
        }

        Store.User user() {
            return s.user(get("uid"));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 80);
        int tlsPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.tlsPort", 443);
        start(port, tlsPort);
        System.out.println("Stand-in backend listening on 127.0.0.1:" + port + " (HTTP) and :" + tlsPort + " (HTTPS)");
        Thread.currentThread().join();
    }

    /** Starts the server with a fresh state read from the data file. */
    public static synchronized void start(int port, int tlsPort) throws IOException {
        if (server != null) return;
        store = Store.load();
        if (ROUTES.isEmpty()) {
            UserApi.register(ROUTES);
            GoodsApi.register(ROUTES);
            ShopApi.register(ROUTES);
            ContentApi.register(ROUTES);
        }
        pool = Executors.newFixedThreadPool(8);
        tls = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), tlsPort), 64);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        tls.createContext("/", StandInServer::serve);
        tls.setExecutor(pool);
        tls.start();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        server.createContext("/", StandInServer::serve);
        for (String prefix : PREFIXES) {
            // The API answers over HTTPS alone, as a backend taking passwords and payments does.
            server.createContext(prefix, ex -> send(ex, 403, "text/plain", "HTTPS only".getBytes(StandardCharsets.UTF_8)));
        }
        server.setExecutor(pool);
        server.start();
    }

    /** A self-signed certificate for the app's host names, kept in KEYSTORE. */
    static SSLContext sslContext() throws IOException {
        try {
            if (!KEYSTORE.exists()) {
                KEYSTORE.getAbsoluteFile().getParentFile().mkdirs();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=api.example", "-ext",
                        "SAN=dns:api.example,dns:api.shop.example,dns:app.example,dns:shop.example,dns:wdg.example,"
                                + "dns:images.example,dns:localhost,ip:127.0.0.1",
                        "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(),
                        "-storepass", new String(KEYSTORE_PASSWORD)).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(KEYSTORE)) {
                keys.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            tls.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    api(ex, path.substring(prefix.length()));
                    return;
                }
            }
            if (path.startsWith("/oa/public/dist/")) {
                String page;
                synchronized (store) {
                    page = GoodsApi.offersPage(store);
                }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Store.Upload up = store.uploadByPath.get(path);
            if (up != null) {
                String type = java.net.URLConnection.guessContentTypeFromName(up.name);
                send(ex, 200, type == null ? "application/octet-stream" : type, up.bytes);
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[64 * 1024]);
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(ex, 200, "image/png", png(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void api(HttpExchange ex, String route) throws IOException {
        while (route.endsWith("/")) {
            route = route.substring(0, route.length() - 1);
        }
        H h = ROUTES.get(route);
        Req r = new Req();
        r.path = route;
        r.s = store;
        parse(ex, r);
        String fault;
        synchronized (FAULTS) {
            fault = FAULTS.remove(route);
        }
        Object out;
        if (route.equals("test/fault")) {
            synchronized (FAULTS) {
                if (r.has("path")) {
                    FAULTS.put(r.get("path"), r.get("mode"));
                } else {
                    FAULTS.clear();
                }
            }
            out = ok(null);
        } else if ("http".equals(fault) || "text".equals(fault)) {
            boolean http = "http".equals(fault);
            send(ex, http ? 500 : 200, "text/html", "<html>server error</html>".getBytes(StandardCharsets.UTF_8));
            return;
        } else if ("code".equals(fault)) {
            out = env("500", "服务器错误", null);
        } else if ("nodata".equals(fault)) {
            out = ok(null);
        } else if (h == null) {
            out = env("404", "接口不存在: " + route, null);
        } else {
            try {
                if ("slow".equals(fault)) {
                    Thread.sleep(1500);
                }
                synchronized (store) {
                    out = h.handle(r);
                }
            } catch (Exception e) {
                e.printStackTrace();
                out = env("500", "服务器错误: " + e, null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- parameters ----

    static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** Minimal multipart/form-data reader: text fields go to the parameters, file parts to r.files. */
    static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            if (filename != null) {
                Store.Upload u = new Store.Upload();
                u.field = name;
                u.name = filename;
                u.bytes = data;
                r.files.add(u);
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- envelopes and JSON helpers ----

    static Map<String, Object> env(String code, String ms, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("ms", ms);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return env("200", "成功", data);
    }

    static Map<String, Object> ok(String ms, Object data) {
        return env("200", ms, data);
    }

    static Map<String, Object> fail(String ms) {
        return env("201", ms, null);
    }

    /** A list answer: an empty list is answered with code "201" (CallbackCode.EMPTY), as the list screens expect. */
    static Map<String, Object> list(List<?> l) {
        return l.isEmpty() ? env("201", "暂无数据", l) : ok(l);
    }

    /** One page (page or p, from 1, PAGE_SIZE rows) of the whole list. */
    static Map<String, Object> paged(List<?> all, Req r) {
        return list(page(all, r));
    }

    static <T> List<T> page(List<T> all, Req r) {
        int from = (r.page() - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static Map<String, Object> needLogin() {
        return fail("请先登录");
    }

    // ---- images ----

    static final Map<String, byte[]> PNGS = new HashMap<>();

    /** A tiny 8x8 PNG whose colour comes from the path, so each picture looks different. */
    static synchronized byte[] png(String path) throws IOException {
        byte[] b = PNGS.get(path);
        if (b == null) {
            int rgb = path.hashCode() & 0xFFFFFF | 0x404040;
            byte[] raw = new byte[8 * 25];
            for (int i = 0; i < 64; i++) {
                int o = i / 8 * 25 + 1 + i % 8 * 3;
                raw[o] = (byte) (rgb >> 16);
                raw[o + 1] = (byte) (rgb >> 8);
                raw[o + 2] = (byte) rgb;
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw);
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(os, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(os, "IDAT", z.toByteArray());
            chunk(os, "IEND", new byte[0]);
            b = os.toByteArray();
            PNGS.put(path, b);
        }
        return b;
    }

    static void chunk(ByteArrayOutputStream os, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        os.write(ByteBuffer.allocate(4).putInt(data.length).array());
        os.write(t);
        os.write(data);
        os.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
