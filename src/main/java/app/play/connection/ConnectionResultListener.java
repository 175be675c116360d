/*
 * Single-method receiver for a ConnectionResult. ConnectionFailureHandler sends it both delivered
 * results and success.
 */
package app.play.connection;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultListener {
    void onResult(ConnectionResult connectionResult);
}
