/*
 * Serves content URIs from the media store in three modes chosen by kind. handles and
 * buildLoadData both delegate to helpers that switch on kind again. Kind 0 accepts any media-store
 * URI and loads it with UriFetcher. Kind 1 accepts only non-video URIs as small image thumbnails,
 * and other kinds accept only video URIs as small thumbnails. When a request does not qualify,
 * buildLoadData returns null.
 */
package app.media.load;

import android.content.Context;
import android.net.Uri;

import app.cache.key.ObjectKey;
import com.bumptech.glide.load.Options;
import app.media.decode.VideoFrameOptions;
import app.media.util.BindingAdapters;
import app.storage.ImageThumbnailQuery;
import app.storage.ThumbnailFetcher;
import app.storage.VideoThumbnailQuery;

public final class UriModelLoader implements ModelLoader {
    public final int kind;
    public final Context context;

    /**
     * Kinds 1 and 2 keep the application context; other kinds keep the context passed in.
     */
    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
        }
    }

    @Override
    public boolean handles(Object model) {
        switch (kind) {
            case 0:
                return isHandledUri((Uri) model);
            case 1:
                return isHandledUri((Uri) model);
            default:
                return isHandledUri((Uri) model);
        }
    }

    @Override
    public LoadData buildLoadData(Object model, int outWidth, int outHeight, Options options) {
        switch (kind) {
            case 0:
                return createLoadData((Uri) model, outWidth, outHeight, options);
            case 1:
                return createLoadData((Uri) model, outWidth, outHeight, options);
            default:
                return createLoadData((Uri) model, outWidth, outHeight, options);
        }
    }

    public LoadData createLoadData(Uri uri, int outWidth, int outHeight, Options options) {
        switch (kind) {
            case 0:
                // Kind 0 loads at any size, and the URI itself is the cache key.
                return new LoadData(new ObjectKey(uri), new UriFetcher(context, uri));
            case 1:
                // Only sizes that fit a thumbnail are served; Integer.MIN_VALUE means no size was given
                boolean isThumbnailSize = outWidth != Integer.MIN_VALUE && outHeight != Integer.MIN_VALUE
                        && outWidth <= 512 && outHeight <= 384;
                // Example: a size of 512 by 384 passes, while 513 by 100 or an unset size returns
                // null.
                if (isThumbnailSize) {
                    ImageThumbnailQuery factory = new ImageThumbnailQuery(context.getContentResolver());
                    return new LoadData(new ObjectKey(uri), ThumbnailFetcher.create(context, uri, factory));
                }
                return null;
            default:
                isThumbnailSize = outWidth != Integer.MIN_VALUE && outHeight != Integer.MIN_VALUE
                        && outWidth <= 512 && outHeight <= 384;
                if (isThumbnailSize) {
                    // Only a frame time option of exactly -1 gives a thumbnail; a missing option
                    // or any other value returns null.
                    Long frameTimeMicros = (Long) options.get(VideoFrameOptions.FRAME_TIME);
                    boolean isFrameFetcher = frameTimeMicros != null && frameTimeMicros.longValue() == -1L;
                    if (isFrameFetcher) {
                        VideoThumbnailQuery factory = new VideoThumbnailQuery(context.getContentResolver());
                        return new LoadData(new ObjectKey(uri), ThumbnailFetcher.create(context, uri, factory));
                    }
                }
                return null;
        }
    }

    public boolean isHandledUri(Uri uri) {
        switch (kind) {
            case 0:
                return BindingAdapters.isMediaStoreUri(uri);
            case 1:
            {
                // contains compares whole path segments, so a URI whose segments include "video"
                // is rejected here and accepted by the default kind.
                return BindingAdapters.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            }
            default:
                return BindingAdapters.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
    }
}
