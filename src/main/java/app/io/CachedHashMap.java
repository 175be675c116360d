/*
 * An ArrayMap that caches its hashCode(). Each overridden mutator clears the cached value so the
 * next call recomputes it.
 */
package app.io;

public final class CachedHashMap extends androidx.collection.ArrayMap {
    /**
     * 0 means not yet computed. A map whose true hash is 0, such as an empty one, is recomputed on
     * every call.
     */
    public int hashCache;

    @Override
    public final void clear() {
        // The cache is cleared before delegating, so the next hashCode() recomputes even if the
        // super call throws.
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final void putAll(androidx.collection.SimpleArrayMap map) {
        this.hashCache = 0;
        super.putAll(map);
    }

    @Override
    public final Object removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.hashCache = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.hashCache = 0;
        return super.put(obj, obj2);
    }

    protected CachedHashMap() {
        super(null);
    }
}
