/*
 * Deletes a MediaStore item through the ContentResolver. When the platform refuses with a
 * SecurityException, it asks the user for consent: on API 30+ through a MediaStore delete request,
 * on API 29 through the RecoverableSecurityException's own action. setup must be called before
 * either delete method, because both read context and callback and newInstance sets neither. The
 * callback fires only when the direct delete returns without throwing. After a consent dialog, the
 * outcome arrives at the Activity result or launcher callback instead.
 */
package com.example.videomaster.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;

public class MediaDeleter {
    private Context context;

    DeleteCallback callback;

    public static int requestCode = 15561;
    public static int pendingPosition = -1;
    public static String pendingFilePath = "";

    public interface DeleteCallback {
        void onDeleted();
    }

    public static MediaDeleter newInstance() {
        return new MediaDeleter();
    }

    /**
     * Consent requests go through startIntentSenderForResult, so on that path context must be an
     * Activity. A failing cast there is not caught by the catch blocks below, because it is thrown
     * inside a catch. The result returns to the Activity's onActivityResult with
     * deleteRequestCode.
     */
    public void deleteUri(Uri uri, int deleteRequestCode) {
        ContentResolver resolver = context.getContentResolver();
        PendingIntent pendingIntent = null;
        try {
            resolver.delete(uri, null, null);
            callback.onDeleted();
        } catch (SecurityException securityException) {
            // Below API 29, or for a plain SecurityException on API 29, pendingIntent stays null
            // and the method ends without prompting and without calling the callback.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(uri);
                // createDeleteRequest takes a collection, so the single uri is wrapped in a
                // one-item list.
                pendingIntent = MediaStore.createDeleteRequest(resolver, arrayList);
            } else if (sdk >= 29 && securityException instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                pendingIntent = recoverableSecurityException.getUserAction().getActionIntent();

            }
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                Activity activity = (Activity) context;
                try {
                    activity.startIntentSenderForResult(intentSender, deleteRequestCode, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as deleteUri, but consent goes through an ActivityResultLauncher, so context need
     * not be an Activity here. The user's answer reaches the launcher's registered callback, not
     * this class.
     */
    public void deleteUriWithLauncher(ActivityResultLauncher<IntentSenderRequest> launcher, Uri imageToDelete) {
        ContentResolver resolver = context.getContentResolver();
        PendingIntent pendingIntent = null;
        try {
            resolver.delete(imageToDelete, null, null);
            callback.onDeleted();
        } catch (SecurityException securityException) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                ArrayList<Uri> arrayList = new ArrayList<>();
                arrayList.add(imageToDelete);
                pendingIntent = MediaStore.createDeleteRequest(resolver, arrayList);
            } else if (sdk >= 29 && securityException instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) securityException;
                pendingIntent = recoverableSecurityException.getUserAction().getActionIntent();

            }
            if (pendingIntent != null) {
                IntentSender intentSender = pendingIntent.getIntentSender();
                launcher.launch(new IntentSenderRequest.Builder(intentSender).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this so that it can be chained after newInstance().
     */
    public MediaDeleter setup(Context context, DeleteCallback callback) {
        this.context = context;
        this.callback = callback;
        return this;
    }
}
