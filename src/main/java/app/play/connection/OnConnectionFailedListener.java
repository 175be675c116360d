/*
 * Single-method callback that receives the ConnectionResult of a failed connection.
 */
package app.play.connection;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
