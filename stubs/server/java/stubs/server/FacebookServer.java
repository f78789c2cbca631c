package stubs.server;

import com.google.gson.JsonObject;

/**
 * Replacement for the Facebook web pages the Facebook saver reads (not a server of the app itself):
 * the paste-link tab fetches the page a video link names and downloads the video that page holds.
 * GET /watch/?v={id} answers an HTML page that names its video in Open Graph tags (og:title,
 * og:video) and shows it in a video element; an unknown id answers a 404 page with no video.
 * Data set key: "facebook": {"videos": [{id, title, video: "files/....mp4"}]}.
 */
public class FacebookServer extends StubServer {

    @Override
    public String baseUrl() {
        return root + "/";
    }

    /** The page of one video, as a user copies it from the share menu. */
    public String pageUrl(String id) {
        return root + "/watch/?v=" + id;
    }

    @Override
    protected synchronized Reply answer(Request request) {
        if (!request.method.equals("GET") || !request.path.replaceAll("/+$", "").equals("/watch")) {
            return page(404, "<!DOCTYPE html><html><head><title>Page not found</title></head><body></body></html>");
        }
        String id = request.form.getOrDefault("v", "");
        JsonObject video = list(data.getAsJsonObject("facebook"), "videos").stream()
                .filter(v -> text(v, "id").equals(id)).findFirst().orElse(null);
        if (video == null) {
            return page(404, "<!DOCTYPE html><html><head><title>Content not found</title></head>"
                    + "<body><p>This content isn't available right now.</p></body></html>");
        }
        String title = escape(text(video, "title"));
        String src = escape(root + "/" + text(video, "video"));
        return page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
                + "<meta property=\"og:title\" content=\"" + title + "\">"
                + "<meta property=\"og:type\" content=\"video.other\">"
                + "<meta property=\"og:video\" content=\"" + src + "\">"
                + "<meta property=\"og:video:type\" content=\"video/mp4\">"
                + "</head><body><h1>" + title + "</h1><video controls src=\"" + src + "\"></video></body></html>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
