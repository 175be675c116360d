/*
 * Pairs an ErrorCallback with an error code; both are set once at construction.
 */
package app.listeners;

public final class ErrorCallbackHolder {
    public final ErrorCallback callback;
    public final int code;

    public ErrorCallbackHolder(ErrorCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }
}
