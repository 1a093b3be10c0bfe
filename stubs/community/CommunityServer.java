package community;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: the community's case API on a loopback port: an action's fields, case creation. */
public class CommunityServer {
    private static final Gson GSON = new Gson();
    private final Map<String, JsonArray> actions;
    private final HttpServer server;
    /** The created cases' field values by id, in creation order. */
    public final Map<String, Map<String, String>> cases = new LinkedHashMap<>();

    public CommunityServer(int port, String dataFile) throws IOException {
        actions = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                new TypeToken<Map<String, JsonArray>>() {}.getType());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/actions/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** GET /actions/NAME/fields: the data file's fields; POST /actions/NAME/cases {values}: {"id"}. */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonArray fields = path.length == 4 ? actions.get(path[2]) : null;
        int status = 200;
        String reply;
        if (fields == null) {
            status = 404;
            reply = "{\"error\":\"no such action\"}";
        } else if (path[3].equals("fields") && exchange.getRequestMethod().equals("GET")) {
            reply = fields.toString();
        } else if (path[3].equals("cases") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> values = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(),
                    StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
            JsonObject created = new JsonObject();
            synchronized (cases) {
                created.addProperty("id", String.format("500%012d", cases.size() + 1));
                cases.put(created.get("id").getAsString(), values);
            }
            status = 201;
            reply = created.toString();
        } else {
            status = 405;
            reply = "{\"error\":\"method not allowed\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Settings: -Dcommunity.port (8089), -Dcommunity.data (the data file). */
    public static void main(String[] args) throws IOException {
        CommunityServer server = new CommunityServer(Integer.getInteger("community.port", 8089),
                System.getProperty("community.data", "stubs/community/actions.json"));
        System.out.println("community server at " + server.url());
    }
}
