// Stand-in for CameraX's androidx.camera.core.Logger (androidx.camera:camera-core is not served): the two calls
// the project's util.AppUtils makes, written to android.util.Log.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
