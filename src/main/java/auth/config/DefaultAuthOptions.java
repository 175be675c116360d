/*
 * Options value with no settable fields, shared as INSTANCE. equals returns true for any two
 * DefaultAuthOptions, because every field comparison is between two nulls. hashCode hashes a fixed
 * array, so all instances share one hash, which keeps it consistent with equals.
 */
package auth.config;

import app.common.ViewBindingsKt;

import client.ClientOptions;

import java.util.Arrays;

public final class DefaultAuthOptions implements ClientOptions {
    public static final DefaultAuthOptions INSTANCE = new DefaultAuthOptions();

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DefaultAuthOptions)) {
            return false;
        }
        // Every optional value is unset on both sides, so each comparison is between nulls
        return ViewBindingsKt.areEqualOrBothNull(null, null)
                && ViewBindingsKt.areEqualOrBothNull(null, null)
                && ViewBindingsKt.areEqualOrBothNull(null, null)
                && ViewBindingsKt.areEqualOrBothNull(null, null)
                && ViewBindingsKt.areEqualOrBothNull(null, null);
    }

    @Override
    public int hashCode() {
        // Nine fixed entries, four false flags and five nulls, make the hash a constant.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

}
