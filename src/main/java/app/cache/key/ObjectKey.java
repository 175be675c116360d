package app.cache.key;

import b6.CacheKey;

import java.security.MessageDigest;

import v1.ViewModelScopes;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        ViewModelScopes.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest uses the bytes of toString, while equals and hashCode use the object itself.
        // Objects that are equal should also print the same text.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
