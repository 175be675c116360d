/*
 * Immutable pair of a user agent string and the list of dates it was used on, compared by value.
 */
package heartbeat;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult {
    public final String userAgent;
    public final List usedDates;

    public HeartBeatResult(ArrayList usedDates, String userAgent) {
        // userAgent must be non-null; usedDates is stored as given without any check.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            String otherUserAgent = heartBeatResult.userAgent;
            // Equal only when both the user agent and the date list are equal.
            if (this.userAgent.equals(otherUserAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode() with
        // wrapping int overflow, so results that are equal under equals always hash alike.
        return this.usedDates.hashCode() ^ ((this.userAgent.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
