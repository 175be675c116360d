/*
 * Completes a waiting callback with null once a capture result reports the awaited session id.
 */
package transport;

import android.hardware.camera2.TotalCaptureResult;

import v2.SessionCallback;

public final class SessionUpdateListener implements NavigationClickListener {

    public final long sessionId;

    public final SessionCallback callback;

    public SessionUpdateListener(long j, SessionCallback sessionCallback) {
        this.sessionId = j;
        this.callback = sessionCallback;
    }

    /**
     * Returns false for any other result, and true once the callback has been completed.
     */
    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        if (!SessionManager2.isSessionUpdated(totalCaptureResult, this.sessionId)) {
            return false;
        }
        this.callback.complete(null);
        return true;
    }
}
