/*
 * Options value that holds an enabled flag and a server client id, both copied from a builder. Two
 * configs are equal when both fields match. DEFAULT is built once from a fresh builder when the
 * class initializes.
 */
package app.signin;

import app.api.ApiOptions;
import app.common.ViewBindingsKt;

import com.google.android.gms.internal.measurement.k3_2;

import java.util.Arrays;

/** Sign-in options read from a {@link k3_2} builder. */
public final class SignInConfig implements ApiOptions {
  public static final SignInConfig DEFAULT;
  public final boolean enabled;

  public final String serverClientId;

  static {
    k3_2 builder = new k3_2(13);
    DEFAULT = new SignInConfig(builder);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof SignInConfig)) {
      return false;
    }
    SignInConfig other = (SignInConfig) object;
    other.getClass();
    return ViewBindingsKt.areEqualOrBothNull(null, null)
        && enabled == other.enabled
        && ViewBindingsKt.areEqualOrBothNull(serverClientId, other.serverClientId);
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, so equal configs hash alike. The leading
    // null slot is a constant.
    return Arrays.hashCode(new Object[] {null, Boolean.valueOf(enabled), serverClientId});
  }

  public SignInConfig(k3_2 builder) {
    // The cast unboxes into a primitive boolean, so a null y_3 throws NullPointerException. A null
    // X is simply kept as a null id.
    this.enabled = (Boolean) builder.y_3;
    this.serverClientId = (String) builder.X;
  }
}
