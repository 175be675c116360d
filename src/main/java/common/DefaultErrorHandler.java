package common;

import android.util.Log;

/**
 * What ErrorHandler.DEFAULT holds: onError logs the throwable of a worker.
 */
public final class DefaultErrorHandler {
    public void onError(Throwable t) {
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
