/*
 * Stores a resolver function and a fresh ConcurrentHashMap per instance, both set at construction.
 */
package app.reflect;

import functional.LambdaFunction;
import j$.util.concurrent.ConcurrentHashMap;

public final class ClassValueCache extends ClassKeyedCache {
    /**
     * Declared as jj.k_2 but assigned from a LambdaFunction, so LambdaFunction must be a subtype
     * of it.
     */
    public final jj.k_2 descriptorResolver;
    public final ConcurrentHashMap cache;

    public ClassValueCache(LambdaFunction descriptorResolver) {
        this.descriptorResolver = descriptorResolver;
        this.cache = new ConcurrentHashMap();
    }
}
