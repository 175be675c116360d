/*
 * Connection lifecycle callbacks: one call when the connection is made, and one when it is
 * suspended, with an int cause code.
 */
package app.play.connection;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
