package app.remoteconfig;

/**
 * Holds one long timestamp; the no-argument constructor sets it to zero.
 */
public final class WarningShownTime {
    public final long timestamp;

    public WarningShownTime() {
        this(0L);
    }

    public WarningShownTime(long timestamp) {
        this.timestamp = timestamp;
    }
}
