/*
 * Records resolved results under a key built from three classes, so a later lookup with the same
 * three classes finds the same entry. A null result is never stored as such; the shared fallback
 * result takes its place.
 */
package app.lookup;

import app.format.AppUtils;
import app.io.CacheKey;

import collection.LookupMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import resolve.ResolveStep;
import resolve.ResolvedResult;

public final class ResolverCache {
    /**
     * Fallback stored whenever cacheResult receives null, so a cached key never maps to null; it
     * holds one resolve step built entirely from Object.class.
     */
    public static final ResolvedResult defaultResult = new ResolvedResult(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new ResolveStep(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new AppUtils(),
                    null
            )),
            null
    );
    public final LookupMap cache = new LookupMap();
    public final AtomicReference pending = new AtomicReference();

    public final void cacheResult(Class cls, Class cls2, Class cls3, ResolvedResult resolvedResult) {
        // Writes lock on the map object itself, so any reader that wants a consistent view has to
        // lock on that same object.
        synchronized (this.cache) {
            this.cache.put(new CacheKey(cls, cls2, cls3), resolvedResult != null ? resolvedResult : defaultResult);
        }
    }
}
