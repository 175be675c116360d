/*
 * Callback that receives the exception when an operation fails.
 */
package transport.core;

public interface ErrorCallback {
    void onFailure(Exception ex);
}
