package app.cache.key;

import b6.CacheKey;

import java.security.MessageDigest;

/**
 * Shared instance of a key that adds nothing to the digest.
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature instance = new EmptySignature();

    /**
     * No bytes are written, so this key never changes a digest.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
