/*
 * Stub backend: a small stand-in for the app's HTTP backend (every *.example host, img.youtube.com,
 * media-store.example and the chat hub), built on com.sun.net.httpserver with in-memory state loaded
 * from seed.json beside this file. It routes on the request path, whatever the host: "/api/<A>/<B>"
 * goes to the route "<A>/<B>", any other path to the route named by its first segment. The app reaches
 * it through the JVM's http.proxyHost/http.proxyPort, which start() aims at it on 127.0.0.1.
 * Each area registers its routes in its own *Routes class (see start()).
 */
package stubbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubBackend {

    /** One endpoint: returns a String, JSONObject, JSONArray, byte[] (image) or a Response. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** An answer that stays open, written until write() returns (the chat hub's event stream). */
    public interface Stream {
        void write(OutputStream out) throws Exception;
    }

    public static class Request {
        public final String method, host, path, body;
        public final Map<String, String> query = new LinkedHashMap<>();

        Request(String method, String host, String path, String rawQuery, String body) throws Exception {
            this.method = method;
            this.host = host;
            this.path = path;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
        }

        public String param(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The body as a JSON object (an empty one when the body is empty or no object). */
        public JSONObject json() {
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                return new JSONObject();
            }
        }
    }

    public static class Response {
        public final int status;
        public final String reason, type;
        public final byte[] body;

        public Response(int status, String reason, String type, byte[] body) {
            this.status = status;
            this.reason = reason;
            this.type = type;
            this.body = body;
        }

        public static Response notFound() {
            return new Response(404, "Not Found", "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static StubBackend instance;

    public final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Every request that arrived, newest last, as "METHOD path?query body". */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    public final JSONObject seed;
    private final HttpServer server;

    private StubBackend() throws Exception {
        seed = new JSONObject(new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    private static File seedFile() {
        String dir = System.getProperty("stub.backend.dir", "stubs/backend/stubbackend");
        return new File(dir, "seed.json");
    }

    /** Starts the backend once per JVM and points the JVM's plain HTTP at it. */
    public static synchronized StubBackend start() {
        if (instance == null) {
            try {
                StubBackend b = new StubBackend();
                ArchiveRoutes.register(b);
                EmergencyRoutes.register(b);
                CommentRoutes.register(b);
                ChatRoutes.register(b);
                UserRoutes.register(b);
                HomeRoutes.register(b);
                TrackingRoutes.register(b);
                b.server.start();
                instance = b;
            } catch (Exception e) {
                throw new IllegalStateException("stub backend did not start", e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        System.setProperty("http.nonProxyHosts", "");
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** The requests whose line contains the given text. */
    public List<String> requests(String containing) {
        List<String> found = new ArrayList<>();
        synchronized (log) {
            for (String line : log) if (line.contains(containing)) found.add(line);
        }
        return found;
    }

    static String routeName(String path) {
        String[] parts = path.replaceFirst("^/+", "").split("/");
        if (parts.length >= 3 && parts[0].equalsIgnoreCase("api")) return parts[1] + "/" + parts[2];
        return parts[0];
    }

    private void serve(HttpExchange exchange) {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), host, uri.getPath(), uri.getRawQuery(), body);
            log.add(request.method + " " + host + uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                    + (body.isEmpty() ? "" : " " + body));
            Route route = routes.get(routeName(uri.getPath()));
            Object result = route == null ? Response.notFound() : route.handle(request);
            send(exchange, result);
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, new Response(500, "Internal Server Error", "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static void send(HttpExchange exchange, Object result) {
        try {
            if (result instanceof Stream) {
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
                exchange.sendResponseHeaders(200, 0);
                ((Stream) result).write(exchange.getResponseBody());
                return;
            }
            Response response;
            if (result instanceof Response) response = (Response) result;
            else if (result instanceof byte[]) response = new Response(200, "OK", "image/jpeg", (byte[]) result);
            else if (result instanceof JSONObject || result instanceof JSONArray)
                response = new Response(200, "OK", "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
            else
                response = new Response(200, "OK", "application/json; charset=utf-8", String.valueOf(result).getBytes(StandardCharsets.UTF_8));
            exchange.getResponseHeaders().set("Content-Type", response.type);
            exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(response.body);
            out.close();
        } catch (Exception ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
