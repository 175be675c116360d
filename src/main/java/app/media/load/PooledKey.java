package app.media.load;

import java.util.ArrayDeque;

/**
 * Key made of a model object and two integer indices.
 */
public final class PooledKey {
    /**Model object of this key*/
    public Object key;
    public int innerIndex;
    public int outerIndex;

    /**
     * Pool of key objects that obtain() takes from
     * before creating a new one.
     */
    public static final ArrayDeque<PooledKey> POOL =
            new ArrayDeque<>(0);

    /**
     * Get instance of index key from the pool.
     */
    public static PooledKey obtain(Object key) {
        PooledKey index;
        synchronized (POOL) {
            // Try to get unused object
            index = POOL.poll();
        }
        if (index == null) {
            // Create the new object
            index = new PooledKey();
        }
        // Only the poll runs under the POOL lock; the fields of the taken instance are set outside
        // it.
        index.key = key;

        // Both indices are reset, so a reused key never carries old values.
        index.innerIndex = 0;
        index.outerIndex = 0;
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PooledKey) {
            PooledKey ppKey = (PooledKey) o;

            return ppKey.innerIndex == innerIndex &&
                   ppKey.outerIndex == outerIndex &&
                    key.equals(ppKey.key);
        }

        return false;
    }

    /**
     * The hash uses the same three fields as equals. The key must not be null, and fields must not
     * change while the instance sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        int h = innerIndex;
        h = 31 * h + outerIndex;
        h = 31 * h + key.hashCode();
        return h;
    }
}
