/*
 * Stand-in for the app's HTTP backend (the agency server behind net/ApiService), written for this
 * build: no such server can be had here. Plain JDK com.sun.net.httpserver + Gson, seeded from
 * stubs/server/data.json and holding its state in memory while it runs. It also answers, as the
 * JVM's HTTP proxy, the file hosts that the app names (courseware, images, the update apk).
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.Backend -Dexec.arguments=8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    /** Answers one API path; returns the object that is sent as JSON (a JsonElement, Map or bean). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One API request: the path segments after the route, the query and the form fields. */
    public static final class Request {
        public final String method;
        /** Path segments after the route's own segments, each percent-decoded on its own. */
        public final List<String> args;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Backend backend;

        Request(String method, List<String> args, Map<String, String> query, Map<String, String> form, Backend backend) {
            this.method = method;
            this.args = args;
            this.query = query;
            this.form = form;
            this.backend = backend;
        }

        public String arg(int index) {
            return index < args.size() ? args.get(index) : "";
        }

        /** A query or form field, "" when absent. */
        public String param(String name) {
            String value = query.containsKey(name) ? query.get(name) : form.get(name);
            return value == null ? "" : value;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The seeded data, changed in place by the handlers. */
    public final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HostFiles hostFiles;
    private HttpServer server;

    public Backend(JsonObject data) {
        this.data = data;
        this.hostFiles = new HostFiles();
        Api.registerAll(this);
    }

    /** Registers a handler for a path under /rest/ ("login", "mine/head", "mall/check/order/agreement"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static Backend start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.data", "stubs/server/data.json")));
    }

    public static Backend start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        Backend backend = new Backend(data);
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's RetrofitHelper takes (SharedPreferences "baseUrl"). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/rest/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.baseUrl() + " (also the HTTP proxy for the file hosts: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + backend.port() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                String header = exchange.getRequestHeaders().getFirst("Host");
                host = header == null ? "" : header.replaceAll(":\\d+$", "");
            }
            String raw = uri.getRawPath();
            if (!isLocal(host) || !raw.startsWith("/rest/")) {
                byte[] body = hostFiles.get(host, raw);
                send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body, HostFiles.type(raw));
                return;
            }
            List<String> segments = new ArrayList<>();
            for (String s : raw.substring("/rest/".length()).split("/", -1)) {
                segments.add(decodePath(s));
            }
            Handler handler = null;
            int used = 0;
            for (int n = segments.size(); n > 0 && handler == null; n--) {
                handler = routes.get(String.join("/", segments.subList(0, n)));
                used = n;
            }
            if (handler == null) {
                log("no route: " + raw);
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Map<String, String> query = parseForm(uri.getRawQuery());
            Map<String, String> form = new LinkedHashMap<>();
            if ("POST".equals(exchange.getRequestMethod())) {
                form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            }
            Object answer;
            synchronized (data) {
                answer = handler.handle(new Request(exchange.getRequestMethod(), segments.subList(used, segments.size()), query, form, this));
            }
            byte[] body = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, body, "application/json;charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static boolean isLocal(String host) {
        return host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Percent-decodes one path segment ('+' stays a plus, as in a URL path). */
    static String decodePath(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- helpers for the handlers ----

    /** Stores a file (an uploaded picture) that the file hosts then serve under the path. */
    public void storeFile(String path, byte[] body) {
        hostFiles.stored.put(path, body);
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (holds(row, field, value)) {
                return row;
            }
        }
        return null;
    }

    /** The first row of a table whose two fields equal the values (compared as text), or null. */
    public JsonObject find(String table, String field, String value, String field2, String value2) {
        for (JsonObject row : where(table, field, value)) {
            if (holds(row, field2, value2)) {
                return row;
            }
        }
        return null;
    }

    /** Every row of a table whose field equals the value (compared as text). */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (holds(row, field, value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean holds(JsonObject row, String field, String value) {
        return row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value);
    }

    /** A text field of a row: "" when absent or null. */
    public static String s(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The next id for a table: one more than the largest numeric value of the field. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field)) {
                try {
                    max = Math.max(max, row.get(field).getAsInt());
                } catch (RuntimeException ignored) {
                    // not numeric
                }
            }
        }
        return max + 1;
    }

    /** Builds a JSON object from alternating names and values. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add(String.valueOf(pairs[i]), GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** The BaseBean-style answer: code 200, ret 0, the message and results. */
    public static JsonObject ok(String message, Object results) {
        return obj("code", 200, "ret", 0, "message", message, "results", results);
    }

    /** The refusal: code 0 (the app toasts the message); no results, whatever their type in the bean. */
    public static JsonObject fail(String message) {
        return obj("code", 0, "ret", 0, "message", message, "results", null);
    }

    /** The page of a list: page numbers start at 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static List<String> list(String... values) {
        return Arrays.asList(values);
    }
}
