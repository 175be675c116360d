/*
 * Holds what one load needs: the source cache key, the DataFetcher that reads it, and alternate
 * keys, which are always empty here. Glide's Preconditions reject a null key or fetcher during
 * construction.
 */
package app.media.load;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class LoadData {
    public final Key sourceKey;
    public final DataFetcher fetcher;
    public final List alternateKeys;

    public LoadData(Key sourceKey, DataFetcher fetcher) {
        List alternateKeys = Collections.emptyList();
        Preconditions.checkNotNull(sourceKey);
        this.sourceKey = sourceKey;
        Preconditions.checkNotNull(alternateKeys);
        this.alternateKeys = alternateKeys;
        Preconditions.checkNotNull(fetcher);
        this.fetcher = fetcher;
    }
}
