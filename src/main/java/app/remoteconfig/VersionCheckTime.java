package app.remoteconfig;

/**
 * Holds one long timestamp; the no-argument constructor sets it to zero.
 */
public final class VersionCheckTime {
    public final long timestamp;

    public VersionCheckTime() {
        this(0L);
    }

    public VersionCheckTime(long timestamp) {
        this.timestamp = timestamp;
    }
}
