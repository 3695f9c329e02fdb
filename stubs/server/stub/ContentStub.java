/*
 * Stand-in for the content and config service and the update check: it serves the home site's
 * config, the home content (categories, types, filters, a video list) and the latest version
 * from the data a test or the start gives it.
 */
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentStub implements HttpHandler {

    /** The home site's key; with none there is no config to serve (404). */
    public String key;
    /** When set, the config answers a failure with this message. */
    public String msg;
    public final List<String> categories = new ArrayList<>();
    /** Type id to type name, in order. */
    public final Map<String, String> types = new LinkedHashMap<>();
    /** Type id to its filter set. */
    public final Map<String, Object> filters = new LinkedHashMap<>();
    /** The names of the home's videos. */
    public final List<String> videos = new ArrayList<>();
    /** The latest version code. */
    public int version;

    public ContentStub(HttpServer server) {
        for (String path : new String[]{"/config", "/home", "/update"}) server.createContext(path, this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/update")) {
            answer.put("version", version);
        } else if (path.equals("/home")) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> type : types.entrySet()) list.add(Map.of("type_id", type.getKey(), "type_name", type.getValue()));
            answer.put("types", list);
            answer.put("filters", filters);
            list = new ArrayList<>();
            for (int i = 0; i < videos.size(); i++) list.add(Map.of("vod_id", String.valueOf(i + 1), "vod_name", videos.get(i), "vod_pic", "uploads/vod/" + (i + 1) + ".png", "vod_remarks", "第" + (i + 1) + "集"));
            answer.put("list", list);
        } else if (msg != null) {
            answer.put("code", 0);
            answer.put("msg", msg);
        } else if (key == null) {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        } else {
            answer.put("code", 1);
            answer.put("home", Map.of("key", key, "categories", categories));
        }
        StubServer.sendJson(exchange, new Gson().toJson(answer));
    }
}
