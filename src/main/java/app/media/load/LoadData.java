package app.media.load;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Collections;
import java.util.List;

import app.media.core.CacheKey;
import v1.FullObserver;

public final class LoadData {
    public final CacheKey sourceKey;
    public final DataFetcher fetcher;
    public final List alternateKeys;

    /**
     * sourceKey and fetcher must not be null. alternateKeys is always the shared empty list.
     */
    public LoadData(CacheKey sourceKey, DataFetcher fetcher) {
        List alternateKeys = Collections.emptyList();
        FullObserver.checkNotNull(sourceKey);
        this.sourceKey = sourceKey;
        FullObserver.checkNotNull(alternateKeys);
        this.alternateKeys = alternateKeys;
        FullObserver.checkNotNull(fetcher);
        this.fetcher = fetcher;
    }
}
