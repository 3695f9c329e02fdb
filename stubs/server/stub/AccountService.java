/*
 * Stand-in for the account and notice service and the files under uploads/tvbox/ (part of the
 * stand-in server, see StubServer). Login creates an account on first use and checks its password
 * after; user info and logout go by the "token" header; the notice list is what a test adds. No
 * account has VIP (vipendtime 0): only a test can make a user paid. Images under uploads/ are
 * small solid-colour PNGs (JPEGs for .jpg), pages tiny HTML, both made here.
 */
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class AccountService {

    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> notices = new CopyOnWriteArrayList<>();

    public AccountService(HttpServer server) {
        server.createContext("/api/users/", this::users);
        server.createContext("/api/notice/list", exchange -> answer(exchange, 1, "ok", Map.of("noticeList", notices)));
        server.createContext("/uploads/", AccountService::file);
    }

    public void addNotice(String title, String content) {
        notices.add(Map.of("id", notices.size() + 1, "title", title, "content", content));
    }

    private void users(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String token = exchange.getRequestHeaders().getFirst("token");
        String account = token == null ? null : tokens.get(token);
        if (path.endsWith("/login")) {
            String name = form.getOrDefault("account", ""), password = form.getOrDefault("password", "");
            if (name.isEmpty() || password.isEmpty()) {
                answer(exchange, 0, "账号和密码不能为空", null);
                return;
            }
            if (passwords.putIfAbsent(name, password) != null && !passwords.get(name).equals(password)) {
                answer(exchange, 0, "密码错误", null);
                return;
            }
            Map<String, Object> user = accounts.computeIfAbsent(name, n -> new HashMap<>(Map.of("nickname", n, "avatar", "uploads/tvbox/touxiang/1.jpg", "money", "0.00", "vipendtime", 0)));
            String newToken = UUID.randomUUID().toString();
            tokens.put(newToken, name);
            user.put("token", newToken);
            answer(exchange, 1, "登录成功", Map.of("userinfo", user));
        } else if (account == null) {
            answer(exchange, 0, "请先登录", null);
        } else if (path.endsWith("/info")) {
            Map<String, Object> user = new HashMap<>(accounts.get(account));
            user.put("token", token);
            answer(exchange, 1, "ok", Map.of("userinfo", user));
        } else if (path.endsWith("/logout")) {
            tokens.remove(token);
            answer(exchange, 1, "退出成功", null);
        } else {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void answer(HttpExchange exchange, int code, String msg, Object data) throws IOException {
        Map<String, Object> body = new HashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        StubServer.sendJson(exchange, gson.toJson(body));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A 64x64 image of one colour picked from the path, or a page naming itself. */
    private static void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.endsWith(".html")) {
            StubServer.send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
            String format = name.endsWith(".png") ? "png" : "jpg";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            StubServer.send(exchange, 200, "image/" + (format.equals("png") ? "png" : "jpeg"), out.toByteArray());
        } else {
            StubServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }
}
