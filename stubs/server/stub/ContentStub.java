/*
 * Stand-in for the content and config service and the update check: it serves the home site's
 * config (with its live channel groups), the home content (categories, types, filters, a video
 * list with each video's play sources) and the latest version from the data a test or the start
 * gives it, and under media/ small media files (one second of silent G.711 audio in FLV) and pages
 * that show them.
 */
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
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
    /** The play sources of each video by its name, each {"name", "episodes": [{"name", "url"}]}. */
    public final Map<String, List<Object>> plays = new LinkedHashMap<>();
    /** The config's live channel groups, each {"name", "channels": [{"name", "url"}]}. */
    public final List<Object> lives = new ArrayList<>();
    /** The latest version code. */
    public int version;
    public final StubServer stub;
    private int files;

    public ContentStub(StubServer stub) {
        this.stub = stub;
        for (String path : new String[]{"/config", "/home", "/update"}) stub.server.createContext(path, this);
        stub.server.createContext("/media/", ContentStub::media);
    }

    /** A source or live group under key: items named by format with 1 to n, each a media file of its own here. */
    public Map<String, Object> group(String name, String key, String format, int n) {
        List<Object> items = new ArrayList<>();
        for (int i = 1; i <= n; i++) items.add(Map.of("name", String.format(format, i), "url", stub.url() + "media/" + ++files + ".flv"));
        return Map.of("name", name, key, items);
    }

    /** A page whose video is the media file of the same name, or that media file. */
    private static void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        if (name.endsWith(".html")) {
            String page = "<html><body><video src=\"" + name.replace(".html", ".flv") + "\" autoplay></video></body></html>";
            StubServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] silence = new byte[8000];
        Arrays.fill(silence, (byte) 0xD5);
        ByteBuffer flv = ByteBuffer.allocate(9 + 4 + 11 + 1 + silence.length + 4);
        flv.put("FLV".getBytes()).put((byte) 1).put((byte) 4).putInt(9).putInt(0); // version 1, audio only
        flv.putInt(8 << 24 | (1 + silence.length)).putInt(0).put(new byte[3]); // audio tag at 0 ms
        flv.put((byte) 0x70).put(silence).putInt(11 + 1 + silence.length); // G.711 A-law, 8 kHz mono
        StubServer.send(exchange, 200, "video/x-flv", flv.array());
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
            for (int i = 0; i < videos.size(); i++) list.add(Map.of("vod_id", String.valueOf(i + 1), "vod_name", videos.get(i), "vod_pic", "uploads/vod/" + (i + 1) + ".png", "vod_remarks", "第" + (i + 1) + "集", "vod_play", plays.getOrDefault(videos.get(i), List.of())));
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
            answer.put("lives", lives);
        }
        StubServer.sendJson(exchange, new Gson().toJson(answer));
    }
}
