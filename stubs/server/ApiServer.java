/*
 * Stand-in for the app's HTTP API server, which can't be had here. It runs in-process on
 * 127.0.0.1 (JDK HttpServer) and answers the routes the app calls, each computed from data.json
 * beside this file and from the request's parameters. The parameter "" names the route.
 * start() sets the system property api.base.url, which points ApiClient at it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    /** One route: its answer's data from the request's parameters and the server's data. */
    public interface Route {
        JsonElement answer(Map<String, String> params, JsonObject data);
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JsonObject data;
    private HttpServer http;
    private int port;

    public ApiServer() {
        data = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // each area of the app registers its routes here
        SnapUpRoutes.register(routes);
        DdqRoutes.register(routes);
        TodayRoutes.register(routes);
        EditorRoutes.register(routes);
        PersonalRoutes.register(routes);
        CategoryRoutes.register(routes);
        NineRoutes.register(routes);
        HomeRoutes.register(routes);
    }

    /** Starts a server on a free port of 127.0.0.1 and points the app at it. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer();
        server.listen(0);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
        System.setProperty("api.base.url", "http://127.0.0.1:" + this.port + "/");
    }

    public int port() {
        return port;
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's data, which routes read and change (tests may read it too). */
    public JsonObject data() {
        return data;
    }

    /** Page "page" (1-based, default 1) of "size" (default 20) items, with the total. */
    static JsonObject page(JsonArray items, Map<String, String> params) {
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", items.size());
        answer.add("list", list);
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        Route route = routes.get(params.get(""));
        JsonObject body = new JsonObject();
        int code = 200;
        if (route == null) {
            code = 404;
            body.addProperty("status", 404);
            body.addProperty("msg", "no route " + params.get(""));
        } else {
            synchronized (data) {
                body.addProperty("status", 0);
                body.add("data", route.answer(params, data));
            }
            body.addProperty("server_time", System.currentTimeMillis() / 1000);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
