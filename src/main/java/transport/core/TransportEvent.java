/*
 * Value object pairing a payload with a Priority for the transport layer. Equality and hashing
 * cover both fields.
 */
package transport.core;

import com.google.android.datatransport.Priority;

/**
 * An Event representing some data.
 */
public final class TransportEvent {

    public final Object payload;
    public final Priority priority;

    public TransportEvent(Object payload, Priority priority) {
        // A null payload is refused here, so equals and hashCode can call its methods directly.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportEvent) {
            TransportEvent that = (TransportEvent) o;
            if (!this.payload.equals(that.payload)) {
                return false;
            }

            if (!priority.equals(that.priority)) {
                return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant stands for the always-null event code folded into the hash.
        return (payload.hashCode() ^ 0xd5009d89) * 1000003 ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        // The text always shows code=null because the class has no code field.
        return "Event{code=null" +
                ", payload=" + payload +
                ", priority=" + priority +
                "}";
    }
}
