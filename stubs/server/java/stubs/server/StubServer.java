/*
 * start parses the data set and gathers every string starting with "files/" into the set of names
 * handle may serve. It then binds an HttpServer whose daemon worker pool hands each exchange to
 * handle. handle records the request with its query fields and url-encoded body fields merged into
 * one form map, where body fields win on duplicate keys. It then either serves a /files/ name,
 * trying the subclass's file() before media(), or calls answer() and rewrites "files/" strings in
 * a copy of its JSON into absolute URLs. Any exception becomes a 500 reply carrying the exception
 * text. media() caches generated bytes per name in a static map shared by all servers, and its
 * videos need an ffmpeg program found on the PATH.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Common part of the replacement servers in stubs/server (not a server of the app itself): binds
 * 127.0.0.1 on a free port, reads a JSON data set with Gson, records every request it receives
 * (method, path, headers, form fields) for tests, and serves the media files the data set names.
 * A data set string starting with "files/" names a file of this server: answers carry it as a full
 * URL, and GET /files/... makes its bytes (placeholder PNG/JPEG, a tiny mp4/webm from Debian's
 * ffmpeg, a template zip, an HTML page whose script calls the app's JavaScript bridge); a name the
 * data set doesn't hold is 404.
 */
public abstract class StubServer {
    /** The small data set shipped with the stubs; tests may write their own. */
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data/default.json");
    protected static final Gson GSON = new Gson();
    private static final Map<String, byte[]> MEDIA = new ConcurrentHashMap<>();

    /** One request as the server received it; header names are lower case. */
    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> headers, form;

        Request(String method, String path, String body, Map<String, String> headers, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.headers = headers;
            this.form = form;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        @Override
        public String toString() {
            return method + " " + path + " " + form;
        }
    }

    /** An answer: HTTP code and JSON body, or an HTML page when html is set. */
    protected static final class Reply {
        final int code;
        final JsonElement json;
        final String html;

        Reply(int code, JsonElement json, String html) {
            this.code = code;
            this.json = json;
            this.html = html;
        }
    }

    protected JsonObject data;
    protected String root;
    private HttpServer server;
    private ExecutorService pool;
    private final Set<String> files = new HashSet<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1 with a free port, serving the given data set; returns baseUrl(). */
    public String start(Path dataSet) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(dataSet), StandardCharsets.UTF_8), JsonObject.class);
        collectFiles(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The URL the app is pointed at. */
    public abstract String baseUrl();

    /** Answers one API request (anything outside /files/). */
    protected abstract Reply answer(Request request);

    /** Extra files a server makes itself; null when it has none under that name. */
    protected byte[] file(String name) throws IOException {
        return null;
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The requests whose path ends with the given text, e.g. "get-videos-pagination". */
    public List<Request> requests(String pathEnd) {
        return requests.stream().filter(r -> r.path.endsWith(pathEnd)).collect(Collectors.toList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange), StandardCharsets.UTF_8);
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            if (String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")) {
                form.putAll(parseForm(body));
            }
            Request request = new Request(exchange.getRequestMethod(), path, body, headers, form);
            requests.add(request);
            if (path.startsWith("/files/")) {
                String name = path.substring(1);
                byte[] bytes = file(name);
                if (bytes == null && files.contains(name)) bytes = media(name);
                send(exchange, bytes == null ? 404 : 200, contentType(name), bytes == null ? new byte[0] : bytes);
            } else {
                Reply reply = answer(request);
                if (reply.html != null) send(exchange, reply.code, "text/html; charset=utf-8", reply.html.getBytes(StandardCharsets.UTF_8));
                else send(exchange, reply.code, "application/json; charset=utf-8",
                        GSON.toJson(urls(reply.json.deepCopy())).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private void collectFiles(JsonElement element) {
        if (element.isJsonObject()) element.getAsJsonObject().entrySet().forEach(e -> collectFiles(e.getValue()));
        else if (element.isJsonArray()) element.getAsJsonArray().forEach(this::collectFiles);
        else if (element.isJsonPrimitive() && element.getAsString().startsWith("files/")) files.add(element.getAsString());
    }

    /** Turns each "files/..." string of an answer into this server's URL of that file. */
    private JsonElement urls(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) e.setValue(urls(e.getValue()));
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, urls(array.get(i)));
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("files/")) {
            return new JsonPrimitive(root + "/" + element.getAsString());
        }
        return element;
    }

    // ---- helpers for the servers ----

    protected static Reply reply(int code, JsonElement json) {
        return new Reply(code, json, null);
    }

    protected static Reply page(int code, String html) {
        return new Reply(code, null, html);
    }

    protected static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    protected List<JsonObject> list(JsonObject from, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (from != null && from.has(key)) from.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    protected static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    protected static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    protected static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The ids in a list such as "12, 34,56", in order; blanks skipped. */
    protected static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text != null) for (String id : text.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** Items in the order of the given ids, unknown ids dropped. */
    protected static List<JsonObject> byIds(List<JsonObject> items, List<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) items.stream().filter(i -> text(i, "id").equals(id)).findFirst().ifPresent(found::add);
        return found;
    }

    /** Page (1-based) of the given size. */
    protected static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    protected static <T> List<T> where(List<T> items, Predicate<T> test) {
        return items.stream().filter(test).collect(Collectors.toList());
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "mp4": return "video/mp4";
            case "webm": return "video/webm";
            case "zip": return "application/zip";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /** Bytes of a media file named by the data set, made once per name: a placeholder image or a 1 s video. */
    protected static byte[] media(String name) throws IOException {
        byte[] cached = MEDIA.get(name);
        if (cached != null) return cached;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
        byte[] bytes;
        if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, ext.equals("png") ? "png" : "jpg", out);
            bytes = out.toByteArray();
        } else if (ext.equals("mp4") || ext.equals("webm")) {
            bytes = ffmpegVideo(String.format("0x%06x", color.getRGB() & 0xffffff), ext);
        } else if (ext.equals("html")) {
            bytes = ("<html><body><h1>" + name + "</h1><script>if (window.bridge) bridge.saveData('page', '" + name
                    + "');</script></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            return null;
        }
        MEDIA.put(name, bytes);
        return bytes;
    }

    private static byte[] ffmpegVideo(String color, String ext) throws IOException {
        File out = File.createTempFile("stub", "." + ext);
        try {
            boolean mp4 = ext.equals("mp4");
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
                    "-f", "lavfi", "-i", "color=c=" + color + ":s=64x64:d=1:r=10",
                    "-f", "lavfi", "-i", "anullsrc=r=48000:cl=mono", "-t", "1", "-shortest",
                    "-c:v", mp4 ? "libx264" : "libvpx", "-pix_fmt", "yuv420p", "-c:a", mp4 ? "aac" : "libopus",
                    out.getPath()).redirectErrorStream(true).start();
            String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) throw new IOException("ffmpeg failed: " + log);
            return Files.readAllBytes(out.toPath());
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            out.delete();
        }
    }
}
