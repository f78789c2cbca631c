/*
 * Drives the app from its launcher activity through at most five screens under Robolectric, with
 * the BackendServer and InstagramServer stubs running and their addresses passed in through system
 * properties. Each screen is built, and its main looper runs on fake time and then real time so
 * that posted work and background work can land. Its visible texts are printed and its decor view
 * is drawn to a PNG. The next started activity that has a component becomes the following screen.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BackendServer;
import stubs.server.InstagramServer;
import stubs.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn clean test -Dtest=AppStart): Robolectric is the host. Starts the
 * manifest's launcher activity as Android does, lets the main looper run, follows the activities
 * the app starts, and prints each screen with its texts, saving its picture under target/screens.
 * The replacement servers of stubs/server serve their default data set on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(StubServer.DEFAULT_DATA);
        InstagramServer instagram = new InstagramServer();
        instagram.start(StubServer.DEFAULT_DATA);
        // These are set before the first activity is built, so anything that reads these
        // properties during start-up sees the stub servers.
        System.setProperty("secrets.baseUrl", backend.baseUrl());
        System.setProperty("secrets.bearer", backend.bearer());
        System.setProperty("secrets.quoteBaseUrl", backend.quoteBaseUrl());
        System.setProperty("searchJson.url", backend.searchJsonUrl());
        System.setProperty("instagram.baseUrl", instagram.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity; the loop then shows no screen at all.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                // A started activity whose class is absent ends the run here instead of failing
                // the test.
                System.out.println("== screen " + n + ": " + intent.getComponent().getClassName() + " is not in the build");
                break;
            }
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the fake clock by six seconds so that delayed messages due in that time
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // Then waits about three real seconds, as 30 pauses of 100 ms each followed by an
            // idle, so that results posted from background threads are handled.
            for (int wait = 0; wait < 30; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== screen " + n + ": " + screen.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            File png = new File(screens, n + "-" + screen.getSimpleName() + ".png");
            save(root, png);
            System.out.println("   picture: " + png);
            intent = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as a view of a URL, cannot be built as activities,
            // so they are printed and skipped.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("   outside intent: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        backend.stop();
        instagram.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        // At least 1 x 1, because a bitmap cannot be created with a zero width or height.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
