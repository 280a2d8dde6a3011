/*
 * Stand-in for the app's two REST servers (LiveAims under /api/, the ERP bridge under
 * /api/IBCSToLIL/) and for the Realtime Database's data. It serves the JSON that the app's
 * Retrofit calls ask for from its own data file (stubs/standin-data.json), keeps what the app
 * stores in memory, and listens on loopback only.
 *   java: StandInServer [port] [data file]   (port 8080 by default; 0 takes a free one)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    /** Answers one request; the result is sent as JSON, a byte[] as a PNG image. */
    public interface Route {
        Object handle(Map<String, String> query, JsonElement body) throws Exception;
    }

    public static final Path DEFAULT_DATA = Paths.get("stubs", "standin-data.json");

    final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StandInServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        LoginRoutes.register(this);
        OrderStatusRoutes.register(this);
        PaymentRoutes.register(this);
        ComplaintRoutes.register(this);
        FirebaseRoutes.register(this);
        CreditRoutes.register(this);
        ImageRoutes.register(this);
        DocRoutes.register(this);
        LedgerRoutes.register(this);
        FeedSalesRoutes.register(this);
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::Serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** This server's address with the given path, e.g. "/images/x.png". */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    private void Serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Route route = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            if (route == null) {
                status = 404;
                out = "{\"error\":\"no such route\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
                Object result;
                synchronized (this) {
                    result = route.handle(Query(exchange.getRequestURI().getRawQuery()), body);
                }
                if (result instanceof byte[]) {
                    out = (byte[]) result;
                    type = "image/png";
                } else {
                    out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(e.toString()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> Query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The array under key, or an empty one where the data has none yet. */
    static JsonArray Rows(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    /** The day of an app date "yyyy-M-d", padded or not, with or without a time after a space or a "T". */
    static LocalDate Day(String date) {
        String[] parts = date.split("[ T]")[0].split("-");
        return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA;
        StandInServer server = new StandInServer(dataFile);
        System.out.println("stand-in server at http://127.0.0.1:" + server.start(port) + "/");
    }
}
