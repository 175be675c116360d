// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served by the
// registry). Only the members the app calls; nothing is sent anywhere: non-fatals and keys go to
// the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal: " + throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setUserId(String identifier) {
        Log.d(TAG, "userId=" + identifier);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
