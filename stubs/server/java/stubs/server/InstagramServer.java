package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the host behind RetrofitClient.getClient() (the code names
 * https://i.instagram.com/api/v1/), which can't be had here. It serves, relative to baseUrl():
 * - the Instagram private API the Instagram screens call: GET users/{id}/info, feed/reels_tray/,
 *   feed/user/{pk}/reel_media/, each checking the Cookie header against the data set's session
 *   cookie ("login_required" otherwise);
 * - the Paytm calls the Paytm screens send through the same client: POST submit-paytm-cash
 *   (device_id, name, number, time_zone, app_name; the claim is kept, see claims()) and POST
 *   get-winner-list (key: the last key of the previous page, "" for the first);
 * - the media files the answers point at.
 * Data set keys: "instagram": {cookie, users: [{pk, username, full_name, profile_pic_url,
 * stories: [{pk, taken_at, code, image, video (optional), width, height, duration}]}]};
 * "winners": [{key, name, amount, image_url, width, height}]; "winner_page_size".
 */
public class InstagramServer extends StubServer {
    private final List<Map<String, String>> claims = new CopyOnWriteArrayList<>();

    /** Ends with "/", as a Retrofit base does. */
    @Override
    public String baseUrl() {
        return root + "/api/v1/";
    }

    public String cookie() {
        return text(data.getAsJsonObject("instagram"), "cookie");
    }

    /** The Paytm claims received (their form fields). */
    public List<Map<String, String>> claims() {
        return new ArrayList<>(claims);
    }

    @Override
    protected synchronized Reply answer(Request request) {
        String path = request.path.replaceAll("/+", "/");
        if (!path.startsWith("/api/v1/")) return reply(404, object("status", "fail", "message", "Not found"));
        String call = path.substring("/api/v1/".length());
        if (call.equals("submit-paytm-cash")) return submitClaim(request.form);
        if (call.equals("get-winner-list")) return winners(request.form.getOrDefault("key", ""));
        if (cookie().isEmpty() || !cookie().equals(request.header("Cookie"))) {
            return reply(403, object("status", "fail", "message", "login_required"));
        }
        String[] parts = call.split("/");
        if (call.equals("feed/reels_tray/") || call.equals("feed/reels_tray")) {
            List<JsonObject> withStories = where(users(), u -> !list(u, "stories").isEmpty());
            withStories.sort(Comparator.comparingLong((JsonObject u) -> list(u, "stories").stream()
                    .mapToLong(s -> s.get("taken_at").getAsLong()).max().orElse(0)).reversed());
            JsonArray tray = new JsonArray();
            withStories.forEach(u -> tray.add(object("id", u.get("pk"), "user", userOut(u))));
            return reply(200, object("status", "ok", "tray", tray));
        }
        JsonObject user = parts.length >= 3 ? user(parts[parts[0].equals("users") ? 1 : 2]) : null;
        if (parts.length == 3 && parts[0].equals("users") && parts[2].equals("info")) {
            return user == null ? notFound() : reply(200, object("status", "ok", "user", userOut(user)));
        }
        if (parts.length == 4 && parts[0].equals("feed") && parts[1].equals("user") && parts[3].equals("reel_media")) {
            if (user == null) return notFound();
            List<JsonObject> stories = list(user, "stories");
            stories.sort(Comparator.comparingLong(s -> s.get("taken_at").getAsLong()));
            JsonArray items = new JsonArray();
            for (JsonObject s : stories) items.add(item(s, user));
            return reply(200, object("status", "ok", "items", items));
        }
        return notFound();
    }

    private static Reply notFound() {
        return reply(404, object("status", "fail", "message", "Page not found"));
    }

    private List<JsonObject> users() {
        return list(data.getAsJsonObject("instagram"), "users");
    }

    private JsonObject user(String pk) {
        return users().stream().filter(u -> text(u, "pk").equals(pk)).findFirst().orElse(null);
    }

    private static JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("stories");
        return out;
    }

    /** One story in the shape the app maps (graph.StoryDetails.Item). */
    private static JsonObject item(JsonObject story, JsonObject user) {
        boolean video = story.has("video");
        JsonObject item = object("pk", story.get("pk"), "taken_at", story.get("taken_at"), "code", text(story, "code"),
                "media_type", video ? 2 : 1, "original_width", story.get("width"), "original_height", story.get("height"),
                "user", userOut(user), "reel_mentions", new JsonArray(),
                "image_versions2", object("candidates", List.of(object("url", text(story, "image"),
                        "width", story.get("width"), "height", story.get("height")))));
        if (video) {
            item.add("video_versions", GSON.toJsonTree(List.of(object("url", text(story, "video"),
                    "width", story.get("width"), "height", story.get("height")))));
            item.add("video_duration", story.get("duration"));
        }
        return item;
    }

    private Reply submitClaim(Map<String, String> form) {
        String name = form.getOrDefault("name", "").trim();
        String number = form.getOrDefault("number", "").replaceAll("\\D", "");
        if (name.isEmpty() || number.length() < 10 || form.getOrDefault("device_id", "").isEmpty()) {
            return reply(400, object("status", false, "message", "device_id, name and a number of 10 digits are required"));
        }
        claims.add(form);
        return reply(200, object("status", true, "message", "Submitted"));
    }

    /** Winners ordered by key, the page after the given key. */
    private Reply winners(String after) {
        List<JsonObject> winners = list(data, "winners");
        winners.sort(Comparator.comparing(w -> text(w, "key")));
        List<JsonObject> left = where(winners, w -> text(w, "key").compareTo(after) > 0);
        int size = data.has("winner_page_size") ? data.get("winner_page_size").getAsInt() : 10;
        List<JsonObject> page = page(left, 1, size);
        String next = left.size() > size ? text(page.get(page.size() - 1), "key") : "";
        return reply(200, object("status", true, "next_key", next, "data", array(page)));
    }
}
