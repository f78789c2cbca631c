/*
 * Answers the app's HTTP calls from the loaded JSON data set. answer collapses repeated slashes
 * and serves the search suggestions and the quote endpoints with no header check. It requires the
 * Authorization header to equal the bearer value before dispatching the /api/sechs/ calls.
 * Template lists pass through templatesPage, which drops ids already loaded, sorts and cuts to the
 * page size, and then videoList. templatesOut strips zip_files only from deep copies, so the
 * stored templates keep them for file(), which builds each template zip in memory. Contact-us
 * messages and created_count increments change state held in memory between calls.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replacement for the app's backend (it can't be had here), as RetrofitInterfaces and the Volley
 * fallbacks call it:
 * - the template API under baseUrl() + "/api/sechs/" (every call checks the Authorization header
 *   against the data set's "bearer");
 * - the quote-background API under quoteBaseUrl();
 * - the search suggestions JSON at searchJsonUrl();
 * - the files the answers point at, template zips included (they extract to
 *   "zip name without extension"/output.mp4, plus the template's "zip_files").
 * Point the app at it with the system properties secrets.baseUrl = baseUrl(), secrets.bearer =
 * bearer(), secrets.quoteBaseUrl = quoteBaseUrl(). Data set keys: bearer, page_size, categories,
 * templates, search_suggestions, premium_categories, premium_images.
 */
public class BackendServer extends StubServer {
    private static final int QUOTE_PAGE = 30;
    private final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();

    /** The host, without a trailing "/": the app appends "/api/sechs/". */
    @Override
    public String baseUrl() {
        return root;
    }

    /** Ends with "/": the app appends the paths directly. */
    public String quoteBaseUrl() {
        return root + "/quotes/";
    }

    public String searchJsonUrl() {
        return root + "/search-json/search-json-object.json";
    }

    public String bearer() {
        return text(data, "bearer");
    }

    /** The contact-us messages received (their form fields). */
    public List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    @Override
    protected synchronized Reply answer(Request request) {
        String path = request.path.replaceAll("/+", "/");
        if (path.equals("/search-json/search-json-object.json")) {
            JsonArray words = new JsonArray();
            if (data.has("search_suggestions")) words.addAll(data.getAsJsonArray("search_suggestions"));
            else list(data, "categories").forEach(c -> words.add(text(c, "name")));
            return reply(200, object("templates", words));
        }
        if (path.startsWith("/quotes/")) return quotes(path.substring("/quotes/".length()), request.form);
        if (!path.startsWith("/api/sechs/")) return reply(404, object("status", false, "message", "Not found"));
        if (!bearer().equals(request.header("Authorization"))) {
            return reply(401, object("status", false, "message", "Unauthorized"));
        }
        Map<String, String> form = request.form;
        int pageSize = data.has("page_size") ? data.get("page_size").getAsInt() : 20;
        List<JsonObject> templates = list(data, "templates");
        switch (path.substring("/api/sechs/".length())) {
            case "get-videos-pagination":
                return templatesPage(templates, form, pageSize);
            case "get-cat-templates-pagination": {
                String catId = form.getOrDefault("cat_id", "").trim();
                List<JsonObject> inCategory = where(templates, t -> ids(text(t, "cat_ids")).contains(catId));
                int count = number(form.getOrDefault("suggested_video_count", ""), pageSize);
                return templatesPage(inCategory, form, count);
            }
            case "get-favorite-templates":
                return videoList(byIds(templates, ids(form.get("favorite_template_ids"))), pageSize);
            case "search": {
                String query = form.getOrDefault("string", "").trim().toLowerCase();
                List<JsonObject> found = where(templates, t -> !query.isEmpty() && (text(t, "title").toLowerCase().contains(query)
                        || byIds(list(data, "categories"), ids(text(t, "cat_ids"))).stream()
                        .anyMatch(c -> text(c, "name").toLowerCase().contains(query))));
                List<JsonObject> onPage = page(found, number(form.getOrDefault("page", ""), 1), pageSize);
                // An empty page answers status false: the app shows its no-result message on it.
                return reply(200, object("status", !onPage.isEmpty(), "page_size", String.valueOf(pageSize),
                        "data", templatesOut(onPage)));
            }
            case "contact-us":
                if (form.getOrDefault("message", "").trim().isEmpty()) {
                    return reply(400, object("status", false, "message", "message is required"));
                }
                messages.add(form);
                return reply(200, object("status", true, "message", "Thanks for contacting us"));
            case "increment-created-count":
                for (JsonObject t : templates) {
                    if (text(t, "id").equals(form.getOrDefault("video_id", "").trim())) {
                        int count = t.has("created_count") ? t.get("created_count").getAsInt() : 0;
                        t.addProperty("created_count", count + 1);
                        return reply(200, object("status", true, "created_count", count + 1));
                    }
                }
                return reply(404, object("status", false, "message", "Unknown video_id"));
            default:
                return reply(404, object("status", false, "message", "Not found"));
        }
    }

    /** The next page of the sorted templates, skipping those in video_loaded_ids. */
    private Reply templatesPage(List<JsonObject> templates, Map<String, String> form, int size) {
        List<String> loaded = ids(form.get("video_loaded_ids"));
        List<JsonObject> left = where(templates, t -> !loaded.contains(text(t, "id")));
        Comparator<JsonObject> byId = Comparator.comparingInt(t -> t.get("id").getAsInt());
        switch (form.getOrDefault("sort_by", "newest")) {
            case "oldest": left.sort(byId); break;
            case "popular": left.sort(Comparator.<JsonObject>comparingInt(t -> t.has("created_count")
                    ? t.get("created_count").getAsInt() : 0).reversed().thenComparing(byId.reversed())); break;
            case "random": Collections.shuffle(left); break;
            default: left.sort(byId.reversed());
        }
        return videoList(left.subList(0, Math.min(size, left.size())), size);
    }

    private Reply videoList(List<JsonObject> templates, int pageSize) {
        return reply(200, object("status", true, "data", object("page_size", String.valueOf(pageSize),
                "categories", data.has("categories") ? data.get("categories") : new JsonArray(),
                "templates", templatesOut(templates))));
    }

    /** Templates as the app maps them (zip_files stays on the server). */
    private static JsonArray templatesOut(List<JsonObject> templates) {
        JsonArray out = new JsonArray();
        for (JsonObject t : templates) {
            JsonObject copy = t.deepCopy();
            copy.remove("zip_files");
            out.add(copy);
        }
        return out;
    }

    private Reply quotes(String call, Map<String, String> form) {
        List<JsonObject> images = list(data, "premium_images");
        int page = number(form.getOrDefault("page", ""), 1);
        switch (call) {
            case "premium-categories":
                return quoteReply(list(data, "premium_categories"));
            case "premium-images": {
                String catId = form.getOrDefault("premium_cat_id", "").trim();
                return quoteReply(page(where(images, i -> text(i, "cat_id").equals(catId)), page, QUOTE_PAGE));
            }
            case "get-starred-premium-image":
                return quoteReply(page(byIds(images, ids(form.get("starred_image_ids"))), page, QUOTE_PAGE));
            case "get-used-premium-image":
                return quoteReply(page(byIds(images, ids(form.get("used_image_ids"))), page, QUOTE_PAGE));
            default:
                return reply(404, object("result", "error", "message", "Not found"));
        }
    }

    private static Reply quoteReply(List<JsonObject> items) {
        return reply(200, object("result", "success", "data", array(items)));
    }

    /** A template zip: "name without extension"/output.mp4 and the template's zip_files (text, or "files/..." media). */
    @Override
    protected byte[] file(String name) throws IOException {
        if (!name.endsWith(".zip")) return null;
        for (JsonObject t : list(data, "templates")) {
            if (!text(t, "zip_url").equals(name)) continue;
            String zip = text(t, "zip");
            String folder = zip.indexOf('.') > 0 ? zip.substring(0, zip.lastIndexOf('.')) : zip;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry(folder + "/output.mp4"));
                out.write(media(text(t, "video_url").endsWith(".mp4") ? text(t, "video_url") : "files/" + folder + ".mp4"));
                if (t.has("zip_files")) {
                    for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("zip_files").entrySet()) {
                        String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : GSON.toJson(e.getValue());
                        byte[] content = value.startsWith("files/") ? media(value) : null;
                        out.putNextEntry(new ZipEntry(folder + "/" + e.getKey()));
                        out.write(content != null ? content : value.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            return bytes.toByteArray();
        }
        return null;
    }
}
