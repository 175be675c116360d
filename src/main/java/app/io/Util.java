package app.io;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared helpers that PooledInputStream and DirectExecutor read: the hex digit table and a handler on the main
 * looper (made once).
 */
public final class Util {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
    private static volatile Handler handler;

    private Util() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (Util.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
