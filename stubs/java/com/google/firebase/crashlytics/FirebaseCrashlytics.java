// Stand-in for Firebase Crashlytics: no crash service here, reports and keys are only written to
// the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only logged here; real Crashlytics records it as a non-fatal report for upload.
     */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "recorded exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        for (java.util.Map.Entry<String, String> entry : keysAndValues.keysAndValues.entrySet()) {
            setCustomKey(entry.getKey(), entry.getValue());
        }
    }
}
