/*
 * Single-method callback that receives one value of any type.
 */
package app.callback;

public interface ValueCallback {
    void accept(Object value);
}
