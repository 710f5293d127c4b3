package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Drive (API v3), on this machine (127.0.0.1, a free port), for the real Drive
 * client that DriveManager builds. It keeps each file in one folder: the content as {@code <id>}
 * and its metadata (name, mimeType, parents) as {@code <id>.json}. It answers the calls the app's
 * Drive tasks make: files.list with spaces and q (clauses {@code name='...'} joined by "and"),
 * files.create with a resumable upload, files.get (metadata, or the content with alt=media),
 * files.delete and files.copy. Every call must carry "Authorization: Bearer" with a token; errors
 * use Drive's JSON error body. {@link #pointApp()} sets the app's Drive root URL setting.
 */
public final class DriveServer {

    private static final Pattern NAME_CLAUSE = Pattern.compile("name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");

    private final HttpServer http;
    public final Path folder;
    private final Map<String, JsonObject> pendingUploads = new HashMap<>();
    private long nextId;

    private DriveServer(Path folder) throws IOException {
        this.folder = Files.createDirectories(folder);
        try (Stream<Path> files = Files.list(folder)) {
            nextId = files.filter(f -> f.toString().endsWith(".json")).count() + 1;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server that keeps its files in folder (created when missing). */
    public static DriveServer start(Path folder) throws IOException {
        return new DriveServer(folder);
    }

    public static DriveServer start() throws IOException {
        return start(Files.createTempDirectory("drive"));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's Drive client at this server (DriveManager's drive.rootUrl setting). */
    public DriveServer pointApp() {
        System.setProperty("drive.rootUrl", url());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** Metadata of the stored files, in the order they were created. */
    public synchronized List<JsonObject> files() throws IOException {
        List<JsonObject> all = new ArrayList<>();
        try (Stream<Path> paths = Files.list(folder)) {
            for (Path p : (Iterable<Path>) paths.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                all.add(JsonParser.parseString(Files.readString(p)).getAsJsonObject());
            }
        }
        return all;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Any token after "Bearer " is accepted without being checked, unlike Drive, which
            // rejects tokens it did not issue.
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
                error(exchange, 401, "Request is missing required authentication credential.");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            if (path.equals("/upload/drive/v3/files")) {
                upload(exchange, method, query);
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, query);
            } else if (path.startsWith("/drive/v3/files/")) {
                String[] parts = path.substring("/drive/v3/files/".length()).split("/");
                JsonObject meta = meta(parts[0]);
                if (meta == null) {
                    error(exchange, 404, "File not found: " + parts[0] + ".");
                } else if (parts.length == 2 && parts[1].equals("copy") && method.equals("POST")) {
                    JsonObject copy = store(body(exchange), Files.readAllBytes(folder.resolve(parts[0])), meta);
                    json(exchange, 200, copy);
                } else if (method.equals("DELETE")) {
                    Files.delete(folder.resolve(parts[0]));
                    Files.delete(folder.resolve(parts[0] + ".json"));
                    exchange.sendResponseHeaders(204, -1);
                } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                    byte[] content = Files.readAllBytes(folder.resolve(parts[0]));
                    if (exchange.getRequestHeaders().getFirst("Range") != null) {
                        // A Range header still gets the whole content with status 200 and a
                        // Content-Range that covers all of it, where Drive answers with 206 and
                        // only the range asked for.
                        exchange.getResponseHeaders().set("Content-Range", "bytes 0-" + (content.length - 1) + "/" + content.length);
                    }
                    send(exchange, 200, meta.get("mimeType").getAsString(), content);
                } else if (method.equals("GET")) {
                    // Returns every stored field, including parents and size, where Drive returns
                    // only kind, id, name and mimeType unless the fields parameter asks for more;
                    // fields is ignored here.
                    json(exchange, 200, meta);
                } else {
                    error(exchange, 405, "Method not allowed.");
                }
            } else {
                error(exchange, 404, "Not found: " + path);
            }
        } catch (RuntimeException | IOException e) {
            error(exchange, 400, "Invalid request: " + e);
        } finally {
            exchange.close();
        }
    }

    /** files.list: the files of the given space (appDataFolder, else drive) that match every clause of q. */
    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        boolean appData = "appDataFolder".equals(query.get("spaces"));
        List<String> names = new ArrayList<>();
        String q = query.getOrDefault("q", "").trim();
        if (!q.isEmpty()) {
            for (String clause : q.split("\\s+and\\s+")) {
                Matcher m = NAME_CLAUSE.matcher(clause.trim());
                // Only name='...' clauses joined by "and" are understood, so any other q operator
                // that Drive supports is answered with 400 here.
                if (!m.matches()) {
                    error(exchange, 400, "Invalid Value: q");
                    return;
                }
                names.add(m.group(1).replace("\\'", "'").replace("\\\\", "\\"));
            }
        }
        JsonArray found = new JsonArray();
        for (JsonObject file : files()) {
            boolean inAppData = file.getAsJsonArray("parents").contains(new com.google.gson.JsonPrimitive("appDataFolder"));
            String name = file.get("name").getAsString();
            if (inAppData == appData && names.stream().allMatch(name::equals)) {
                found.add(file);
            }
        }
        // There is no paging: every match comes in one answer with no nextPageToken, and pageSize
        // is ignored.
        JsonObject answer = new JsonObject();
        answer.addProperty("kind", "drive#fileList");
        answer.add("files", found);
        json(exchange, 200, answer);
    }

    /**
     * files.create, resumable: the POST holds the metadata and is answered with the session URL in
     * Location; the PUT to that URL holds the content and is answered with the new file.
     */
    private void upload(HttpExchange exchange, String method, Map<String, String> query) throws IOException {
        if (!"resumable".equals(query.get("uploadType"))) {
            error(exchange, 400, "Unsupported uploadType: " + query.get("uploadType"));
        } else if (method.equals("POST")) {
            JsonObject meta = body(exchange);
            String mime = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            if (!meta.has("mimeType") && mime != null) {
                meta.addProperty("mimeType", mime);
            }
            String session = UUID.randomUUID().toString();
            pendingUploads.put(session, meta);
            exchange.getResponseHeaders().set("Location", url() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + session);
            exchange.sendResponseHeaders(200, -1);
        } else if (method.equals("PUT") && pendingUploads.containsKey(query.get("upload_id"))) {
            JsonObject file = store(pendingUploads.remove(query.get("upload_id")), readBody(exchange), null);
            json(exchange, 200, file);
        } else {
            error(exchange, 404, "No upload session: " + query.get("upload_id"));
        }
    }

    /** Writes a new file: metadata from request (falling back to source), content as given. */
    private JsonObject store(JsonObject request, byte[] content, JsonObject source) throws IOException {
        JsonObject meta = source == null ? new JsonObject() : source.deepCopy();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            meta.add(e.getKey(), e.getValue());
        }
        // Ids here are ten-digit zero-padded counters, not the opaque ids Drive hands out.
        String id = String.format("%010d", nextId++);
        meta.addProperty("kind", "drive#file");
        meta.addProperty("id", id);
        if (!meta.has("name")) meta.addProperty("name", "Untitled");
        if (!meta.has("mimeType")) meta.addProperty("mimeType", "application/octet-stream");
        if (!meta.has("parents")) meta.add("parents", new JsonArray());
        meta.addProperty("size", String.valueOf(content.length));
        Files.write(folder.resolve(id), content);
        Files.writeString(folder.resolve(id + ".json"), meta.toString());
        return meta;
    }

    private JsonObject meta(String id) throws IOException {
        Path p = folder.resolve(id + ".json");
        if (!id.matches("[0-9]+") || !Files.exists(p)) return null;
        return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            in = new GZIPInputStream(in);
        }
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(readBody(exchange), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        // The error body holds only code and message, without the errors list that Drive also
        // sends.
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        json(exchange, code, body);
    }

    private static void json(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
