/*
 * Rebuilds the one required RequestOtpData argument of the OTP screen from a Bundle. fromBundle is
 * the shown way to fill the arguments map: it rejects a bundle whose entry is missing or null, and
 * getRequestOtpData then reads the entry back. equals and hashCode compare only that value, with
 * no action id, unlike the action classes.
 */
package app.forgot.otp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.syleno.enduser.network.requests.account.RequestOtpData;

import java.io.Serializable;
import java.util.HashMap;

public final class ForgotDetailOtpFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ForgotDetailOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ForgotDetailOtpFragmentArgs __result = new ForgotDetailOtpFragmentArgs();
    // The class loader is set before any read so that a Parcelable or Serializable RequestOtpData
    // stored in the bundle can be rebuilt with the app's classes.
    bundle.setClassLoader(ForgotDetailOtpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestOtpData")) {
      // This test depends only on the RequestOtpData class, so a class that is neither Parcelable
      // nor Serializable throws UnsupportedOperationException even when a value is present.
      if (Parcelable.class.isAssignableFrom(RequestOtpData.class) || Serializable.class.isAssignableFrom(RequestOtpData.class)) {
        // If the bundle holds another type under this key, the cast throws ClassCastException.
        RequestOtpData requestOtpData = (RequestOtpData) bundle.get("requestOtpData");
        if (requestOtpData == null) {
          // The key being present is not enough; a present key with a null value is rejected too.
          throw new IllegalArgumentException("Argument \"requestOtpData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("requestOtpData", requestOtpData);
      } else {
        throw new UnsupportedOperationException(RequestOtpData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This argument has no default, so a bundle without the key is refused instead of giving a
      // map with no entry.
      throw new IllegalArgumentException("Required argument \"requestOtpData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public RequestOtpData getRequestOtpData() {
    return (RequestOtpData) arguments.get("requestOtpData");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ForgotDetailOtpFragmentArgs that = (ForgotDetailOtpFragmentArgs) object;
    // Key presence is compared first, so an instance with no entry never equals one that has it.
    if (arguments.containsKey("requestOtpData") != that.arguments.containsKey("requestOtpData")) {
      return false;
    }
    if (getRequestOtpData() != null ? !getRequestOtpData().equals(that.getRequestOtpData()) : that.getRequestOtpData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRequestOtpData() != null ? getRequestOtpData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ForgotDetailOtpFragmentArgs{"
        + "requestOtpData=" + getRequestOtpData()
        + "}";
  }
}
