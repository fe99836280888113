// Stands in for the company's server: a small HTTP server (the JDK's com.sun.net.httpserver and Gson)
// answering the app's RetrofitApiInterface calls from an in-memory store seeded by the seed-*.json files beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answers one request; may throw {@link Halt} to answer early (e.g. 401). */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    public static final int DEFAULT_PER_PAGE = 10;

    private static final Gson GSON = new Gson();

    /** The store: each seed file's top-level keys, changed by the routes as the app calls them. */
    public final JsonObject db = new JsonObject();
    /** Served under /files/: path → content type and bytes (seeded, generated or uploaded). */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();

    /** "METHOD /path" of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() {
        // One line per area: each registers its routes and loads its seed-<area>.json.
        BaseRoutes.register(this);
        ChannelRoutes.register(this);
        HomeRoutes.register(this);
        MiscRoutes.register(this);
        SupportRoutes.register(this);
    }

    /** Starts on a free loopback port (again on the same one after a stop); returns the base URL, ending with "/". */
    public String start() throws IOException {
        int port = server == null ? 0 : server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The absolute URL of a file served under /files/. */
    public String fileUrl(String path) {
        return baseUrl + "files/" + path;
    }

    // ---- routing ----

    /** path starts with "/"; a path ending in "/*" matches everything below it. */
    public void route(String method, String path, Handler handler) {
        if (path.endsWith("/*")) {
            prefixRoutes.put(method + " " + path.substring(0, path.length() - 1), handler);
        } else {
            routes.put(method + " " + path, handler);
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex);
            String key = req.method + " " + req.path;
            requests.add(key);
            Handler handler = routes.get(key);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (key.startsWith(e.getKey())) handler = e.getValue();
                }
            }
            if (handler == null) {
                reply = error(404, "no route " + key);
            } else {
                synchronized (this) {
                    reply = handler.handle(req);
                }
            }
        } catch (Halt h) {
            reply = h.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- replies ----

    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Thrown by a handler or helper to answer at once. */
    public static class Halt extends RuntimeException {
        public final Reply reply;

        public Halt(Reply reply) {
            super("HTTP " + reply.status);
            this.reply = reply;
        }
    }

    public Reply json(int status, Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** {"status": false, "message": message} with the given code. */
    public Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return json(status, o);
    }

    public Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    // ---- requests ----

    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, Part> parts = new HashMap<>();
        public final byte[] body;
        private final Headers headers;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            path = ex.getRequestURI().getPath();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                body = readAll(in);
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(type, body, parts);
            }
        }

        /** A form field, a multipart text part or a query parameter, in that order; null when absent. */
        public String field(String name) {
            if (form.containsKey(name)) return form.get(name);
            Part p = parts.get(name);
            if (p != null && p.filename == null) return p.text();
            return query.get(name);
        }

        public int intField(String name, int otherwise) {
            String v = field(name);
            try {
                return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A multipart part (file or text), or null. */
        public Part part(String name) {
            return parts.get(name);
        }
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, Part> into) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            byte[] data = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) into.put(name, new Part(name, filename, type, data));
            pos = next + 2;
        }
    }

    private static String headerParam(String header, String param) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(param + "=")) return p.substring(param.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- store ----

    /** Loads seed-<area>.json beside this class into the store (top-level keys) and its "files" into /files/. */
    public void seed(String area) {
        String name = "seed-" + area + ".json";
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("missing resource stubserver/" + name);
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(f.getKey(), makeFile(f.getValue().getAsJsonObject()));
                }
            } else {
                db.add(e.getKey(), e.getValue());
            }
        }
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] data;

        public StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * A seeded file: {"png": [w, h, "#rrggbb"]} a solid picture, {"bytes": n, "type": t} n bytes of a
     * fixed pattern, {"text": s, "type": t} the text.
     */
    private static StoredFile makeFile(JsonObject spec) {
        try {
            if (spec.has("png")) {
                JsonArray a = spec.getAsJsonArray("png");
                BufferedImage img = new BufferedImage(a.get(0).getAsInt(), a.get(1).getAsInt(), BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(Color.decode(a.size() > 2 ? a.get(2).getAsString() : "#888888"));
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return new StoredFile("image/png", out.toByteArray());
            }
            String type = spec.has("type") ? spec.get("type").getAsString() : "application/octet-stream";
            if (spec.has("text")) return new StoredFile(type, spec.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[spec.get("bytes").getAsInt()];
            for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + 7);
            return new StoredFile(type, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The array under key, created empty when absent. */
    public JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    /** The first object of list(key) whose field equals value, or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    // ---- sessions ----

    /** The user whose session the api_token field names; a missing or unknown token answers 401. */
    public JsonObject user(Request req) {
        return user(req, "api_token");
    }

    public JsonObject user(Request req, String tokenField) {
        JsonObject u = userOrNull(req.field(tokenField));
        if (u == null) throw new Halt(error(401, "Unauthenticated."));
        return u;
    }

    /** The user of a session token, or null (guest or unknown token). */
    public JsonObject userOrNull(String token) {
        JsonObject sessions = sessions();
        if (token == null || !sessions.has(token)) return null;
        return find("users", "uuid", sessions.get(token).getAsString());
    }

    /** token → user uuid; seeded sessions let tests start signed in. */
    public JsonObject sessions() {
        if (!db.has("sessions")) db.add("sessions", new JsonObject());
        return db.getAsJsonObject("sessions");
    }

    public String openSession(JsonObject user) {
        String token = "tok-" + newId();
        sessions().addProperty(token, user.get("uuid").getAsString());
        return token;
    }

    // ---- paging ----

    /** The page the app asks for: "page" (1-based, 0 taken as 1) and "per_page" (0 or absent: DEFAULT_PER_PAGE). */
    public static class Paging {
        public final int page;
        public final int perPage;

        public Paging(int page, int perPage) {
            this.page = Math.max(page, 1);
            this.perPage = perPage > 0 ? perPage : DEFAULT_PER_PAGE;
        }

        public JsonArray slice(List<? extends JsonElement> all) {
            JsonArray out = new JsonArray();
            int from = (page - 1) * perPage;
            for (int i = from; i < Math.min(all.size(), from + perPage); i++) out.add(all.get(i));
            return out;
        }

        public JsonArray slice(JsonArray all) {
            List<JsonElement> l = new ArrayList<>();
            all.forEach(l::add);
            return slice(l);
        }

        /** {"per_page", "current_page", "total"}. */
        public JsonObject meta(int total) {
            JsonObject m = new JsonObject();
            m.addProperty("per_page", perPage);
            m.addProperty("current_page", page);
            m.addProperty("total", total);
            return m;
        }
    }

    public Paging paging(Request req) {
        return new Paging(req.intField("page", 1), req.intField("per_page", 0));
    }

    /** {"data": slice, "meta": meta} of a page of all. */
    public JsonObject page(JsonArray all, Paging p) {
        JsonObject o = new JsonObject();
        o.add("data", p.slice(all));
        o.add("meta", p.meta(all.size()));
        return o;
    }
}
