// Stand-in for the app's backend server (https://api.backend.example), which can't be had.
// Written from the app's callers (shared/gaps/endpoints.md): same paths, same keys, same replies.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/** HTTP front of the stand-in: parses a request, routes it by path, writes the JSON reply. */
public class BackendServer {

    /** A route: takes the request, answers the object to write as JSON. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer http;
    final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        UserApi.register(this);
        PartnerApi.register(this);
        OrderApi.register(this);
        DeviceApi.register(this);
        WechatAuthApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts on the port (0 = a free one) with the seed file (system property backend.seed, else stubs/backend/seed.json). */
    public static BackendServer start(int port) {
        return start(port, System.getProperty("backend.seed"));
    }

    public static BackendServer start(int port, String seedPath) {
        try {
            return new BackendServer(port, Store.load(seedPath));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** java backend.BackendServer [port] [seed.json] */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer s = start(port, args.length > 1 ? args[1] : System.getProperty("backend.seed"));
        System.out.println("Backend stand-in listening on " + s.url() + " (seed: " + s.store.seedPath + ")");
    }

    // ---- replies --------------------------------------------------------------------------

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "操作成功");
        m.put("data", data == null ? new LinkedHashMap<>() : data);
        return m;
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    static Map<String, Object> okMsg(String msg) {
        Map<String, Object> m = ok(null);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return fail(1, msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    // ---- serving --------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Req r = new Req(ex);
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                byte[] file = store.file(path.substring("/files/".length()));
                if (file == null) {
                    status = 404;
                    out = new byte[0];
                } else {
                    out = file;
                    type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                }
            } else {
                Handler h = routes.get(path);
                Object reply;
                if (h == null) {
                    status = 404;
                    reply = fail(404, "no such endpoint: " + path);
                } else {
                    synchronized (store) {
                        reply = h.handle(r);
                    }
                }
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                System.out.println(ex.getRequestMethod() + " " + path + " " + r.params + " -> "
                        + (out.length > 300 ? new String(out, 0, 300, StandardCharsets.UTF_8) + "..." : new String(out, StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail(500, "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** One request: query and form keys alike, a JSON body's top-level keys, multipart files. */
    public static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json;
        String body = "";
        final List<String[]> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();
        String host;

        Req(HttpExchange ex) throws IOException {
            host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (ct.startsWith("multipart/")) {
                parseMultipart(raw, ct);
                return;
            }
            body = new String(raw, StandardCharsets.UTF_8);
            String t = body.trim();
            if (t.startsWith("{")) {
                try {
                    json = JsonParser.parseString(t).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonPrimitive()) add(e.getKey(), v.getAsString());
                        else if (!v.isJsonNull()) add(e.getKey(), v.toString());
                    }
                } catch (RuntimeException notJson) {
                    json = null;
                }
            } else if (!t.isEmpty()) {
                parseQuery(t);
            }
        }

        private void add(String k, String v) {
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] raw, String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = ct.substring(bi + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(raw, dataStart, Math.max(dataStart, dataEnd));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename != null) {
                    fileNames.add(new String[]{name, filename});
                    files.add(data);
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(key + "=\"");
            while (i > 0 && Character.isLetter(head.charAt(i - 1))) i = head.indexOf(key + "=\"", i + 1);
            if (i < 0) return null;
            int s = i + key.length() + 2;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
            return bo.toByteArray();
        }

        // ---- key access (a missing key is accepted: it reads as null / the default) -------

        public String s(String k) {
            List<String> v = params.get(k);
            if (v == null || v.isEmpty()) return null;
            String x = v.get(0);
            return "null".equals(x) ? null : x;
        }

        /** A text value, or null when missing or blank. */
        public String t(String k) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        public List<String> all(String k) {
            List<String> v = params.get(k);
            List<String> out = new ArrayList<>();
            if (v == null) return out;
            for (String x : v) {
                String y = x.trim();
                if (y.startsWith("[")) { // a JSON array sent as one value
                    try {
                        for (JsonElement e : JsonParser.parseString(y).getAsJsonArray()) out.add(e.getAsString());
                        continue;
                    } catch (RuntimeException ignored) {
                    }
                }
                if (!y.isEmpty()) out.add(y);
            }
            return out;
        }

        public int i(String k, int def) {
            return (int) Math.round(d(k, def));
        }

        public int i(String k) {
            return i(k, 0);
        }

        public double d(String k, double def) {
            String v = t(k);
            if (v == null) return def;
            try {
                return Double.parseDouble(v.replace("%", "").replace(",", ""));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long l(String k) {
            return Math.round(d(k, 0));
        }

        public boolean has(String k) {
            return t(k) != null;
        }

        /** A nested JSON value of the body (an object or array), or a JSON text sent as a value. */
        public JsonElement jsonOf(String k) {
            if (json != null && json.has(k) && !json.get(k).isJsonPrimitive()) return json.get(k);
            String v = t(k);
            if (v == null) return null;
            try {
                return JsonParser.parseString(v);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** Page slice by page (1-based) and limit; without a page key, everything. */
        public <T> List<T> page(List<T> all) {
            if (!has("page")) return all;
            int page = Math.max(1, i("page", 1));
            int limit = Math.max(1, i("limit", 10));
            int from = (page - 1) * limit;
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }

        String base() {
            return "http://" + (host == null ? InetAddress.getLoopbackAddress().getHostAddress() : host);
        }
    }
}
