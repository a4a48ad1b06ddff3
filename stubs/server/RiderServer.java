// Stand-in for the rider app's HTTP server (no real server comes with the app): JDK HttpServer on
// 127.0.0.1 that answers POST /webapp/webapi?action=<action> (form or multipart parameters) with
// JSON from RiderStore, and serves GET /files/<name> (pages, the upgrade package, uploads).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 骑手服务端替身：new RiderServer(种子 JSON, 端口或 0)，start() 后 App 的 BASE_URL 为
 * "http://127.0.0.1:" + port() + "/webapp/webapi?action="。
 */
public class RiderServer {
    private final HttpServer http;
    private final RiderStore store;

    public RiderServer(Path seedJson, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new RiderStore(seedJson, "http://127.0.0.1:" + port());
        http.createContext("/webapp/webapi", this::api);
        http.createContext("/files/", this::file);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 服务端为该手机号保存的验证码（终端上也会打印），没有时为 null。 */
    public String activeCode(String phone) {
        return store.activeCode(phone);
    }

    /** 参数：种子 JSON 的路径（默认 stubs/server/seed.json），可选端口（默认空闲端口）。 */
    public static void main(String[] args) throws IOException {
        RiderServer server = new RiderServer(Paths.get(args.length > 0 ? args[0] : "stubs/server/seed.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        server.start();
        System.out.println("http://127.0.0.1:" + server.port() + "/webapp/webapi?action=");
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        String fileName = null;
        byte[] file = null;
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!name.find()) continue;
                byte[] data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length())
                        .getBytes(StandardCharsets.ISO_8859_1);
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (fn.find() && "file".equals(name.group(1))) {
                    fileName = fn.group(1);
                    file = data;
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        // The query's parameters win: base_file_upload signs its call in the URL.
        form(ex.getRequestURI().getRawQuery(), params);
        String json = store.handle(params.getOrDefault("action", ""), params, fileName, file);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data = store.file(name);
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".html")) {
            send(ex, 200, "text/html; charset=utf-8", data);
        } else {
            send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", data);
        }
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
