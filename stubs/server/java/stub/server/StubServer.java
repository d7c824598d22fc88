// Stand-in of the app's backend for tests and runs: the real server can't be had. A small HTTP
// server on 127.0.0.1 that answers the app's Retrofit calls (basic/api) from in-memory state
// seeded from server-data.json; every answer is computed from the request and that state.
// It also answers for the other hosts that the app names, which the device routes here: the
// shop's site (pictures by path) and the app store's page of an app (the version it offers).
package stub.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.imageio.ImageIO;

public class StubServer {

    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();

    /** One handler answers one endpoint with the envelope of the app's BaseServerResponse. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** Thrown to answer with a bare HTTP status instead of the envelope (401 of isEmployee). */
    static class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = split(path);
            this.handler = handler;
        }
    }

    private final int requestedPort;
    private final List<Route> routes = new ArrayList<>();
    final State state;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port) {
        this.requestedPort = port;
        this.state = State.load();
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        CheckoutRoutes.register(this);
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    public StubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port).start();
        System.out.println("Stub server on http://127.0.0.1:" + s.getPort() + "/");
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] segs = split(raw);
            if (segs.length >= 2 && segs[0].equals("images")) {
                sendImage(ex, segs[segs.length - 1]);
                return;
            }
            if (raw.equals("/store/apps/details")) {
                sendStorePage(ex, new Req(ex, state).q("id"));
                return;
            }
            Req r = new Req(ex, state);
            Route route = match(ex.getRequestMethod(), segs, r.params);
            if (route == null) {
                String[] compact = dropEmpty(segs);
                route = match(ex.getRequestMethod(), compact, r.params);
            }
            if (route == null) {
                send(ex, 404, "{\"Message\":\"No endpoint " + ex.getRequestMethod() + " " + raw + "\"}");
                return;
            }
            JsonObject body;
            synchronized (state) {
                body = route.handler.handle(r);
            }
            send(ex, 200, GSON.toJson(body));
        } catch (Status s) {
            send(ex, s.code, "");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"Message\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    private Route match(String method, String[] segs, Map<String, String> params) {
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            String[] rs = route.segments;
            if (rs.length != segs.length) {
                String[] compact = dropEmpty(rs);
                if (compact.length != segs.length) continue;
                rs = compact;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < rs.length && ok; i++) {
                if (rs[i].startsWith("{")) {
                    found.put(rs[i].substring(1, rs[i].length() - 1), decode(segs[i]));
                } else {
                    ok = rs[i].equalsIgnoreCase(segs[i]);
                }
            }
            if (ok) {
                params.clear();
                params.putAll(found);
                return route;
            }
        }
        return null;
    }

    static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/") && !p.endsWith("//")) p = p.substring(0, p.length() - 1);
        return p.split("/", -1);
    }

    private static String[] dropEmpty(String[] segs) {
        List<String> out = new ArrayList<>();
        for (String s : segs) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (bytes.length == 0) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Pictures named in the data are plain squares, one colour per name, drawn here. */
    private static void sendImage(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.toByteArray());
        }
    }

    /** The app store's page of an app, with the version the store offers; no page for an app it lacks. */
    private void sendStorePage(HttpExchange ex, String app) throws IOException {
        JsonElement version;
        synchronized (state) {
            version = state.data.getAsJsonObject("StoreApps").get(app);
        }
        if (version == null) {
            send(ex, 404, "");
            return;
        }
        byte[] page = ("<html><body><h1>" + app + "</h1><div itemprop=\"softwareVersion\"> "
                + version.getAsString() + " </div></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(page);
        }
    }

    // ---------------------------------------------------------------- envelope

    static JsonObject envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccess", false);
        o.addProperty("IsError", false);
        o.addProperty("IsWarning", false);
        o.addProperty("IsInfo", false);
        o.addProperty("IsRelativeLink", false);
        o.add("Successes", new JsonArray());
        o.add("Infos", new JsonArray());
        o.add("Warnings", new JsonArray());
        o.add("Errors", new JsonArray());
        o.add("RelativeLinks", new JsonArray());
        return o;
    }

    static JsonObject ok(JsonElement value) {
        JsonObject o = envelope();
        o.addProperty("IsSuccess", true);
        if (value != null) o.add("Value", value);
        return o;
    }

    static JsonObject ok(Object value) {
        if (value instanceof JsonElement) return ok((JsonElement) value);
        JsonObject o = ok((JsonElement) null);
        if (value instanceof Number) o.addProperty("Value", (Number) value);
        else if (value instanceof Boolean) o.addProperty("Value", (Boolean) value);
        else if (value != null) o.addProperty("Value", value.toString());
        return o;
    }

    static JsonObject error(String... messages) {
        JsonObject o = envelope();
        o.addProperty("IsError", true);
        for (String m : messages) o.getAsJsonArray("Errors").add(new JsonPrimitive(m));
        return o;
    }

    static JsonObject warning(String message, JsonElement value) {
        JsonObject o = envelope();
        o.addProperty("IsWarning", true);
        o.getAsJsonArray("Warnings").add(new JsonPrimitive(message));
        if (value != null) o.add("Value", value);
        return o;
    }

    /** A list answer: success with the items, or a warning when nothing was found. */
    static JsonObject list(JsonArray items, String whenEmpty) {
        return items.size() == 0 ? warning(whenEmpty, items) : ok(items);
    }

    // ---------------------------------------------------------------- request

    static class Req {
        final HttpExchange ex;
        final State state;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String body;
        final String base;

        Req(HttpExchange ex, State state) throws IOException {
            this.ex = ex;
            this.state = state;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1).replace("+", "%20"));
                    query.computeIfAbsent(k.toLowerCase(), x -> new ArrayList<>()).add(v);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            return Integer.parseInt(params.get(name).trim());
        }

        String q(String name) {
            List<String> v = query.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qList(String name) {
            List<String> v = query.get(name.toLowerCase());
            return v == null ? Collections.<String>emptyList() : v;
        }

        int qi(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        double qd(String name, double def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Double.parseDouble(v.replace(',', '.'));
        }

        boolean qb(String name) {
            return Boolean.parseBoolean(q(name));
        }

        JsonElement json() {
            return body.trim().isEmpty() ? null : new JsonParser().parse(body);
        }

        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h == null) return null;
            h = h.trim();
            return h.startsWith("Ralmetra ") ? h.substring("Ralmetra ".length()).trim() : null;
        }

        /** The user the token belongs to, or null. */
        JsonObject user() {
            return state.userByToken(token());
        }

        /** Full picture URL for a path of the data: the pictures are served by this server. */
        String image(String name) {
            return base + "/images/" + name + ".png";
        }
    }
}
