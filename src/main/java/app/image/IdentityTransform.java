/*
 * Hands back the very resource it is given, at any requested width and height, and writes nothing
 * into the disk cache key digest. A single shared instance is built when the class loads.
 */
package app.image;

import com.bumptech.glide.load.Transformation;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

// Leaves the resource unchanged.
public final class IdentityTransform implements Transformation {
    public static final IdentityTransform INSTANCE;

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource holder, int outWidth, int outHeight) {
        return holder;
    }

    static {
        INSTANCE = new IdentityTransform();
    }
}
