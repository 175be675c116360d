/*
 * Supplies a factory for ClassValueCache, and probes for java.lang.ClassValue when the class
 * loads. createCache only wraps the given function.
 */
package app.reflect;

import app.common.ViewBindingsKt;
import functional.LambdaFunction;

public abstract class ClassValueCacheKt
{
    public static final int mode;

    static {
        mode = 0;
        // Probes whether java.lang.ClassValue is available; the outcome is not kept.
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = ViewBindingsKt.wrapThrowable(e);
        }

        // A result that is not a yi.g_2 means forName returned a Class, which is then replaced by
        // TRUE; a wrapped failure is left as it is.
        if (!(result instanceof yi.g_2)) {
            Class classValueClass = (Class) result;
            result = Boolean.TRUE;
        }
        Boolean unavailable = Boolean.FALSE;
        ((Boolean) (result instanceof yi.g_2 ? unavailable : result)).booleanValue();
    }

    public static final ClassValueCache createCache(LambdaFunction compute) {
        return new ClassValueCache(compute);
    }
}
