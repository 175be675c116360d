/*
 * Receives an error as a numeric code together with a displayable message.
 */
package app.listeners;

public interface ErrorCallback {
    void onError(int errorCode, CharSequence message);
}
