package com.example.videomaster.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.retrofit.RetrofitClient;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import stubs.server.BackendServer;

/**
 * Test support for the category, search and favourites screens: the replacement backend serving
 * the test's templates, and waiting for the app's background calls on the main looper.
 */
final class ListScreensSupport {

    /** A template of category 5 ("Songs"). */
    static String template(int id, String title, int createdCount) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"cat_ids\":\"5\",\"created_count\":" + createdCount
                + ",\"thumb_url\":\"files/thumb/" + id + ".png\",\"video_url\":\"files/video/" + id + ".mp4\",\"zip\":\"t" + id + ".zip\"}";
    }

    static BackendServer startBackend(int pageSize, String... templates) throws Exception {
        Path data = Files.createTempFile("lists", ".json");
        Files.write(data, ("{\"bearer\":\"Bearer lists\",\"page_size\":" + pageSize
                + ",\"categories\":[{\"id\":5,\"name\":\"Songs\"}],\"templates\":[" + String.join(",", templates) + "]}")
                .getBytes(StandardCharsets.UTF_8));
        BackendServer backend = new BackendServer();
        backend.start(data);
        System.setProperty("secrets.baseUrl", backend.baseUrl());
        System.setProperty("secrets.bearer", backend.bearer());
        // The app keeps its first Retrofit client (and so the first test's server) in a static.
        // On a device Retrofit answers on the main thread; on the JVM it would use OkHttp's threads.
        Field client = RetrofitClient.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        client.set(null, null);
        Retrofit retrofit = RetrofitClient.getApiClient(RuntimeEnvironment.getApplication());
        client.set(null, retrofit.newBuilder().callbackExecutor(new Handler(Looper.getMainLooper())::post).build());
        return backend;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Lets background calls the app may have started reach the server and come back. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Ids of the templates a list shows, in order (ad slots left out). */
    static List<Integer> shownIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        try {
            Field items = list.getAdapter().getClass().getDeclaredField("items");
            items.setAccessible(true);
            for (Object item : (List<?>) items.get(list.getAdapter())) {
                if (item instanceof ModelVideoList && ((ModelVideoList) item).getType() == null) {
                    ids.add(((ModelVideoList) item).getVideoId());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return ids;
    }
}
