/*
 * Single-method callback that takes one boolean value.
 */
package com.syleno.enduser.ui.base;

public interface ValueCallback {
    void onValueChanged(boolean n);
}
