/*
 * Keeps one lazily created holder of a context, and returns that same holder to all callers of
 * getInstance.
 */
package provider;

import android.content.Context;

/** One instance per application; AppInstanceHolder checks it at start. */
public final class InstanceProvider {

    private static InstanceProvider instance;

    private final Context context;

    private InstanceProvider(Context context) {
        this.context = context;
    }

    public static synchronized InstanceProvider getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, or the given context if that is null; once set,
            // later calls' contexts are ignored.
            instance = new InstanceProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
