package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.videomaster.globals.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import bellaren.videostatus.boo.R;

@RunWith(RobolectricTestRunner.class)
public class PlayMyVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void deleteRemovesTheVideoAndTellsMyVideos() throws Exception {
        StatusFiles.install();
        // Seeded the same way MyVideoActivityTest fills this folder, after StatusFiles.install().
        File file = StatusFiles.write(new File(Globals.getDownloadsDir(app)), "v.mp4", "v", 1000);
        Intent intent = new Intent(app, PlayMyVideoActivity.class)
                .putExtra("filepath", file.getAbsolutePath()).putExtra("filename", "v.mp4");
        PlayMyVideoActivity activity = Robolectric.buildActivity(PlayMyVideoActivity.class, intent).setup().get();

        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        activity.findViewById(R.id.delete_button).performClick();
        // The delete tap only opens a dialog; the file goes only after its confirm button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(file.exists());
        // Robolectric records broadcasts sent through the application; one of them must carry the
        // delete action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.example.videomaster.activity.BR_DELETE_VIDEO".equals(i.getAction())));
        assertTrue(activity.isFinishing());
    }
}
