package app.image;

import app.transform.Mapper;

import com.bumptech.glide.g_2;

import app.resource.ValueHolder;

import java.security.MessageDigest;

// Leaves the resource unchanged.
public final class IdentityTransform implements Mapper {
    public static final IdentityTransform INSTANCE;

    /**
     * Adds nothing to the digest, so no transform parameters enter the cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final ValueHolder transform(g_2 context, ValueHolder holder, int outWidth, int outHeight) {
        // The same holder comes back, and the requested width and height are ignored.
        return holder;
    }

    static {
        INSTANCE = new IdentityTransform();
    }
}
