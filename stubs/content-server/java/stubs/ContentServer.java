package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's content server, on this machine (127.0.0.1, a free port). It serves the
 * endpoints ApiConstants names from a small data set (stubs/content-server/data.json: catalogs,
 * templates, images, tags, blogs) and computes each answer: guest session tokens (doLoginForGuest)
 * that every other call must carry as "Authorization: Bearer", filtering by sub category,
 * catalog and search text, and paging by page / item_count. Answers use the envelope the app
 * parses, {code, message, cause, data}. Image names in the data become URLs of /img/, which
 * answers a plain solid PNG. {@link #pointApp()} sets the system properties that the native
 * server_config stand-in hands to the app.
 */
public final class ContentServer {

    private final HttpServer http;
    private final JsonObject data;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private ContentServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the data set at dataFile (default: the project's stubs/content-server/data.json). */
    public static ContentServer start(Path dataFile) throws IOException {
        return new ContentServer(dataFile);
    }

    public static ContentServer start() throws IOException {
        return start(Path.of("stubs", "content-server", "data.json"));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's server_config getters at this server: service "http://" + base "127.0.0.1:port/". */
    public ContentServer pointApp() {
        System.setProperty("server_config.getServiceName", "http://");
        System.setProperty("server_config.getBaseUrl", url().substring("http://".length()));
        System.setProperty("server_config.getBucketName", "img");
        System.setProperty("server_config.getAdvBaseUrl", url());
        System.setProperty("server_config.getTutorialVideoUrl", url() + "video/");
        System.setProperty("server_config.getVideoBucketName", "video");
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        if (name.startsWith("img/")) {
            send(exchange, "image/png", png(name));
            return;
        }
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, envelope(422, "Request body is not JSON", null));
            return;
        }
        if (name.equals("doLoginForGuest")) {
            String token = UUID.randomUUID().toString();
            sessions.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("session_token", token);
            send(exchange, envelope(200, "Login successfully.", answer));
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // getJsonData and getServerTime (the server time a Drive backup is stamped with) are asked
        // without a session.
        if (!name.equals("getJsonData") && !name.equals("getServerTime") && (auth == null || !auth.startsWith("Bearer ") || !sessions.contains(auth.substring(7)))) {
            send(exchange, envelope(400, "Session token is missing or unknown.", null));
            return;
        }
        JsonObject answer = answer(name, request);
        send(exchange, answer == null ? envelope(404, "No such API: " + name, null) : envelope(200, "Success", answer));
    }

    /** The data part of an endpoint's answer, or null for an endpoint this server lacks. */
    private JsonObject answer(String name, JsonObject request) {
        int subCategory = intOf(request, "sub_category_id");
        int catalog = intOf(request, "catalog_id");
        String search = request.has("search_category") ? request.get("search_category").getAsString().trim().toLowerCase() : "";
        Predicate<JsonObject> inSub = o -> subCategory == 0 || intOf(o, "sub_category_id") == subCategory;
        Predicate<JsonObject> inCatalog = o -> catalog == 0 || intOf(o, "catalog_id") == catalog;
        switch (name) {
            case "getJsonSampleDataWithLastSyncTime_webp_v3":
            case "getTemplateWithCatalogs":
                if (catalog != 0) {
                    return page(request, "result", filter("templates", inCatalog));
                }
                JsonArray categories = new JsonArray();
                for (JsonElement c : filter("catalogs", inSub.and(o -> o.has("templates_catalog")))) {
                    JsonObject category = c.getAsJsonObject().deepCopy();
                    int id = intOf(category, "catalog_id");
                    category.add("json_list", filter("templates", o -> intOf(o, "catalog_id") == id));
                    categories.add(category);
                }
                // The categories come whole with each page; the featured templates are paged.
                JsonObject home = page(request, "sample_cards", filter("templates", inSub.and(o -> intOf(o, "is_featured") == 1)));
                home.add("category_list", categories);
                return home;
            case "searchCardsBySubCategoryId":
                return page(request, "result", filter("templates", inSub.and(o -> matches(o, search))));
            case "getSearchTagBySubCategoryId":
                return page(request, "result", filter("tags", inSub));
            case "getCatalogBySubCategoryId":
            case "getCatalogBySubCategoryIdWithLastSyncTime":
            case "getCatalogsByTypeInWebp":
                return page(request, "catalog_list", filter("catalogs", inSub.and(o -> !o.has("templates_catalog"))));
            case "getImagesByCatalogIdV3":
            case "getImagesByCatalogId":
            case "getContentByCatalogId":
                return page(request, "data", filter("images", inCatalog));
            case "searchNormalImagesBySubCategoryIdForFlyer":
                return page(request, "data", filter("images", o -> matches(o, search)));
            case "getBlogListByUser":
                return page(request, "result", filter("blogs", o -> matches(o, search)));
            case "getJsonData":
                // A template's own JSON by its id; without an id, the server time.
                int jsonId = intOf(request, "json_id");
                if (jsonId != 0) {
                    JsonArray found = filter("templates", o -> intOf(o, "json_id") == jsonId);
                    return found.size() == 0 ? null : found.get(0).getAsJsonObject();
                }
            case "getServerTime":
                JsonObject time = new JsonObject();
                time.addProperty("server_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return time;
            case "getDeletedJsonId":
            case "getDeletedCatalogId":
            case "getCorruptedFontList":
                JsonObject none = new JsonObject();
                none.add("result", new JsonArray());
                return none;
            default:
                return null;
        }
    }

    private JsonArray filter(String collection, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(collection)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(withUrls(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** Copies an item with each image name (a value ending in .png/.webp/.jpg) made a URL of this server. */
    private JsonObject withUrls(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (String key : item.keySet()) {
            JsonElement v = item.get(key);
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().matches("[\\w-]+\\.(png|webp|jpg)")) {
                copy.addProperty(key, url() + "img/" + v.getAsString());
            }
        }
        return copy;
    }

    private static boolean matches(JsonObject item, String search) {
        if (search.isEmpty()) {
            return true;
        }
        for (String key : new String[]{"name", "tag_name", "tags"}) {
            if (item.has(key) && item.get(key).toString().toLowerCase().contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** One page of items under key, with is_next_page and total_record; page 1 and 20 items unless asked. */
    private static JsonObject page(JsonObject request, String key, JsonArray items) {
        int page = Math.max(1, intOf(request, "page"));
        int count = intOf(request, "item_count") > 0 ? intOf(request, "item_count") : 20;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(items.size(), page * count); i++) {
            slice.add(items.get(i));
        }
        JsonObject out = new JsonObject();
        out.add(key, slice);
        out.addProperty("is_next_page", page * count < items.size());
        out.addProperty("total_record", items.size());
        return out;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String envelope(int code, String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.addProperty("cause", "");
        out.add("data", data == null ? new JsonObject() : data);
        return out.toString();
    }

    /** A 64 x 64 solid PNG whose colour follows the image's name, so that images tell apart. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        send(exchange, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
