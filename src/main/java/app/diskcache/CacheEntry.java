/*
 * Keeps the per-key state of a disk cache owned by a ToolbarBindingBase. For each of the cache's
 * valueCount values it precomputes a clean file "key.i" and a dirty file "key.i.tmp" in the cache
 * directory, and it keeps a length for each value. lengthsText turns those lengths into text.
 */
package app.diskcache;

import java.io.File;

import app.ui.frame.MapStyleSliderBinding;

public final class CacheEntry {
    public final File[] dirtyFiles;
    public MapStyleSliderBinding currentEditor;
    public final String key;
    public final long[] lengths;
    public final ToolbarBindingBase cache;
    public boolean readable;
    public long sequenceNumber;
    public final File[] cleanFiles;

    public CacheEntry(ToolbarBindingBase cache, String key) {
        this.cache = cache;
        this.key = key;

        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];

        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();

        // Example for key "k": index 0 gives "k.0" and "k.0.tmp", index 1 gives "k.1" and
        // "k.1.tmp".
        for (int i = 0; i < cache.valueCount; ++i) {
            sb.append(i);

            cleanFiles[i] = new File(cache.directory, sb.toString());
            sb.append(".tmp");

            dirtyFiles[i] = new File(cache.directory, sb.toString());
            // Cutting the builder back to "key." keeps each index from being appended after the
            // previous one.
            sb.setLength(length);

        }
    }

    /**
     * Puts a space before each length, so {3, 10} gives " 3 10" and an empty array gives "".
     */
    public final String lengthsText() {
        StringBuilder sb = new StringBuilder();
        long[] values = this.lengths;
        int count = values.length;
        int index = 0;
        while (index < count) {
            sb.append(' ');
            sb.append(values[index]);
            index++;
        }
        return sb.toString();
    }
}
